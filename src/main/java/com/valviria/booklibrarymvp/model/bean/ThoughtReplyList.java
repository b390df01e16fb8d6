/*
 * Wraps a list of ThoughtReply objects in one holder, storing the list as given.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.util.List;

public class ThoughtReplyList {

    List<ThoughtReply> thoughtReplies;

    public ThoughtReplyList(List<ThoughtReply> thoughtReplies) {
        this.thoughtReplies = thoughtReplies;
    }
}
