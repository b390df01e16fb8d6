/*
 * Binds an AppInfo item in a multi-type list to the item_about_header layout. onCreateViewHolder
 * inflates that layout, and the Holder looks up its logo, name and version views once. Each bind
 * hands the item to Holder.setData, which fills only the logo view, through AppLogoUtil, using the
 * context cached from the row view.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.AppInfo;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

import org.geometerplus.android.fbreader.valviria.util.AppLogoUtil;

public class AppInfoProvider extends ItemViewProvider<AppInfo, AppInfoProvider.Holder> {


    @Override
    protected void onBindViewHolder(@NonNull AppInfoProvider.Holder holder, @NonNull AppInfo appInfo, int position) {
        holder.setData(appInfo);
    }

    @NonNull
    @Override
    protected AppInfoProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's root params are resolved against it.
        View root = inflater.inflate(R.layout.item_about_header, parent, false);
        return new AppInfoProvider.Holder(root);
    }


    static class Holder extends RecyclerView.ViewHolder {
        private ImageView logoIV;
        private TextView nameTV;
        private TextView versionTV;
        private Context context;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // The item view's context is cached once so setData can pass it to AppLogoUtil on
            // every bind without looking it up again.
            context = itemView.getContext();
            logoIV = (ImageView) itemView.findViewById(R.id.library_logo_iv);
            nameTV = (TextView) itemView.findViewById(R.id.app_name_tv);
            versionTV = (TextView) itemView.findViewById(R.id.app_version_tv);

        }

        public void setData(@NonNull AppInfo appInfo) {

            // The logo comes from AppLogoUtil with the cached context, not from the AppInfo
            // fields, so every bind shows the same image.
            AppLogoUtil.setLogoToImageView(context,logoIV);

        }
    }
}
