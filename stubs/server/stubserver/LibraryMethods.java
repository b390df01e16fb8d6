/*
 * The library API's Methods, each computed from the library state and the request: sign-in through the
 * shop, home lists, albums, activities, categories, search, book detail and chapters, the shelf (with its
 * JSON-body sync and removal), download grants, bookmarks, notes, thoughts and replies, comments, likes,
 * ranks, reading history, the reports the reader sends, and readers' recordings (per paragraph, detail,
 * comments, collect).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Db.list;
import static stubserver.Db.m;
import static stubserver.Db.s;
import static stubserver.Db.with;

class LibraryMethods {
    /** Methods that act on a library user's own records; the rest (catalogue, lists, reports) also answer a guest. */
    static final List<String> MINE = Arrays.asList("UpdateUserInfo", "BrowseHistory", "MyRecord", "AddBrowseRecord", "GetShelf", "AddShelf",
            "RemoveBookFromShelf", "CreateFolder", "AddFolderBook", "DeleteFolderBook", "ChangeFolderName", "SyncOfflineShelf", "ExtraDownloadNew",
            "RequestDownloadExpireTime", "UpdateDeviceId", "Bookmarks", "AddBookmark", "DelBookmark", "BookNotes", "SubmitNote", "DelNote", "MyNotes",
            "MyThought", "SubmitThought", "DelThought", "SendReply", "DelReply", "MyComment", "SubmitComment", "DeleteComment", "LikeObject",
            "CancelLikeObject", "ComplainObject", "ShelfAlbums", "ShelfAlbumBooks", "DownloadAlbum", "MyAward", "CollectProduct", "CancelCollectProduct",
            "DeleteAudio", "AddProductComment", "AddProductCommentReply", "DeleteProductComment", "DeleteProductCommentReply", "ChangeFansPassword");

    static Shop.Fail fail(String msg) {
        return new Shop.Fail(1, msg, null);
    }

    static void register(Library lib) {
        Db db = lib.db;
        lib.on("ThirdPartyUserStr", r -> {
            Map<String, Object> site = db.find("libraries", "LibraryId", r.l("LibraryId"));
            if (site == null || !s(site.get("LibraryKey")).equals(r.p("LibraryKey"))) throw fail("图书馆信息错误");
            String[] id = r.p("ProvideUserIdStr").split("/", 2);
            String member = id.length == 2 ? lib.shop.tokens.get(id[1]) : null;
            if (member == null || !member.equals(id[0])) throw fail("登录已失效，请重新登录");
            Map<String, Object> su = lib.shop.db.find("users", "member_id", member);
            Map<String, Object> u = db.find("users", "ProvideUserId", member);
            if (u == null) {
                u = m("ServerId", db.nextId(), "ProvideUserId", member, "libraryId", site.get("LibraryId"), "Library", site.get("Name"),
                        "Nickname", su.get("username"), "HeaderUrl", su.get("user_avatar"), "CardNo", "", "FansNo", "", "AppLoginCount", 0, "RankIndex", 0,
                        "ReadCount", 0, "ReadTime", 0, "Relation", "");
                db.t("users").add(u);
            }
            u.put("AppLoginCount", ((Number) u.get("AppLoginCount")).intValue() + 1);
            u.put("Token", id[1]);
            Shop.Req sr = new Shop.Req(new java.util.HashMap<>());
            sr.user = su;
            Map<String, Object> st = lib.shop.defaultStudent(sr);
            u.put("StudentName", st == null ? "" : st.get("member_truename"));
            u.put("SchoolName", st == null ? "" : st.get("member_school_name"));
            u.put("GradeName", st == null ? "" : st.get("member_grade_name"));
            u.put("Region", st == null ? "" : st.get("member_areainfo"));
            return u;
        });
        lib.on("UpdateUserInfo", r -> {
            if (!r.p("Nickname").isEmpty()) r.user.put("Nickname", r.p("Nickname"));
            String h = r.p("Header").isEmpty() ? r.p("fileName") : r.p("Header");
            if (!h.isEmpty()) r.user.put("HeaderUrl", h.contains("://") ? h : lib.files.upload(h));
            return m("token", "", "headerUrl", r.user.get("HeaderUrl"));
        });
        // ---- home ----
        lib.on("RefreshHome", r -> {
            // this month's picks carry the month they are for (its first day, 00:00 local time)
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.set(java.util.Calendar.HOUR_OF_DAY, 0);
            c.set(java.util.Calendar.MINUTE, 0);
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
            List<Object> l = new ArrayList<>();
            for (Object b : lib.books(r, db.where("books", b -> ((Number) b.get("Recommend")).intValue() == 1)))
                l.add(with((Map<String, Object>) b, "MonthTimeTag", c.getTimeInMillis()));
            // The account has expired once the shop no longer holds the token the user entered the library with (logged out, password changed).
            return m("Expire", r.user != null && !r.p("AppLoginToken").isEmpty() && !lib.shop.tokens.containsKey(r.p("AppLoginToken")) ? 1 : 0, "SuggestList", l);
        });
        Library.H reco = r -> {
            List<Map<String, Object>> all = db.where("books", b -> ((Number) b.get("Recommend")).intValue() == 1);
            return m("List", lib.books(r, r.page(all)), "Books", lib.books(r, r.page(all)), "PageCount", r.pages(all));
        };
        lib.on("RecommendBooks", reco);
        lib.on("RefreshRecoBooks", reco);
        lib.on("HotAlbums", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : db.t("albums")) l.add(lib.album(r, a));
            return l;
        });
        lib.on("HotBooks", r -> lib.books(r, byReads(lib)));
        lib.on("ActivityList", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : db.t("activities")) l.add(activity(lib, r, a));
            return l;
        });
        lib.on("ActivityAward", r -> {
            Map<String, Object> a = db.find("activities", "ActivityId", r.l("ActivityId"));
            if (a == null) throw fail("活动不存在");
            List<Object> winners = new ArrayList<>();
            for (Map<String, Object> u : db.t("users")) {
                long read = db.where("browse", x -> x.get("ServerId").equals(u.get("ServerId")) && list(a.get("books")).contains(x.get("BookId"))).size();
                if (read >= list(a.get("books")).size()) winners.add(u);
            }
            return winners;
        });
        lib.on("MyAward", r -> new ArrayList<>());
        lib.on("ReadActivityDetail", r -> {
            Map<String, Object> a = db.find("activities", "ActivityId", r.l("activityId") == 0 ? r.l("ActivityId") : r.l("activityId"));
            if (a == null) throw fail("活动不存在");
            return activity(lib, r, a);
        });
        // ---- albums ----
        lib.on("AlbumList", r -> albums(lib, r, db.t("albums")));
        lib.on("MoreRelatedAlbums", r -> albums(lib, r, db.where("albums", a -> !a.get("ID").equals(r.l("AlbumId")))));
        Library.H bookAlbums = r -> {
            long id = (Long) r.book().get("BookId");
            return albums(lib, r, db.where("albums", a -> list(a.get("books")).contains(id)));
        };
        lib.on("BookMoreRelatedAlbums", bookAlbums);
        lib.on("BookRelatedAlbums", bookAlbums);
        lib.on("AlbumDetails", r -> {
            Map<String, Object> a = albumOf(lib, r);
            List<Map<String, Object>> others = db.where("albums", x -> !x.get("ID").equals(a.get("ID")));
            List<Object> rel = new ArrayList<>();
            for (Map<String, Object> x : r.page(others)) rel.add(lib.album(r, x));
            List<Map<String, Object>> books = lib.albumBooks(a);
            return m("Details", lib.album(r, a), "RelatedAlbums", rel, "RelatedHasMore", rel.size() < others.size() ? 1 : 0, "BookPageCount", r.pages(books),
                    "BookCount", books.size(), "BookList", lib.books(r, r.page(books)));
        });
        lib.on("AlbumBooks", r -> {
            List<Map<String, Object>> books = lib.albumBooks(albumOf(lib, r));
            return m("PageCount", r.pages(books), "List", lib.books(r, r.page(books)));
        });
        lib.on("ShelfAlbums", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : db.where("shelf_albums", "ServerId", r.uid())) l.add(lib.album(r, db.find("albums", "ID", x.get("AlbumId"))));
            return l;
        });
        lib.on("ShelfAlbumBooks", r -> lib.books(r, lib.albumBooks(albumOf(lib, r))));
        lib.on("DownloadAlbum", r -> {
            Map<String, Object> a = albumOf(lib, r);
            int ok = 0;
            for (Map<String, Object> b : lib.albumBooks(a)) if (addShelf(lib, r, (Long) b.get("BookId"))) ok++;
            if (db.where("shelf_albums", x -> x.get("ServerId").equals(r.uid()) && x.get("AlbumId").equals(a.get("ID"))).isEmpty())
                db.t("shelf_albums").add(m("ServerId", r.uid(), "AlbumId", a.get("ID")));
            // flags, as the app reads them: Success 1 once the album's books are on the shelf, Repeat 1 when all of them already were
            return m("Success", 1, "Repeat", ok == 0 ? 1 : 0);
        });
        // ---- categories and search ----
        lib.on("BookType", r -> m("bookTypes", types(lib, 0), "BookTypes", types(lib, 0)));
        lib.on("BookTypeList", r -> {
            long t = r.l("TypeId");
            return lib.books(r, r.page(db.where("books", b -> t == 0 || b.get("TypeId").equals(t)
                    || db.where("types", x -> x.get("TypeId").equals(b.get("TypeId")) && x.get("ParentId").equals(t)).size() > 0)));
        });
        lib.on("HotBookKeywords", r -> {
            List<Object> l = new ArrayList<>();
            for (Object w : list(db.seed.get("hot_keywords"))) l.add(m("word", w, "Word", w));
            return l;
        });
        Library.H search = r -> {
            String kw = r.p("KeyWords");
            if (kw.isEmpty()) throw fail("请输入关键字");
            List<Map<String, Object>> found = db.where("books", b -> s(b.get("Name")).contains(kw) || s(b.get("Author")).contains(kw) || s(b.get("Introduction")).contains(kw));
            return r.p("Method").equals("BookSearchName") ? lib.books(r, r.page(found)) : m("BookList", lib.books(r, r.page(found)), "BookCount", found.size());
        };
        lib.on("BookSearchListNew", search);
        lib.on("BookSearchName", search);
        // ---- books ----
        lib.on("BookDetail", r -> lib.book(r, r.book()));
        lib.on("GetBookChapter", r -> {
            Map<String, Object> b = lib.book(r, r.book());
            return m("BookCatalog", b.get("BookCatalog"), "ChapterList", b.get("ChapterList"));
        });
        lib.on("UploadBookChapter", r -> m());
        lib.on("uploadBookChapter", r -> m());
        lib.on("GetSuggestBook", r -> {
            Map<String, Object> b = r.book();
            return lib.books(r, db.where("books", x -> x != b && x.get("TypeId").equals(b.get("TypeId")) || x != b && ((Number) x.get("Recommend")).intValue() == 1));
        });
        Library.H browse = r -> {
            long id = (Long) r.book().get("BookId");
            db.t("browse").removeIf(x -> x.get("ServerId").equals(r.uid()) && x.get("BookId").equals(id));
            db.t("browse").add(m("ServerId", r.uid(), "BookId", id, "Time", System.currentTimeMillis()));
            r.user.put("ReadCount", db.where("browse", "ServerId", r.uid()).size());
            return m();
        };
        lib.on("AddBrowseRecord", browse);
        Library.H history = r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : db.where("browse", "ServerId", r.uid())) l.add(0, db.find("books", "BookId", x.get("BookId")));
            return lib.books(r, l);
        };
        lib.on("BrowseHistory", history);
        lib.on("MyRecord", history);
        // ---- shelf ----
        Library.H getShelf = r -> {
            List<Map<String, Object>> loose = new ArrayList<>();
            for (Map<String, Object> x : lib.mine(r, "shelf", 0)) if (((Number) x.get("FolderId")).longValue() == 0) loose.add(db.find("books", "BookId", x.get("BookId")));
            List<Object> folders = new ArrayList<>();
            for (Map<String, Object> f : db.where("folders", "ServerId", r.uid())) {
                List<Map<String, Object>> in = new ArrayList<>();
                for (Map<String, Object> x : lib.mine(r, "shelf", 0)) if (x.get("FolderId").equals(f.get("FolderId"))) in.add(db.find("books", "BookId", x.get("BookId")));
                folders.add(with(f, "Books", lib.books(r, in), "books", lib.books(r, in), "name", f.get("FolderName"), "folderId", f.get("FolderId")));
            }
            return m("Books", lib.books(r, loose), "Folder", folders, "List", lib.books(r, loose), "PageCount", r.pages(loose));
        };
        lib.on("GetShelf", getShelf);
        lib.on("AddShelf", r -> {
            addShelf(lib, r, (Long) r.book().get("BookId"));
            return m();
        });
        lib.on("RemoveBookFromShelf", r -> {
            List<Long> ids = longs(r.p("BookList"), "BookId");
            db.t("shelf").removeIf(x -> x.get("ServerId").equals(r.uid()) && ids.contains(x.get("BookId")));
            return m();
        });
        lib.on("CreateFolder", r -> {
            long id = db.nextId();
            db.t("folders").add(m("ServerId", r.uid(), "FolderId", id, "FolderName", r.p("FolderName")));
            moveTo(lib, r, longs(r.p("BookList"), "BookId"), id);
            return m("FolderId", id);
        });
        lib.on("AddFolderBook", r -> {
            moveTo(lib, r, longs(r.p("BookList"), "BookId"), r.l("FolderId"));
            return m();
        });
        lib.on("DeleteFolderBook", r -> {
            moveTo(lib, r, longs(r.p("BookList"), "BookId"), 0);
            return m();
        });
        lib.on("ChangeFolderName", r -> {
            Map<String, Object> f = null;
            for (Map<String, Object> x : db.where("folders", "ServerId", r.uid())) if (x.get("FolderId").equals(r.l("FolderId"))) f = x;
            if (f == null) throw fail("书架分组不存在");
            f.put("FolderName", r.p("FolderName"));
            return m();
        });
        lib.on("SyncOfflineShelf", r -> {
            JsonElement shelf = JsonParser.parseString(r.p("Shelf").isEmpty() ? "{}" : r.p("Shelf"));
            if (shelf.isJsonObject()) {
                List<Long> loose = longs(String.valueOf(shelf.getAsJsonObject().get("Books")), "BookId");
                for (Long id : loose) addShelf(lib, r, id);
                moveTo(lib, r, loose, 0);
                // each folder as the device keeps it: FolderId 0 is one made offline, its books with it
                if (shelf.getAsJsonObject().get("Folder") instanceof com.google.gson.JsonArray) for (JsonElement e : shelf.getAsJsonObject().getAsJsonArray("Folder")) {
                    long fid = e.getAsJsonObject().get("FolderId").getAsLong();
                    String name = e.getAsJsonObject().get("FolderName").getAsString();
                    Map<String, Object> f = null;
                    for (Map<String, Object> x : db.where("folders", "ServerId", r.uid())) if (x.get("FolderId").equals(fid)) f = x;
                    if (f == null) db.t("folders").add(f = m("ServerId", r.uid(), "FolderId", fid = db.nextId(), "FolderName", name));
                    f.put("FolderName", name);
                    List<Long> in = longs(String.valueOf(e.getAsJsonObject().get("Books")), "BookId");
                    for (Long id : in) addShelf(lib, r, id);
                    moveTo(lib, r, in, fid);
                }
                List<Long> del = longs(String.valueOf(shelf.getAsJsonObject().get("DeleteBooks")), "BookId");
                db.t("shelf").removeIf(x -> x.get("ServerId").equals(r.uid()) && del.contains(x.get("BookId")));
            }
            // the shelf as it stands after the sync, which the app then keeps as its local copy
            return getShelf.run(r);
        });
        // ---- downloads ----
        lib.on("ExtraDownloadNew", r -> {
            long id = (Long) r.book().get("BookId");
            long d = db.nextId();
            db.t("downloads").add(m("ServerId", r.uid(), "BookId", id, "DownloadId", d, "DeviceId", ""));
            return m("DownloadId", d, "ExpireEndTime", System.currentTimeMillis() / 1000 + 30L * 86400);
        });
        lib.on("RequestDownloadExpireTime", r -> m("DownloadId", 0, "ExpireEndTime", System.currentTimeMillis() / 1000 + 30L * 86400));
        lib.on("UpdateDeviceId", r -> {
            for (Map<String, Object> d : db.where("downloads", "ServerId", r.uid())) if (d.get("DownloadId").equals(r.l("DownloadId"))) d.put("DeviceId", r.p("DeviceId"));
            return m();
        });
        // ---- bookmarks ----
        lib.on("Bookmarks", r -> lib.mine(r, "bookmarks", (Long) r.book().get("BookId")));
        lib.on("AddBookmark", r -> {
            Map<String, Object> b = r.book();
            Map<String, Object> k = m("BookmarkId", db.nextId(), "ServerId", r.uid(), "BookId", b.get("BookId"), "bookName", b.get("Name"), "BookmarkTime", System.currentTimeMillis() / 1000);
            for (String f : new String[]{"BookType", "PageIndex", "BookPercent", "ChapterNum", "ParagraphIndex", "ElementIndex", "CharIndex"}) k.put(f, r.l(f));
            k.put("BookContent", r.p("BookContent"));
            db.t("bookmarks").add(k);
            return k;
        });
        lib.on("DelBookmark", r -> {
            List<Long> ids = longs(r.p("BookmarkList"), "BookmarkId");
            db.t("bookmarks").removeIf(x -> x.get("ServerId").equals(r.uid()) && ids.contains(x.get("BookmarkId")));
            return m();
        });
        // ---- notes ----
        lib.on("BookNotes", r -> lib.mine(r, "notes", (Long) r.book().get("BookId")));
        lib.on("SubmitNote", r -> {
            Map<String, Object> b = r.book();
            Map<String, Object> n = null;
            for (Map<String, Object> x : lib.mine(r, "notes", 0)) if (x.get("NoteId").equals(r.l("NoteId"))) n = x;
            if (n == null) {
                n = m("NoteId", db.nextId(), "ServerId", r.uid(), "BookId", b.get("BookId"), "bookName", b.get("Name"));
                db.t("notes").add(n);
            }
            n.put("NotesTime", System.currentTimeMillis() / 1000);
            for (String f : new String[]{"BookType", "PageIndex", "ChapterNum", "NoteColor", "ParagraphIndex", "ElementIndex", "CharIndex", "ParagraphEndIndex", "ElementEndIndex", "CharEndIndex"})
                n.put(f, r.l(f));
            n.put("BookPercent", r.l("Percent"));
            n.put("Description", r.p("Description"));
            n.put("BookContent", r.p("BookContent"));
            n.put("BookChapter", chapterName(lib, (Long) b.get("BookId"), (int) r.l("ChapterNum")));
            return n;
        });
        lib.on("DelNote", r -> {
            if (!db.t("notes").removeIf(x -> x.get("ServerId").equals(r.uid()) && x.get("NoteId").equals(r.l("NoteId")))) throw fail("笔记不存在");
            return m();
        });
        lib.on("MyNotes", r -> withCounts(lib, r, "notes", "NoteCount"));
        // ---- thoughts ----
        lib.on("BookThought", r -> thoughts(lib, r, db.where("thoughts", x -> x.get("BookId").equals(r.book().get("BookId")) && visible(r, x))));
        lib.on("BookChapterThought", r -> thoughts(lib, r, db.where("thoughts", x -> x.get("BookId").equals(r.book().get("BookId")) && visible(r, x)
                && x.get("ChapterNum").equals(r.l("ChapterNum")))));
        lib.on("BookParagraphThought", r -> thoughts(lib, r, db.where("thoughts", x -> x.get("BookId").equals(r.book().get("BookId")) && visible(r, x)
                && x.get("ParagraphIndex").equals(r.l("ParagraphIndex")))));
        lib.on("BookOneThought", r -> thoughts(lib, r, db.where("thoughts", x -> x.get("ThoughtId").equals(r.l("ThoughtId")))));
        lib.on("MyThought", r -> withCounts(lib, r, "thoughts", "ThoughtCount"));
        lib.on("SubmitThought", r -> {
            Map<String, Object> b = r.book();
            if (r.p("Description").isEmpty()) throw fail("请输入想法");
            Map<String, Object> t = m("ThoughtId", db.nextId(), "ServerId", r.uid(), "BookId", b.get("BookId"), "bookName", b.get("Name"), "ToughtTime", System.currentTimeMillis() / 1000,
                    "Description", r.p("Description"), "BookChapter", r.p("BookChapter"), "BookContent", r.p("BookContent"), "Public", r.p("IsPublic").isEmpty() ? 1 : r.l("IsPublic"),
                    "NickName", r.user.get("Nickname"), "HeaderUrl", r.user.get("HeaderUrl"));
            for (String f : new String[]{"ChapterNum", "ParagraphIndex", "ElementIndex", "CharIndex", "PageIndex", "BookType"}) t.put(f, r.l(f));
            db.t("thoughts").add(t);
            return thought(lib, r, t);
        });
        lib.on("DelThought", r -> {
            if (!db.t("thoughts").removeIf(x -> x.get("ServerId").equals(r.uid()) && x.get("ThoughtId").equals(r.l("ThoughtId")))) throw fail("想法不存在");
            db.t("replies").removeIf(x -> x.get("bookThoughtId").equals(r.l("ThoughtId")));
            return m();
        });
        lib.on("SendReply", r -> {
            Map<String, Object> t = db.find("thoughts", "ThoughtId", r.l("ThoughtId"));
            if (t == null) throw fail("想法不存在");
            if (r.p("ReplyContent").isEmpty()) throw fail("请输入回复内容");
            Map<String, Object> to = r.l("ReplyId") == 0 ? null : db.find("replies", "ReplyId", r.l("ReplyId"));
            Map<String, Object> recv = db.find("users", "ServerId", to == null ? t.get("ServerId") : to.get("SenderId"));
            Map<String, Object> rep = m("ReplyId", db.nextId(), "bookThoughtId", t.get("ThoughtId"), "BookId", t.get("BookId"), "SenderId", r.uid(),
                    "SendName", r.user.get("Nickname"), "HeaderUrl", r.user.get("HeaderUrl"), "ReceiverId", recv == null ? 0 : recv.get("ServerId"),
                    "ReceiverName", recv == null ? "" : recv.get("Nickname"), "ReplyTime", System.currentTimeMillis() / 1000, "ReplyContent", r.p("ReplyContent"),
                    "paragraphIndex", t.get("ParagraphIndex"), "chapterIndex", t.get("ChapterNum"));
            db.t("replies").add(rep);
            return rep;
        });
        lib.on("DelReply", r -> {
            if (!db.t("replies").removeIf(x -> x.get("SenderId").equals(r.uid()) && x.get("ReplyId").equals(r.l("ReplyId")))) throw fail("回复不存在");
            return m();
        });
        // ---- comments ----
        lib.on("GetBookComment", r -> comments(lib, r, db.where("comments", "BookId", r.book().get("BookId"))));
        lib.on("MyComment", r -> comments(lib, r, db.where("comments", "ServerId", r.uid())));
        lib.on("SubmitComment", r -> {
            Map<String, Object> b = r.book();
            if (r.p("Description").isEmpty()) throw fail("请输入评论内容");
            long score = Math.max(1, Math.min(5, r.l("Score")));
            Map<String, Object> c = null;
            for (Map<String, Object> x : db.where("comments", "ServerId", r.uid())) if (x.get("BookId").equals(b.get("BookId"))) c = x;
            if (c == null) {
                c = m("CommentId", db.nextId(), "ServerId", r.uid(), "BookId", b.get("BookId"));
                db.t("comments").add(c);
            }
            c.putAll(m("Score", score, "Description", r.p("Description"), "CommentTime", System.currentTimeMillis() / 1000, "Name", b.get("Name"), "Cover", b.get("Cover")));
            return comments(lib, r, Collections.singletonList(c)).get(0);
        });
        lib.on("DeleteComment", r -> {
            if (!db.t("comments").removeIf(x -> x.get("ServerId").equals(r.uid()) && x.get("CommentId").equals(r.l("CommentId")))) throw fail("评论不存在");
            return m();
        });
        // ---- social ----
        Library.H like = r -> {
            long obj = r.l("ObjectId");
            // the app sends the same LikeObject to take its like back: one of the same kind already there is removed, not set again
            boolean had = !db.where("likes", x -> x.get("ServerId").equals(r.uid()) && x.get("ObjectId").equals(obj) && x.get("LikeType").equals(r.l("LikeType"))
                    && x.get("ObjectType").equals(r.l("ObjectType"))).isEmpty();
            db.t("likes").removeIf(x -> x.get("ServerId").equals(r.uid()) && x.get("ObjectId").equals(obj));
            if (!had && !r.p("Method").equals("CancelLikeObject")) db.t("likes").add(m("ServerId", r.uid(), "ObjectId", obj, "LikeType", r.l("LikeType"), "ObjectType", r.l("ObjectType")));
            return m("LikeCount", db.where("likes", x -> x.get("ObjectId").equals(obj) && !Long.valueOf(-1).equals(x.get("LikeType"))).size());
        };
        lib.on("LikeObject", like);
        lib.on("CancelLikeObject", like);
        lib.on("ComplainObject", r -> {
            db.t("complaints").add(m("ServerId", r.uid(), "ObjectId", r.l("ObjectId"), "ComplainType", r.l("ComplainType")));
            return m();
        });
        lib.on("ShareProduct", r -> m());
        lib.on("CheckSubscribe", r -> m("Subscribe", 0, "SubscribeName", ""));
        lib.on("GetFansUrl", r -> m("Subscribe", 0, "SubscribeName", "", "Url", lib.files.page("share")));
        // ---- ranks and reports ----
        lib.on("GetRankUser", r -> {
            long since = since(r.l("SearchTimeType"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> u : db.t("users"))
                l.add(with(u, "ReadCount", db.where("browse", x -> x.get("ServerId").equals(u.get("ServerId")) && ((Number) x.get("Time")).longValue() >= since).size()));
            l.sort(Comparator.comparingLong(u -> -((Number) u.get("ReadCount")).longValue()));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < l.size(); i++) out.add(with(l.get(i), "RankIndex", i + 1));
            return r.page(out);
        });
        lib.on("GetRankBooks", r -> {
            // BookRankType 1 times opened (the reader's open reports), 2 comments, 3 readers, 4 average score; each over SearchTimeType's range
            long since = since(r.l("SearchTimeType")), kind = r.l("BookRankType");
            Map<Object, Double> score = new java.util.HashMap<>();
            for (Map<String, Object> b : db.t("books")) {
                Object id = b.get("BookId");
                List<Map<String, Object>> cs = db.where("comments", c -> c.get("BookId").equals(id) && ((Number) c.get("CommentTime")).longValue() >= since / 1000);
                score.put(id, kind == 1 ? db.where("reports", x -> "SubmitKeyPointReport".equals(x.get("Method")) && s(id).equals(x.get("BookId")) && ((Number) x.get("Time")).longValue() >= since).size()
                        : kind == 2 ? cs.size() : kind == 4 ? cs.stream().mapToDouble(c -> ((Number) c.get("Score")).doubleValue()).average().orElse(0)
                        : db.where("browse", x -> x.get("BookId").equals(id) && ((Number) x.get("Time")).longValue() >= since).size());
            }
            List<Map<String, Object>> l = db.where("books", b -> true);
            l.sort(Comparator.comparingDouble(b -> -score.get(b.get("BookId"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < l.size(); i++) out.add(with(lib.book(r, l.get(i)), "RankIndex", i + 1));
            return r.page(out);
        });
        for (String report : new String[]{"SubmitLog", "SubmitKeyPointReport", "SubmitTryReadReport", "FinishReadList", "SubmitBookBug", "SubmitSuggestion"})
            lib.on(report, r -> {
                db.t("reports").add(with(new java.util.LinkedHashMap<>(r.p), "ServerId", r.uid(), "Time", System.currentTimeMillis()));
                // the reader reports each book it opens: it is one the member has read
                return report.equals("SubmitKeyPointReport") && r.user != null ? browse.run(r) : m();
            });
        lib.on("GetTryReadReportList", r -> db.where("reports", x -> x.get("ServerId").equals(r.uid()) && "SubmitTryReadReport".equals(x.get("Method"))));
        // ---- read-aloud: nothing in the app records audio, so these lists read what state holds ----
        for (String v : new String[]{"MyAudiosList", "MyBeRecommendAudio", "MyCollectAudio", "MyCollectAudioDetail", "HisVoice", "MyReadAloud"})
            lib.on(v, r -> m("List", voices(lib, r, db.t("audios")), "ProductCount", db.t("audios").size(), "PaperCount", 0));
        registerVoices(lib);
        Library.H audioOp = r -> {
            long id = r.l("audioId") == 0 ? r.l("productId") : r.l("audioId");
            Map<String, Object> a = db.find("audios", "Id", id);
            if (a == null) throw fail("音频不存在");
            String mth = r.p("Method");
            if (mth.equals("CollectProduct") || mth.equals("CancelCollectProduct")) {
                db.t("audio_collects").removeIf(x -> x.get("ServerId").equals(r.uid()) && x.get("Id").equals(id));
                if (mth.equals("CollectProduct")) db.t("audio_collects").add(m("ServerId", r.uid(), "Id", id));
            } else if (mth.equals("DeleteAudio")) {
                if (!a.get("MemberId").equals(r.uid())) throw fail("只能删除自己的音频");
                db.t("audios").remove(a);
            } else if (mth.startsWith("AddProductComment")) {
                if (r.p("content").isEmpty()) throw fail("请输入评论内容");
                Map<String, Object> c = m("ID", db.nextId(), "productId", id, "MemberId", r.uid(), "MemberName", r.user.get("Nickname"), "HeaderUrl", r.user.get("HeaderUrl"),
                        "Description", r.p("content"), "CommentTime", System.currentTimeMillis() / 1000, "commentId", r.l("commentId"), "replyId", r.l("replyId"));
                db.t("audio_comments").add(c);
                return c;
            } else db.t("audio_comments").removeIf(x -> x.get("MemberId").equals(r.uid()) && (x.get("ID").equals(r.l("commentId")) || x.get("ID").equals(r.l("replyId"))));
            return m();
        };
        for (String v : new String[]{"CollectProduct", "CancelCollectProduct", "DeleteAudio", "AddProductComment", "AddProductCommentReply", "DeleteProductComment", "DeleteProductCommentReply"})
            lib.on(v, audioOp);
        lib.on("ChangeFansPassword", r -> {
            if (!s(r.user.get("Password")).equals(r.p("OldPassword"))) throw fail("原密码错误");
            if (r.p("PasswordA").length() < 6 || !r.p("PasswordA").equals(r.p("PasswordB"))) throw fail("两次输入的新密码不一致或少于6位");
            r.user.put("Password", r.p("PasswordA"));
            return m();
        });
    }

    /** Readers' recordings of a paragraph, one recording's detail, its comments, and what the user collected (to keep on the device). */
    static void registerVoices(Library lib) {
        Db db = lib.db;
        lib.on("GetParagraphReadServer", r -> {
            // the app sends the paragraph's text in paragraphId
            List<Map<String, Object>> l = db.where("audios", a -> a.get("BookId").equals(r.l("bookId")) && s(a.get("BookContent")).trim().equals(r.p("paragraphId")));
            return m("List", voices(lib, r, r.page(l)), "ProductCount", l.size(), "PaperCount", 0);
        });
        lib.on("GetAudioDetail", r -> {
            Map<String, Object> a = db.find("audios", "Id", r.l("audioId"));
            if (a == null) throw fail("音频不存在");
            return with(voice(lib, r, a), "List", voices(lib, r, db.where("audios", x -> x.get("MemberId").equals(a.get("MemberId")))));
        });
        // all of one reader's recordings; the app sends that reader's id in bookId
        lib.on("HisMoreVoice", r -> voices(lib, r, db.where("audios", a -> a.get("MemberId").equals(r.l("bookId")))));
        lib.on("AudioComments", r -> {
            List<Map<String, Object>> l = db.where("audio_comments", c -> c.get("productId").equals(r.l("audioId")) && Long.valueOf(0).equals(c.get("commentId")));
            return m("CommentList", l, "CommentCount", l.size());
        });
        lib.on("MyCollectAudioDownload", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : db.where("audio_collects", "ServerId", r.uid())) mine.add(db.find("audios", "Id", c.get("Id")));
            List<Object> books = new ArrayList<>();
            for (Map<String, Object> b : db.t("books")) {
                long n = mine.stream().filter(a -> a.get("BookId").equals(b.get("BookId"))).count();
                if (n > 0) books.add(with(b, "ProductCount", n, "EndRent", 0));
            }
            return m("DetailList", voices(lib, r, mine), "BookList", books);
        });
    }

    /** A recording as the lists read it: its file, its book, and the counts and this user's marks. */
    static Map<String, Object> voice(Library lib, Library.Req r, Map<String, Object> a) {
        Object id = a.get("Id");
        Map<String, Object> b = lib.db.find("books", "BookId", a.get("BookId"));
        List<Map<String, Object>> likes = lib.db.where("likes", x -> x.get("ObjectId").equals(id) && !Long.valueOf(-1).equals(x.get("LikeType")));
        List<Map<String, Object>> collects = lib.db.where("audio_collects", "Id", id);
        return with(a, "AudioUrl", lib.files.voice((Long) id), "HeaderUrl", lib.files.img(s(a.get("HeaderUrl"))), "BookName", b.get("Name"), "Cover", b.get("Cover"),
                "LikeCount", likes.size(), "IsLike", likes.stream().anyMatch(x -> x.get("ServerId").equals(r.uid())) ? 1 : 0,
                "CollectCount", collects.size(), "IsCollect", collects.stream().anyMatch(x -> x.get("ServerId").equals(r.uid())) ? 1 : 0,
                "CommentCount", lib.db.where("audio_comments", "productId", id).size(), "HisVoiceCount", lib.db.where("audios", "MemberId", a.get("MemberId")).size());
    }

    static List<Object> voices(Library lib, Library.Req r, List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : l) out.add(voice(lib, r, a));
        return out;
    }

    static Map<String, Object> activity(Library lib, Library.Req r, Map<String, Object> a) {
        List<Map<String, Object>> books = new ArrayList<>();
        for (Object id : list(a.get("books"))) books.add(lib.db.find("books", "BookId", id));
        return with(a, "ActivityBookList", lib.books(r, books), "userid", r.uid(), "PageCount", 1, "BookId", books.isEmpty() ? 0 : books.get(0).get("BookId"));
    }

    static Map<String, Object> albums(Library lib, Library.Req r, List<Map<String, Object>> all) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : r.page(all)) l.add(lib.album(r, a));
        return m("PageCount", 1, "List", l, "AlbumList", l, "HasMore", 0);
    }

    static Map<String, Object> albumOf(Library lib, Library.Req r) {
        Map<String, Object> a = lib.db.find("albums", "ID", r.l("AlbumId"));
        if (a == null) throw fail("书单不存在");
        return a;
    }

    static List<Object> types(Library lib, long parent) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> t : lib.db.where("types", "ParentId", parent)) {
            List<Object> sub = types(lib, (Long) t.get("TypeId"));
            l.add(with(t, "typeId", t.get("TypeId"), "typeName", t.get("TypeName"), "bookTypes", sub, "BookTypes", sub));
        }
        return l;
    }

    static List<Map<String, Object>> byReads(Library lib) {
        List<Map<String, Object>> l = lib.db.where("books", b -> true);
        l.sort(Comparator.comparingInt(b -> -lib.db.where("browse", "BookId", b.get("BookId")).size()));
        return l;
    }

    /** When a ranking's time range starts (ms): SearchTimeType 2 the last month, 4 the last year, otherwise (5) all time. */
    static long since(long type) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        if (type == 2) c.add(java.util.Calendar.MONTH, -1);
        else if (type == 4) c.add(java.util.Calendar.YEAR, -1);
        else return 0;
        return c.getTimeInMillis();
    }

    static boolean addShelf(Library lib, Library.Req r, long id) {
        if (!lib.db.where("shelf", x -> x.get("ServerId").equals(r.uid()) && x.get("BookId").equals(id)).isEmpty()) return false;
        lib.db.t("shelf").add(m("ServerId", r.uid(), "BookId", id, "FolderId", 0L));
        return true;
    }

    static void moveTo(Library lib, Library.Req r, List<Long> ids, long folder) {
        for (Map<String, Object> x : lib.mine(r, "shelf", 0)) if (ids.contains(x.get("BookId"))) x.put("FolderId", folder);
    }

    /** Ids from a JSON list of numbers or of objects holding the id under key. */
    static List<Long> longs(String json, String key) {
        List<Long> out = new ArrayList<>();
        if (json == null || json.isEmpty() || json.equals("null")) return out;
        JsonElement e = JsonParser.parseString(json);
        if (!e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray())
            if (x.isJsonPrimitive()) out.add(x.getAsLong());
            else if (x.isJsonObject() && x.getAsJsonObject().has(key)) out.add(x.getAsJsonObject().get(key).getAsLong());
        return out;
    }

    static String chapterName(Library lib, long book, int n) {
        List<String[]> ch = lib.chapters(book);
        return n >= 0 && n < ch.size() ? ch.get(n)[0] : "";
    }

    static boolean visible(Library.Req r, Map<String, Object> t) {
        return !Long.valueOf(0).equals(t.get("Public")) || t.get("ServerId").equals(r.uid());
    }

    static List<Object> withCounts(Library lib, Library.Req r, String table, String field) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : lib.db.t("books")) {
            int n = lib.mine(r, table, (Long) b.get("BookId")).size();
            if (n > 0) out.add(with(lib.book(r, b), field, n));
        }
        return out;
    }

    /** The likes on a thought or a comment: the app sends LikeType 1 for a like, -1 for a dislike. */
    static Map<String, Object> thought(Library lib, Library.Req r, Map<String, Object> t) {
        long id = (Long) t.get("ThoughtId");
        List<Map<String, Object>> likes = lib.db.where("likes", "ObjectId", id);
        return with(t, "ReplyList", lib.db.where("replies", "bookThoughtId", id), "ReplyCount", lib.db.where("replies", "bookThoughtId", id).size(),
                "LikeCount", likes.stream().filter(x -> !Long.valueOf(-1).equals(x.get("LikeType"))).count(),
                "UnlikeCount", likes.stream().filter(x -> Long.valueOf(-1).equals(x.get("LikeType"))).count(),
                "Liked", likes.stream().anyMatch(x -> x.get("ServerId").equals(r.uid()) && !Long.valueOf(-1).equals(x.get("LikeType"))) ? 1 : 0,
                "Unliked", likes.stream().anyMatch(x -> x.get("ServerId").equals(r.uid()) && Long.valueOf(-1).equals(x.get("LikeType"))) ? 1 : 0,
                "OwnThought", t.get("ServerId").equals(r.uid()) ? 1 : 0);
    }

    static List<Object> thoughts(Library lib, Library.Req r, List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : l) out.add(0, thought(lib, r, t));
        return out;
    }

    static List<Object> comments(Library lib, Library.Req r, List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : l) {
            long id = (Long) c.get("CommentId");
            Map<String, Object> u = lib.db.find("users", "ServerId", c.get("ServerId"));
            List<Map<String, Object>> likes = lib.db.where("likes", "ObjectId", id);
            out.add(0, with(c, "Nickname", u == null ? "" : u.get("Nickname"), "HeaderUrl", u == null ? "" : u.get("HeaderUrl"),
                    "OwnComment", c.get("ServerId").equals(r.uid()) ? 1 : 0, "LikeCount", likes.stream().filter(x -> !Long.valueOf(-1).equals(x.get("LikeType"))).count(),
                    "UnlikeCount", likes.stream().filter(x -> Long.valueOf(-1).equals(x.get("LikeType"))).count(),
                    "Liked", likes.stream().anyMatch(x -> x.get("ServerId").equals(r.uid()) && !Long.valueOf(-1).equals(x.get("LikeType"))) ? 1 : 0,
                    "Unliked", likes.stream().anyMatch(x -> x.get("ServerId").equals(r.uid()) && Long.valueOf(-1).equals(x.get("LikeType"))) ? 1 : 0, "EndRent", 0));
        }
        return out;
    }
}
