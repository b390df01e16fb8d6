// Stand-in for the emoji module (com.tb.emoji): shows text with its emoji in a TextView. Emoji here are Unicode
// characters, drawn by the font, so the text is set as it is; an EditText keeps its cursor at the end.
package com.tb.emoji;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

public class EmojiUtil {
    public static void handlerEmojiText(TextView textView, String content, Context context) throws IOException {
        if (content == null) content = "";
        if (!content.contentEquals(textView.getText())) textView.setText(content);
        if (textView instanceof EditText) ((EditText) textView).setSelection(textView.getText().length());
    }
}
