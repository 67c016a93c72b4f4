/*
 * Pairs an int imgUrl with a content String for one share item.
 */
package com.ixvato.ixvato.bean;

public class ShareActInfo {
    private int imgUrl;
    private String content;

    /**
     * Leaves imgUrl at 0 and content null until the setters run.
     */
    public ShareActInfo() {}

    public ShareActInfo(int imgUrl, String content) {
        this.imgUrl = imgUrl;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
