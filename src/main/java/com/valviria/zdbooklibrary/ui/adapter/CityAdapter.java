/*
 * Lists city names. Tapping a name posts a CitySelectEvent carrying that city string, so the
 * selection is handled by whichever EventBus subscribers are registered. setData keeps the
 * caller's list and does not notify the view. A null list shows nothing.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.City;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.CitySelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 城市列表适配器
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {
    private List<City> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<City> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView cityTV;

        public Holder(View itemView) {
            super(itemView);
            cityTV = itemView.findViewById(R.id.city_tv);
        }

        /**
         * The listener is reattached on each bind, so a recycled row reports the city it now
         * shows.
         */
        public void setData(final City city) {
            cityTV.setText(city.city);
            cityTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CitySelectEvent(city.city));
                }
            });
        }
    }
}
