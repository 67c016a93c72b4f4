/*
 * Item delegate chosen for PersonalCenterInfo items with type 1. Its convert binds the item's
 * beans into a nested RecyclerView laid out as a four-column grid through PersonalCenterAdapter2.
 * Like the other delegates, it builds a new layout manager and adapter on every bind.
 */
package com.ixvato.ixvato.delagate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.PersonalCenterAdapter2;
import com.ixvato.ixvato.bean.PersonalCenterInfo;

import java.util.List;

/**
 * 该类功能：指导情况delegate
 */
public class GuideSituationDelagate<T> implements ItemViewDelegate<PersonalCenterInfo>{
    /**
     * Used to build the grid layout manager and the nested adapter.
     */
    private Context context;

    public GuideSituationDelagate(Context context) {
        this.context=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return  R.layout.rlv_item_guide_situation;
    }

    @Override
    public void convert(ViewHolder holder, PersonalCenterInfo o, int position) {
        List<PersonalCenterInfo.ItemBean> itemBeanList = o.getItemBeanList();
        RecyclerView rlvContents=(RecyclerView) holder.getView(R.id.rlv_contents);
        // With four columns, for example, six beans render as two rows: four in the first row and
        // two in the second.
        GridLayoutManager mGridLayoutManager=new GridLayoutManager(context,4);
        // The full bean list is passed in, so every entry shows up in the grid.
        PersonalCenterAdapter2 adapter=new PersonalCenterAdapter2(context,R.layout.rlv_items_guide_situation,itemBeanList);
        rlvContents.setLayoutManager(mGridLayoutManager);
        rlvContents.setAdapter(adapter);
    }

    @Override
    public boolean isForViewType(PersonalCenterInfo o, int position) {
        // Type 1 selects this delegate.
        return  o.getType()==1;
    }
}
