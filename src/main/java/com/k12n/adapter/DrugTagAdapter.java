/*
 * Supplies one TextView per category bean to a FlowLayout tag container, showing the bean's
 * gc_name. The list goes to the TagAdapter base, and getView inflates each tag against the parent
 * without attaching it, since the container adds the returned view itself.
 */
package com.k12n.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.presenter.net.bean.ClassficationOneInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class DrugTagAdapter extends TagAdapter<ClassficationOneInfo.ClassListBean.FenleiBeanX.FenleiBean> {
    private LayoutInflater mInflater;

    public DrugTagAdapter(Context context, List<ClassficationOneInfo.ClassListBean.FenleiBeanX.FenleiBean> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, ClassficationOneInfo.ClassListBean.FenleiBeanX.FenleiBean fenleiBean) {
        // The layout's root must be a TextView, or this cast fails.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_medical_tv,
                parent, false);
        tv.setText(fenleiBean.getGc_name());
        return tv;
    }
}
