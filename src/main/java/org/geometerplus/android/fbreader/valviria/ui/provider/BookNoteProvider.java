/*
 * Turns reading notes into list rows that show where the note sits, when it was made, the quoted
 * text and the note text. Each bind fills the cached views and sets two click listeners, one on
 * the note body and one on the delete icon. Both only post events with the row position on the
 * default EventBus, so opening and deleting are handled by subscribers, and their list must still
 * match those positions when the event arrives.
 */
package org.geometerplus.android.fbreader.valviria.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import org.geometerplus.android.fbreader.valviria.ui.event.BookNoteClickEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.DeleteBookNoteEvent;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * Pairs BookNote data with a holder built from the reader note layout.
 */
public class BookNoteProvider extends ItemViewProvider<BookNote, BookNoteProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookNote bookNote, int position) {
        holder.setData(bookNote, position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_reader_book_note, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView timeTV;
        private TextView contentTV;
        private TextView noteTV;
        private TextView chapterTV;
        private ImageView deleteIV;
        private LinearLayout llNote;

        public Holder(View itemView) {
            super(itemView);
            chapterTV = (TextView) itemView.findViewById(R.id.chapter_tv);
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            contentTV = (TextView) itemView.findViewById(R.id.content_tv);
            noteTV = (TextView) itemView.findViewById(R.id.note_tv);
            deleteIV = (ImageView) itemView.findViewById(R.id.delete_iv);
            llNote = (LinearLayout) itemView.findViewById(R.id.note_ll);
        }

        public void setData(@NonNull BookNote bookNote, int position) {
            // A chapter number of 0 or more shows the chapter label; -1 or lower falls back to the
            // reading percentage, so percent 42 shows "42%".
            if (bookNote.chapterNum > -1) {
                chapterTV.setText("第"+ bookNote.chapterNum+"章");
            } else {
                chapterTV.setText("" + bookNote.percent + "%");
            }

            timeTV.setText(TimeUtil.DateToString(bookNote.time));
            contentTV.setText(bookNote.content);
            // desc goes to the note view, separate from the quoted content above it.
            noteTV.setText(bookNote.desc);
            llNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the note area posts its position; the row does not change itself.
                    EventBus.getDefault().post(new BookNoteClickEvent(position));
                }
            });

            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete posts only the position, and the row stays in place until a
                    // subscriber removes the item and refreshes the list.
                    EventBus.getDefault().post(new DeleteBookNoteEvent(position));
                }
            });
        }
    }
}
