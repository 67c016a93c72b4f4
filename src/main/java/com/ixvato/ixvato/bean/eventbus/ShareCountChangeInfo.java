package com.ixvato.ixvato.bean.eventbus;

/**
 * Posted after an article opened from a category list was shared, so that list counts the share.
 */
public class ShareCountChangeInfo {

    private String category_id;

    public ShareCountChangeInfo(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_id() {
        return category_id;
    }
}
