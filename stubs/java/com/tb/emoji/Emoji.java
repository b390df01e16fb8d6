// Stand-in for the emoji module (com.tb.emoji): one emoji of the picker, its picture and the text it inserts.
package com.tb.emoji;

import java.io.Serializable;

public class Emoji implements Serializable {
    private final int imageUri;
    private final String content;

    public Emoji(int imageUri, String content) {
        this.imageUri = imageUri;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
