/*
 * Renders a library's activity list as one row whose ViewFlipper cycles through each activity's
 * description every three seconds and opens the full activity list when tapped. The provider is on
 * the EventBus while its row is attached. It reacts to FragmentStateEvent by stopping the flipper
 * when the hosting page pauses and restarting it when the page shows again. That handler acts on
 * the provider's viewFlipper field, which onCreateViewHolder sets to the flipper of the row it
 * most recently inflated.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.model.bean.LibraryActivityList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.FragmentStateEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.LibraryActivityListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *   活动滚动窗
 **/
public class ActivityViewFlipperProvider extends ItemViewProvider<LibraryActivityList,ActivityViewFlipperProvider.Holder> {
    /**
     * Overwritten by each onCreateViewHolder call and null until a row exists; the event handler
     * does nothing while it is null.
     */
    private ViewFlipper viewFlipper;

    @Subscribe
    public void FragmentStateEvent(FragmentStateEvent event){
        Log.d("ani"," ispause:"+event.isPause);
        if(viewFlipper!=null){
            // An isPause of 1 stops flipping and any other value restarts it; the isFlipping
            // checks make repeated events of the same kind change nothing.
            if(event.isPause==1){ //正在隐藏
                if(viewFlipper.isFlipping()){
                    viewFlipper.stopFlipping();
                }

            }else {//正在显示
                if(!viewFlipper.isFlipping()){
                    viewFlipper.startFlipping();
                }
            }
        }

    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LibraryActivityList item, int position) {
        holder.setData(item);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Registering here as well as on attach covers the first row, and the isRegistered guards
        // avoid the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.item_viewflipper, parent, false);
        // Leaving the screen detaches the row: the provider unregisters then, so the bus no longer
        // holds it, its flipper and the activity, and registers again when the row is shown.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(ActivityViewFlipperProvider.this)) {
                    EventBus.getDefault().register(ActivityViewFlipperProvider.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(ActivityViewFlipperProvider.this);
            }
        });
        viewFlipper=view.findViewById(R.id.viewFlipper);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder{
        private Context context;
        private ViewFlipper viewFlipper;

        public Holder(View view) {
            super(view);
            Log.d("ani"," viewFlipper.setFlipInterval:"+viewFlipper);
            context=view.getContext();
            viewFlipper=view.findViewById(R.id.viewFlipper);
            viewFlipper.setInAnimation(context, R.anim.anim_marquee_in);
            viewFlipper.setOutAnimation(context, R.anim.anim_marquee_out);
            // Flipping starts at creation; setData stops it again when only one activity is
            // present, and the page event handler stops or restarts it later.
            viewFlipper.startFlipping();
            viewFlipper.setFlipInterval(3000);

        }

        public void setData(@NonNull final LibraryActivityList libraryActivityList) {
            if(libraryActivityList.libraryActivities!=null){
                // Old children are removed first, so a rebound row does not pile up descriptions;
                // a null list leaves the previous children in place.
                viewFlipper.removeAllViews();
                for(LibraryActivity activity:libraryActivityList.libraryActivities) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_activity_text, null);
                    TextView textView = view.findViewById(R.id.activity_desc_tv);
                    textView.setText(activity.desc);
                    viewFlipper.addView(view);
                    // With exactly one activity there is nothing to cycle to, so flipping stops; a
                    // list of three leaves the flipping state as it was.
                    if(libraryActivityList.libraryActivities.size()==1){//只有单个活动的时候，就不滚动
                        viewFlipper.stopFlipping();
                    }
                }
            }

            viewFlipper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment is built only on tap, from the user and library ids carried by
                    // the bound list, and posted for a subscriber to start.
                    EventBus.getDefault().post(new StartBrotherEvent(LibraryActivityListFragment.newInstance(libraryActivityList.userId,libraryActivityList.libraryId)));
                }
            });
        }
    }
}
