/*
 * Declares the Retrofit service interface the app uses to talk to its book-library server.
 * Retrofit turns each abstract method into an HTTP POST whose relative path, Home or Library, is
 * resolved against the base URL that ApiManager builds. Most methods are form-encoded: each @Field
 * argument becomes one name=value pair in the request body. Because many methods share a path, the
 * caller-supplied Method value and the set of fields are what set requests apart. A few methods
 * instead take a RequestBody the caller builds, which is sent unchanged. Every method returns an
 * unexecuted Call<ResponseBody>: nothing is sent until the caller runs execute or enqueue, and the
 * caller then reads the raw body itself.
 */
package com.valviria.booklibrarymvp.model.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * The fields go out in parameter order. With placeholder values login("m", 5, "u", "pw",
     * "pl"), the body is Method=m&LibraryId=5&UserId=u&Password=pw&Platform=pl, posted to the base
     * URL plus Home.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> login(@Field("Method") String Method,
                             @Field("LibraryId") int LibraryId,
                             @Field("UserId") String UserId,
                             @Field("Password") String Password,
                             @Field("Platform") String Platform
    );
    /**
     * Differs from ThirdPartyUserLogin only in how the provider id travels: here it is a String
     * under the key ProvideUserIdStr, there a long under ProvideUserId. Both send LibraryKey where
     * login sends a user id and password.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  ThirdPartyUserStrLogin (@Field("Method") String Method,
                                              @Field("ProvideUserIdStr") String ProvideUserIdStr,
                                              @Field("LibraryId") int LibraryId,
                                              @Field("LibraryKey") String LibraryKey,
                                              @Field("Platform") String Platform
    );


    /**
     * The long ProvideUserId is written as decimal text, so any id that a long cannot hold has to
     * go through the String variant above.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> ThirdPartyUserLogin(@Field("Method") String Method,
                                              @Field("ProvideUserId") long ProvideUserId,
                                              @Field("LibraryId") int LibraryId,
                                              @Field("LibraryKey") String LibraryKey,
                                              @Field("Platform") String Platform
    );


    /**
     * Header and Nickname are both Strings, so passing null for either drops that key from the
     * form instead of sending an empty value. ServerId is always present because it is an int.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> updateUserInfo(@Field("Method") String Method,
                                      @Field("ServerId") int ServerId,
                                      @Field("Header") String Header,
                                      @Field("Nickname") String Nickname,
                                      @Field("Platform") String Platform
    );

    /**
     * Names the item by ProductId rather than BookId. ServerId is an int here, as in nearly every
     * method; getBookDetail is the one that declares it long.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> AddBrowseRecord(@Field("Method") String Method,
                                       @Field("ServerId") int ServerId,
                                       @Field("ProductId") long ProductId,
                                       @Field("Platform") String Platform);

    /**
     * The request holds only the caller's Method value, ServerId, BookId and Platform, so the
     * whole action is defined by those three values.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> addBookToShelf(@Field("Method") String Method,
                                      @Field("ServerId") int ServerId,
                                      @Field("BookId") long BookId,
                                      @Field("Platform") String Platform);


    /**
     * Sends the position in two forms: a page index and percent, and a chapter, paragraph, element
     * and character index set. BookType is a long here but an int in the other methods that send
     * it. This makes no difference on the wire, since both types are written as decimal text.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> addBookmark(@Field("Method") String Method,
                                   @Field("ServerId") int ServerId,
                                   @Field("BookId") long BookId,
                                   @Field("BookType") long BookType,
                                   @Field("PageIndex") int PageIndex,
                                   @Field("BookContent") String BookContent,
                                   @Field("BookPercent") int BookPercent,
                                   @Field("ChapterNum") int ChapterNum,
                                   @Field("ParagraphIndex") int ParagraphIndex,
                                   @Field("ElementIndex") int ElementIndex,
                                   @Field("CharIndex") int CharIndex,
                                   @Field("Platform") String Platform);
    /**
     * FolderName is form-encoded, so reserved and non-ASCII characters are percent-escaped in
     * UTF-8 automatically, and the caller passes the plain text.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  changeFolderName(@Field("Method") String Method,
                                               @Field("ServerId") int ServerId,
                                               @Field("FolderId") long FolderId,
                                               @Field("FolderName") String FolderName,
                                               @Field("Platform") String Platform);

    /**
     * Scoped by both ServerId and LibraryId, unlike library-only requests such as getQRCodeImage,
     * which carry no ServerId.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  getHotBookKeywords(@Field("Method") String Method,
                                               @Field("ServerId") int ServerId,
                                               @Field("LibraryId") int LibraryId,
                                               @Field("Platform") String Platform);

    /**
     * Has exactly the same fields and path as getHotBookKeywords, so only the Method value the
     * caller passes tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  getLibraryActivitys(@Field("Method") String Method,
                                        @Field("ServerId") int ServerId,
                                        @Field("LibraryId") int LibraryId,
                                        @Field("Platform") String Platform);

    /**
     * Uses the minimal shape of Method, ServerId and Platform, which checkSubscribe,
     * browseHistory, getMyThought and others share. A wrong Method string therefore still produces
     * a well-formed request.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  MyCollectAudioDownload(@Field("Method") String Method,
                                                @Field("ServerId") int ServerId,
                                                @Field("Platform") String Platform);


    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  checkSubscribe (@Field("Method") String Method,
                                                @Field("ServerId") int ServerId,
                                                @Field("Platform") String Platform);

    /**
     * Sends no ServerId, so the request carries a library id but no per-user field.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  getQRCodeImage (@Field("Method") String Method,
                                       @Field("LibraryId") int LibraryId,
                                       @Field("Platform") String Platform);


    /**
     * Region, SchoolName and GradeName are Strings, so a null for any of them omits that key. The
     * parameter list matches refreshRecommendBooks below exactly, so the two differ only in the
     * Method value.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  getRecommendBooks (@Field("Method") String Method,
                                        @Field("ServerId") int ServerId,
                                        @Field("LibraryId") int LibraryId,
                                        @Field("PageIndex") int PageIndex,
                                        @Field("Region") String Region,
                                        @Field("SchoolName") String SchoolName,
                                        @Field("GradeName") String GradeName,
                                        @Field("Platform") String Platform);


    /**
     * Uses the ServerId-plus-BookId shape shared with getBookMark, getBookThought and
     * getBookComment on Home, and with getBookContents and getSuggestBooks on Library.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  getBookNote (@Field("Method") String Method,
                                           @Field("ServerId") int ServerId,
                                           @Field("BookId") long BookId,
                                           @Field("Platform") String Platform);

    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  getBookMark(@Field("Method") String Method,
                                           @Field("ServerId") int ServerId,
                                           @Field("BookId") long BookId,
                                           @Field("Platform") String Platform);

    @POST("Home")
    Call<ResponseBody> deleteBookFromShelf(@Body RequestBody RequestBody);

    /**
     * SenderId is an int, while ThoughtId and ReplyId are longs. All three are primitives and are
     * always sent, so a caller with no reply to target still has to pass some number for ReplyId.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> sendBookThoughtReply(@Field("Method") String Method,
                                            @Field("ServerId") int ServerId,
                                            @Field("ThoughtId") long ThoughtId,
                                            @Field("SenderId") int SenderId,
                                            @Field("ReplyContent") String ReplyContent,
                                            @Field("ReplyId") long ReplyId,
                                            @Field("Platform") String Platform
    );



    /**
     * PackageName and VersionNum both come straight from the caller. This interface reads neither
     * from the device.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> checkAndroid(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                    @Field("PackageName") String PackageName,
                                    @Field("VersionNum") int VersionNum,
                                    @Field("Platform") String Platform
    );

    /**
     * ThoughtId is an int here but a long in deleteThought, bookOneThought and
     * sendBookThoughtReply. A caller holding a long id must cast it to int, and that cast keeps
     * only the low 32 bits.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getThoughtDetail(@Field("Method") String Method,
                                        @Field("ServerId") int ServerId,
                                        @Field("ThoughtId") int ThoughtId,
                                        @Field("Platform") String Platform
    );


    /**
     * Same shape as deleteThoughtReply below, which sends its id under ReplyId. Which method is
     * called decides the key the id is sent under.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> deleteThought(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                     @Field("ThoughtId") long ThoughtId,
                                     @Field("Platform") String Platform
    );

    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> deleteThoughtReply(@Field("Method") String Method,
                                          @Field("ServerId") int ServerId,
                                          @Field("ReplyId") long ReplyId,
                                          @Field("Platform") String Platform
    );


    /**
     * Like AddBrowseRecord, identifies the item by a long ProductId rather than BookId.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> shareProduct(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                    @Field("ProductId") long ProductId,
                                    @Field("Platform") String Platform
    );

    /**
     * Sends both BookId and ThoughtId as longs, in that order after ServerId.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> bookOneThought(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                      @Field("BookId") long BookId,
                                      @Field("ThoughtId") long ThoughtId,
                                    @Field("Platform") String Platform
    );

    /**
     * Needs neither ServerId nor LibraryId; City is the only lookup field, and a null City is
     * omitted from the form.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getLibraryList(@Field("Method") String Method,
                                      @Field("City") String City,
                                      @Field("Platform") String Platform
    );

    /**
     * A raw-body request like the RequestBody overload of deleteBookFromShelf: every field must
     * already be encoded into the body by the caller.
     */
    @POST("Home")
    Call<ResponseBody> deleteBookMark(@Body RequestBody RequestBody);


    /**
     * This method and the next two also take a caller-built body. Folder renaming and
     * delteBookFromFokder, by contrast, use form fields.
     */
    @POST("Home")
    Call<ResponseBody> createBooksFolder(@Body RequestBody RequestBody);

    @POST("Home")
    Call<ResponseBody> addFolderBook(@Body RequestBody RequestBody);


    @POST("Home")
    Call<ResponseBody> removeBookFromFolder(@Body RequestBody RequestBody);

    /**
     * Posts to Library rather than Home. Its fields and path match searchBooks exactly, so only
     * the Method value differs. PageIndex and PageSize are sent exactly as the caller gives them.
     */
    @FormUrlEncoded
    @POST("Library")
    Call<ResponseBody> searchBooksName(@Field("Method") String Method,
                                   @Field("ServerId") int ServerId,
                                   @Field("LibraryId") int LibraryId,
                                   @Field("KeyWords") String KeyWords,
                                   @Field("PageIndex") int PageIndex,
                                   @Field("PageSize") int PageSize,
                                   @Field("Platform") String Platform
    );


    /**
     * CommentId and Score are ints. CommentId is sent on every call, because a primitive cannot be
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> submitComment(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                     @Field("BookId") long BookId,
                                     @Field("CommentId") int CommentId,
                                     @Field("Score") int Score,
                                     @Field("Description") String Description,
                                     @Field("Platform") String Platform
    );
    /**
     * RndID, TimeID and Token all come from the caller, and nothing in this interface derives one
     * from another. A null Token is dropped, while the two ints are always sent.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody>  finishDownloadBook  (@Field("Method") String Method,
                                                  @Field("ServerId") int ServerId,
                                                  @Field("BookId") long BookId,
                                                  @Field("BookType") int BookType,
                                                  @Field("RndID") int RndID,
                                                  @Field("TimeID") int TimeID,
                                                  @Field("Token") String Token,
                                                  @Field("Platform") String Platform
    );

    /**
     * Percent, LengthId and ClickId are plain ints written as decimal text. Nothing here limits
     * Percent to any range.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> submitLog(@Field("Method") String Method,
                                 @Field("ServerId") int ServerId,
                                 @Field("BookId") long BookId,
                                 @Field("Percent") int Percent,
                                 @Field("LengthId") int LengthId,
                                 @Field("ClickId") int ClickId,
                                 @Field("Platform") String Platform
    );


    /**
     * Locates the note by two integer points, StartX/StartY and EndX/EndY, instead of the
     * paragraph, element and character indexes that submitBooknote uses. Fractional coordinates
     * have to be converted to int by the caller first.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> submintPDFBookNote(@Field("Method") String Method,
                                            @Field("ServerId") int ServerId,
                                            @Field("BookId") long BookId,
                                            @Field("PageIndex") int PageIndex,
                                            @Field("BookContent") String BookContent,
                                            @Field("Description") String Description,
                                            @Field("Percent") int Percent,
                                            @Field("ChapterNum") int ChapterNum,
                                            @Field("StartX") int StartX,
                                            @Field("StartY") int StartY,
                                            @Field("EndX") int EndX,
                                            @Field("EndY") int EndY,
                                            @Field("Platform") String Platform
    );


    /**
     * Sends a start position (ParagraphIndex, ElementIndex, CharIndex) and an end position
     * (ParagraphEndIndex, ElementEndIndex, CharEndIndex), together with NoteId and NoteColor.
     * There are eighteen fields in all, many of them adjacent ints, so two swapped arguments still
     * compile and would go out under each other's keys.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> submitBooknote(@Field("Method") String Method,
                                 @Field("ServerId") int ServerId,
                                 @Field("BookId") long BookId,
                                 @Field("NoteId") long NoteId,
                                 @Field("BookType") int BookType,
                                 @Field("PageIndex") int PageIndex,
                                @Field("ChapterNum") int ChapterNum,
                                 @Field("NoteColor") int NoteColor,
                                 @Field("Description") String Description,
                                 @Field("BookContent") String BookContent,
                                 @Field("ParagraphIndex") int ParagraphIndex,
                                @Field("ElementIndex") int ElementIndex,
                                @Field("CharIndex") int CharIndex,
                                @Field("Percent") int Percent,
                                @Field("ParagraphEndIndex") int ParagraphEndIndex,
                                 @Field("ElementEndIndex") int ElementEndIndex,
                                 @Field("CharEndIndex") int CharEndIndex,
                                 @Field("Platform") String Platform
    );


    /**
     * NoteId is an int here but a long in submitBooknote, so a long id has to be cast to int
     * before this call.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> deleteNote(@Field("Method") String Method,
                                  @Field("ServerId") int ServerId,
                                  @Field("NoteId") int NoteId,
                                  @Field("Platform") String Platform
    );


    /**
     * CommentId is an int, the same type submitComment sends.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> deleteComment(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                     @Field("CommentId") int CommentId,
                                     @Field("Platform") String Platform
    );

    /**
     * IsPublic is an int rather than a boolean, so the caller chooses the numeric value.
     * BookChapter goes out as text alongside the numeric ChapterNum.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> submitThought(@Field("Method") String Method,
                                         @Field("ServerId") int ServerId,
                                        @Field("BookId") long BookId,
                                         @Field("ChapterNum") int ChapterNum,
                                     @Field("Description") String Description,
                                     @Field("BookChapter") String BookChapter,
                                         @Field("BookContent") String BookContent,
                                         @Field("ParagraphIndex") int ParagraphIndex,
                                         @Field("ElementIndex") int ElementIndex,
                                         @Field("CharIndex") int CharIndex,
                                         @Field("IsPublic") int IsPublic,
                                         @Field("PageIndex") int PageIndex,
                                         @Field("BookType") int BookType,
                                         @Field("Platform") String Platform);


    /**
     * The only method that sends AppLoginToken. A null token is omitted from the form, so the
     * request then carries just Method, ServerId and Platform.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> refreshHome(@Field("Method") String Method,
                                   @Field("ServerId") int ServerId,
                                   @Field("AppLoginToken") String AppLoginToken,
                                   @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> browseHistory(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                     @Field("Platform") String Platform
    );



    /**
     * Narrows thoughts to a single ParagraphIndex. getBookChapterThouth narrows by ChapterNum
     * instead, and getBookThought sends only the BookId.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getBookParagraphThought(@Field("Method") String Method,
                                               @Field("ServerId") int ServerId,
                                               @Field("BookId") long BookId,
                                               @Field("ParagraphIndex") int ParagraphIndex,
                                               @Field("Platform") String Platform
    );

    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getBookChapterThouth(@Field("Method") String Method,
                                               @Field("ServerId") int ServerId,
                                               @Field("BookId") long BookId,
                                               @Field("ChapterNum") int ChapterNum,
                                               @Field("Platform") String Platform
    );

    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getBookThought(@Field("Method") String Method,
                                            @Field("ServerId") int ServerId,
                                            @Field("BookId") long BookId,
                                            @Field("Platform") String Platform
    );


    /**
     * This method, getMyNote and getMyComment share the same three fields and path, so only the
     * Method value distinguishes them.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getMyThought(@Field("Method") String Method,
                                   @Field("ServerId") int ServerId,
                                   @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getMyNote(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                    @Field("Platform") String Platform
    );

    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getMyComment(@Field("Method") String Method,
                                 @Field("ServerId") int ServerId,
                                 @Field("Platform") String Platform
    );


    /**
     * SearchTimeType is an int code passed through unchanged; getBookRank sends the same key.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getUserRank(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                    @Field("SearchTimeType") int SearchTimeType,
                                   @Field("PageIndex") int PageIndex,
                                    @Field("Platform") String Platform
    );


    /**
     * Adds LibraryId and BookRankType to the fields of getUserRank, and is paged by PageIndex as
     * well.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getBookRank(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                   @Field("LibraryId") int LibraryId,
                                    @Field("BookRankType") int BookRankType,
                                   @Field("SearchTimeType") int SearchTimeType,
                                   @Field("PageIndex") int PageIndex,
                                    @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getMyReadDetail(@Field("Method") String Method,
                                        @Field("ServerId") int ServerId,
                                        @Field("Platform") String Platform
    );

    /**
     * Sends LibraryId and ActivityId, both ints, alongside ServerId.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getActivityAward(@Field("Method") String Method,
                                       @Field("ServerId") int ServerId,
                                       @Field("LibraryId") int LibraryId,
                                       @Field("ActivityId") int ActivityId,
                                       @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getMyAward(@Field("Method") String Method,
                                        @Field("ServerId") int ServerId,
                                        @Field("Platform") String Platform
    );

    /**
     * Sends only Method and Platform, with no user or library id.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> cityList(@Field("Method") String Method,
                                                       @Field("Platform") String Platform
    );
    //refreshRecommendBooks
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> refreshRecommendBooks(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                             @Field("LibraryId") int LibraryId,
                                             @Field("PageIndex") int PageIndex,
                                             @Field("Region") String Region,
                                             @Field("SchoolName") String SchoolName,
                                             @Field("GradeName") String GradeName,
                                    @Field("Platform") String Platform
    );

    //loadAlbumDetails
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadAlbumDetails(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                    @Field("LibraryId") int LibraryId,
                                        @Field("PageIndex") int PageIndex,
                                        @Field("AlbumId") long AlbumId,
                                        @Field("Region") String Region,
                                        @Field("SchoolName") String SchoolName,
                                        @Field("GradeName") String GradeName,
                                    @Field("Platform") String Platform
    );


    //AlbumBooks

    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadAlbumBooks(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                        @Field("LibraryId") int LibraryId,
                                        @Field("PageIndex") int PageIndex,
                                        @Field("AlbumId") long AlbumId,
                                    @Field("Platform") String Platform
    );



    /**
     * Takes the same Region, SchoolName and GradeName strings as getRecommendBooks, but sends no
     * PageIndex.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadHotAlbum(@Field("Method") String Method,
                                      @Field("ServerId") int ServerId,
                                        @Field("LibraryId") int LibraryId,

                                        @Field("Region") String Region,
                                        @Field("SchoolName") String SchoolName,
                                        @Field("GradeName") String GradeName,
                                      @Field("Platform") String Platform
    );

//LoadAlbumList

    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadAlbumList(@Field("Method") String Method,
                                      @Field("ServerId") int ServerId,
                                        @Field("LibraryId") int LibraryId,

                                        @Field("PageIndex") int PageIndex,
                                      @Field("Platform") String Platform
    );



    /**
     * Keyed by AlbumId and paged by PageIndex. LoadBookMoreRelatedAlbums below has the same shape
     * but is keyed by BookId instead.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadMoreRelatedAlbums(@Field("Method") String Method,
                                      @Field("ServerId") int ServerId,
                                         @Field("LibraryId") int LibraryId,
                                         @Field("AlbumId") long AlbumId,

                                           @Field("PageIndex") int PageIndex,
                                      @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadBookMoreRelatedAlbums(@Field("Method") String Method,
                                             @Field("ServerId") int ServerId,
                                                @Field("LibraryId") int LibraryId,
                                                @Field("BookId") long BookId,

                                                @Field("PageIndex") int PageIndex,
                                             @Field("Platform") String Platform
    );


        //LoadShelfAlbums
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadShelfAlbums(@Field("Method") String Method,
                                                 @Field("ServerId") int ServerId,
                                                 @Field("LibraryId") int LibraryId,
                                                 @Field("Platform") String Platform
    );

    /**
     * Sends LibraryId and AlbumId. Like every method here, it returns the raw ResponseBody, which
     * the caller must read and close.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> DownloadAlbum(@Field("Method") String Method,
                                           @Field("ServerId") int ServerId,
                                           @Field("LibraryId") int LibraryId,
                                           @Field("AlbumId") long AlbumId,

                                           @Field("Platform") String Platform
    );


    /**
     * Unlike LoadAlbumBooks, sends no LibraryId and no PageIndex, only ServerId and AlbumId.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> LoadShelfAlbumBooks(@Field("Method") String Method,
                                           @Field("ServerId") int ServerId,

                                           @Field("AlbumId") long AlbumId,

                                           @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getBookComment(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                      @Field("BookId") long BookId,
                                     @Field("Platform") String Platform
    );


    //searchBooks
    @FormUrlEncoded
    @POST("Library")
    Call<ResponseBody> searchBooks(@Field("Method") String Method,
                                       @Field("ServerId") int ServerId,
                                       @Field("LibraryId") int LibraryId,
                                       @Field("KeyWords") String KeyWords,
                                       @Field("PageIndex") int PageIndex,
                                       @Field("PageSize") int PageSize,
                                       @Field("Platform") String Platform
    );



    /**
     * Posts to Home with a singular Keyword key and no user id or paging. The book searches on
     * Library use KeyWords with PageIndex and PageSize instead.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> searchLibrary(@Field("Method") String Method,
                                   @Field("Keyword") String Keyword,
                                   @Field("Platform") String Platform
    );


    /**
     * Paged by PageIndex only; no page size is sent.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getHotBooks(@Field("Method") String Method,
                                   @Field("ServerId") int ServerId,
                                    @Field("LibraryId") int LibraryId,
                                     @Field("PageIndex") int PageIndex,
                                   @Field("Platform") String Platform
    );





    /**
     * Posts to Library, sending LibraryId with no paging.
     */
    @FormUrlEncoded
    @POST("Library")
    Call<ResponseBody> getBookClassify(@Field("Method") String Method,
                                 @Field("ServerId") int ServerId,
                                       @Field("LibraryId") int LibraryId,

                                 @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Library")
    Call<ResponseBody> getSuggestBooks(@Field("Method") String Method,
                                 @Field("ServerId") int ServerId,
                                       @Field("BookId") long BookId,
                                 @Field("Platform") String Platform
    );

    /**
     * ServerId is declared long here rather than int. An int argument widens automatically, and
     * the wire text is the same decimal number either way.
     */
    @FormUrlEncoded
    @POST("Library")
    Call<ResponseBody> getBookDetail(@Field("Method") String Method,
                                 @Field("ServerId") long ServerId,
                                       @Field("BookId") long BookId,
                                 @Field("Platform") String Platform
    );


    @FormUrlEncoded
    @POST("Library")
    Call<ResponseBody> getBookContents(@Field("Method") String Method,
                                 @Field("ServerId") int ServerId,
                                       @Field("BookId") long BookId,
                                 @Field("Platform") String Platform
    );


    /**
     * Keyed by TypeId with PageIndex and PageSize; no LibraryId is sent.
     */
    @FormUrlEncoded
    @POST("Library")
    Call<ResponseBody> getClassifyBooks(@Field("Method") String Method,
                                 @Field("ServerId") int ServerId,
                                        @Field("TypeId") int TypeId,
                                        @Field("PageIndex") int PageIndex,
                                        @Field("PageSize") int PageSize,
                                 @Field("Platform") String Platform
    );


    /**
     * ObjectId is a long, while ComplainDepth and ComplainType are int codes passed straight
     * through.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> complainObject(@Field("Method") String Method,
                                      @Field("ServerId") int ServerId,
                                      @Field("ObjectId") long ObjectId,
                                      @Field("ComplainDepth") int ComplainDepth,
                                      @Field("ComplainType") int ComplainType,
                                      @Field("Platform") String Platform
    );



    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> getBookshelft(@Field("Method") String Method,
                                   @Field("ServerId") int ServerId,
                                   @Field("Platform") String Platform
    );


    /**
     * Removes a book from a folder using form fields BookId and FolderId, whereas
     * removeBookFromFolder above takes a caller-built body.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> delteBookFromFokder(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                           @Field("BookId") long BookId,
                                           @Field("FolderId") long FolderId,
                                     @Field("Platform") String Platform
    );


    /**
     * Form overload of the RequestBody version near the top. A call with the argument list String,
     * int, long, String resolves to this one.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> deleteBookFromShelf(@Field("Method") String Method,
                                       @Field("ServerId") int ServerId,
                                       @Field("BookId") long BookId,
                                       @Field("Platform") String Platform
    );


    /**
     * BookId is an int here, not the long used elsewhere. The device field is sent under the
     * lowercase-initial key deviceModel, exactly as written.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> SubmitKeyPointReport(@Field("Method") String Method,
                                            @Field("ServerId") int ServerId,
                                            @Field("BookId") int BookId,
                                            @Field("deviceModel") String deviceModel,
                                            @Field("Platform") String Platform
    );

    /**
     * ObjectId is an int here, while complainObject takes a long ObjectId. LikeType and ObjectType
     * are int codes.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> likeObject(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                         @Field("ObjectId") int ObjectId,
                                         @Field("LikeType") int LikeType,
                                         @Field("ObjectType") int ObjectType,
                                     @Field("Platform") String Platform
    );


    /**
     * The only form method without a Platform field. It sends DeviceId as a String and DownloadId
     * as a long.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> uploadDeviceId(@Field("Method") String Method,
                                      @Field("ServerId") int ServerId,
                                      @Field("DeviceId") String DeviceId,
                                      @Field("DownloadId") long DownloadId
    );


    /**
     * Sends BookContent and BugDesc as text along with ChapterNum; a null in either String drops
     * that key.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> submitBookBug(@Field("Method") String Method,
                                     @Field("ServerId") int ServerId,
                                       @Field("BookId") long BookId,
                                       @Field("BookContent") String BookContent,
                                       @Field("BugDesc") String BugDesc,
                                       @Field("ChapterNum") int ChapterNum,
                                     @Field("Platform") String Platform
    );




    /**
     * SuggestionType is an int code, and Suggestion is omitted from the form if null.
     */
    @FormUrlEncoded
    @POST("Home")
    Call<ResponseBody> submitSuggestion(@Field("Method") String Method,
                                    @Field("ServerId") int ServerId,
                                        @Field("Suggestion") String Suggestion,
                                        @Field("SuggestionType") int SuggestionType,
                                    @Field("Platform") String Platform
    );

    /**
     * General-purpose raw-body post to Home. Because it has no fixed fields, any request can be
     * built as a RequestBody and sent here, with the Method key included in the body.
     */
    @POST("Home")
    Call<ResponseBody> SubmitWithRequestBody(@Body RequestBody RequestBody);

}
