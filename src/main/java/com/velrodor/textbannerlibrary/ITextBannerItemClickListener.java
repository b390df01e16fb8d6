package com.velrodor.textbannerlibrary;

/**
 * @packageName: com.velrodor.textbannerlibrary
 * @describe 公告点击条目的回调
 */
public interface ITextBannerItemClickListener {
    /**
     * Receives the clicked entry's text together with its position.
     */
    void onItemClick(String text, int position);
}
