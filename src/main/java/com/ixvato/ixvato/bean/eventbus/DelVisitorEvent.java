/*
 * Bundles a visitor list entry with a delete flag and an int position, all public and mutable
 * after construction.
 */
package com.ixvato.ixvato.bean.eventbus;

import com.ixvato.ixvato.bean.VisitorListInfo;

public class DelVisitorEvent {

    public VisitorListInfo.DataBean dataBean;

    /**
     * The false default never survives, because the only constructor overwrites it.
     */
    public boolean del = false;

    public int position;

    public DelVisitorEvent(VisitorListInfo.DataBean dataBean, boolean del, int position) {
        this.dataBean = dataBean;
        this.del = del;
        this.position = position;
    }
}
