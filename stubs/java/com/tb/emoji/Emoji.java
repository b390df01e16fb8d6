// Stand-in for the emoji module (com.tb.emoji): one emoji of the picker, the text it inserts.
package com.tb.emoji;

import java.io.Serializable;

public class Emoji implements Serializable {
    private final String content;

    public Emoji(int imageUri, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
