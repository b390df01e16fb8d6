/*
 * Renders a ButtonItem as a button labelled with the item's text. A tap posts a MeEvent with the
 * item's type and position, so one provider can serve several buttons that subscribers tell apart
 * by type.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.ButtonItem;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.MeEvent;

import org.greenrobot.eventbus.EventBus;

public class ButtonProvider extends ItemViewProvider<ButtonItem, ButtonProvider.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull final ButtonItem buttonItem, final int position) {
    holder.setData(buttonItem,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_button, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private Button button;

        public Holder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);

        }

        public void setData(@NonNull final ButtonItem buttonItem, final int position) {
            button.setText(buttonItem.text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buttonItem and position are those from the latest bind, because setData
                    // replaces the listener each time.
                    EventBus.getDefault().post(new MeEvent(buttonItem.type,position));
                }
            });
        }
    }
}
