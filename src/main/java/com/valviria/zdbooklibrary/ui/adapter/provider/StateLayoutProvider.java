/*
 * Shows a loading or error placeholder as a list row, driven by a StateLayoutModel. Each bind maps
 * the model's mState to a StateLayout view. It also wires the retry view to post a
 * StateLayoutRetryEvent carrying the model's mFlag on the default EventBus, so the subscribing
 * screen can tell which load to repeat.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.model.StateLayoutModel;
import com.valviria.zdbooklibrary.ui.event.StateLayoutRetryEvent;

import org.greenrobot.eventbus.EventBus;

public class StateLayoutProvider extends ItemViewProvider<StateLayoutModel,StateLayoutProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull StateLayoutModel stateLayoutModel, int position) {
        holder.setData(stateLayoutModel);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.item_state_layout,parent,false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        StateLayout mStateLayout;
        TextView retry;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mStateLayout = itemView.findViewById(R.id.stateLayout);
            retry = itemView.findViewById(R.id.retry);
        }

        void setData(@NonNull StateLayoutModel stateLayoutModel){
            // LOAD_ERROR shows the error view and LOADING shows the loading view; any other state
            // value hides the whole StateLayout.
            if (StateLayoutModel.STATE_LAYOUT_STATE_LOAD_ERROR==stateLayoutModel.mState){
                mStateLayout.showErrorView();
            }else if (StateLayoutModel.STATE_LAYOUT_STATE_LOADING==stateLayoutModel.mState){
                mStateLayout.showLoadingView();
            }else {
                mStateLayout.setVisibility(View.GONE);
            }

            // The listener is re-set on every bind so a tap reports the flag of the model bound
            // now, not of one bound to this holder earlier.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new StateLayoutRetryEvent(stateLayoutModel.mFlag));
                }
            });
        }
    }
}
