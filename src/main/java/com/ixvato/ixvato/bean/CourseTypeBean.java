/*
 * Holds one course category entry: a title, a selected flag and a category id, all three set by
 * the constructor.
 */
package com.ixvato.ixvato.bean;

public class CourseTypeBean {
    public CourseTypeBean(String title, boolean isSelect,int cate_id){
        this.title = title;
        this.isSelect = isSelect;
        this.cate_id = cate_id;
    }
    /**
     * isSelect and title are public, so code can change them directly as well as through the
     * setters. cate_id is private.
     */
    public boolean isSelect;
    public String title;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    private int cate_id;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
