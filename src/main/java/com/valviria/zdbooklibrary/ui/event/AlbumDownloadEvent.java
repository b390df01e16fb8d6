/*
 * Carries one album id as a public long set by the constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * @description: 专辑下载
 */

public class AlbumDownloadEvent {
    public long albumId;

    public AlbumDownloadEvent(long albumId) {
        this.albumId = albumId;
    }
}
