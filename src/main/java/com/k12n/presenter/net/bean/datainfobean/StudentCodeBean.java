/*
 * Carries pup_title, pup_content, a list of pup_button strings and a zm_id string, stored and
 * returned through getters and setters only.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class StudentCodeBean {

    private String pup_content;
    private String pup_title;
    private String zm_id;
    /**
     * No fixed size is enforced, so callers must handle a null, empty or any-length list;
     * setPup_button keeps the caller's List itself.
     */
    private List<String> pup_button;

    public List<String> getPup_button() {
        return pup_button;
    }

    public String getPup_content() {
        return pup_content;
    }

    public String getPup_title() {
        return pup_title;
    }

    public String getZm_id() {
        return zm_id;
    }

    public void setPup_button(List<String> pup_button) {
        this.pup_button = pup_button;
    }

    public void setPup_content(String pup_content) {
        this.pup_content = pup_content;
    }

    public void setPup_title(String pup_title) {
        this.pup_title = pup_title;
    }

    public void setZm_id(String zm_id) {
        this.zm_id = zm_id;
    }
}
