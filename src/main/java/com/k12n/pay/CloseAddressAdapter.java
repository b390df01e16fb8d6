/*
 * Adapter that binds address records to item_close_address rows. Each row shows the name, then
 * school, grade and class joined by single spaces, and a tick image only when the record's is flag
 * is set. A tap on the row container is forwarded with the row's layout position to the single
 * listener set by the activity, which owns the selection.
 */
package com.k12n.pay;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k12n.R;

public class CloseAddressAdapter extends BaseQuickAdapter<CloseAddressBean.AddressListBean,BaseViewHolder> {

    private OnItemChildClickListeners mOnItemChildClickListeners;
    /**
     * Per-row view references, reassigned in convert for whichever row is being bound.
     */
    private AppCompatImageView itemAciv;
    private AppCompatTextView itemActvName;
    private AppCompatTextView itemActvAddress;
    private String id;


    public CloseAddressAdapter(String id) {
        super(R.layout.item_close_address);
        this.id=id;
    }

    private void initView(BaseViewHolder holder) {
        itemActvName = holder.getView(R.id.item_actv_name);
        itemActvAddress = holder.getView(R.id.item_actv_address);
        itemAciv = holder.getView(R.id.item_aciv);
    }

    public OnItemChildClickListeners getOnItemChildClickListeners() {
        return mOnItemChildClickListeners;
    }


    public void setOnItemChildClickListeners(OnItemChildClickListeners onItemChildClickListeners) {
        mOnItemChildClickListeners = onItemChildClickListeners;
    }



    @Override
    protected void convert(BaseViewHolder helper, CloseAddressBean.AddressListBean item) {
        initView(helper);
        itemActvName.setText(item.getMember_truename());
        // Any null part makes concat throw NullPointerException. For example, school X, grade 3,
        // class 2 gives "X 3 2".
        itemActvAddress.setText(item.getMember_school_name().concat(" ").concat(item.getMember_grade_name()).concat(" ").concat(item.getMember_class_name()));
        // Both branches set visibility because rows are recycled; otherwise a reused row could
        // keep its previous record's tick.
        if (item.isIs()) {
            itemAciv.setVisibility(View.VISIBLE);
        }else {
            itemAciv.setVisibility(View.GONE);
        }
        // A new listener is set on every bind. getLayoutPosition is read at click time, so the
        // index is the row's current position.
        helper.getView(R.id.item_cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (getOnItemChildClickListeners() != null) {
                  getOnItemChildClickListeners().onItemChildClicks(helper.getLayoutPosition());
                }

            }
        });
    }

    /**
     * Implemented by the activity to receive the tapped row's position.
     */
    public interface OnItemChildClickListeners{
        public void onItemChildClicks(int posotion);
    }

}
