/*
 * Lists cities for the user to pick one, and sends the pick out through EventBus. loadCities reads
 * the allcity.json asset into hotCityList and cityList. buildLetterIndex maps each section title
 * to its first row, and CityListAdapter2 shows both lists. While the list scrolls or the letter
 * bar is touched, a floating TextView added through WindowManager shows the current section title
 * and hides itself 700 ms later. A chosen city is confirmed in a dialog and geocoded with AMap; on
 * success the coordinates go into AppConstants, an event is posted and the screen closes.
 */
package com.ixvato.ixvato.view.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.CityListAdapter2;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.CityEntity;
import com.ixvato.ixvato.bean.eventbus.LocalCityStrEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.databinding.LocatingCityDialogBinding;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.AssetJsonLoader;
import com.ixvato.ixvato.widget.custom.LetterListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  获取列表并实现城市索引
 */
public class LocatingCityActivity extends BaseActivity<LocatingCityDialogBinding> {

    /**
     * Created in showOverlay and used again in onDestroy and after geocoding to take the floating
     * view back off the window.
     */
    private WindowManager overlayWindowManager;  // 用于添加浮动显示View的WindowManager
    private TextView overlayText;   // 浮动显示的View

    /**
     * Set true once the overlay is added; onScroll only updates the overlay when this is true.
     */
    private boolean overlayShown = false;  // 浮动字母框显示

    /**
     * True only while the user drags or flings the list, so that scroll callbacks from
     * setSelection do not change the overlay.
     */
    private boolean scrolling =false;
    // 触摸字母完毕隐藏浮动View的Task
    private HideOverlayTask hideOverlayTask ;
    // 用于延迟隐藏浮动View
    private Handler handler ;
    // 所有城市的列表
    protected List<CityEntity> cityList = new ArrayList<>();
    // 热门城市列表
    protected List<CityEntity> hotCityList = new ArrayList<>() ;
    protected List<CityEntity> namedCityList = new ArrayList<>() ;
    // 字母和偏移量
    private HashMap<String,Integer> letterPositions ;

    /**
     * Created in setupCityList, after loadCities and buildLetterIndex have filled the lists and
     * the index it is given.
     */
    protected CityListAdapter2 cityAdapter ;//城市列表

    private static final String CITY_JSON_FILE = "allcity.json";

    /**
     * The city treated as already chosen. confirmCity compares taps against it and sets it,
     * together with locationCity, when a choice is confirmed.
     */
    private String selectedCity ;
    private String locationCity ;
    private String selectedCityCode ;

    @Override
    protected void initView(LocatingCityDialogBinding binding, Bundle savedInstanceState) {
        // If the extra is absent, locationCity and selectedCity stay null, so every tapped city
        // goes on to the confirm dialog.
        if (null !=getIntent())
            locationCity = getIntent().getStringExtra("locationCity");
        binding.baseTitle.ivArrowBack.setVisibility(View.VISIBLE);
        binding.baseTitle.layoutManage.setVisibility(View.GONE);
        binding.baseTitle.tvManage.setVisibility(View.GONE);
        binding.baseTitle.tvTitle.setText(getString(R.string.activity_locating_city));
        initViews();
        setupCityList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_locating_city;
    }

    private void initViews(){
        handler = new Handler() ;
        hideOverlayTask = new HideOverlayTask() ;
        // The label shows AppConstants.city, which is not always the same as the locationCity
        // extra used for selectedCity.
        getBinding2().tvNowCity.setText(AppConstants.city);
        selectedCity = locationCity;
        getBinding2().baseTitle.layoutArrowBack.setOnClickListener(this);
    }

    private void setupCityList(){
        // Order matters here: buildLetterIndex reads cityList, the adapter needs letterPositions,
        // and the listeners write to overlayText, so each step needs the one before it.
        loadCities();
        showOverlay();
        buildLetterIndex();
        cityAdapter = new CityListAdapter2(AppContext.context, cityList,hotCityList,letterPositions);
        getBinding2().totalCityList.setAdapter(cityAdapter);
        cityAdapter.setLocation(locationCity,selectedCity);
        bindListeners();
    }

    // 显示浮动层
    private void showOverlay(){
        overlayShown = true ;
        // The layout's root must be a TextView for this cast to work. It starts INVISIBLE and
        // becomes visible only when a scroll or a letter touch sets its text.
        overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        // NOT_TOUCHABLE and NOT_FOCUSABLE let touches and key focus pass through the popup to the
        // list underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        overlayWindowManager = (WindowManager) this
                .getSystemService(WINDOW_SERVICE);
        overlayWindowManager.addView(overlayText, lp);
    }
    /**
     * 利用城市列表cityList生成一张表letterPositions，
     * 键为字母，值为这个字母开头的第一个城市在列表中的位置
     */
    public void buildLetterIndex() {
        // 生成字母表
        letterPositions = new HashMap<>();
        // Walks cityList once and records the index wherever the key changes from the row before.
        // Keys "0","1","A","A","B" give {"定位":0, "热门":1, "A":2, "B":4}. Entries must be grouped by
        // key: if a key shows up again later, put overwrites it with the later index.
        for (int i = 0; i < cityList.size(); i++) {
            String currentStr = cityList.get(i).getKey();
            String previousStr = (i - 1) >= 0 ? cityList.get(i - 1).getKey() : " ";
            if (!previousStr.equals(currentStr)) {
                String printStr = keyToTitle(currentStr);
                letterPositions.put(printStr, i);
            }
        }
    }

    public void bindListeners() {
        // 设置当前城市
        getBinding2().tvNowCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reuses the current city as it is, without geocoding, so the stored latitude
                // and longitude stay unchanged.
                EventBus.getDefault().post(new LocalCityStrEvent(AppConstants.city));
                finish();
            }
        });
        // 城市列表条目被点击
        cityAdapter.setOnCityClickListener(new CityListAdapter2.OnCityClickListener() {
            @Override
            public void onCityClick(CityEntity city) {
                confirmCity(city.getName(),city.getCityCode());
            }
        });
        // 城市列表滚动时显示当前字母
        getBinding2().totalCityList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                // When the list goes idle this turns false, so the later onScroll calls leave the
                // overlay alone.
                scrolling = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING;
            }




            @Override
            public void onScroll(AbsListView absListView, int firstVisibleIndex, int visibleCount, int total) {
                if (!scrolling){
                    return;
                }
                if (overlayShown) {
                    // firstVisibleIndex is used directly as a cityList index, so this relies on
                    // list rows lining up with cityList.
                    String currentStr = keyToTitle(cityList.get(firstVisibleIndex).getKey());
                    overlayText.setText(currentStr );
                    overlayText.setVisibility(View.VISIBLE);
                    // 延迟隐藏Overlay
                    handler.removeCallbacks(hideOverlayTask);
                    /** 延迟 700ms执行 HideOverlayTask */
                    handler.postDelayed(hideOverlayTask, 700);
                }
            }
        });
        // ListView条目被点击
        getBinding2().totalCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 0 and 1 are skipped here; the other rows are looked up by the same
                // index in cityList.
                if (position > 1) {
                    CityEntity city = cityList.get(position);
                    confirmCity(city.getName(), city.getCityCode());
                }
            }
        });
        // 快速索引被触摸时的监听
        getBinding2().totalCityLettersList
                .setOnTouchingLetterChangedListener(new LetterListener());
    }

    public void loadCities(){
        // Clearing first means a second call rebuilds the lists instead of adding duplicates.
        hotCityList.clear();
        cityList.clear();
        namedCityList.clear();
        String json = AssetJsonLoader.readAsset(AppContext.context, CITY_JSON_FILE);
        // If the JSON is malformed, the trace is printed and the lists keep only what was parsed
        // before the error, possibly nothing.
        try {
            JSONObject root = new JSONObject(json);
            JSONArray cities = root.getJSONArray("City");
            for (int j = 0; j < cities.length(); j++) {
                JSONObject city = cities.getJSONObject(j);
                String name = city.getString("name");
                String key = city.getString("key");
                String pinyin = city.getString("full");
                String first = city.getString("first");
                String cityCode = city.getString("code");
                CityEntity cityEntity = new CityEntity();
                cityEntity.setName(name);
                cityEntity.setKey(key);
                cityEntity.setPinyin(pinyin);
                cityEntity.setFirst(first);
                cityEntity.setCityCode(cityCode);
                // Entries keyed "热门" go only to hotCityList and never to cityList, so they do not
                // affect the letter index or row positions.
                if (key.equals("热门")) {
                    hotCityList.add(cityEntity);
                } else {
                    // Entries with keys "0" and "1" are still added to cityList but are left out
                    // of namedCityList.
                    if (!cityEntity.getKey().equals("0") && !cityEntity.getKey().equals("1")){
                        namedCityList.add(cityEntity);
                    }
                    cityList.add(cityEntity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_arrow_back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The getParent() check skips removal when the view was never attached or has already been
        // removed after a successful geocode.
        if (overlayWindowManager != null && overlayText != null && overlayText.getParent() != null) {
            overlayWindowManager.removeViewImmediate(overlayText);
        }
        super.onDestroy();
    }

    // 创建确认选择城市对话框
    private void confirmCity(String city, String cityCode) {
        // Picking the city that is already selected only shows a toast; no dialog or geocoding
        // follows.
        if (city.equals(selectedCity)) {
            AppUtils.showToastNow(AppContext.context, "当前定位城市"+city);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onButtonClick(int witchBtn) {
                // Button 1 just dismisses; button 2 applies the choice.
                if (witchBtn == 1){
                    dialog.dismiss();
                }else if (witchBtn == 2){
                    AppUtils.showToastNow(AppContext.context, "已定位城市"+city);
                    // The adapter is updated at once, before geocoding finishes, so the list marks
                    // the new city even if the lookup later fails.
                    locationCity = city;
                    selectedCity = locationCity;
                    cityAdapter.setLocation(locationCity,selectedCity);
                    cityAdapter.notifyDataSetChanged();
                    // Must be set before geocodeCity, because the GeocodeQuery reads
                    // selectedCityCode as its second argument.
                    selectedCityCode = cityCode;
                    geocodeCity(city);
                }
            }
        });
        dialog.setContent(1, "温馨提示", "是否设置 "+city+" 为您的当前城市？", "取消", "确定");
        dialog.showDialog(this, getSupportFragmentManager());
    }

    /**
     * 获取城市的坐标
     */
    private void geocodeCity(final String city) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);

        //设置监听回调
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

                // Only result code 1000 is handled. For any other code nothing is shown and the
                // screen stays open.
                if (resultCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        //获取到经纬度
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();  //纬度
                        double longititude = address.getLatLonPoint().getLongitude();  //经度
                        Log.e("地理编码",address.getAdcode());
                        Log.e("纬度latitude",latitude+"");
                        Log.e("经度longititude",longititude+"");
                        // Coordinates are kept as strings built by concatenation, e.g. 39.9
                        // becomes "39.9".
                        AppConstants.LATITUDE = latitude + "";
                        AppConstants.LONGITUDE = longititude + "";
                        EventBus.getDefault().post(new LocalCityStrEvent(locationCity));
                        // The overlay is removed before finish so it does not stay on the window;
                        // once removed, its parent is null and onDestroy skips removing it again.
                        if (overlayWindowManager!=null&overlayText!=null){
                            overlayWindowManager.removeViewImmediate(overlayText);
                        }
                        finish();
                    } else {
                        AppUtils.showToastNow(AppContext.context, "地址名出错");
                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {

            }});

        //异步请求
        GeocodeQuery query = new GeocodeQuery(city.trim(), selectedCityCode);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    // 快速字母栏触摸字母变化的监听
    private class LetterListener implements LetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onLetterChanged(String key) {
            // Cleared because setSelection below fires onScroll, and with this false onScroll
            // returns early and keeps the letter text set here.
            scrolling =false;
            // The lookup uses titles made by keyToTitle, so only letters that start a section, or
            // the titles "定位" and "热门", move the list; other touches are ignored.
            if (letterPositions.get(key) != null) {
                int position = letterPositions.get(key);
                getBinding2().totalCityList.setSelection(position);
                overlayText.setText(key );
                overlayText.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 700);
            }
        }
    }

    /**
     * 隐藏触摸字母时的浮动View
     */
    private class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            // GONE, not INVISIBLE; the next scroll or letter touch makes it VISIBLE again.
            overlayText.setVisibility(View.GONE);
        }
    }

    // 快速字母和key之间的映射修改
    private String keyToTitle(String key){
        // Keys other than "0" and "1" are returned as they are, e.g. "B" stays "B" while "0"
        // becomes "定位".
        String title = key;
        if (key.equals("0")){
            title = "定位";
        }else if ("1".equals(key)){
            title = "热门";
        }
        return title;
    }
}
