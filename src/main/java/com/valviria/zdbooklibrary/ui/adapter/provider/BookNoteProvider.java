/*
 * Binds BookNote items into list rows that show the chapter, the time, the quoted text and the
 * note written on it. Two click targets post events through EventBus: the delete icon sends the
 * row position in a DeleteBookNoteEvent, and the note area sends the position and book id in a
 * BookNoteToOpenBookEvent. The layout and view ids resolve through com.valviria.booklibrarymvp.R
 * rather than the app's own R class.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.ui.event.BookNoteToOpenBookEvent;
import com.valviria.zdbooklibrary.ui.event.DeleteBookNoteEvent;

import org.greenrobot.eventbus.EventBus;

public class BookNoteProvider extends ItemViewProvider<BookNote,BookNoteProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookNote item, int position) {
        holder.setData(item, position);
    }

    @NonNull
    @Override
    protected BookNoteProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_book_note, parent, false);
        return new BookNoteProvider.Holder(view);
    }

    /**
     * Views are looked up once per holder; setData refills the texts and replaces both click
     * listeners on each bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private TextView chapterTV, timeTV, contentTV, noteTV;
        private ImageView deleteIV;
        private LinearLayout llNote;

        public Holder(View itemView) {
            super(itemView);

            chapterTV = (TextView) itemView.findViewById(R.id.chapter_tv);
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            contentTV = (TextView) itemView.findViewById(R.id.content_tv);
            noteTV = (TextView) itemView.findViewById(R.id.note_tv);
            deleteIV = (ImageView) itemView.findViewById(R.id.delete_iv);
            llNote = itemView.findViewById(R.id.note_ll);
        }

        public void setData(@NonNull BookNote bookNote, int position){
            // Uses the same 第N章 label as bookmarks; desc holds the reader's note and content holds
            // the text the note refers to.
            chapterTV.setText("第" + bookNote.chapterNum + "章");
            timeTV.setText(TimeUtil.DateToString(bookNote.time));
            contentTV.setText(bookNote.content);
            noteTV.setText(bookNote.desc);

            // The delete event carries only the position captured at this bind, with no note id,
            // so the receiver has to resolve it against the list order.
            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new DeleteBookNoteEvent(position));
                }
            });

            // Opening the book passes the same bind-time position together with the note's book
            // id.
            llNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new BookNoteToOpenBookEvent(position, bookNote.bookId));
                }
            });
        }
    }
}
