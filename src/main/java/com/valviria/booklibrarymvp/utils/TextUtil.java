/*
 * Small text helpers: copying to the clipboard with a confirmation toast, rendering emoji into a
 * TextView, and tinting or restyling every match of a pattern in a string.
 */
package com.valviria.booklibrarymvp.utils;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.tb.emoji.EmojiUtil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * 文本的复制
     */
    public static void copyText(Context context, String text) {
        //将文本内容放到系统剪贴板里。
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the text ClipboardManager; the toast goes through ToastUtil, so ToastUtil.register
        // must already have run.
        cm.setText(text);
        ToastUtil.showToast("已复制到剪切板");
    }

    public static void emojiText(TextView textView, String content, Context context){
        try {
            // An IOException from the emoji library is printed and not rethrown.
            EmojiUtil.handlerEmojiText(textView, content, context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

   /**
    * target is compiled as a regular expression, so characters such as . or ( keep their regex
    * meaning. Each non-overlapping match gets its own color span; for example, "ab" in "abcab"
    * colors ranges 0–2 and 3–5. A pattern able to match empty text would yield zero-length spans,
    * which the EXCLUSIVE_EXCLUSIVE flag does not allow.
    */
   public static SpannableStringBuilder highlight(String str, String target, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        Pattern p = Pattern.compile(target);//target要匹配的内容
        Matcher m = p.matcher(str);
        while (m.find()) {
            sb.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Matches the same way as highlight, but each match gets a TextAppearanceSpan built from the
     * style resource appearance.
     */
    public static SpannableStringBuilder highlightAppearance(String str, String target, int appearance, Context context) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        Pattern p = Pattern.compile(target);//target要匹配的内容
        Matcher m = p.matcher(str);
        while (m.find()) {
            sb.setSpan(new TextAppearanceSpan(context, appearance), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

}
