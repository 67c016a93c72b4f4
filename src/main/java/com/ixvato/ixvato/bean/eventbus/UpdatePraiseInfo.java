package com.ixvato.ixvato.bean.eventbus;

/**
 * Posted after an article opened from a category list was liked, so that list counts the like.
 */
public class UpdatePraiseInfo {

    private String category_id;

    public UpdatePraiseInfo(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_id() {
        return category_id;
    }
}
