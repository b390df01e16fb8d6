/*
 * Shows the user's current location and lets them pick a city and then a district from a region
 * list parsed out of an asset file, reporting the choice through EventBus. onCreate reads the
 * passed location and parses the list once, and onResume refills the labels each time the screen
 * returns. Tapping the city or district row opens a dropdown PopupWindow backed by one of two
 * inner adapters, which share the activity's province, currentcity, mListView and popupWindow
 * fields. Picking a city only changes currentcity and its label; picking a district saves the pair
 * to preferences, posts a SaveLocation event and closes the screen.
 */
package com.k12n.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.k12n.R;
import com.k12n.global.SaveLocation;
import com.k12n.util.Address;
import com.k12n.util.AssetsUtils;
import com.k12n.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市列表
 */
public class LocationActivity extends BaseActivity {


    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.currentlocation)
    TextView currentlocation;
    @InjectView(R.id.relocation)
    TextView relocation;
    @InjectView(R.id.rl_city)
    RelativeLayout rlCity;
    @InjectView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @InjectView(R.id.city)
    TextView city;
    @InjectView(R.id.district)
    TextView district;
    private String location;
    private Context context;
    private PopupWindow popupWindow;
    /**
     * mListView and popupWindow hold whichever dropdown was built last; the item click handlers
     * read the list and dismiss the window through these fields.
     */
    private ListView mListView;
    private ArrayList<Address.Province> data;
    private Address.Province province;
    private Address.City currentcity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Must follow setContentView: the injector looks the ids up in the layout set on the
        // previous line.
        ButterKnife.inject(this);
        context = this;
        //获取当前位置
        location = (String) getIntent().getExtras().get("currentlocation");
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onCreate has filled currentcity in initData, so the labels
        // are rebuilt from currentcity each time the screen comes back.
        initUI();
    }


    private void initData() {
        data = new ArrayList<Address.Province>();
        //从json文件读取所有数据
        String cityJson = AssetsUtils.readText(LocationActivity.this, "city.json");
        //将数据封装到javabean
        data.addAll(JSON.parseArray(cityJson, Address.Province.class));
        // Takes the entry at index 17, so the parsed list must hold at least 18 provinces; the
        // city and district lists all come from this one province, starting at its first city.
        province = data.get(17);
        currentcity = province.getCities().get(0);
    }

    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("我的位置");
        currentlocation.setText(location);
        city.setText(currentcity.getAreaName());
        // The district label defaults to the first county of currentcity, so every city needs at
        // least one county.
        district.setText(currentcity.getCounties().get(0).getAreaName());
    }


    @OnClick({R.id.iv_titlebar_left, R.id.relocation, R.id.rl_city, R.id.rl_district})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left://返回
                finish();
                break;
            case R.id.relocation://重新定位
                // Posts the literal text "null" in all three slots, then closes the screen without
                // writing the saved preferences.
                EventBus.getDefault().post(new SaveLocation("null","null","null"));
                finish();
                break;
            case R.id.rl_city://城市选择
                showCityPopupwindow();
                break;
            case R.id.rl_district://商圈选择
                showDistrictPopupwindow();
                break;
        }
    }

    private void showCityPopupwindow() {
        View popListView = createCityView();
        // Width is the row's width less 4 and the x offset is 2, so the dropdown sits inset 2
        // pixels on each side: a 300-pixel row gives a 296-pixel window spanning x 2 to 298 under
        // it. Height is fixed at 500 pixels, and the true flag makes the window focusable.
        popupWindow = new PopupWindow(popListView, rlCity.getWidth() - 4, 500, true);
        popupWindow.setOutsideTouchable(true);
        // A fully transparent background (color 0) is set so the outside-touchable flag lets a tap
        // outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(rlCity, 2, 0);
    }
    private void showDistrictPopupwindow() {
        View popListView = createDistrictView();
        popupWindow = new PopupWindow(popListView, rlDistrict.getWidth() - 4, 500, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(rlDistrict, 2, 0);
    }
    /**
     * 创建ListView
     */
    private View createCityView() {

        // Each call inflates a fresh ListView and overwrites mListView, which the item click
        // handlers later read.
        mListView = (ListView) View.inflate(getApplicationContext(),
                R.layout.pop_listview_city, null);
        // ListView设置适配器
        mListView.setAdapter(new CityAdapter(context));
        return mListView;
    }
    private View createDistrictView() {

        mListView = (ListView) View.inflate(getApplicationContext(),
                R.layout.pop_listview_district, null);
        // ListView设置适配器
        mListView.setAdapter(new DistrictAdapter(context));
        return mListView;
    }



    public class CityAdapter extends BaseAdapter {

        private Context mContext;
        // 名称集合
        private List<String> list = new ArrayList<>();

        public CityAdapter(Context context) {
            // 将上下文在构造方法里赋值给成员变量
            mContext = context;
            // Copies every city name of province once, at construction; concatenating with an
            // empty string turns a null name into the text "null".
            for(int i=0;i<province.getCities().size();i++){
                String str=""+province.getCities().get(i).getAreaName();
                list.add(str);
            }

        }

        // 返回item的数量
        @Override
        public int getCount() {
            return list.size();
        }

        // 根据位置返回对应的名称
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        // 返回position
        @Override
        public long getItemId(int position) {
            return position;
        }


        // listView的核心方法
        // 参数-position:孩子在集合中的位置
        // 参数2:convertView 缓存的View
        // 参数3:parent 就是listView
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 使用ViewHolder思想复用convertView
            ViewHolder holder;
            // 判断converView是否为空
            if (convertView == null) {
                // 如果为空,就使用布局填充器将item的布局文件转换成View对象
                convertView = View.inflate(mContext, R.layout.listview_item, null);
                holder = new ViewHolder();
                // 找到孩子在View对象中,给成员变量赋值
                holder.mNumber = (TextView) convertView.findViewById(R.id.number);
                // 将holder打包设置给converView
                convertView.setTag(holder);
            } else {
                // 如果不为空,则从converView中取出holder
                holder = (ViewHolder) convertView.getTag();
            }
            // 给孩子设置属性值

            holder.mNumber.setText(list.get(position));

            // A new listener is set on each bind, replacing the one from the view's previous use,
            // so a recycled row reports its current position.
            holder.mNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getItemAtPosition returns this adapter's getItem, which is the same string
                    // as list.get(position).
                    String str=(String)mListView.getItemAtPosition(position);
                    city.setText(str);
                    // This local Address.City shadows the city TextView field used on the line
                    // above; assigning it to currentcity is what changes the next district list
                    // and the city that gets saved.
                    Address.City city=province.getCities().get(position);
                    currentcity=city;
                    popupWindow.dismiss();
                }
            });
            // 将打包好的convertView返回
            return convertView;
        }

        class ViewHolder {
            TextView mNumber;
        }
    }
    //商圈列表
    public class DistrictAdapter extends BaseAdapter {

        private Context mContext;
        // 名称集合
        private List<String> list = new ArrayList<>();

        public DistrictAdapter(Context context) {
            // 将上下文在构造方法里赋值给成员变量
            mContext = context;
            // Reads currentcity as it stands when the district dropdown opens.
            for(int i=0;i<currentcity.getCounties().size();i++){
                String str=""+currentcity.getCounties().get(i).getAreaName();
                list.add(str);
            }

        }

        // 返回item的数量
        @Override
        public int getCount() {
            return list.size();
        }

        // 根据位置返回对应的名称
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        // 返回position
        @Override
        public long getItemId(int position) {
            return position;
        }


        // listView的核心方法
        // 参数-position:孩子在集合中的位置
        // 参数2:convertView 缓存的View
        // 参数3:parent 就是listView
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 使用ViewHolder思想复用convertView
            ViewHolder holder;

            if (convertView == null) {
                // 如果为空,就使用布局填充器将item的布局文件转换成View对象
                convertView = View.inflate(mContext, R.layout.listview_item_district, null);
                holder = new ViewHolder();
                // 找到孩子在View对象中,给成员变量赋值
                holder.mNumber = (TextView) convertView.findViewById(R.id.tv_district);
                // 将holder打包设置给converView
                convertView.setTag(holder);
            } else {
                // 如果不为空,则从converView中取出holder
                holder = (ViewHolder) convertView.getTag();
            }
            // 给孩子设置属性值

            holder.mNumber.setText(list.get(position));

            holder.mNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str=(String)mListView.getItemAtPosition(position);
                    district.setText(str);
                    // Saves the city and district under the keys saveCity and saveDistrict before
                    // announcing them; the event's first value is a fixed province label, not read
                    // from province.
                    SharedPreferencesUtil.putString(context, "saveCity", currentcity.getAreaName());
                    SharedPreferencesUtil.putString(context, "saveDistrict", str);
                    popupWindow.dismiss();
                    EventBus.getDefault().post(new SaveLocation("湖南",currentcity.getAreaName(),str));
                    finish();
                }
            });
            // 将打包好的convertView返回
            return convertView;
        }

        class ViewHolder {
            TextView mNumber;
        }
    }
}
