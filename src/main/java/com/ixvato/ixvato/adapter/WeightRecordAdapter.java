/*
 * Lists weight records in a RecyclerView, showing at most the first three, each with its weight,
 * time and body-fat rate. Tapping a row opens WeightResultActivity_new for that record.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.PersonalCenterInfo;
import com.ixvato.ixvato.view.activity.WeightResultActivity_new;

import java.util.List;

public class WeightRecordAdapter extends CommonAdapter<PersonalCenterInfo.ItemBean> {
    public WeightRecordAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /**
     * Caps the value from super.getItemCount() at 3, e.g. 5 gives 3 and 2 gives 2.
     */
    @Override
    public int getItemCount() {
        if (super.getItemCount() > 3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(ViewHolder holder, final PersonalCenterInfo.ItemBean item, int position) {
        // The %s format takes the getter's value as text, so a weight of 62.5 reads "体重:62.5kg",
        // and "%%" prints one literal percent sign after the fat rate.
        holder.setText(R.id.tv_weight_records_title, String.format("体重:%skg", item.getWeight()));
        holder.setText(R.id.tv_item_content, item.getTime());
        holder.setText(R.id.tv_fat_rate, String.format("体脂率:%s%%", item.getFatRate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record's id under "wId" and its user id under "userId" as extras for
                // the screen it opens.
                mContext.startActivity(new Intent(mContext, WeightResultActivity_new.class).putExtra("wId", item.getId())
                        .putExtra("userId", item.getUserId()));
            }
        });
    }
}
