/*
 * Holds a permission check and two MD5 helpers. The check looks only at the second permission in
 * the array, but requests the whole array when that one is not granted. The two MD5 helpers build
 * the same 32-character hex digest and differ only in letter case.
 */
package com.valviria.booklibrarymvp.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtil {


    /**
     * needPermissions must have at least two entries. The method returns true only if index 1 is
     * already granted; otherwise it starts a request and returns false. The result arrives later
     * in onRequestPermissionsResult with requestCode.
     */
    public static boolean checkPermission(Activity activity,String[] needPermissions,int requestCode){
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(activity, needPermissions[1])
                != PackageManager.PERMISSION_GRANTED) {
            //用户已经拒绝过一次，再次弹出权限申请对话框需要给用户一个解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, needPermissions[1])) {
                // After an earlier denial, a toast explains why before asking again.
                ToastUtil.showToast("下载书籍需要打开文件读取权限,请去权限设置允许");
                if (ContextCompat.checkSelfPermission(activity, needPermissions[1])
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, needPermissions, requestCode);
                }

            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，requestCode是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                if (ContextCompat.checkSelfPermission(activity, needPermissions[1])
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, needPermissions, requestCode);
                }

            }
            return false;
        }//已经拥有权限

        return true;
    }

    /**
     * Hashes the UTF-8 bytes into 16 bytes, which become 32 hex characters. Masking with 0xff maps
     * negative bytes to 0..255, e.g. -1 becomes "ff". Single-digit values get a leading zero, e.g.
     * 10 becomes "0a". It returns an empty string if MD5 or UTF-8 is unavailable.
     */
    public static String getLowerMD5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));
            byte b[] = md5.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                String param = Integer.toHexString(b[offset] & 0xff);
                if (param.length() == 1) {
                    buf.append("0");
                    buf.append(Integer.toHexString(b[offset] & 0xff));
                } else {
                    buf.append(Integer.toHexString(b[offset] & 0xff));
                }
            }
            // Integer.toHexString already gives lowercase, so this output matches the digits as
            // built.
            return buf.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }

    }

    public static String getMD5(String str){
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));
            byte b[] = md5.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                String param = Integer.toHexString(b[offset]&0xff);
                if(param.length()==1){
                    buf.append("0");
                    buf.append(Integer.toHexString(b[offset] & 0xff));
                } else{
                    buf.append(Integer.toHexString(b[offset] & 0xff));
                }
            }
            // Same digest as getLowerMD5 in uppercase, e.g. "0A" instead of "0a".
            return buf.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }

    }
}
