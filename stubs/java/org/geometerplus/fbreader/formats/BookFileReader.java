// Stand-in for the e-book reader core (not served by any registry): reads a downloaded book file (an
// EPUB, whatever its extension, or plain text) into paragraphs and a table of contents. The same
// file always gives the same paragraph and element numbers.
package org.geometerplus.fbreader.formats;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.model.ZLTextParagraph;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Parser;

public final class BookFileReader {
    private static final Set<String> BLOCKS = new HashSet<>(Arrays.asList(
            "p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "li", "ul", "ol", "blockquote", "pre",
            "table", "tr", "td", "th", "dl", "dt", "dd", "section", "article", "header", "footer",
            "aside", "nav", "figure", "figcaption", "hr", "body", "center"));

    public String Title;
    public BookModel Model;

    private final List<ZLTextParagraph> myParagraphs = new ArrayList<>();
    private final Map<String, Integer> myAnchors = new HashMap<>();
    private final Set<Integer> mySectionStarts = new HashSet<>();
    private final StringBuilder myBuffer = new StringBuilder();

    /** Reads the file; null when it is neither a readable EPUB nor text. */
    public static BookFileReader read(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BookFileReader reader = new BookFileReader();
        try {
            try (ZipFile zip = new ZipFile(file)) {
                if (!reader.readEpub(zip)) {
                    return null;
                }
            } catch (java.util.zip.ZipException notZip) {
                if (!reader.readText(file)) {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return reader.myParagraphs.isEmpty() ? null : reader;
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String entry(ZipFile zip, String path) throws IOException {
        ZipEntry e = zip.getEntry(path);
        if (e == null) {
            return null;
        }
        try (InputStream in = zip.getInputStream(e)) {
            return new String(bytes(in), StandardCharsets.UTF_8);
        }
    }

    private static String dir(String path) {
        int i = path.lastIndexOf('/');
        return i < 0 ? "" : path.substring(0, i + 1);
    }

    /** A path inside the zip from a reference relative to baseDir; the part after '#' is kept. */
    private static String resolve(String baseDir, String href) {
        try {
            href = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        } catch (Exception ignored) {
        }
        List<String> parts = new ArrayList<>();
        for (String s : (baseDir + href).split("/")) {
            if (s.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else if (!s.isEmpty() && !s.equals(".")) {
                parts.add(s);
            }
        }
        return String.join("/", parts);
    }

    private boolean readEpub(ZipFile zip) throws IOException {
        String opfPath = null;
        String container = entry(zip, "META-INF/container.xml");
        if (container != null) {
            Element root = Jsoup.parse(container, "", Parser.xmlParser()).selectFirst("rootfile");
            if (root != null) {
                opfPath = root.attr("full-path");
            }
        }
        String opfText = opfPath == null ? null : entry(zip, opfPath);
        if (opfText == null) {
            return false;
        }
        Document opf = Jsoup.parse(opfText, "", Parser.xmlParser());
        String base = dir(opfPath);
        Element title = opf.selectFirst("dc|title");
        Title = title != null ? title.text().trim() : null;

        Map<String, Element> items = new HashMap<>();
        for (Element item : opf.select("manifest > item")) {
            items.put(item.attr("id"), item);
        }
        Map<String, Integer> fileStarts = new HashMap<>();
        Map<String, String> fileTitles = new HashMap<>();
        List<String> spine = new ArrayList<>();
        for (Element ref : opf.select("spine > itemref")) {
            Element item = items.get(ref.attr("idref"));
            if (item == null) {
                continue;
            }
            String path = resolve(base, item.attr("href"));
            String html = entry(zip, path);
            if (html == null) {
                continue;
            }
            spine.add(path);
            fileStarts.put(path, myParagraphs.size());
            mySectionStarts.add(myParagraphs.size());
            Document doc = Jsoup.parse(html);
            Element heading = doc.body().selectFirst("h1, h2, h3");
            fileTitles.put(path, heading != null ? heading.text().trim() : doc.title().trim());
            walk(doc.body(), path);
            flush();
        }

        TOCTree toc = new TOCTree(null);
        toc.setText(Title);
        for (Element item : items.values()) {
            if (item.attr("properties").contains("nav")) {
                String navPath = resolve(base, item.attr("href"));
                String html = entry(zip, navPath);
                if (html != null) {
                    Document nav = Jsoup.parse(html);
                    Element list = nav.selectFirst("nav[epub:type=toc] > ol");
                    if (list == null) {
                        list = nav.selectFirst("nav ol");
                    }
                    if (list != null) {
                        readNavList(list, toc, dir(navPath), fileStarts);
                    }
                }
            }
        }
        if (!toc.hasChildren()) {
            Element spineElement = opf.selectFirst("spine");
            Element ncxItem = spineElement == null ? null : items.get(spineElement.attr("toc"));
            if (ncxItem == null) {
                for (Element item : items.values()) {
                    if ("application/x-dtbncx+xml".equals(item.attr("media-type"))) {
                        ncxItem = item;
                    }
                }
            }
            if (ncxItem != null) {
                String ncxPath = resolve(base, ncxItem.attr("href"));
                String xml = entry(zip, ncxPath);
                if (xml != null) {
                    Element navMap = Jsoup.parse(xml, "", Parser.xmlParser()).selectFirst("navMap");
                    if (navMap != null) {
                        readNavPoints(navMap, toc, dir(ncxPath), fileStarts);
                    }
                }
            }
        }
        if (!toc.hasChildren()) {
            for (String path : spine) {
                String text = fileTitles.get(path);
                if (text != null && !text.isEmpty()) {
                    addEntry(toc, text, fileStarts.get(path));
                }
            }
        }
        return finish(toc);
    }

    private void readNavList(Element ol, TOCTree parent, String baseDir, Map<String, Integer> fileStarts) {
        for (Element li : ol.children()) {
            if (!li.tagName().equals("li")) {
                continue;
            }
            Element label = li.selectFirst("> a, > span");
            if (label == null) {
                continue;
            }
            TOCTree tree = addEntry(parent, label.text().trim(), reference(baseDir, label.attr("href"), fileStarts));
            Element sub = li.selectFirst("> ol");
            if (sub != null) {
                readNavList(sub, tree, baseDir, fileStarts);
            }
        }
    }

    private void readNavPoints(Element parentPoint, TOCTree parent, String baseDir, Map<String, Integer> fileStarts) {
        for (Element point : parentPoint.children()) {
            if (!point.tagName().equals("navPoint")) {
                continue;
            }
            Element text = point.selectFirst("navLabel > text");
            Element content = point.selectFirst("> content");
            TOCTree tree = addEntry(parent, text != null ? text.text().trim() : "",
                    content != null ? reference(baseDir, content.attr("src"), fileStarts) : null);
            readNavPoints(point, tree, baseDir, fileStarts);
        }
    }

    private Integer reference(String baseDir, String href, Map<String, Integer> fileStarts) {
        if (href == null || href.isEmpty()) {
            return null;
        }
        String path = resolve(baseDir, href);
        Integer index = myAnchors.get(path);
        if (index == null) {
            int hash = path.indexOf('#');
            index = fileStarts.get(hash < 0 ? path : path.substring(0, hash));
        }
        return index;
    }

    private TOCTree addEntry(TOCTree parent, String text, Integer paragraph) {
        TOCTree tree = new TOCTree(parent);
        tree.setText(text);
        if (paragraph != null) {
            tree.setReference(Math.min(paragraph, Math.max(myParagraphs.size() - 1, 0)));
        }
        return tree;
    }

    /**
     * Keeps only text. Images, links and styles are dropped, whereas the reader core's text model
     * holds them as paragraph entries.
     */
    private void walk(Node node, String path) {
        if (node instanceof TextNode) {
            myBuffer.append(((TextNode) node).text());
            return;
        }
        if (!(node instanceof Element)) {
            return;
        }
        Element element = (Element) node;
        String tag = element.tagName().toLowerCase();
        if (tag.equals("script") || tag.equals("style") || tag.equals("head")) {
            return;
        }
        boolean block = BLOCKS.contains(tag);
        if (block || tag.equals("br")) {
            flush();
        }
        if (element.hasAttr("id")) {
            myAnchors.put(path + "#" + element.attr("id"), myParagraphs.size());
        }
        for (Node child : element.childNodes()) {
            walk(child, path);
        }
        if (block) {
            flush();
        }
    }

    private void flush() {
        String text = myBuffer.toString().replaceAll("[\\s\\u00A0]+", " ").trim();
        myBuffer.setLength(0);
        if (!text.isEmpty()) {
            myParagraphs.add(new ZLTextParagraph(text));
        }
    }

    private boolean readText(File file) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            data = bytes(in);
        }
        for (int i = 0; i < Math.min(data.length, 4096); ++i) {
            if (data[i] == 0) {
                return false;
            }
        }
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(data)).toString();
        } catch (CharacterCodingException e) {
            text = new String(data, Charset.forName("GB18030"));
        }
        for (String line : text.split("\r?\n")) {
            myBuffer.append(line);
            flush();
        }
        Title = file.getName().replaceFirst("\\.[^.]*$", "");
        TOCTree toc = new TOCTree(null);
        toc.setText(Title);
        addEntry(toc, Title, 0);
        return finish(toc);
    }

    private boolean finish(TOCTree toc) {
        if (myParagraphs.isEmpty()) {
            return false;
        }
        Model = new BookModel(new ZLTextModel(myParagraphs, mySectionStarts), toc);
        return true;
    }
}
