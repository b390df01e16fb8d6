/*
 * Pairs a title string with a list of Resource items, both null until set; the list is kept and
 * returned by reference without copying.
 */
package com.k12n.presenter.net.bean.datainfobean;

import com.k12n.presenter.net.bean.Resource;

import java.util.List;

public class SoundsRecommendInfo {
     private String title;
     private List<Resource> sounds_list;

    public List<Resource> getSounds_list() {
        return sounds_list;
    }

    public String getTitle() {
        return title;
    }

    public void setSounds_list(List<Resource> sounds_list) {
        this.sounds_list = sounds_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
