/*
 * Builds the header row of a voice list: it shows how many voices the bound MyReadVoiceList holds
 * and, if the provider was built with one, a fixed trailing text. The text is stored once in the
 * provider and passed to every bind, so all headers it creates share it.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

public class MyReadVoiceListHeaderProvider extends ItemViewProvider<MyReadVoiceList, MyReadVoiceListHeaderProvider.ViewHolder> {
    /**
     * Stays null when the no-argument constructor is used.
     */
    private String endStr;
    public MyReadVoiceListHeaderProvider(){

    }
    public MyReadVoiceListHeaderProvider(String str){
        this.endStr = str;
    }
    /**
     * 设置数据
     * @param holder
     * @param myReadVoiceList
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyReadVoiceList myReadVoiceList, int position) {
        // endStr is passed on each bind because the holder is static and has no access to the
        // provider's field.
        holder.setData(myReadVoiceList,endStr);
    }

    /**
     * 填充item布局
     * @param inflater
     * @param parent
     * @return
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_read_voice_list_header, parent, false);
        return new ViewHolder(root);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView voiceCountTV;
        private TextView voiceEndTV;
        public ViewHolder(View itemView) {
            super(itemView);
            voiceCountTV = (TextView) itemView.findViewById(R.id.voice_count_tv);
            voiceEndTV = (TextView)itemView.findViewById(R.id.voice_end_tv);

        }

        public void setData(MyReadVoiceList myReadVoiceList,String str) {
            // A null voice list counts as 0 rather than failing. For example, 3 voices show "3".
            int size = myReadVoiceList.getMyReadVoices()==null?0:myReadVoiceList.getMyReadVoices().size();
            voiceCountTV.setText(""+size);
            // With a null str the text is left as is, so it keeps the layout's text or whatever an
            // earlier bind set.
            if (str!=null) {
                voiceEndTV.setText(str);
            }
        }
    }
}
