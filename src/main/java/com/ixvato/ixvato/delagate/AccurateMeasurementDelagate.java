/*
 * Item delegate for a multi-type RecyclerView adapter. The adapter calls isForViewType to choose
 * it for PersonalCenterInfo items with type 2, inflates the layout it names, and then calls
 * convert. convert fills a nested RecyclerView inside the row with that item's beans in a vertical
 * list, using PersonalCenterAdapter.
 */
package com.ixvato.ixvato.delagate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.PersonalCenterAdapter;
import com.ixvato.ixvato.bean.PersonalCenterInfo;

import java.util.List;

/**
 * 该类功能：精准测量delegate
 */
public class AccurateMeasurementDelagate<T>implements ItemViewDelegate<PersonalCenterInfo>{
    /**
     * Kept so that convert can build the nested layout manager and adapter.
     */
    private Context context;

    public AccurateMeasurementDelagate(Context context) {
        this.context=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rlv_item_accurate_measurement;
    }

    @Override
    public void convert(ViewHolder holder, PersonalCenterInfo o, int position) {
        List<PersonalCenterInfo.ItemBean> itemBeanList = o.getItemBeanList();
        RecyclerView rlvContents=(RecyclerView) holder.getView(R.id.rlv_contents);
        // A LayoutManager can be attached to only one RecyclerView at a time. A fresh vertical one
        // is therefore created on each bind instead of being shared between rows.
        LinearLayoutManager ll=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        // A new adapter is built on every bind, so each rebind replaces the nested list's previous
        // contents.
        PersonalCenterAdapter adapter=new PersonalCenterAdapter(context,R.layout.rlv_items_accurate_measurement,itemBeanList);
        rlvContents.setLayoutManager(ll);
        rlvContents.setAdapter(adapter);
    }

    @Override
    public boolean isForViewType(PersonalCenterInfo o, int position) {
        // Type 2 picks this delegate; the other delegates claim types 0 and 1.
        return o.getType()==2;
    }
}
