/*
 * Carries no data; only its type tells a receiver what happened.
 */
package com.valviria.zdbooklibrary.ui.event;

public class VoideDetailCommentReplyItemEvent {
}
