package com.ixvato.ixvato.adapter;

import android.content.Context;

import com.g.a.a.a_2;
import com.g.a.a.a.c_2;
import com.ixvato.ixvato.R;

import java.util.List;

public class FoodAdapter extends a_2<String> {
    public FoodAdapter(Context context, int itemLayoutId, List<String> datas) {
        super(context, itemLayoutId, datas);
    }

    /**
     * Each string is shown unchanged in tv_food, one per row.
     */
    @Override
    protected void a(c_2 holder, String s, int position) {
        holder.a(R.id.tv_food,s);
    }

}
