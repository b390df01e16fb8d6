// Stand-in for PictureSelector 2.x (com.luck.picture.lib): media kinds; 1 image, 2 video, 3 audio.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** The kind of a MIME type such as "image/jpeg". */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) return 1;
        if (pictureType.startsWith("video")) return 2;
        if (pictureType.startsWith("audio")) return 3;
        return 1;
    }
}
