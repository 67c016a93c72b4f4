/*
 * Wraps one CoachsIndexInfo.DataBean reference behind a getter and setter. The constructor and
 * setter store the reference exactly as passed, so null is accepted and later changes to the bean
 * are visible here.
 */
package com.ixvato.ixvato.bean.eventbus;

import com.ixvato.ixvato.bean.CoachsIndexInfo;

public class CoachEvent {

    private CoachsIndexInfo.DataBean dataBean;

    public CoachEvent(CoachsIndexInfo.DataBean dataBean) {

        this.dataBean = dataBean;

    }

    public CoachsIndexInfo.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(CoachsIndexInfo.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
