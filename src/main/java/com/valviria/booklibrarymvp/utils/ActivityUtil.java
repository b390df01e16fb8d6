/*
 * Launches a screen through an implicit intent whose action comes from Global; the target class
 * name is written into the caller's Bundle under the key ClassName, so that Bundle must be
 * non-null and keeps the added key afterwards.
 */
package com.valviria.booklibrarymvp.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valviria.booklibrarymvp.sdk.Global;

public class ActivityUtil {
    public static void StartWrapperFragmentActivity(Context oCurrentContext, String strClassName, Bundle oParams) {
        Intent oIntent = new Intent();
        oIntent.setAction(Global.getWrapper_activity_action ());
        oParams.putString("ClassName", strClassName);
        oIntent.putExtras(oParams);
        oCurrentContext.startActivity(oIntent);
    }



}
