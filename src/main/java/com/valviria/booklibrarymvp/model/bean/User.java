/*
 * Holds a member's account and reading profile as parsed by Gson. Each SerializedName gives the
 * JSON key that a field is read from and written to. Most fields have plain getters and setters,
 * while several are public fields only.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * appLoginCount and the other int fields go through Gson's int parsing, so a JSON number with
     * a fraction or beyond int range makes parsing fail.
     */
    @SerializedName("AppLoginCount")
    public int appLoginCount;
    @SerializedName("CardNo")
    public String cardNo;
    /**
     * Has no SerializedName, so Gson matches it only to a JSON key spelled libraryId exactly; it
     * has no getter or setter.
     */
    public int libraryId;
    @SerializedName("FansNo")
    public String fansNo;
    @SerializedName("HeaderUrl")
    public String headerUrl;
    /**
     * SchoolName, GradeName, Region, Relation and StudentName have no accessors, so other code
     * reads and writes these public fields directly.
     */
    @SerializedName("SchoolName")
    public String SchoolName;

    /**
     * The JSON key ServerId fills id, which getId and setId expose.
     */
    @SerializedName("ServerId")
    public int id;

    @SerializedName("GradeName")
    public String GradeName;

    @SerializedName("Library")
    public String libraryName;
    @SerializedName("Nickname")
    public String nickName;
    @SerializedName("RankIndex")
    public int rankIndex;
    @SerializedName("ReadCount")
    public int readCount;

    @SerializedName("Region")
    public String Region;

    @SerializedName("Relation")
    public String Relation;
    @SerializedName("ReadTime")
    public int readTime;
    @SerializedName("StudentName")
    public String StudentName;
    @SerializedName("Token")
    public String token;

    public int getAppLoginCount() {
        return appLoginCount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getFansNo() {
        return fansNo;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public int getId() {
        return id;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getReadTime() {
        return readTime;
    }

    public String getToken() {
        return token;
    }

    public void setAppLoginCount(int appLoginCount) {
        this.appLoginCount = appLoginCount;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setFansNo(String fansNo) {
        this.fansNo = fansNo;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
