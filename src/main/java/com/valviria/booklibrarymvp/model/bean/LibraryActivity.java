/*
 * Gson and Serializable model of one library activity, with its type, linked books, images, award
 * details, time window and location. Each JSON key maps through @SerializedName except userid,
 * which has none and so is matched by its Java name under Gson's default naming. Fields are public
 * and also wrapped by getters and setters that add no checks, so both access paths change the same
 * value.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LibraryActivity implements Serializable{
    /**
     * Fixed at 10 so serialized objects stay readable after compatible field changes; change it
     * only when old serialized forms must be rejected. Serialization accepts it without the
     * private modifier.
     */
    static final long serialVersionUID = 10L;
    public int userid;//临时 館員id
    @SerializedName("ActivityType")
    public int activityType;
    @SerializedName("ActivityTypeExtra")
    public String activityTypeExtra;
    @SerializedName("BookId")
    public long bookId;//活动的时候不填
    /**
     * Null when the reply has no ActivityBookList key. getBooks returns this same list, so edits
     * made through it change this object.
     */
    @SerializedName("ActivityBookList")
    public List<Book> books;
    @SerializedName("Logo")
    public String logoUrl;//活动封面
    @SerializedName("ActivityId")
    public int id;//活动id  根据页面来的
    @SerializedName("AwardDescription")
    public String award;//奖品描述
    @SerializedName("Description")
    public String desc;//活动描述
    @SerializedName("AwardPic")
    public String awardPicUrl;//奖品图片
    @SerializedName("AwardCount")
    public int awardCount;//开奖数
    @SerializedName("GetMethod")
    public String getMethod;//领取方式
    /**
     * Both times are kept as raw long values with no unit conversion here. Gson also leaves 0 when
     * the key is absent, so a missing time and an explicit 0 look the same.
     */
    @SerializedName("StartTime")
    public long startTime;//开始时间，读取阅读活动列表的时候，已经结束的传0
    @SerializedName("EndTime")
    public long endTime;//结束时间，读取阅读活动列表的时候，尚未开始的传0
    @SerializedName("PageCount")
    public int pageCount;
    @SerializedName("Detail")
    public String detail;//漩涡链接
    @SerializedName("Location")
    public String location;//地点
    @SerializedName("TopicLogo")
    public String topicLogo;//专题图

    public int getActivityType() {
        return activityType;
    }

    public String getActivityTypeExtra() {
        return activityTypeExtra;
    }

    public String getAward() {
        return award;
    }

    public int getAwardCount() {
        return awardCount;
    }

    public String getAwardPicUrl() {
        return awardPicUrl;
    }

    public long getBookId() {
        return bookId;
    }

    public List<Book> getBooks() {
        return books;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returned as stored; any comparison with startTime has to allow for either value being 0.
     */
    public long getEndTime() {
        return endTime;
    }

    public String getGetMethod() {
        return getMethod;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getPageCount() {
        return pageCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTopicLogo() {
        return topicLogo;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setActivityTypeExtra(String activityTypeExtra) {
        this.activityTypeExtra = activityTypeExtra;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
    }

    public void setAwardPicUrl(String awardPicUrl) {
        this.awardPicUrl = awardPicUrl;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGetMethod(String getMethod) {
        this.getMethod = getMethod;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTopicLogo(String topicLogo) {
        this.topicLogo = topicLogo;
    }
}
