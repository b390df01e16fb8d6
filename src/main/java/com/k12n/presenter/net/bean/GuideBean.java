/*
 * Holds four string values, an id, launch_img and two time strings, with one plain getter and
 * setter each; every field starts null until its setter runs, and nothing parses or orders the
 * time strings.
 */
package com.k12n.presenter.net.bean;

public class GuideBean {

    private String id;
    private String launch_img;
    private String create_time;
    private String updeat_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getLaunch_img() {
        return launch_img;
    }

    public String getUpdeat_time() {
        return updeat_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLaunch_img(String launch_img) {
        this.launch_img = launch_img;
    }

    public void setUpdeat_time(String updeat_time) {
        this.updeat_time = updeat_time;
    }
}
