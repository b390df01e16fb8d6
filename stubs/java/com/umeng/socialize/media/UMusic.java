// Stand-in for the UMeng share SDK: a piece of music to share.
package com.umeng.socialize.media;

public class UMusic {
    public final String url;
    private String title;
    private String description;
    private String targetUrl;
    private UMImage thumb;

    public UMusic(String url) {
        this.url = url;
    }

    /**
     * These values are only stored; no member here reads them.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
