/*
 * ListView adapter for a user's delivery addresses. setData supplies the list and redraws. getView
 * binds name, address, phone and the default marker into a reused row and routes taps to callbacks
 * the caller registers: edit, set-default (only for non-default rows) and delete, which first asks
 * for confirmation in a rounded dialog. The adapter never changes the list itself, so any change
 * shows only after the caller passes a new list to setData.
 */
package com.k12n.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.k12n.R;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.presenter.net.bean.MyAdressListInfo;

import java.util.List;

public class AdressListViewAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setData runs; getCount then reports zero, so the list requests no rows.
     */
    private List<MyAdressListInfo.AddressListBean> datas;

    public AdressListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Consumes back-key events whose repeat count is 0 and passes the rest on. Together with
     * setCanceledOnTouchOutside(false), this keeps a single back press or an outside tap from
     * dismissing the delete dialog.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {  //拦截返回事件
                if (event.getRepeatCount() == 0) { //防止长按
                    return true;
                }
            }
            return false;
        }
    };

    private void showdeleteDialog(String address_id) {
        View view1 = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view1, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView tv_message = view1.findViewById(R.id.tv_message);
        // The cast requires tv_message's parent in dialog_two_btn to be a RelativeLayout. The
        // height of 200 and the margins of 15 are raw pixels, since LayoutParams take pixel
        // values.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        params.height = 200;//设置当前控件布局的高度
        params.leftMargin = 15;//设置当前控件布局的左外边距
        params.rightMargin = 15;//设置当前控件布局的右外边距

        tv_message.setLayoutParams(params);//使设置好的布局参数应用到控件中

        tv_message.setGravity(Gravity.CENTER);//设置控件内文字居中

        TextView tv_logout_confirm = view1.findViewById(R.id.tv_logout_confirm);//确定
        TextView tv_logout_cancel = view1.findViewById(R.id.tv_logout_cancel);//取消
        tv_message.setText("确定要删除吗？");
        // Dismisses first, then notifies with the id captured when this row was bound.
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                if (mDeleteListener != null) {
                    mDeleteListener.OnDelete(address_id);
                }
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0.
        int itemCount = 0;
        if (datas != null && datas.size() > 0) {
            itemCount = datas.size();
        }
        return itemCount;
    }

    @Override
    public Object getItem(int i) {
        // Throws if datas is null or i is out of range; the list asks only for positions below
        // getCount.
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay attached to an address across setData
        // calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are inflated once and the holder is stored in the view's tag. A reused view skips
        // the lookups, so every field below must be reset on each bind.
        if (view == null) {
            view = View.inflate(context, R.layout.item_adress_detail, null);
            holder = new ViewHolder();
            holder.ll_item = view.findViewById(R.id.ll_item);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_edit = view.findViewById(R.id.tv_edit);
            holder.tv_address = view.findViewById(R.id.tv_addressdetail);
            holder.ll_default = view.findViewById(R.id.ll_default);//点击切换默认
            holder.iv_default = view.findViewById(R.id.iv_default);
            holder.tv_default = view.findViewById(R.id.tv_default);
            holder.ll_delete = view.findViewById(R.id.ll_delete);
            holder.actv_phone = view.findViewById(R.id.actv_phone);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //设置数据
        MyAdressListInfo.AddressListBean bean = datas.get(i);
        String is_default = bean.getIs_default();
        String member_id = bean.getMember_id();
        String true_name = bean.getTrue_name();
        String area_info = bean.getArea_info();
        String address = bean.getAddress();
        final String address_id = bean.getAddress_id();
        if (true_name != null) {
            holder.tv_name.setText(true_name);
        } else {
            holder.tv_name.setText("");
        }
        // If both parts are null the text is cleared, so a recycled row does not keep its previous
        // address. The phone below behaves the same way.
        if (area_info != null && address != null) {
            holder.tv_address.setText(area_info + " " + address);
        } else if (area_info != null) {
            holder.tv_address.setText(area_info);
        } else if (address != null) {
            holder.tv_address.setText(address);
        } else {
            holder.tv_address.setText("");
        }
        if (bean.getMob_phone() != null) {
            holder.actv_phone.setText(bean.getMob_phone());
        } else {
            holder.actv_phone.setText("");
        }


        // is_default "0" means not the default and gets the grey mark; any other value, null
        // included, shows the checked red mark.
        if (is_default != null && is_default.equals("0")) {
            holder.iv_default.setBackgroundResource(R.mipmap.school_roll_tab_select_tag);
            holder.tv_default.setTextColor(Color.parseColor("#4c4c4c"));
        } else {
            holder.iv_default.setBackgroundResource(R.mipmap.school_roll_tab_select_checked_tag);
            holder.tv_default.setTextColor(Color.parseColor("#ee1d23"));
        }

        // The row tap and the ll_default tap both request a default change only for a row whose
        // is_default is "0", as read at bind time; tapping the current default does nothing.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_default != null && is_default.equals("0")) {
                    if (mDefaultListener != null) {
                        mDefaultListener.OnDefault(address_id);
                    }
                }
            }
        });
        // Edit is offered for every row, whatever its default state.
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditListener != null) {
                    mEditListener.OnEdit(address_id);
                }
            }
        });
        holder.ll_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_default != null && is_default.equals("0")) {
                    if (mDefaultListener != null) {
                        mDefaultListener.OnDefault(address_id);
                    }
                }
            }
        });
        // Deletion goes through the confirmation dialog; the delete listener is called only from
        // its confirm button.
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdeleteDialog(address_id);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_edit;
        TextView tv_address;
        TextView tv_default;//显示默认和设置默认
        ImageView iv_default;
        LinearLayout ll_default;//点击置为默认，只有isdefault=0才有用
        LinearLayout ll_delete;//点击删除当前地址
        LinearLayout ll_item;//点击更改默认地址
        AppCompatTextView actv_phone;
    }

    /**
     * Stores the list reference as given and redraws; passing null empties the list.
     */
    public void setData(List<MyAdressListInfo.AddressListBean> dataList) {
        this.datas = dataList;
        notifyDataSetChanged();
    }

    private OnItemClickListener mItemClickListener;
    private OnEditListener mEditListener;
    private OnDeleteListener mDeleteListener;
    /**
     * Each listener is optional, and every call site checks it for null, so an unset callback is
     * skipped with no effect.
     */
    private OnDefaultListener mDefaultListener;

    public interface OnItemClickListener {
        void OnItemClick(MyAdressListInfo.AddressListBean addressListBean);
    }


    public interface OnDefaultListener {
        void OnDefault(String address_id);
    }

    public interface OnEditListener {
        void OnEdit(String address_id);
    }

    public interface OnDeleteListener {
        void OnDelete(String address_id);
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnDefaultListener(OnDefaultListener mDefaultListener) {
        this.mDefaultListener = mDefaultListener;
    }

    public void setOnEditListener(OnEditListener mEditListener) {
        this.mEditListener = mEditListener;
    }

    public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }
}
