/*
 * Feeds a grid of study modules from a list of StudyDaohangBean items. Each cell shows the item's
 * name and a Glide-loaded image. A tap routes by the item's type and value to a web page, the
 * login screen, an external reading screen or a resource screen. setData replaces the list and
 * addData appends to it, and both refresh the grid. toSdk reads the token from shared preferences
 * before the jfb and mh branches check it, so those helpers depend on being reached through toSdk.
 */
package com.k12n.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.Js_JavaH5Activity;
import com.k12n.activity.LoginActivity;
import com.k12n.global.IOConstant;
import com.k12n.presenter.net.bean.datainfobean.HomeStudyInfo;
import com.k12n.start.StartsActivity;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;

import java.util.List;

public class HomeStudyClassModulesGrideViewAdapter extends BaseAdapter{
    long mUserId = 90010;
    /**
     * SiteId and SiteToken are sent as extras in the intent that toZDSdk starts for EnterActivity.
     */
    int SiteId = 96;
    String SiteToken = "YOUR_SITE_TOKEN";
    private List<HomeStudyInfo.StudyDaohangBean> datas;
    private LayoutInflater inflater;
    /**
     * toSdk and toZDSdk fill this from shared preferences, and toJFBSdk and toMHSdk read it
     * without loading it again.
     */
    private String token;
    private String user_id;
    private final Activity context;

    public HomeStudyClassModulesGrideViewAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero cells, so the grid can be shown before
        // setData runs.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    public void setData(List<HomeStudyInfo.StudyDaohangBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * A non-empty list is appended, so 3 items plus 2 gives 5 cells, while a null or empty list
     * clears every item. In both cases datas must already have been set.
     */
    public void addData(int index, List<HomeStudyInfo.StudyDaohangBean> list) {
        if (list != null && list.size() > 0) {
            datas.addAll(list);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    /**
     * Stored as the row's tag so that a recycled row reuses its looked-up views.
     */
    class ViewHolder {
        @InjectView(R.id.root)
        RelativeLayout root;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a new row is inflated and has its views looked up, while a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_class_modules, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(datas.get(position).getZmn_name());
        // dontAnimate skips Glide's transition, and the same default image shows while loading and
        // when loading fails.
        Glide.with(context).load(datas.get(position).getZmn_img()).
                apply(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.mipmap.default_square)
                        .error(R.mipmap.default_square)).
                into(viewHolder.image);
        // The listener is set again on every bind, so a recycled row routes the tap to the
        // position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSdk(datas,position);
            }
        });
        return convertView;
    }

    private void toSdk(List<HomeStudyInfo.StudyDaohangBean> datas, int position) {
        token = SharedPreferencesUtil.getString(context,"token","");
        // Only type "6" items act on a tap, and any other type or an unmatched value leaves the
        // tap with no effect.
        if (datas.get(position).getZmn_type().equals("6")) {
            if (datas.get(position).getZmn_value().equals("jfb")){
                toJFBSdk();
            }
            else if (datas.get(position).getZmn_value().equals("mh")){
                toMHSdk();
            }else if (datas.get(position).getZmn_value().equals("zd")){
                toZDSdk();
            }else if (datas.get(position).getZmn_value().equals("resource")){
                // Unlike the jfb and mh branches, this one is not gated on the token here.
                StartsActivity.getInstance(context,"3",datas.get(position).getZmn_name(),false);
            }
        }
    }

    private void toZDSdk() {
        token = SharedPreferencesUtil.getString(context,"token","");
        user_id = SharedPreferencesUtil.getString(context,"yd_user_id","");
        LogUtil.e("yd_user_id",user_id+"++++++");
        // With no token the isZd flag is stored as true, and the SDK screen still opens.
        if (token.isEmpty()) {
            SharedPreferencesUtil.putBoolean(context, "isZd", true);
        }
        Intent intent = new Intent();
        intent.putExtra("SiteId", SiteId);
        intent.putExtra("SiteToken", SiteToken);
        intent.putExtra("LoginClass", "com.k12n.activity.LoginActivity");//APP入口类全路径名
        intent.putExtra("ChangeStudentClass", "com.k12n.activity.MySchoolRollActivity"); //监听点击个人中心切换学生
        intent.putExtra("Type", 1);
        intent.putExtra("TypeData", 0L);

        //如果未登录时ProvideUserId为空，登录后不为空
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(user_id)) {
            String ProvideUserId= user_id+ "/"+token;
            intent.putExtra("ProvideUserId", ProvideUserId);
        }
        intent.setClass(context, EnterActivity.class);
        context.startActivity(intent);
    }

    private void toJFBSdk() {
        // An empty token sends the user to LoginActivity, and otherwise the DOMAIN_JIAOFUBAO_DAAN
        // page opens in Js_JavaH5Activity.
        if (TextUtils.isEmpty(token)) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, Js_JavaH5Activity.class);
            intent.putExtra("link", IOConstant.DOMAIN_JIAOFUBAO_DAAN);
            context.startActivity(intent);
        }
    }

    /**
     * Same login gate as toJFBSdk, but it opens the DOMAIN_JIAOFUBAO_MANHUA page.
     */
    private void toMHSdk() {
        if (TextUtils.isEmpty(token)) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, Js_JavaH5Activity.class);
            intent.putExtra("link", IOConstant.DOMAIN_JIAOFUBAO_MANHUA);
            context.startActivity(intent);
        }

    }

    /**
     * Returns the adapter's own list reference, so a caller's changes to it reach the grid at its
     * next refresh.
     */
    public List<HomeStudyInfo.StudyDaohangBean> getDatas() {
        return datas;
    }
}
