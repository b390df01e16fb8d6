/*
 * Binds each first-level category to a row with its title and a flow of tag chips for its
 * sub-categories. Tapping the title or a chip opens the goods search screen with that category's
 * name and id as extras.
 */
package com.k12n.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;
import com.k12n.activity.GoodsSearchActivity;
import com.k12n.presenter.net.bean.ClassficationOneInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class RightAdapter extends BaseQuickAdapter<ClassficationOneInfo.ClassListBean.FenleiBeanX, BaseViewHolder> {
    public RightAdapter(List<ClassficationOneInfo.ClassListBean.FenleiBeanX> data) {
        // BaseQuickAdapter inflates this layout for each item and calls convert to fill it.
        super(R.layout.item_classtwo_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassficationOneInfo.ClassListBean.FenleiBeanX listBean) {
        helper.setText(R.id.item_classtwo_right_title, listBean.getGc_name());
        TagFlowLayout taglayout = helper.getView(R.id.item_classtwo_right_taglayout);
        RelativeLayout rl = helper.getView(R.id.rl_classtwo_title);
        // Set again on every bind, replacing the listener of the recycled row.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击分类标题
                Intent i=new Intent(mContext, GoodsSearchActivity.class);
                i.putExtra("class_name",listBean.getGc_name());
                // The id is sent as a String extra through string concatenation.
                i.putExtra("class_id",listBean.getGc_id()+"");

                mContext.startActivity(i);
            }
        });
        final List<ClassficationOneInfo.ClassListBean.FenleiBeanX.FenleiBean> listBeanChild = listBean.getFenlei();
        // A new tag adapter is built on each bind from this category's children, the same list the
        // tag click handler indexes.
        taglayout.setAdapter(new DrugTagAdapter(mContext, listBeanChild));

        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //点击子分类
                ClassficationOneInfo.ClassListBean.FenleiBeanX.FenleiBean chlidClass = listBeanChild.get(position);
                Intent i=new Intent(mContext, GoodsSearchActivity.class);
                i.putExtra("class_name",chlidClass.getGc_name());
                i.putExtra("class_id",chlidClass.getGc_id()+"");
                mContext.startActivity(i);
                return false;
            }
        });
    }
}
