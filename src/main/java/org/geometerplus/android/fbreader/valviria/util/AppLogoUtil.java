/*
 * Picks the app logo drawable from the running package's name, read through AppInfoUtil, and puts
 * it on an ImageView; getLogoResId returns 0 when no app info is available, and setLogoToImageView
 * then leaves the view untouched.
 */
package org.geometerplus.android.fbreader.valviria.util;

import android.content.Context;
import android.widget.ImageView;

import com.valviria.booklibrarymvp.model.bean.AppInfo;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;

import org.geometerplus.zlibrary.ui.android.R;

public class AppLogoUtil {

    /**
     * 获取logo
     */
    public static int getLogoResId(Context context) {
        AppInfo appInfo = AppInfoUtil.getVersion(context);
        if(appInfo == null){
            // 0 is never a valid Android resource id, so it serves as the "no logo" result.
            return 0;
        }
        // The first and last branches return the same drawable, so only the second package name
        // gets a different logo.
        if(appInfo.packageName.equals("com.valviria.zdbooklibrary")){
            return R.mipmap.logo_write;
        }else if (appInfo.packageName.equals("com.baoshan.zdbooklibrary")) {
            return R.mipmap.baoshan_app_logo;
        }else{
            return R.mipmap.logo_write;
        }
    }

    public static void setLogoToImageView(Context context, ImageView iv){
        if(iv == null){
            return;
        }
        int logoResId = getLogoResId(context);
        if(logoResId == 0){
            return;
        }
        iv.setImageResource(logoResId);
    }
}
