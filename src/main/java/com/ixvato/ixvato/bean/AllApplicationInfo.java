/*
 * Pairs a drawable resource id with a title for one entry of the all-applications grid. It is
 * Serializable, so whole lists of entries can be written as objects.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;

/**
 * 全部应用里的一项: 图标和名称 (顺序存在 ObjectCache 里)
 */
public class AllApplicationInfo implements Serializable {
    private int picId;
    private String title;

    public AllApplicationInfo(int picId, String title) {
        this.picId = picId;
        this.title = title;
    }

    public int getPicId() {
        return picId;
    }

    public String getTitle() {
        return title;
    }
}
