/*
 * Mixes two kinds of row in one list by registering a guide-situation delegate and a
 * weight-records delegate, each of which decides which items it draws.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.ixvato.ixvato.delagate.GuideSituationDelagate;
import com.ixvato.ixvato.delagate.WeightRecordsItemDelagate;

import java.util.List;

public  class MultiTypeAdapter extends MultiItemTypeAdapter {

    public MultiTypeAdapter(Context context, List items) {
        super(context, items);
        addItemViewDelegate(new GuideSituationDelagate(context));
        addItemViewDelegate(new WeightRecordsItemDelagate(context));
    }
}
