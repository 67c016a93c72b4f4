/*
 * Pairs a title with a list of option strings, set together through the constructor and changeable
 * later through setters; the list reference is stored and returned as given, without copying.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class CoachCertificationItemInfo {
    private String title;
    private List<String> optionList;

    public CoachCertificationItemInfo(String title, List<String> optionList) {
        this.title = title;
        this.optionList = optionList;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public String getTitle() {
        return title;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
