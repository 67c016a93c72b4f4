/*
 * Item delegate for PersonalCenterInfo items with type 0, showing weight records in a nested
 * vertical list. With no records, it shows only an empty-state text. With more than three records,
 * it reveals a "see more" view that posts a StudentWeightRecordsEvent on the default EventBus. All
 * records are bound through WeightRecordAdapter, whatever their count.
 */
package com.ixvato.ixvato.delagate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.WeightRecordAdapter;
import com.ixvato.ixvato.bean.PersonalCenterInfo;
import com.ixvato.ixvato.bean.eventbus.StudentWeightRecordsEvent;

import java.util.List;

/**
 * 该类功能：体重记录
 */
public class WeightRecordsItemDelagate<T>implements ItemViewDelegate<PersonalCenterInfo>{
    /**
     * Used to build the nested layout manager and adapter.
     */
    private Context context;

    public WeightRecordsItemDelagate(Context context) {
        this.context=context;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.rlv_item_weight_records;
    }

    @Override
    public void convert(ViewHolder holder, PersonalCenterInfo o, int position) {
        List<PersonalCenterInfo.ItemBean> itemBeanList = o.getItemBeanList();
        // An empty list shows only the no-data text, and the method returns before the button and
        // list setup below.
        if(itemBeanList.size()==0){
            holder.getView(R.id.tv_no_data).setVisibility(View.VISIBLE);
            return;
        }else {
            holder.getView(R.id.tv_no_data).setVisibility(View.GONE);
        }
        //记录多于3条时显示查看更多按钮
        if(itemBeanList.size()>3){
            // For example, four records show the button while three hide it. The click listener is
            // set again on each bind, which replaces the one from the previous bind.
            holder.setVisible(R.id.tv_look_more_weight_records,true);
            // The click only posts a new event; whoever is subscribed on the default bus handles
            // it, and this delegate keeps no reference to them.
            holder.getView(R.id.tv_look_more_weight_records).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击查看更多记录
                    org.greenrobot.eventbus.EventBus.getDefault().post(new StudentWeightRecordsEvent());
                }
            });
        }else{
            // The button is hidden explicitly so that a recycled row does not keep it visible from
            // an earlier bind.
            holder.setVisible(R.id.tv_look_more_weight_records,false);
        }
        RecyclerView rlvContents=(RecyclerView) holder.getView(R.id.rlv_contents);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        // The whole list is handed over, not just the first three records.
        WeightRecordAdapter adapter=new WeightRecordAdapter(context,R.layout.rlv_items_weight_records,itemBeanList);
        rlvContents.setLayoutManager(linearLayoutManager);
        rlvContents.setAdapter(adapter);
    }

    @Override
    public boolean isForViewType(PersonalCenterInfo o, int position) {
        // Type 0 selects this delegate.
        return o.getType()==0;
    }
}
