/*
 * Profile editing contract. Its presenter pushes back the header image URL, nickname, gender,
 * profession and location, toggles the WeChat number and ends editing.
 */
package com.valviria.zdbooklibrary.mvp.view;

/**
 * 编辑信息界面
 *
 */

public interface MyInformationView extends BaseView {


    void finishEditInformation();

    void onRefreshHeader(String url);

    void onRefreshNickName(String name);

    void onRefreshOther(String gender, String profession, String location);

    void hideWeChatNum();

    void showWeChatNum();
}
