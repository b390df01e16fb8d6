/*
 * A comment on a book, filled by Gson from JSON. Several Java names differ from their keys: id
 * comes from CommentId, time from CommentTime, bookName from Name, bookCover from Cover, unlike
 * from Unliked, and content from Description. Mapping goes by the annotation strings, so fields
 * can be renamed freely, but editing an annotation breaks the link to the server key. Unlike Book,
 * this class is not Serializable.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class BookComment {

        /**
         * The comment id is an int, while bookId is a long like Book.bookId.
         */
        @SerializedName("CommentId")
        public int id;
        @SerializedName("BookId")
        public long bookId;
        @SerializedName("CommentTime")
        public long time;
        @SerializedName("Name")
        public String bookName;
        @SerializedName("Cover")
        public String bookCover;
        /**
         * liked and unlike hold this reader's own state as ints, kept apart from the totals in
         * likeCount and unlikeCount.
         */
        @SerializedName("Liked")
        public int liked;
        @SerializedName("Unliked")
        public int unlike;
        @SerializedName("LikeCount")
        public int likeCount;
        @SerializedName("UnlikeCount")
        public int unlikeCount;
        /**
         * The score is a float here, whereas Book keeps avgScore as a String.
         */
        @SerializedName("Score")
        public float score;
        @SerializedName("Nickname")
        public String nickname;
        @SerializedName("Description")
        public String content;
        @SerializedName("OwnComment")
        public int ownComment;
        @SerializedName("HeaderUrl")
        public String headerUrl;

        /**
         * Upper-case field name; setEndRent below assigns it without this because the parameter's
         * case differs.
         */
        @SerializedName("EndRent")
        public int  EndRent;

    public int getEndRent() {
        return EndRent;
    }

    public void setEndRent(int endRent) {
        EndRent = endRent;
    }

    public int getUnlike() {
        return unlike;
    }

    public void setUnlike(int unlike) {
        this.unlike = unlike;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getBookCover() {
        return bookCover;
    }

        public int getId() {
            return id;
        }

        public long getBookId() {
            return bookId;
        }

    public void setId(int id) {
        this.id = id;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getTime() {
            return time;
        }

        public String getBookName() {
            return bookName;
        }

        public int getLiked() {
            return liked;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getUnlikeCount() {
            return unlikeCount;
        }

        public float getScore() {
            return score;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getOwnComment() {
            return ownComment;
        }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setUnlikeCount(int unlikeCount) {
        this.unlikeCount = unlikeCount;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOwnComment(int ownComment) {
        this.ownComment = ownComment;
    }
}
