package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.g.a.a.b_2;
import com.ixvato.ixvato.delagate.GuideSituationDelagate;
import com.ixvato.ixvato.delagate.WeightRecordsItemDelagate;

import java.util.List;

public  class MultiTypeAdapter extends b_2 {

    public MultiTypeAdapter(Context context, List items) {
        super(context, items);
        a(new GuideSituationDelagate(context));
        a(new WeightRecordsItemDelagate(context));
    }
}
