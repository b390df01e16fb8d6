/*
 * Serializable holder of one member id, set only through the constructor and with no getter.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

/**
 * 代购学生，列表转成 json 后作为 agent_student 提交
 */
public class StudentIDInfo implements Serializable {

    private String member_id;

    public StudentIDInfo(String member_id) {
        this.member_id = member_id;
    }
}
