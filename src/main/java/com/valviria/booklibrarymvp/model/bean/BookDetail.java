/*
 * Holds a book's detail as filled by Gson, whose @SerializedName keys decide which JSON field
 * fills each public field. The fields can be reached directly and through getters and setters,
 * which read and write the same fields without checks. A key absent from the JSON leaves its field
 * at the Java default: 0 for numbers, null for Strings and for the chapter list.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//书籍详情
public class BookDetail {
     public String getAuthor() {
          return author;
     }

     public String getAvgScore() {
          return avgScore;
     }

     public String getBookCatalog() {
          return bookCatalog;
     }

     public int getBookShelfState() {
          return bookShelfState;
     }

     public List<BookContents.Contents> getChapterList() {
          return chapterList;
     }

     public String getCover() {
          return cover;
     }

     public int getEpubExist() {
          return epubExist;
     }

     public String getEpubUrl() {
          return epubUrl;
     }

     public long getId() {
          return id;
     }

     public String getIntroduction() {
          return introduction;
     }

     public String getName() {
          return name;
     }

     public int getPdfExist() {
          return pdfExist;
     }

     public String getPdfUrl() {
          return pdfUrl;
     }

     public String getPublish() {
          return publish;
     }

     public long getPublishTime() {
          return publishTime;
     }

     public void setAuthor(String author) {
          this.author = author;
     }

     public void setAvgScore(String avgScore) {
          this.avgScore = avgScore;
     }

     public void setBookCatalog(String bookCatalog) {
          this.bookCatalog = bookCatalog;
     }

     public void setBookShelfState(int bookShelfState) {
          this.bookShelfState = bookShelfState;
     }

     public void setChapterList(List<BookContents.Contents> chapterList) {
          this.chapterList = chapterList;
     }

     public void setCover(String cover) {
          this.cover = cover;
     }

     public void setEpubExist(int epubExist) {
          this.epubExist = epubExist;
     }

     public void setEpubUrl(String epubUrl) {
          this.epubUrl = epubUrl;
     }

     public void setId(long id) {
          this.id = id;
     }

     public void setIntroduction(String introduction) {
          this.introduction = introduction;
     }

     public void setName(String name) {
          this.name = name;
     }

     public void setPdfExist(int pdfExist) {
          this.pdfExist = pdfExist;
     }

     public void setPdfUrl(String pdfUrl) {
          this.pdfUrl = pdfUrl;
     }

     public void setPublish(String publish) {
          this.publish = publish;
     }

     public void setPublishTime(long publishTime) {
          this.publishTime = publishTime;
     }

     /**
      * The JSON key is BookId, not Id, so getId and setId work on the value sent as BookId. It is
      * a primitive long and reads 0 when the key is missing.
      */
     @SerializedName("BookId")
    public long id;
    @SerializedName("Cover")
    public String cover;
    @SerializedName("Name")
    public String name;
    @SerializedName("Introduction")
    public String introduction;
    @SerializedName("AvgScore")
    public String avgScore;
    @SerializedName("BookShelfState")
    public int bookShelfState;
    @SerializedName("EpubUrl")
    public String epubUrl;
    /**
     * This key starts lower case while the others start with a capital. Gson matches names
     * case-sensitively, so only a key spelled pdfUrl fills this field.
     */
    @SerializedName("pdfUrl")
    public String pdfUrl;
    @SerializedName("Author")
    public String author;
    @SerializedName("Publish")
    public String publish;
    @SerializedName("PublishTime")
    public long publishTime;
    @SerializedName("BookCatalog")
    public String bookCatalog;
    /**
     * Parsed as a list of BookContents.Contents elements. It is null when ChapterList is absent,
     * so callers of getChapterList must handle null.
     */
    @SerializedName("ChapterList")
    public List<BookContents.Contents> chapterList;
    /**
     * EpubExist and PdfExist arrive as ints, not booleans, and read as 0 when the key is missing.
     */
    @SerializedName("EpubExist")
    public int epubExist;
    @SerializedName("PdfExist")
    public int pdfExist;

}
