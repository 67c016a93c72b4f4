package com.ixvato.ixvato.bean;

/**
 * An entry of the inspection report screen: its type (0 urine ketone, 1 medical report, 2 health
 * test), icon and title.
 */
public class InspectionReportInfo {
    private int type;
    private int imgUrl;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public InspectionReportInfo(int type, int imgUrl, String title) {
        this.type = type;
        this.imgUrl = imgUrl;
        this.title = title;
    }
}
