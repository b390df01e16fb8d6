// Stand-in for the TagFlowLayout library (com.github.hymanme): one tag, an id and the name shown.
package com.github.hymanme.tagflowlayout.bean;

public class TagBean {
    private String id;
    private String name;

    public TagBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
