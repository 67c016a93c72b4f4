/*
 * Feeds a list of CityEntity objects to a classic ListView. Count, item and id come straight from
 * the list. getView inflates a row only when none is recycled, keeps its two text views in a
 * holder stored as the row's tag, and on every bind writes the city name.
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
 * 城市ListView对应的Adapter
 */
public class CityListAdapter extends BaseAdapter {
    private List<CityEntity> cities;
    private LayoutInflater   inflater;

    public CityListAdapter(Context context, List<CityEntity> cities) {
        this.cities = cities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // A recycled row arrives as a non-null convertView whose tag already holds the holder made
        // below, which saves the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_list_item_layout, null);
            holder = new CityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        CityEntity entity = cities.get(position);
        // The key view is hidden on every bind, so no row ever shows it.
        holder.keyView.setVisibility(View.GONE);
        holder.nameView.setText(entity.getName());
        return convertView;
    }

    private class CityViewHolder {

        private TextView nameView;
        private TextView keyView;

        public CityViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.city_name_tv);
            keyView = (TextView) itemView.findViewById(R.id.city_key_tv);
        }
    }
}
