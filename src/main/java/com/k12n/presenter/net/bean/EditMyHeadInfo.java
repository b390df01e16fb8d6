/*
 * Holds one avatar URL string, stored as given and reached only through its accessor pair.
 */
package com.k12n.presenter.net.bean;

public class EditMyHeadInfo {

    private String avatarurl;

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }
}
