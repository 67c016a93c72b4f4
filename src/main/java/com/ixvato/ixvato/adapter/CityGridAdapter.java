/*
 * Feeds a list of CityEntity objects to a grid, one text cell per city showing its name. getView
 * inflates the item layout only when no recycled view is passed in, and stores a holder in the
 * view's tag so later calls reuse the cached TextView.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CityEntity;

import java.util.List;

/**
 * 城市GridView适配器
 */
public class CityGridAdapter extends BaseAdapter {

    /**
     * May be null, and getCount then reports zero; getItem and getView index it directly, so they
     * are only reached for positions below that count.
     */
    private List<CityEntity> cities;

    private LayoutInflater inflater;

    CityGridAdapter(Context context, List<CityEntity> cities) {
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // taken from a parent.
            convertView = inflater.inflate(R.layout.city_list_grid_item_layout, null);
            viewHolder = new CityViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }

        CityEntity cityEntity = cities.get(position);
        viewHolder.nameView.setText(cityEntity.getName());
        return convertView;
    }

    /**
     * Caches the name TextView so findViewById runs once per inflated cell rather than on every
     * bind.
     */
    private class CityViewHolder {

        private TextView nameView;

        public CityViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.city_list_grid_item_name_tv);
        }
    }
}
