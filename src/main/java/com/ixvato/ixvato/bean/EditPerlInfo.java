package com.ixvato.ixvato.bean;

/**
 * One row of the personal-info edit list: its type picks the row layout, itemName is the label,
 * content the value (or the hint), max the gender choice (true for male).
 */
public class EditPerlInfo {

    private int type;
    private String itemName;
    private String content;
    private boolean max;

    public int getType() {
        return type;
    }

    public String getItemName() {
        return itemName;
    }

    public String getContent() {
        return content;
    }

    public boolean isMax() {
        return max;
    }

    public void setMax(boolean max) {
        this.max = max;
    }
}
