/*
 * The stand-in library API (/api/Home and /api/Library): form field Method (or a JSON body with Method)
 * in, replies {RetCode, RetMessage, Data} out (RetCode 0 = success). A shop login is exchanged for a
 * library user (ThirdPartyUserStr checks the shop token); books, albums, activities, categories and
 * readers' recordings (and those readers' earlier reading) come from data/library.json, data/books/*.txt and data/voice.wav; shelf, bookmarks, notes, thoughts with replies, comments,
 * likes and reading history live per user. The EPUB each book's EpubUrl points at is built from its text.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.list;
import static stubserver.Db.m;
import static stubserver.Db.s;
import static stubserver.Db.with;

public class Library {
    /** One request: its fields and the library user it names. */
    class Req {
        final Map<String, String> p;
        Map<String, Object> user;

        Req(Map<String, String> p) {
            this.p = p;
            for (String k : new String[]{"ServerId", "UserID", "UserId", "userId", "userID"})
                if (user == null && p.get(k) != null) user = db.find("users", "ServerId", num(p.get(k)));
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        long l(String k) {
            return num(p(k));
        }

        long uid() {
            return user == null ? 0 : (Long) user.get("ServerId");
        }

        /** The book a request names; some callers send their fields in another order, so look a little wider. */
        Map<String, Object> book() {
            for (String k : new String[]{"BookId", "bookId", "bookID", "BookID", "ProductId", "ObjectId", "ServerId"}) {
                Map<String, Object> b = db.find("books", "BookId", num(p(k)));
                if (b != null && !p(k).isEmpty()) return b;
            }
            throw new Shop.Fail(1, "书籍不存在", null);
        }

        List<Map<String, Object>> page(List<Map<String, Object>> all) {
            int index = (int) (p("PageIndex").isEmpty() ? (p("pageIndex").isEmpty() ? 1 : l("pageIndex")) : l("PageIndex"));
            return Db.page(all, index < 1 ? 1 : index, size());
        }

        int size() {
            return (int) (p("PageSize").isEmpty() ? (p("pageSize").isEmpty() ? 20 : l("pageSize")) : l("PageSize"));
        }

        /** How many pages of the size sent the list makes. */
        int pages(List<?> all) {
            return size() <= 0 ? 1 : (all.size() + size() - 1) / size();
        }
    }

    interface H {
        Object run(Req r);
    }

    final StubFiles files;
    final Db db;
    final Shop shop;
    private final Map<String, H> methods = new HashMap<>();
    private final Map<Long, List<String[]>> texts = new HashMap<>();

    Library(StubFiles files, JsonObject data, Shop shop) throws IOException {
        this.files = files;
        this.db = new Db(data);
        this.shop = shop;
        for (Map<String, Object> b : db.t("books")) {
            long id = (Long) b.get("BookId");
            List<String[]> ch = new ArrayList<>();
            for (String line : new String(Files.readAllBytes(new File(files.dataDir, "books/" + id + ".txt").toPath()), StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("# ")) ch.add(new String[]{line.substring(2).trim(), ""});
                else if (!ch.isEmpty()) ch.get(ch.size() - 1)[1] += line + "\n";
            }
            texts.put(id, ch);
            b.put("Cover", files.img(s(b.get("Cover"))));
        }
        for (Map<String, Object> a : db.t("albums")) a.put("CoverUrl", files.img(s(a.get("CoverUrl"))));
        for (Map<String, Object> a : db.t("activities")) for (String k : new String[]{"Logo", "AwardPic", "TopicLogo"}) a.put(k, files.img(s(a.get(k))));
        LibraryMethods.register(this);
    }

    static long num(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    void on(String method, H h) {
        methods.put(method, h);
    }

    Object handle(Map<String, String> params) {
        Req r = new Req(params);
        H h = methods.get(r.p("Method"));
        if (h == null) return m("RetCode", 404, "RetMessage", "未知的方法: " + r.p("Method"), "Data", null);
        try {
            Object data;
            synchronized (this) {
                if (r.user == null && LibraryMethods.MINE.contains(r.p("Method")))
                    return m("RetCode", 2, "RetMessage", "请先登录", "Data", null);
                data = h.run(r);
            }
            return m("RetCode", 0, "RetMessage", "", "Data", data == null ? m() : data);
        } catch (Shop.Fail f) {
            return m("RetCode", f.code, "RetMessage", f.getMessage(), "Data", null);
        }
    }

    /** The EPUB of a book, built from its text. */
    byte[] epub(long id) throws IOException {
        Map<String, Object> b = db.find("books", "BookId", id);
        return b == null ? null : StubFiles.epub(id, s(b.get("Name")), s(b.get("Author")), texts.get(id));
    }

    List<String[]> chapters(long id) {
        return texts.getOrDefault(id, Collections.emptyList());
    }

    /** A book as the lists and the detail read it, with this user's shelf state and the counts. */
    Map<String, Object> book(Req r, Map<String, Object> b) {
        long id = (Long) b.get("BookId");
        List<Object> ch = new ArrayList<>();
        StringBuilder cat = new StringBuilder();
        int i = 0, para = 0; // the EPUB's paragraphs: a chapter's heading, then its non-blank lines
        for (String[] c : chapters(id)) {
            ch.add(m("BookType", 0, "DisplayString", c[0], "ChapterIndex", i, "ParentChapterIndex", -1, "CurrentLevel", 1, "ParagraphIndex", para, "PageIndex", i));
            para++;
            for (String line : c[1].split("\n")) if (!line.trim().isEmpty()) para++;
            cat.append(c[0]).append('\n');
            i++;
        }
        double score = 0;
        List<Map<String, Object>> cs = db.where("comments", "BookId", id);
        for (Map<String, Object> c : cs) score += ((Number) c.get("Score")).doubleValue();
        boolean shelf = r.user != null && !db.where("shelf", x -> x.get("ServerId").equals(r.uid()) && x.get("BookId").equals(id)).isEmpty();
        return with(b, "EpubUrl", files.book(id), "pdfUrl", "", "EpubExist", 1, "PdfExist", 0, "BookShelfState", shelf ? 1 : 0,
                "AvgScore", cs.isEmpty() ? "0" : String.format(java.util.Locale.ROOT, "%.1f", score / cs.size()), "ChapterList", ch, "BookCatalog", cat.toString(),
                "ThoughtCount", db.where("thoughts", "BookId", id).size(), "NoteCount", r.user == null ? 0 : mine(r, "notes", id).size(),
                "ReplyCount", db.where("replies", "BookId", id).size(), "CanReadAloud", b.getOrDefault("CanReadAloud", 0L), "EndRent", 0, "IsAlbum", 0, "IsAlbumBook", 0, "RankIndex", 0,
                "searchKey", r.p("KeyWords"));
    }

    List<Object> books(Req r, List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : l) out.add(book(r, b));
        return out;
    }

    List<Map<String, Object>> mine(Req r, String table, long bookId) {
        return db.where(table, x -> r.uid() == (Long) x.get("ServerId") && (bookId == 0 || bookId == (Long) x.get("BookId")));
    }

    Map<String, Object> album(Req r, Map<String, Object> a) {
        boolean in = r.user != null && !db.where("shelf_albums", x -> x.get("ServerId").equals(r.uid()) && x.get("AlbumId").equals(a.get("ID"))).isEmpty();
        return with(a, "Id", a.get("ID"), "BookCount", list(a.get("books")).size(), "inShelf", in);
    }

    List<Map<String, Object>> albumBooks(Map<String, Object> a) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object id : list(a.get("books"))) l.add(db.find("books", "BookId", id));
        return l;
    }
}
