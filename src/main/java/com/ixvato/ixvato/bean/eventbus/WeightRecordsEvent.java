/*
 * Holds a public list of PersonalCenterInfo.ItemBean entries, and the constructor stores the list
 * reference rather than a copy.
 */
package com.ixvato.ixvato.bean.eventbus;

import com.ixvato.ixvato.bean.PersonalCenterInfo;

import java.util.List;

public class WeightRecordsEvent {

    public List<PersonalCenterInfo.ItemBean> itemBeanList;

    public WeightRecordsEvent(List<PersonalCenterInfo.ItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }

    /**
     * Leaves itemBeanList null, so readers must check for null before iterating.
     */
    public WeightRecordsEvent() {
    }
}
