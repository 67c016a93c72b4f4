package com.ixvato.ixvato.bean.eventbus;

/**
 * Posted when a comment's like button is tapped on the article detail; position is the comment's
 * row.
 */
public class FindDetailPraiseInfo {

    private int position;

    public FindDetailPraiseInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
