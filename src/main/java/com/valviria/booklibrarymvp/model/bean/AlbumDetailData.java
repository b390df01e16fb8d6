/*
 * Gson target for an album detail page: the album itself, its related albums with a more-flag, and
 * a page of its books with the page and book counts.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName:AlbumDetailData
 * Function：专辑详情
 */

public class AlbumDetailData{
    @SerializedName("Details")
    public Album Details;
    @SerializedName("RelatedAlbums")
    public List<Album> RelatedAlbums;
    @SerializedName("RelatedHasMore")
    public int RelatedHasMore;//1-有 0-无
    /**
     * This is kept apart from BookCount; it gives the number of pages of BookList rather than the
     * number of books.
     */
    @SerializedName("BookPageCount")
    public int BookPageCount;
    @SerializedName("BookCount")
    public int BookCount;
    @SerializedName("BookList")
    public List<Book> BookList;
}
