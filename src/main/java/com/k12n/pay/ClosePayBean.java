package com.k12n.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder for the data of an order being paid; it has no logic, so it checks no field and
 * keeps no link between them. Every field stays null, 0 or 0.0 until set, and a caller must allow
 * for that.
 */
public class ClosePayBean implements Serializable {
	
	/**
	 * The accessors for this field are named getAddress_info and setAddress_info, so bean-style
	 * mappers see a property "address_info", while tools that read fields see "addressInfo".
	 * Renaming either side changes which key is bound.
	 */
	private AddressInfoBean addressInfo;
	/**
	 * The setter stores the list reference it is given without copying it. Later changes to that
	 * list by the caller show up here, and null is kept as null.
	 */
	private List<GoodsListBean> goods_list;
	private String contacts_name;		//联系人姓名
	private String contacts_phone;		//联系人电话
	private String address;
	/**
	 * A public field with no getter or setter, so code reads and writes it directly. Like
	 * order_amount it is a String, and a caller must parse it before doing any arithmetic.
	 */
	public String goods_amount;		//商品总价（优惠前）
	/**
	 * Kept apart from goods_amount; nothing here derives one from the other or checks that this
	 * value is not above it.
	 */
	private String order_amount;			//商品实际总价（优惠后）
	private String member_truename;
    /**
     * A public String with no accessors; nothing here limits the values it may hold.
     */
    public String  is_delivery;
    /**
     * These int codes read 0 when never set, so 0 cannot be told apart from "not given" unless the
     * other code never uses 0.
     */
    private int pay_type;
	private int type;
	/**
	 * Freight is a double while the amounts above are Strings, so combining them requires a parse
	 * and brings binary rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double freight;
	/**
	 * Public fields with no accessors. Nothing ties goods_id here to the goods_id of any
	 * goods_list entry.
	 */
	public String goods_id;
	public String store_id;
	private String zm_id;
	/**
	 * Reads 0 when never set.
	 */
	private int num;
	

	public String getAddress() {
		return address;
	}

	/**
	 * Returns the stored reference itself, so changes made through it show up in this object.
	 */
	public AddressInfoBean getAddress_info() {
		return addressInfo;
	}

	public String getContacts_name() {
		return contacts_name;
	}

	public String getContacts_phone() {
		return contacts_phone;
	}

	public double getFreight() {
		return freight;
	}

	public List<GoodsListBean> getGoods_list() {
		return goods_list;
	}

	public String getMember_truename() {
		return member_truename;
	}

	public int getNum() {
		return num;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public int getPay_type() {
		return pay_type;
	}

	public int getType() {
		return type;
	}

	public String getZm_id() {
		return zm_id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddress_info(AddressInfoBean addressInfo) {
		this.addressInfo = addressInfo;
	}

	public void setContacts_name(String contacts_name) {
		this.contacts_name = contacts_name;
	}

	public void setContacts_phone(String contacts_phone) {
		this.contacts_phone = contacts_phone;
	}

	public void setFreight(double freight) {
		this.freight = freight;
	}

	public void setGoods_list(List<GoodsListBean> goods_list) {
		this.goods_list = goods_list;
	}

	public void setMember_truename(String member_truename) {
		this.member_truename = member_truename;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public void setZm_id(String zm_id) {
		this.zm_id = zm_id;
	}

	/**
	 * Address and member record attached to the order. Every field is a String, including ids,
	 * flags and times, so no format or range is enforced here.
	 */
	public static class AddressInfoBean implements Serializable {

		/**
		 * These three public fields have no getter or setter, so bean-style mappers that go
		 * through accessors skip them, and code sets and reads them directly.
		 */
		public String complete_address;
		/**
		 * telphone and tel_phone are two separate fields. Setting one leaves the other unchanged.
		 */
		public String telphone;
		public String seller_name;
		private String add_time;
		private String address_id;

		private String address;
		private String area_id;
		private String area_info;
		private String audit_type;
		private String city_id;
		private String company;
		private String content_people;
		private String content_phone;
		private String dlyp_id;
		private String from_erp;
		private String id;
		/**
		 * if_default and is_default are stored independently, and nothing keeps them equal.
		 */
		private String if_default;
		private String is_default;
		private String is_del;
		private String is_edit;
		private String member_address;
		private String member_addtime;
		private String member_areaid;
		private String member_areainfo;
		private String member_birth_time;
		private String member_cityid;
		private String member_class;
		private String member_class_name;
		private String member_enrollment_number;
		private String member_erp_id;
		private String member_erp_msg;
		private String member_erp_status;
		private String member_extend_from;
		private String member_father_name;
		private String member_father_phone;
		private String member_grade;
		private String member_grade_name;
		private String member_gts_time;
		private String member_id;
		private String member_id_card;
		private String member_left_behind;
		private String member_mobile;
		private String member_mother_name;
		private String member_mother_phone;
		private String member_name_flag;
		private String member_nation_id;
		private String member_nation_name;
		private String member_native_place;
		private String member_parent_type;
		private String member_province;
		private String member_relatives_name;
		private String member_relatives_phone;
		private String member_school_id;
		private String member_school_name;
		private String member_sex;
		private String member_start;
		private String member_student_number;
		/**
		 * Separate from member_truename on the outer object. Setting one does not set the other.
		 */
		private String member_truename;
		private String member_updatetime;
		private String mob_phone;
		private String store_address;
		private String store_id;
		private String store_name;
		private String tel_phone;
		private String true_name;
		/**
		 * Separate from zm_id on the outer object; nothing copies one value into the other.
		 */
		private String zm_id;

		public String getAdd_time() {
			return add_time;
		}

		public String getAddress() {
			return address;
		}

		public String getAddress_id() {
			return address_id;
		}

		public String getArea_id() {
			return area_id;
		}

		public String getArea_info() {
			return area_info;
		}

		public String getAudit_type() {
			return audit_type;
		}

		public String getCity_id() {
			return city_id;
		}

		public String getCompany() {
			return company;
		}

		public String getContent_people() {
			return content_people;
		}

		public String getContent_phone() {
			return content_phone;
		}

		public String getDlyp_id() {
			return dlyp_id;
		}

		public String getFrom_erp() {
			return from_erp;
		}

		public String getId() {
			return id;
		}

		public String getIf_default() {
			return if_default;
		}

		public String getIs_default() {
			return is_default;
		}

		public String getIs_del() {
			return is_del;
		}

		public String getIs_edit() {
			return is_edit;
		}

		public String getMember_address() {
			return member_address;
		}

		public String getMember_addtime() {
			return member_addtime;
		}

		public String getMember_areaid() {
			return member_areaid;
		}

		public String getMember_areainfo() {
			return member_areainfo;
		}

		public String getMember_birth_time() {
			return member_birth_time;
		}

		public String getMember_cityid() {
			return member_cityid;
		}

		public String getMember_class() {
			return member_class;
		}

		public String getMember_class_name() {
			return member_class_name;
		}

		public String getMember_enrollment_number() {
			return member_enrollment_number;
		}

		public String getMember_erp_id() {
			return member_erp_id;
		}

		public String getMember_erp_msg() {
			return member_erp_msg;
		}

		public String getMember_erp_status() {
			return member_erp_status;
		}

		public String getMember_extend_from() {
			return member_extend_from;
		}

		public String getMember_father_name() {
			return member_father_name;
		}

		public String getMember_father_phone() {
			return member_father_phone;
		}

		public String getMember_grade() {
			return member_grade;
		}

		public String getMember_grade_name() {
			return member_grade_name;
		}

		public String getMember_gts_time() {
			return member_gts_time;
		}

		public String getMember_id() {
			return member_id;
		}

		public String getMember_id_card() {
			return member_id_card;
		}

		public String getMember_left_behind() {
			return member_left_behind;
		}

		public String getMember_mobile() {
			return member_mobile;
		}

		public String getMember_mother_name() {
			return member_mother_name;
		}

		public String getMember_mother_phone() {
			return member_mother_phone;
		}

		public String getMember_name_flag() {
			return member_name_flag;
		}

		public String getMember_nation_id() {
			return member_nation_id;
		}

		public String getMember_nation_name() {
			return member_nation_name;
		}

		public String getMember_native_place() {
			return member_native_place;
		}

		public String getMember_parent_type() {
			return member_parent_type;
		}

		public String getMember_province() {
			return member_province;
		}

		public String getMember_relatives_name() {
			return member_relatives_name;
		}

		public String getMember_relatives_phone() {
			return member_relatives_phone;
		}

		public String getMember_school_id() {
			return member_school_id;
		}

		public String getMember_school_name() {
			return member_school_name;
		}

		public String getMember_sex() {
			return member_sex;
		}

		public String getMember_start() {
			return member_start;
		}

		public String getMember_student_number() {
			return member_student_number;
		}

		public String getMember_truename() {
			return member_truename;
		}

		public String getMember_updatetime() {
			return member_updatetime;
		}

		public String getMob_phone() {
			return mob_phone;
		}

		public String getStore_address() {
			return store_address;
		}

		public String getStore_id() {
			return store_id;
		}

		public String getStore_name() {
			return store_name;
		}

		public String getTel_phone() {
			return tel_phone;
		}

		public String getTrue_name() {
			return true_name;
		}

		public String getZm_id() {
			return zm_id;
		}

		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setAddress_id(String address_id) {
			this.address_id = address_id;
		}

		public void setArea_id(String area_id) {
			this.area_id = area_id;
		}

		public void setArea_info(String area_info) {
			this.area_info = area_info;
		}

		public void setAudit_type(String audit_type) {
			this.audit_type = audit_type;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public void setContent_people(String content_people) {
			this.content_people = content_people;
		}

		public void setContent_phone(String content_phone) {
			this.content_phone = content_phone;
		}

		public void setDlyp_id(String dlyp_id) {
			this.dlyp_id = dlyp_id;
		}

		public void setFrom_erp(String from_erp) {
			this.from_erp = from_erp;
		}

		public void setId(String id) {
			this.id = id;
		}
		
		public void setIf_default(String if_default) {
			this.if_default = if_default;
		}
		public void setIs_default(String is_default) {
			this.is_default = is_default;
		}

		public void setIs_del(String is_del) {
			this.is_del = is_del;
		}

		public void setIs_edit(String is_edit) {
			this.is_edit = is_edit;
		}

		public void setMember_address(String member_address) {
			this.member_address = member_address;
		}

		public void setMember_addtime(String member_addtime) {
			this.member_addtime = member_addtime;
		}

		public void setMember_areaid(String member_areaid) {
			this.member_areaid = member_areaid;
		}

		public void setMember_areainfo(String member_areainfo) {
			this.member_areainfo = member_areainfo;
		}

		public void setMember_birth_time(String member_birth_time) {
			this.member_birth_time = member_birth_time;
		}

		public void setMember_cityid(String member_cityid) {
			this.member_cityid = member_cityid;
		}

		public void setMember_class(String member_class) {
			this.member_class = member_class;
		}

		public void setMember_class_name(String member_class_name) {
			this.member_class_name = member_class_name;
		}

		public void setMember_enrollment_number(String member_enrollment_number) {
			this.member_enrollment_number = member_enrollment_number;
		}

		public void setMember_erp_id(String member_erp_id) {
			this.member_erp_id = member_erp_id;
		}

		public void setMember_erp_msg(String member_erp_msg) {
			this.member_erp_msg = member_erp_msg;
		}

		public void setMember_erp_status(String member_erp_status) {
			this.member_erp_status = member_erp_status;
		}

		public void setMember_extend_from(String member_extend_from) {
			this.member_extend_from = member_extend_from;
		}

		public void setMember_father_name(String member_father_name) {
			this.member_father_name = member_father_name;
		}

		public void setMember_father_phone(String member_father_phone) {
			this.member_father_phone = member_father_phone;
		}

		public void setMember_grade(String member_grade) {
			this.member_grade = member_grade;
		}

		public void setMember_grade_name(String member_grade_name) {
			this.member_grade_name = member_grade_name;
		}

		public void setMember_gts_time(String member_gts_time) {
			this.member_gts_time = member_gts_time;
		}

		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}

		public void setMember_id_card(String member_id_card) {
			this.member_id_card = member_id_card;
		}

		public void setMember_left_behind(String member_left_behind) {
			this.member_left_behind = member_left_behind;
		}

		public void setMember_mobile(String member_mobile) {
			this.member_mobile = member_mobile;
		}

		public void setMember_mother_name(String member_mother_name) {
			this.member_mother_name = member_mother_name;
		}

		public void setMember_mother_phone(String member_mother_phone) {
			this.member_mother_phone = member_mother_phone;
		}

		public void setMember_name_flag(String member_name_flag) {
			this.member_name_flag = member_name_flag;
		}

		public void setMember_nation_id(String member_nation_id) {
			this.member_nation_id = member_nation_id;
		}

		public void setMember_nation_name(String member_nation_name) {
			this.member_nation_name = member_nation_name;
		}

		public void setMember_native_place(String member_native_place) {
			this.member_native_place = member_native_place;
		}

		public void setMember_parent_type(String member_parent_type) {
			this.member_parent_type = member_parent_type;
		}

		public void setMember_province(String member_province) {
			this.member_province = member_province;
		}

		public void setMember_relatives_name(String member_relatives_name) {
			this.member_relatives_name = member_relatives_name;
		}

		public void setMember_relatives_phone(String member_relatives_phone) {
			this.member_relatives_phone = member_relatives_phone;
		}

		public void setMember_school_id(String member_school_id) {
			this.member_school_id = member_school_id;
		}

		public void setMember_school_name(String member_school_name) {
			this.member_school_name = member_school_name;
		}

		public void setMember_sex(String member_sex) {
			this.member_sex = member_sex;
		}

		public void setMember_start(String member_start) {
			this.member_start = member_start;
		}

		public void setMember_student_number(String member_student_number) {
			this.member_student_number = member_student_number;
		}

		public void setMember_truename(String member_truename) {
			this.member_truename = member_truename;
		}

		public void setMember_updatetime(String member_updatetime) {
			this.member_updatetime = member_updatetime;
		}

		public void setMob_phone(String mob_phone) {
			this.mob_phone = mob_phone;
		}

		public void setStore_address(String store_address) {
			this.store_address = store_address;
		}

		public void setStore_id(String store_id) {
			this.store_id = store_id;
		}

		public void setStore_name(String store_name) {
			this.store_name = store_name;
		}

		public void setTel_phone(String tel_phone) {
			this.tel_phone = tel_phone;
		}

		public void setTrue_name(String true_name) {
			this.true_name = true_name;
		}

		public void setZm_id(String zm_id) {
			this.zm_id = zm_id;
		}
	}

	/**
	 * One line of goods in the order. Prices are kept as Strings, and nothing computes or checks
	 * them.
	 */
	public static class GoodsListBean implements Serializable {

		private String goods_id;
		private String goods_image;
		private String goods_name;
		private String goods_type;
		private String is_mandatory;
		private String image;
		/**
		 * goods_number (String) and goods_num (int) are two independent fields. Nothing converts
		 * between them or keeps them equal.
		 */
		private String goods_number;
		private String goods_price;
		/**
		 * Stored as given. Nothing here derives it from goods_price and a count, so goods_price
		 * "12.50" with a count of 2 yields "25.00" only if the setter was passed that value.
		 */
		private String total_price;
		private String store_goods_name;

		public String getGoods_id() {
			return goods_id;
		}

		public String getGoods_image() {
			return goods_image;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public String getGoods_number() {
			return goods_number;
		}

		public String getGoods_price() {
			return goods_price;
		}

		public String getGoods_type() {
			return goods_type;
		}

		public String getImage() {
			return image;
		}

		public String getIs_mandatory() {
			return is_mandatory;
		}

		public String getStore_goods_name() {
			return store_goods_name;
		}

		public String getTotal_price() {
			return total_price;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public void setGoods_image(String goods_image) {
			this.goods_image = goods_image;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}

		public void setGoods_number(String goods_number) {
			this.goods_number = goods_number;
		}

		public void setGoods_price(String goods_price) {
			this.goods_price = goods_price;
		}

		public void setGoods_type(String goods_type) {
			this.goods_type = goods_type;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setIs_mandatory(String is_mandatory) {
			this.is_mandatory = is_mandatory;
		}

		public void setStore_goods_name(String store_goods_name) {
			this.store_goods_name = store_goods_name;
		}

		public void setTotal_price(String total_price) {
			this.total_price = total_price;
		}

		private String brief;

		private String erp_goods_id;
		private String goods_marketprice;
		/**
		 * Reads 0 when never set.
		 */
		private int goods_num;
		/**
		 * An int that reads 0 when never set; nothing here limits it to particular values.
		 */
		private int is_pack;		//商品是否是套装
		private String isbn;

		
		public String getBrief() {
			return brief;
		}

		public String getErp_goods_id() {
			return erp_goods_id;
		}

		public String getGoods_marketprice() {
			return goods_marketprice;
		}

		public int getGoods_num() {
			return goods_num;
		}

		public int getIs_pack() {
			return is_pack;
		}

		public String getIsbn() {
			return isbn;
		}

		public void setBrief(String brief) {
			this.brief = brief;
		}

		public void setErp_goods_id(String erp_goods_id) {
			this.erp_goods_id = erp_goods_id;
		}

		public void setGoods_marketprice(String goods_marketprice) {
			this.goods_marketprice = goods_marketprice;
		}

		public void setGoods_num(int goods_num) {
			this.goods_num = goods_num;
		}

		public void setIs_pack(int is_pack) {
			this.is_pack = is_pack;
		}

		public void setIsbn(String isbn) {
			this.isbn = isbn;
		}
	}
}
