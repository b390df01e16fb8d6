/*
 * Helpers for checking and requesting Android permissions. checkOp queries AppOpsManager through
 * reflection, and isLocationOpAllowed builds on it. requestPermission opens a permission settings
 * screen when that check fails. The remaining methods issue runtime permission requests whose
 * results come back to the calling Activity or Fragment under fixed or given request codes.
 */
package com.valviria.zdbooklibrary.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

public class PermissionUtil {

    @TargetApi(19)
    public static boolean checkOp(Context context, int op) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class clazz = manager.getClass();
            try {
                Class.forName(clazz.getName());
                // checkOp(int, int, String) is found by reflection and called with the op, the
                // calling uid and this package. Only a result equal to MODE_ALLOWED counts as
                // allowed, and any reflection or invocation exception falls through to false.
                Method checkOp = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int property = (Integer) checkOp.invoke(manager,
                        op,
                        Binder.getCallingUid(),
                        context.getPackageName());
                Log.e("debug", " property: " + property);
                return AppOpsManager.MODE_ALLOWED == property;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("debug", "Below Api 19 cannot invoke!");
        }
        return false;
    }

    /*
     *
     * 返回true，则 当前位置开关打开 用于判断定位权限
     */
    @TargetApi(19)
    public static boolean isLocationOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOp(context, 1);
        } else {
            // Below API 19 the answer comes from a bit in the application info flags rather than
            // from app ops.
            if ((context.getApplicationInfo().flags & 0x8000000) == 0x8000000) {
                return true;
            } else {
                return false;
            }
        }
    }

    /*
     *
     * 打开权限设置界面
     */
    public static void openSetting(Context context) {
        try {
            // Tries a device-specific permission editor first; if no activity handles it,
            // ActivityNotFoundException falls back to the standard app details screen. Both
            // screens start for result with request code 11, so the context must be an Activity.
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
            ((Activity)context).startActivityForResult(localIntent,11);
        } catch (ActivityNotFoundException e) {
            // 否则跳转到应用详情
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            ((Activity)context).startActivityForResult(localIntent,11);
        }
    }

    public static void requestPermission(Context context) {
        if (!isLocationOpAllowed(context)) {
            openSetting(context);
        }

    }

    /**
     * 存储权限申请
     *
     * @param context     上下文
     * @param fragment    Fragment
     *                    <p>
     *                    支持Fragment模式
     */
    public static void requestStoragePermission(Context context, Fragment fragment, int requestCode) {
        // The result arrives in the fragment's onRequestPermissionsResult with the caller's
        // requestCode.
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},requestCode);
    }

    /**
     * 定位权限申请
     *
     * @param context     上下文
     * @param isFragment  config
     * @param fragment    Fragment
     *                    <p>
     *                    支持Fragment模式
     */
    public static void switchPhoneRequestPermission(Context context, boolean isFragment, Fragment fragment) {
        // Request code 10 is fixed. The fragment path needs a non-null fragment, and the activity
        // path needs the context to be an Activity.
        if (isFragment) {
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        }
    }
}
