/*
 * The files the stand-in servers' replies point at, served by plain GET: small PNG images drawn from their
 * name (banners, covers, icons), images uploaded as Base64 form fields, the H5 pages (protocol, document,
 * privacy, ...) from the shop data, the EPUB books zipped from the library's book texts, and the readers'
 * recordings (each the same short silent WAV, data/voice.wav).
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class StubFiles {
    static class Content {
        final String type;
        final byte[] bytes;

        Content(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final String base;
    final java.io.File dataDir;
    final Map<String, String[]> pages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    StubFiles(String base, java.io.File dataDir) {
        this.base = base;
        this.dataDir = dataDir;
    }

    String img(String name) {
        return base + "/files/img/" + name + ".png";
    }

    String page(String name) {
        return base + "/files/page/" + name + ".html";
    }

    String apk(String versionCode) {
        return base + "/files/apk/k12n-" + versionCode + ".apk";
    }

    /** A reader's recording (every one is the same short silent WAV, data/voice.wav). */
    String voice(long id) {
        return base + "/files/voice/" + id + ".wav";
    }

    String book(long id) {
        return base + "/files/book/" + id + ".epub";
    }

    /** Keeps an image sent as Base64 text and gives the URL it is served at. */
    String upload(String base64) {
        if (base64 == null || base64.isEmpty()) return "";
        String b = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b);
        } catch (IllegalArgumentException e) {
            bytes = b.getBytes(StandardCharsets.UTF_8);
        }
        String name = "u" + (uploads.size() + 1);
        uploads.put(name, bytes);
        return base + "/files/upload/" + name + ".png";
    }

    Content get(String path, Map<String, String> params, Library library) throws IOException {
        String[] p = path.split("/");
        String name = p[p.length - 1];
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (path.startsWith("/files/img/")) return new Content("image/png", png(stem));
        if (path.startsWith("/files/upload/") && uploads.containsKey(stem)) return new Content("image/png", uploads.get(stem));
        if (path.startsWith("/files/page/") && pages.containsKey(stem)) return html(pages.get(stem)[0], pages.get(stem)[1]);
        if (path.startsWith("/files/apk/")) return new Content("application/vnd.android.package-archive", apkBytes(stem));
        if (path.startsWith("/files/voice/") && library.db.find("audios", "Id", stem) != null)
            return new Content("audio/wav", java.nio.file.Files.readAllBytes(new java.io.File(dataDir, "voice.wav").toPath()));
        if (path.startsWith("/files/book/")) {
            byte[] b = library.epub(Long.parseLong(stem));
            return b == null ? null : new Content("application/epub+zip", b);
        }
        if (path.startsWith("/wap/") || path.startsWith("/share/")) {
            String[] pg = pages.get("share");
            return html(pg[0], pg[1] + "<p>" + esc(params.toString()) + "</p>");
        }
        return null;
    }

    static Content html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
        return new Content("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An app package for a published version: a zip naming the version it carries. */
    static byte[] apkBytes(String stem) throws IOException {
        // The package holds only a version.txt entry naming the version code, with no
        // AndroidManifest.xml, compiled code or signature, so unlike a real APK it downloads as a
        // zip but Android cannot install it.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
            z.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            z.write(stem.getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }

    /** A plain 48x48 PNG in one colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int w = 48, h = 48, c = name.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (0x40 | (c >> 16)); raw[i++] = (byte) (0x40 | (c >> 8)); raw[i++] = (byte) (0x40 | c);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z, new Deflater(9))) {
            d.write(raw);
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(ByteBuffer.allocate(4).putInt(data.length).array());
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A small EPUB 2 book: one XHTML file a chapter, an NCX table of contents and a cover image. */
    static byte[] epub(long id, String title, String author, List<String[]> chapters) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            byte[] mt = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry e = new ZipEntry("mimetype");
            e.setMethod(ZipEntry.STORED);
            e.setSize(mt.length);
            CRC32 crc = new CRC32();
            crc.update(mt);
            e.setCrc(crc.getValue());
            z.putNextEntry(e);
            z.write(mt);
            put(z, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            StringBuilder man = new StringBuilder(), spine = new StringBuilder(), nav = new StringBuilder();
            for (int i = 0; i < chapters.size(); i++) {
                String[] ch = chapters.get(i);
                StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>")
                        .append(esc(ch[0])).append("</title></head><body><h2>").append(esc(ch[0])).append("</h2>");
                for (String para : ch[1].split("\n")) if (!para.trim().isEmpty()) x.append("<p>").append(esc(para.trim())).append("</p>");
                put(z, "OEBPS/ch" + (i + 1) + ".xhtml", x.append("</body></html>").toString());
                man.append("<item id=\"ch").append(i + 1).append("\" href=\"ch").append(i + 1).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"ch").append(i + 1).append("\"/>");
                nav.append("<navPoint id=\"n").append(i + 1).append("\" playOrder=\"").append(i + 1).append("\"><navLabel><text>")
                        .append(esc(ch[0])).append("</text></navLabel><content src=\"ch").append(i + 1).append(".xhtml\"/></navPoint>");
            }
            put(z, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"id\">book-" + id + "</dc:identifier><dc:title>" + esc(title)
                    + "</dc:title><dc:creator>" + esc(author) + "</dc:creator><dc:language>zh</dc:language><meta name=\"cover\" content=\"cover\"/></metadata><manifest>"
                    + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/><item id=\"cover\" href=\"cover.png\" media-type=\"image/png\"/>"
                    + man + "</manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
            put(z, "OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"utf-8\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head>"
                    + "<meta name=\"dtb:uid\" content=\"book-" + id + "\"/></head><docTitle><text>" + esc(title) + "</text></docTitle><navMap>" + nav + "</navMap></ncx>");
            z.putNextEntry(new ZipEntry("OEBPS/cover.png"));
            z.write(png("cover" + id));
        }
        return b.toByteArray();
    }

    private static void put(ZipOutputStream z, String name, String text) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
