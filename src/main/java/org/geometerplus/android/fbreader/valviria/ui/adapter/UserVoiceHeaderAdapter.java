/*
 * Shows a row of user avatars, one per MyReadVoice, each with three badges toggled by the hasTop,
 * hasCollect and IsManager flags. Tapping an entry hands that MyReadVoice to
 * FBReaderView.SelectUserVoice. The list is supplied through setMyReadVoices and is null until
 * then, giving an empty adapter; because that setter does not notify, callers must trigger a
 * refresh themselves for a new list to appear.
 */
package org.geometerplus.android.fbreader.valviria.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;

import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.view.FBReaderView;
import org.geometerplus.zlibrary.ui.android.R;

public class UserVoiceHeaderAdapter extends RecyclerView.Adapter<UserVoiceHeaderAdapter.ViewHolder> {
    private List<MyReadVoiceList.MyReadVoice> myReadVoices;
    /**
     * The reader view that receives the selected entry on each tap.
     */
    private FBReaderView view;
    public UserVoiceHeaderAdapter(FBReaderView view){
        this.view = view;
    }
    @Override
    public int getItemCount() {
        return myReadVoices == null ? 0 : myReadVoices.size();
    }

    /**
     * Stores the given list reference as is and does not notify observers.
     */
    public void setMyReadVoices(List<MyReadVoiceList.MyReadVoice> myReadVoices){
        this.myReadVoices = myReadVoices;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The whole list and the position are passed so the holder can look up the entry both now
        // and later, at click time.
        holder.setData(view,myReadVoices,position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_voice_header,parent,false);
        return new UserVoiceHeaderAdapter.ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        private Context context;
        private ImageView userHeaderIV;
        private ImageView recommendIV;
        private ImageView scIV;
        private ImageView glyIV;

        public ViewHolder(View itemView){
            super(itemView);
            context = itemView.getContext();
            userHeaderIV = itemView.findViewById(R.id.user_voice_header_iv);
            recommendIV = itemView.findViewById(R.id.recommend_iv);
            scIV = itemView.findViewById(R.id.sc_iv);
            glyIV = itemView.findViewById(R.id.guan_iv);
        }

        /**
         * Each badge is shown only when its flag equals 1, and both branches are set because
         * recycled holders may carry a previous row's state.
         */
        public void setData(final FBReaderView view,final List<MyReadVoiceList.MyReadVoice> myReadVoices,final int position){
            MyReadVoiceList.MyReadVoice myReadVoice = myReadVoices.get(position);
            ImageLoaderUtil.HeaderImageLoader(userHeaderIV,myReadVoice.userHeaderUrl,new GlideCircleTransform(context));
            if (myReadVoice.hasTop==1){
                 recommendIV.setVisibility(View.VISIBLE);
            }else {
                recommendIV.setVisibility(View.GONE);
            }
            if (myReadVoice.hasCollect==1){
                scIV.setVisibility(View.VISIBLE);
            }else {
                scIV.setVisibility(View.GONE);
            }
            if (myReadVoice.IsManager == 1){
                glyIV.setVisibility(View.VISIBLE);
            }else {
                glyIV.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("voice","click on user header");
                    // The entry is read from the list when the tap happens, using the bound
                    // position, so it reflects what the list holds at that index then.
                    view.SelectUserVoice(myReadVoices.get(position));
                }
            });
        }
    }
}
