/*
 * Binds a row holding two spinners whose option lists arrive in a SpinnerTypeList. The Holder
 * builds one SpinnerAdapter per spinner in its constructor. setSpinnerTypes later stores each list
 * in a field and hands the same list to the matching adapter. When the user picks an option, the
 * listener looks up the chosen SpinnerType by position in the stored list. It then posts a
 * SpinnerChangeEvent on the default EventBus, tagged with spinner number 1 or 2 and the index, so
 * selection handling lives in whichever component subscribes.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.model.bean.SpinnerTypeList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.SpinnerAdapter;
import com.valviria.zdbooklibrary.ui.event.SpinnerChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpinnerProvider extends ItemViewProvider<SpinnerTypeList,SpinnerProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull SpinnerTypeList spinnerTypeList, int position) {
        holder.setSpinnerTypes(spinnerTypeList);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.item_rank_spinner_title,parent,false);
        return new Holder(root);
    }

   static class Holder extends RecyclerView.ViewHolder{
        private Spinner spinner1;
        private SpinnerAdapter spinnerAdapter1;
        private List<SpinnerType> spinnerTypes1;

        private Spinner spinner2;
        private SpinnerAdapter spinnerAdapter2;
        private List<SpinnerType> spinnerTypes2;
        public Holder(@NonNull View itemView) {
            super(itemView);

            spinner1=itemView.findViewById(R.id.spinner1);
            spinnerAdapter1=new SpinnerAdapter();
            spinner1.setAdapter(spinnerAdapter1);
            spinner1.setSelection(0,true);
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    Log.d("debug","spinner1 onItemSelected");
                    // Until setSpinnerTypes has run, the list is null and a selection posts
                    // nothing. The index i goes straight into get, which relies on the adapter
                    // showing exactly this list in the same order, as setSpinnerTypes arranges.
                    if(spinnerTypes1!=null){
                        SpinnerType spinnerType=spinnerTypes1.get(i);
                        EventBus.getDefault().post(new SpinnerChangeEvent(spinnerType,1, i));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Log.d("debug","spinner1 onNothingSelected");
                }
            });

            spinner2=itemView.findViewById(R.id.spinner2);
            spinnerAdapter2=new SpinnerAdapter();
            spinner2.setAdapter(spinnerAdapter2);
            spinner2.setSelection(0,true);
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    Log.d("debug","spinner2 onItemSelected");
                    if(spinnerTypes2!=null){
                        SpinnerType spinnerType=spinnerTypes2.get(i);
                        // The second argument tells subscribers which spinner changed: spinner2
                        // sends 2 and spinner1 sends 1.
                        EventBus.getDefault().post(new SpinnerChangeEvent(spinnerType,2, i));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    Log.d("debug","spinner2 onNothingSelected");
                }
            });
        }

        /**
         * The field and the adapter must get the same list, because the listeners index the field
         * with the adapter position. notifyDataSetChanged makes each spinner redraw its options,
         * and rebinding a recycled holder replaces both lists.
         */
        public void setSpinnerTypes(@NonNull SpinnerTypeList e) {
            spinnerTypes1=e.spinnerTypes1;
            spinnerAdapter1.setTypes(spinnerTypes1);
            spinnerAdapter1.notifyDataSetChanged();

            spinnerTypes2=e.spinnerTypes2;
            spinnerAdapter2.setTypes(spinnerTypes2);
            spinnerAdapter2.notifyDataSetChanged();
        }
    }
}
