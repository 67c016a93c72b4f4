package com.ixvato.ixvato.bean.eventbus;

/**
 * Posted when a comment's reply button is tapped on the article detail; position is the comment's
 * row.
 */
public class FindDetailReplyInfo {

    private int position;

    public FindDetailReplyInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
