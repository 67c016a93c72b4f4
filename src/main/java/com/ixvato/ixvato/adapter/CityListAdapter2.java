/*
 * Feeds a ListView of cities with three kinds of row: row 0 shows the located city or a no-data
 * block, row 1 shows a grid of recent cities, and every later row shows a city name under a
 * section header. The row count is the size of cityList, so its first two entries take the
 * location and recent slots and are never shown as city rows. getView picks a holder class through
 * getItemViewType and reuses it through the view tag. setLocation and setOnCityClickListener
 * supply the state that the location row and the recent grid read when they are bound.
 */
package com.ixvato.ixvato.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CityEntity;

import java.util.HashMap;
import java.util.List;

public class CityListAdapter2 extends BaseAdapter {
    private Context context;
    private List<CityEntity> cityList;
    private List<CityEntity> recentCities;
    private LayoutInflater inflater;
    private HashMap<String, Integer> letterIndex;
    private OnCityClickListener listener;
    private String locationCity;
    private String locationKey;
    /**
     * Must match the three values of TYPE, because ListView keeps one recycle pool per view type
     * and getItemViewType returns 0 to 2.
     */
    final int viewTypeCount = 3;

    interface TYPE {
        int LOCATION = 0;
        int HOT = 1;
        int NORMAL = 2;
    }

    public interface OnCityClickListener {
        void onCityClick(CityEntity city);
    }

    public CityListAdapter2(Context context, List<CityEntity> cityList, List<CityEntity> recentCities, HashMap<String, Integer> letterIndex) {
        this.context = context;
        this.cityList = cityList;
        this.recentCities = recentCities;
        this.letterIndex = letterIndex;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Turns a city key into header text: "0" and "1" become the location and hot section titles,
     * and any other key, such as a letter, is shown as it is.
     */
    private String sectionTitle(String key) {
        if ("0".equals(key)) {
            return "定位";
        } else if ("1".equals(key)) {
            return "热门";
        }
        return key;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the located name and key, then notifies the list so row 0 rebinds and switches from
     * the no-data block to the name.
     */
    public void setLocation(String cityName, String key) {
        this.locationCity = cityName;
        this.locationKey = key;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so neither the location row nor the recent row appears.
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map straight onto TYPE.LOCATION and TYPE.HOT, and any later position,
        // for example 5, gives TYPE.NORMAL.
        if (position < 2) {
            return position;//当position为0/1时候返回0/1
        }
        return TYPE.NORMAL;//返回常规cell-2
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView comes only from the same view type, so in each branch the tag
        // cast matches the holder created for that layout.
        int type = getItemViewType(position);
        if (type == TYPE.LOCATION) {
            CurrentCityViewHolder holder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.select_city_location_item, null);
                holder = new CurrentCityViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CurrentCityViewHolder) convertView.getTag();
            }
            holder.bind(position);
        } else if (type == TYPE.HOT) {
            RecentCityViewHolder holder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.recent_city_item, null);
                holder = new RecentCityViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecentCityViewHolder) convertView.getTag();
            }
            holder.bind(position);
        } else if (type == TYPE.NORMAL) {
            CityViewHolder holder = null;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.city_list_item_layout, null);
                holder = new CityViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }
            holder.bind(position);
        }

        return convertView;
    }

    private class CityViewHolder {
        TextView cityKeyView;
        TextView cityNameView;

        public CityViewHolder(View view) {
            cityNameView = view.findViewById(R.id.city_name_tv);
            cityKeyView = view.findViewById(R.id.city_key_tv);
        }

        /**
         * The header shows unless the previous entry has the same key. For keys B, B, C at
         * positions 2 to 4, the header appears at 2 and 4 and is hidden at 3. Visibility is reset
         * on each bind because the row may be recycled from one where the header was hidden. The
         * previous entry's key must be non-null.
         */
        public void bind(int position) {
            CityEntity city = cityList.get(position);
            cityKeyView.setVisibility(View.VISIBLE);
            cityKeyView.setText(sectionTitle(city.getKey()));
            cityNameView.setText(city.getName());
            if (position >= 1) {
                if (cityList.get(position - 1).getKey().equals(city.getKey())) {
                    cityKeyView.setVisibility(View.GONE);
                } else {
                    cityKeyView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private class CurrentCityViewHolder {
        TextView locationNameView;
        LinearLayout noDataLayout;
        TextView reLocateView;

        public CurrentCityViewHolder(View view) {
            noDataLayout = view.findViewById(R.id.cur_city_no_data_ll);
            reLocateView = view.findViewById(R.id.cur_city_re_get_location_tv);
            locationNameView = view.findViewById(R.id.cur_city_name_tv);
        }

        public void bind(int position) {
            // An empty or null locationCity shows the no-data block with the relocate view;
            // otherwise the name is shown and the block is hidden.
            if (TextUtils.isEmpty(locationCity)) {
                noDataLayout.setVisibility(View.VISIBLE);
                locationNameView.setVisibility(View.GONE);
                reLocateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                noDataLayout.setVisibility(View.GONE);
                locationNameView.setVisibility(View.VISIBLE);
                locationNameView.setText(locationCity);
                locationNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (locationCity.equals(locationKey)) {

                        }
                    }
                });
            }
        }
    }

    private class RecentCityViewHolder {
        GridView recentGrid;

        public RecentCityViewHolder(View view) {
            recentGrid = view.findViewById(R.id.recent_city_gv);
        }

        /**
         * A new CityGridAdapter over recentCities is set on every bind, so the grid shows whatever
         * the list holds at that moment.
         */
        public void bind(int position) {
            recentGrid.setAdapter(new CityGridAdapter(context, recentCities));
            recentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // The tapped grid position indexes recentCities directly, and the city reaches
                    // the listener only when one has been set.
                    CityEntity city = recentCities.get(pos);
                    if (null != listener) {
                        listener.onCityClick(city);
                    }
                }
            });
        }
    }


}
