/*
 * Holds one entry for a picker list. The three-argument constructor builds a background colour
 * entry with a name and a selected flag, and the one-argument constructor builds a picture entry
 * from a url alone; the fields a constructor does not set stay null, 0 or false.
 */
package com.ixvato.ixvato.bean;

public class UploadPicInfo {

    private int colorBg;  //手机背景
    private String name;  //名称
    private boolean isSelect;  //手机背景是否选择
    private String picUrl;  //图片地址

    public UploadPicInfo() {
    }

    public UploadPicInfo(int colorBg, String name, boolean isSelect) {
        this.colorBg = colorBg;
        this.name = name;
        this.isSelect = isSelect;
    }

    public UploadPicInfo(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getColorBg() {
        return colorBg;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
