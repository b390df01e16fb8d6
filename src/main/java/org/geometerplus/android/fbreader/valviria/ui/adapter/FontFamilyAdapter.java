/*
 * Lists font family names in a RecyclerView, marks the row whose name equals the reader's current
 * base-style font family, and switches the reader to a tapped family. The constructor obtains the
 * running FBReaderApp, or builds one, and reads the current family into fontFamily. Each bind
 * compares its row's name against that field, and each click updates the field and the style
 * option, repaints the book text, then rebinds every row so only the new choice shows the marker.
 */
package org.geometerplus.android.fbreader.valviria.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

public class FontFamilyAdapter extends RecyclerView.Adapter<FontFamilyAdapter.Holder> {
    private LayoutInflater mLayoutInflater;
    private List<String> mFont ;
    private FBReaderApp mFBReaderApp;
    private String fontFamily ;
    public FontFamilyAdapter(List<String> mFont,Context context){
        this.mFont = mFont;
        mLayoutInflater = LayoutInflater.from(context);

        mFBReaderApp = (FBReaderApp)ZLApplication.Instance();
        // If no application instance exists yet, a new FBReaderApp is built from the context's
        // system paths and a fresh BookCollectionShadow, so the text view lookups below have an
        // app to read from.
        if (mFBReaderApp == null) {
            mFBReaderApp = new FBReaderApp(Paths.systemInfo(context), new BookCollectionShadow());
        }
       // The selection starts from the base style's FontFamilyOption value. A click sets that
       // option and repaints the page.
       fontFamily = mFBReaderApp.getTextView().getTextStyleCollection().getBaseStyle().FontFamilyOption.getValue();


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mFont == null ? 0 : mFont.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final String font = mFont.get(position);
        holder.tvFamily.setText(font);
        // The match is an exact, case-sensitive string comparison, so if the current family is not
        // in the list no row is marked.
        if (font.equals(fontFamily)){
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else {
            // Both branches set visibility because holders are recycled, and a reused row would
            // otherwise keep a stale marker.
            holder.ivSelect.setVisibility(View.GONE);

        }

        holder.rvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is updated before the refresh so the rebind marks the newly chosen
                // row.
                fontFamily = font;
                mFBReaderApp.getTextView().getTextStyleCollection().getBaseStyle().FontFamilyOption.setValue(font);
                mFBReaderApp.showBookTextView();
                // A full refresh is used because the previously marked row's position is not
                // tracked.
                notifyDataSetChanged();

            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.item_font_family, parent, false);
        return new Holder(view);
    }


    /**
     * Caches the row container, label and marker views so binding skips repeated lookups.
     */
    static class Holder extends RecyclerView.ViewHolder{
        private RelativeLayout rvFont;
        private TextView tvFamily;
        private ImageView ivSelect;

        public Holder(View itemView) {
            super(itemView);
            rvFont = itemView.findViewById(R.id.font_rv);
            tvFamily = itemView.findViewById(R.id.family_tv);
            ivSelect = itemView.findViewById(R.id.select_iv);
        }
    }
}
