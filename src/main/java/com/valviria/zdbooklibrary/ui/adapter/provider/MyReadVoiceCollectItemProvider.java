/*
 * Binds a book that has read-voice recordings to a row from item_my_read_voice_collect, showing
 * its name, cover, author and recording count. setData fills the views on every bind. Depending on
 * EndRent, it either wires the cover and row taps to EventBus events or shows the no_book_tv
 * notice with taps disabled. The cover tap posts the book's id and name, and the row tap posts the
 * int index passed to onBindViewHolder.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceBook;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceCollectBookDetail;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceCollectDetailEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceCollectItemProvider extends ItemViewProvider<MyReadVoiceBook, MyReadVoiceCollectItemProvider.ViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyReadVoiceBook myReadVoiceBook, int i) {
        // The index is passed through so the row-tap event can identify this entry by position.
        holder.setData(myReadVoiceBook,i);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root2 = inflater.inflate(R.layout.item_my_read_voice_collect, root, false);
        return new ViewHolder(root2);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout readVoiceRL;
        private TextView bookNameTV;
        private ImageView bookCoverIV;
        private TextView authorNameTV;
        private TextView voiceCountTV;
        private TextView no_book_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            readVoiceRL = (RelativeLayout) itemView.findViewById(R.id.read_voice_list_rl);
            bookNameTV = (TextView) itemView.findViewById(R.id.book_name_tv);
            bookCoverIV = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            authorNameTV = (TextView) itemView.findViewById(R.id.author_name_tv);
            voiceCountTV = (TextView) itemView.findViewById(R.id.voice_count_tv);
            no_book_tv = (TextView) itemView.findViewById(R.id.no_book_tv);
        }

        /**
         * Both parameters are final so the anonymous listeners below can capture them.
         */
        public void setData(@NonNull final MyReadVoiceBook myReadVoiceBook, final int index) {
            bookNameTV.setText(myReadVoiceBook.bookName);
            // The cover is reloaded on every bind, so a recycled row does not keep an earlier
            // book's image.
            ImageLoaderUtil.ImageLoader(bookCoverIV, myReadVoiceBook.bookCover);
            authorNameTV.setText(myReadVoiceBook.author);
            // With productCount 3 the text reads "共有3个朗读".
            voiceCountTV.setText("共有" + myReadVoiceBook.productCount + "个朗读");
            // Listeners are attached only when EndRent is 0. For any other value the no_book_tv
            // notice is shown and any listeners from an earlier bind are cleared.
            if (myReadVoiceBook.EndRent == 0) {
                no_book_tv.setVisibility(View.GONE);
                bookCoverIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the book's id and name rather than a position, so the handler does
                        // not depend on the list's order.
                        EventBus.getDefault().post(new MyReadVoiceCollectBookDetail(myReadVoiceBook.bookId, myReadVoiceBook.bookName));
                    }
                });

                readVoiceRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the index captured at bind time.
                        EventBus.getDefault().post(new MyReadVoiceCollectDetailEvent(index));
                    }
                });
            } else {
                no_book_tv.setVisibility(View.VISIBLE);
                bookCoverIV.setOnClickListener(null);
                readVoiceRL.setOnClickListener(null);
            }

        }
    }
}
