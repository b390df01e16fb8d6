/*
 * Describes an installable package. Gson fills the annotated fields from the response. name,
 * logoUrl and eventType carry no annotation, so they bind by field name or are set through the
 * setters. Every getter and setter reads or writes its field directly, with no checks or
 * conversion.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName:AppInfo
 * Function：PublishStatus安装包信息
 */

public class AppInfo {
    @SerializedName("PackageName")
    public String packageName;
    @SerializedName("ApkDesc")
    public String apkDesc;
    public String name;
    @SerializedName("Url")
    public String url;
    public String logoUrl;
    /**
     * The JSON key is "VersionNum", but it lands in versionCode, which getVersionCode returns.
     */
    @SerializedName("VersionNum")
    public int versionCode;
    @SerializedName("VersionName")
    public String versionName;
    @SerializedName("CreateTime")
    public long createTime;
    public String eventType;

    /**
     * The empty constructor leaves every field at its Java default: null for strings, 0 for
     * versionCode and 0L for createTime.
     */
    public AppInfo() {
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkDesc() {
        return apkDesc;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEventType() {
        return eventType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setApkDesc(String apkDesc) {
        this.apkDesc = apkDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
