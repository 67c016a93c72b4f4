package com.ixvato.ixvato.bean;

/**
 * One choice (refund way or refund reason) of the refund form's choice dialog.
 */
public class EdRefundApplyReasonOrStyleInfo {

    private String title;
    private boolean select;

    public EdRefundApplyReasonOrStyleInfo(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
