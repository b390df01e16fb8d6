/*
 * Shows a heading row with a count taken from MyReadCountTitle, optionally followed by a trailing
 * label. The label is fixed when the provider is constructed and is the same for every row it
 * binds. When no label is given, the label view keeps the text from its layout.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadCountTitle;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

public class MyReadVoiceCountTitleProvider extends ItemViewProvider<MyReadCountTitle, MyReadVoiceCountTitleProvider.ViewHolder> {

    /**
     * Null when the no-argument constructor is used. In that case setData leaves voiceEndTV
     * unchanged.
     */
    private String endStr;

    public MyReadVoiceCountTitleProvider(String str) {
        endStr = str;
    }

    public MyReadVoiceCountTitleProvider() {
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyReadCountTitle myReadCountTitle, int i) {
        // Passes the provider-wide label instead of anything taken from the item.
        holder.setData(myReadCountTitle, endStr);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View root2 = inflater.inflate(R.layout.item_my_read_voice_list_header, root, false);
        return new ViewHolder(root2);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView voiceCountTV;
        private TextView voiceEndTV;

        public ViewHolder(View itemView) {
            super(itemView);
            voiceCountTV = (TextView) itemView.findViewById(R.id.voice_count_tv);
            voiceEndTV = (TextView) itemView.findViewById(R.id.voice_end_tv);
        }

        public void setData(MyReadCountTitle myReadCountTitle, String str) {

            // Concatenating with "" turns the count into text, so an int count is not taken as a
            // resource ID by setText.
            voiceCountTV.setText(""+myReadCountTitle.count);
            // Skipping null keeps the text defined in item_my_read_voice_list_header, instead of
            // clearing it.
            if (str!=null){
                voiceEndTV.setText(str);
            }
        }
    }
}
