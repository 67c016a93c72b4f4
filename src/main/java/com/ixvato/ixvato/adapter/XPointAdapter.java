package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.g.a.a.a_2;
import com.g.a.a.a.c_2;
import com.ixvato.ixvato.R;

import java.util.List;

public class XPointAdapter extends a_2<String> {
    public XPointAdapter(Context context,int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Each string is shown unchanged in tv_x_point, one per row.
     */
    @Override
    protected void a(c_2 holder, String s, int position) {
        holder.a(R.id.tv_x_point,s);
    }
}
