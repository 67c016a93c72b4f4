package com.ixvato.ixvato.adapter;

import android.content.Context;

import java.util.List;

public class StringListAdapter extends com.g.a.a.a_2<String> {

    public StringListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.g.a.a.a.c_2 holder, String s, int position) {

    }
}
