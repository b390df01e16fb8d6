/*
 * Binds a BookContents item to a table-of-contents row: the holder shows the total chapter count
 * and fills a spinner with one entry per block of six chapters. Selecting an entry posts a
 * ContentsSpinnerSelectEvent on the default EventBus with the provider's fragmentPageCount and the
 * chosen spinner position. That position equals the block index because entries are added in block
 * order. The provider passes fragmentPageCount into every bind, so each event tells which fragment
 * page the row belongs to.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.SpinnerAdapter;
import com.valviria.zdbooklibrary.ui.event.ContentsSpinnerSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContentsProvider extends ItemViewProvider<BookContents, ContentsProvider.Holder> {


    /**
     * Defaults to 1 when the no-argument constructor is used, and is copied into each posted
     * selection event.
     */
    private int fragmentPageCount = 1;

    public ContentsProvider() {
    }

    public ContentsProvider(int fragmentPageCount) {
        this.fragmentPageCount = fragmentPageCount;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookContents item, int i) {
        holder.setData(item, i, fragmentPageCount);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while root still
        // supplies the layout parameters.
        return new Holder(inflater.inflate(R.layout.item_book_toc, root, false));
    }

    static class Holder extends RecyclerView.ViewHolder {

        private TextView tocCountTV;
        private Context context;
        private SpinnerAdapter mSpinnerAdapter;
        private Spinner mSpinner;

        /**
         * The spinner adapter is created and attached once per holder; later binds only swap its
         * entries through setTypes.
         */
        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            tocCountTV = (TextView)itemView.findViewById(R.id.contents_count_tv);
            mSpinner = (Spinner) itemView.findViewById(R.id.spinner);
            mSpinnerAdapter = new SpinnerAdapter();
            mSpinner.setAdapter(mSpinnerAdapter);
        }

        /**
         * 从数据里面，获取一页数据（每页6条）
         * @param contentsList 数据
         * @param pageIndex 页码，索引值
         * @return 返回List<BookContents.Contents> 数据
         */
        private List<BookContents.Contents> getContents(List<BookContents.Contents> contentsList, int pageIndex) {
            List<BookContents.Contents> contentsList1 = new ArrayList<>();
            int start = pageIndex * 6;
            int number = 0;
            for (int i = start; i < contentsList.size(); i++) {
                number++;
                if (number > 6)
                    return contentsList1;
                contentsList1.add(contentsList.get(i));

            }
            return contentsList1;
        }

        /**
         * 获取spinner数据，再次封装
         * @param contentsList
         * @return
         */
        private List<SpinnerType> getSpinnerData(List<BookContents.Contents> contentsList) {
            // Builds one label per block of six chapters, numbered from 1. For example, with 14
            // chapters pageSize = 13 / 6 = 2, so blocks 0 to 2 give "1章-6章", "7章-12章" and
            // "13章-14章".
            List<SpinnerType> spinnerTypeList = new ArrayList<>();
            if(contentsList == null)
                return spinnerTypeList;
            // Integer division of size minus one gives the last block index. For an empty list,
            // (-1) / 6 truncates to 0, so one block is still produced, labelled "1章-1章" because
            // the inner loop never runs.
            int pageSize = (contentsList.size() - 1) / 6;//（集合数据长度）/（limit的条数），算出分页数
            for (int i = 0; i <= pageSize ;i++) {
                String end = "" + (i + 1) + "章";
                String start = "" + (i * 6 + 1) + "章";
                int number = 0;
                // Walks at most six chapters from the block's first one, leaving end at the last
                // chapter number reached, so a shorter final block ends at the list size.
                for (int j = i * 6; j < contentsList.size(); j++) {
                    number ++;
                    if(number > 6)
                        break;
                    end = "" + (j + 1) + "章";
                }

                // The block index i is passed along with the label.
                SpinnerType spinnerType = new SpinnerType(start + "-" + end, i);


                spinnerTypeList.add(spinnerType);
            }
            return spinnerTypeList;
        }

        public void setData(@NonNull BookContents item, int i, int fragmentPageCount) {
            // Without a chapter list the row is left as it was: no count, spinner entries or
            // listener are set.
            if(item.contentsList == null)
                return;
            tocCountTV.setText("共" + item.contentsList.size()+"章");

            List<SpinnerType> spinnerTypeList = getSpinnerData(item.contentsList);
            mSpinnerAdapter.setTypes(spinnerTypeList);
            // Tells the spinner its entries changed after setTypes replaced them.
            mSpinnerAdapter.notifyDataSetChanged();

            // The listener is replaced on each bind, so a recycled holder posts with the
            // fragmentPageCount of the current bind.
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    EventBus.getDefault().post(new ContentsSpinnerSelectEvent(fragmentPageCount, position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }
}
