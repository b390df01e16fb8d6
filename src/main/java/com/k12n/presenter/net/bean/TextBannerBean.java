/*
 * Models a paged result: a result code and message, a success flag, paging counters and a list of
 * DataBean items, each a flat record of strings, ints and one long. Fields are private, so they
 * are filled only through setters or reflection, and every getter returns the stored value
 * unchanged. Primitive fields default to 0 or false when never set, so a missing success flag
 * reads as false and missing counts read as 0, while strings and the list default to null.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class TextBannerBean {

    private String resultCode;
    private String resultMsg;
    /**
     * A primitive boolean: when never set it reads as false, so an absent value cannot be told
     * apart from an explicit false.
     */
    private boolean successful;
    /**
     * Paging counters kept as ints; each is 0 until set, and no method here checks that pageNo
     * stays within pageTotal or that total matches the size of data.
     */
    private int pageNo;
    private int pageTotal;
    private int total;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list reference, not a copy; it is null when setData was never called, so
     * check for null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each item is a flat record with no behaviour beyond accessors; it does not implement
     * Serializable, unlike the nested beans in SubAfterSaleDetialInfo.
     */
    public static class DataBean {

        private String audio_or_video_file_url;
        private String belongs_subject;
        private int collection_num;
        /**
         * The only long field, so it can hold values above Integer.MAX_VALUE (2147483647); for
         * example 1500000000000 fits here but would overflow an int.
         */
        private long ctime;
        /**
         * Kept as text rather than a number, so its format is whatever the setter was given;
         * callers must parse it themselves.
         */
        private String duration;
        private int favorite_num;
        private int id;
        private int index;
        private String introduction;
        /**
         * An int, not a boolean, so any int value can be stored; it reads as 0 when never set.
         */
        private int is_trying_listen;
        private String knowledgeName;
        private String knowledgeUrl;
        private String lesson_name;
        private int main_knowledge_id;
        private String name;
        private String path;
        private int playing_num;
        private int teacher_id;
        private int type;

        public String getAudio_or_video_file_url() {
            return audio_or_video_file_url;
        }

        public String getBelongs_subject() {
            return belongs_subject;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public long getCtime() {
            return ctime;
        }

        public String getDuration() {
            return duration;
        }

        public int getFavorite_num() {
            return favorite_num;
        }

        public int getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIs_trying_listen() {
            return is_trying_listen;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public String getKnowledgeUrl() {
            return knowledgeUrl;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public int getMain_knowledge_id() {
            return main_knowledge_id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getPlaying_num() {
            return playing_num;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public int getType() {
            return type;
        }

        public void setAudio_or_video_file_url(String audio_or_video_file_url) {
            this.audio_or_video_file_url = audio_or_video_file_url;
        }

        public void setBelongs_subject(String belongs_subject) {
            this.belongs_subject = belongs_subject;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setFavorite_num(int favorite_num) {
            this.favorite_num = favorite_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIs_trying_listen(int is_trying_listen) {
            this.is_trying_listen = is_trying_listen;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setKnowledgeUrl(String knowledgeUrl) {
            this.knowledgeUrl = knowledgeUrl;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public void setMain_knowledge_id(int main_knowledge_id) {
            this.main_knowledge_id = main_knowledge_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPlaying_num(int playing_num) {
            this.playing_num = playing_num;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
