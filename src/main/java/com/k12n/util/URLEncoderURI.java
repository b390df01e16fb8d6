/*
 * Percent-encodes a URL one character at a time, copying ASCII characters other than space
 * unchanged and returning null for null input.
 */
package com.k12n.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 只对链接里的中文等非 ASCII 字符编码，保留 ":/?&=" 等分隔符。
 */
public class URLEncoderURI {

    public static String encode(String url, String charset) throws UnsupportedEncodingException {
        if (url == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c > 127 || c == ' ') {
                // Each space or non-ASCII character is encoded alone, and the "+" URLEncoder gives
                // for a space becomes "%20", so "a b" becomes "a%20b". An unknown charset name
                // throws UnsupportedEncodingException.
                sb.append(URLEncoder.encode(String.valueOf(c), charset).replace("+", "%20"));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
