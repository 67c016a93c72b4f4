/*
 * Lets the user pick a location for the app. Text typed in the search field goes to the AMap POI
 * search one page at a time. Each hit becomes a display string in cityNames, and its PoiItem is
 * kept in allResults at the same index. Tapping a row copies that item's coordinates and city into
 * AppConstants and finishes with RESULT_OK. The current-city row starts from the intent extras and
 * is overwritten by LocalCityEvent from EventBus, and relocating first asks for coarse location
 * permission on API 23+ and may send the user to system location settings. pageNumber and
 * totalPages are shared by the search button, pull-to-refresh, load-more and the async result
 * callback, so every new search sets pageNumber to 1 before calling searchPoi.
 */
package com.ixvato.ixvato.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.CityNameAdapter;
import com.ixvato.ixvato.base.BaseActivity;
import com.ixvato.ixvato.bean.eventbus.LocalCityEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.utils.AppUtils;
import com.ixvato.ixvato.utils.AppContext;
import com.ixvato.ixvato.widget.calender.LocationHelper;
import com.ixvato.ixvato.widget.custom.TextEditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchCityActivity extends BaseActivity {
    private TextView titleView;//顶部标题
    private RelativeLayout backArrowLayout;//左侧返回按钮的可点击区域
    private TextView searchView;//搜索
    private TextEditTextView searchInput;//搜索城市名称
    private RecyclerView cityListView;//显示获取到的城市列表
    /**
     * This same list instance is handed to the adapter, so it is cleared and appended in place,
     * and entry i always describes allResults entry i.
     */
    private List<String> cityNames = new ArrayList<>();//存储城市名称
    private TextView currentCityView;//当前选择的城市
    private SmartRefreshLayout refreshLayout;//分页加载
    private TextView locationAgainView;//重新定位
    private CityNameAdapter cityAdapter;
    private TextView noDataView;//无数据展示
    /**
     * Set to 1 by the search button and by refresh, raised by load-more, and lowered again when a
     * load-more request returns an error code.
     */
    private int pageNumber = 1;//分页加载页码
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;//权限请求
    /**
     * Stays 0 until a search returns a non-empty page, and is overwritten by each later non-empty
     * page.
     */
    private int totalPages;//当前系统搜索到的总页数
    /**
     * Replaced by each callback's page, so it holds at most 20 items, the page size set in
     * searchPoi.
     */
    private ArrayList<PoiItem> searchResults = new ArrayList<>();//当前页获取到的数据
    /**
     * Cleared when page 1 succeeds and appended for later pages, e.g. two pages of 20 leave 40
     * items here and 40 strings in cityNames.
     */
    private ArrayList<PoiItem> allResults = new ArrayList<>();//所有已获取到的数据（page:1——totalPage）

    /**
     * Held as strings because that is how the intent extras and LocalCityEvent supply them, and
     * any of them may be null if the extra was absent.
     */
    private String locationCity, locationLatitude, locationLongitude, locationCityDetail;
    //定位敏感权限
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initView(ViewDataBinding bindingView, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册订阅者
            EventBus.getDefault().register(this);
        }

        if (getIntent() != null) {
            //城市名称（如:徐州市）
            locationCity = getIntent().getStringExtra("locationCity");
            //城市详细地址
            locationCityDetail = getIntent().getStringExtra("locationCityDetail");
            //定位获取到的经纬度
            locationLatitude = getIntent().getStringExtra("locationCityLt");
            locationLongitude = getIntent().getStringExtra("locationCityLg");
        }

        titleView = findViewById(R.id.tv_title);
        backArrowLayout = findViewById(R.id.layout_arrow_back);
        searchInput = findViewById(R.id.et_search_group_member);
        cityListView = findViewById(R.id.rlv_city_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        searchView = findViewById(R.id.tv_search);
        currentCityView = findViewById(R.id.tv_curr_city);
        locationAgainView = findViewById(R.id.tv_location_again);
        noDataView = findViewById(R.id.tv_no_data);

        titleView.setText("切换城市");
        // Picks the label, e.g. locationCity "徐州市" with an empty detail shows "徐州市", a non-empty
        // detail is shown instead, and an empty city shows "全国" whatever the detail holds.
        currentCityView.setText(TextUtils.isEmpty(locationCity) ? "全国" : TextUtils.isEmpty(locationCityDetail) ? locationCity : locationCityDetail);
        cityListView.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityNameAdapter(this, R.layout.rlv_item_select_city, cityNames);
        cityListView.setAdapter(cityAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // These are the four views handled by the switch in onClick.
        setClickListeners(backArrowLayout, searchView, locationAgainView, currentCityView);

        //点击列表各市对应事件
        cityAdapter.setOnItemClickListener(new com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Before any search both lists are empty, so a tap on a stale row is ignored
                // rather than indexing an empty list.
                if (allResults.size() == 0) {
                    return;
                }
                // Coordinates go into AppConstants as strings, the same form as the intent extras
                // and the location event use.
                AppConstants.LATITUDE = allResults.get(position).getLatLonPoint().getLatitude() + "";
                AppConstants.LONGITUDE = allResults.get(position).getLatLonPoint().getLongitude() + "";
                // An empty city name keeps the previous AppConstants.LOCAL_CITY, while the coordinates are
                // always replaced.
                if (!TextUtils.isEmpty(allResults.get(position).getCityName())) {
                    AppConstants.LOCAL_CITY = allResults.get(position).getCityName();
                }
                // The keyboard is hidden before finishing so it does not stay open over the screen
                // that receives RESULT_OK.
                AppUtils.hideSoftInput(searchInput);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with the trimmed input, and with an empty input
                // nothing is searched.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    pageNumber = 1;
                    searchPoi(searchInput.getText().toString().trim());
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    // The page is incremented before the check and is not rolled back, so repeated
                    // pulls past the end keep raising it until a refresh or a search resets it. totalPages is
                    // 0 until a search succeeds, so a pull before the first search only shows the
                    // toast.
                    pageNumber++;
                    // Example: with totalPages 3 and pageNumber 3, a pull makes pageNumber 4,
                    // which is greater than 3, so the toast shows and no request is sent.
                    if (pageNumber > totalPages) {
                        // The load-more spinner is closed after a 1000 ms delay, because no
                        // callback will arrive to close it.
                        refreshLayout.finishLoadMore(1000);
                        AppUtils.showToast(AppContext.context, "没有更多数据了");
                        return;
                    }
                    searchPoi(searchInput.getText().toString().trim());
                }
            }
        });
    }

    /**
     * POI搜索
     */
    private void searchPoi(String searchKey) {
        /**
         * 搜索 POI 对象 query对象
         * PoiSearch.Query(“搜索关键字”,”搜索类型”,”城市编码”);
         */
        PoiSearch.Query query = new PoiSearch.Query(searchKey, "", "");

        // Twenty items per page, so totalPages from the result is the number of such pages.
        query.setPageSize(20);//设置每页最多返回多少条poiitem
        // pageNumber is read here when the request is built, and read again in the callback to
        // decide between replacing and appending, so it must not change between the two.
        query.setPageNum(pageNumber);//设置查询页码1 2 3

        // A new PoiSearch and listener is made for each request, and each callback closes the
        // refresh or load-more state itself.
        PoiSearch poiSearch = new PoiSearch(SearchCityActivity.this, query);
        //POI搜索结果监听类
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            /**
             * POI搜索结果回调
             * @param result
             *              搜索结果，含当前页数据和结果总页数
             * @param resultCode
             *              成功返回1000，或者其他错误码
             */
            @Override
            public void onPoiSearched(PoiResult result, int resultCode) {
                //1000：成功
                if (resultCode == 1000) {
                    // The page's items are stored before the empty check below, which also covers
                    // a null list.
                    searchResults = result.getPois();
                    //返回搜索结果集合（每个元素是PoiItem类）
                    if (searchResults == null || searchResults.size() == 0) {
                        AppUtils.showToast(SearchCityActivity.this, "请重新输入地址！");
                        if (pageNumber == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                        }
                        return;
                    }

                    //获取搜索POI的结果总页数
                    totalPages = result.getPageCount();

                    // Page 1 means a new keyword or a refresh, so the old rows are dropped. Any
                    // later page is added below the rows already shown.
                    if (pageNumber == 1) {
                        cityNames.clear();
                        allResults.clear();
                    }
                    allResults.addAll(searchResults);

                    // Results hide the no-data view and show the list container.
                    noDataView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Only the new page is turned into strings, so the strings are added in the
                    // same order that the items were added to allResults.
                    for (int i = 0; i < searchResults.size(); i++) {
                        //省+市+区(县)+街道+名称
                        //poiItem.getProvinceName():省
                        //poiItem.getCityName():市
                        //poiItem.getAdName():区
                        //poiItem.getSnippet() :街道
                        //poiItem.getTitle() :定位信息
                        cityNames.add(searchResults.get(i).getProvinceName() + searchResults.get(i).getCityName() + searchResults.get(i).getAdName() + searchResults.get(i).getSnippet() + searchResults.get(i).getTitle());
                    }
                    cityAdapter.setData(cityNames);
                    cityAdapter.notifyDataSetChanged();

                    // pageNumber tells which gesture started the request: 1 closes pull-to-refresh
                    // and anything higher closes load-more, each with a 500 ms delay.
                    if (pageNumber == 1) {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh(500);
                    } else {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishLoadMore(500);
                    }
                } else {
                    // On an error code, the lists and totalPages keep their previous values. The
                    // refresh or load state is closed, and a failed load-more page is given back.
                    if (pageNumber == 1) {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh(500);
                    } else {
                        pageNumber--;
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishLoadMore(500);
                    }
                }
            }

            /**
             * POI搜索id结果回调
             */
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * 根据地址名查询经纬度，并设置监听事件。
     */
    private void geocodeAddress(String name) {
        // Looks up coordinates for an address name. Only the first match's area code and
        // coordinates are logged, and nothing is stored on the activity.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        /**
         * GeocodeSearch.OnGeocodeSearchListener()  地理编码查询异步回调接口
         */
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int resultCode) {
//1000：成功
                if (resultCode == 1000) {
                    // Success with no address list shows a toast. Any other result code is
                    // ignored.
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longititude = address.getLatLonPoint().getLongitude();
                        //该地点所在城市的行政编码
                        Log.e("地理编码", address.getAdcode());
                        Log.e("纬度latitude", latitude + "");
                        Log.e("经度longititude", longititude + "");
                    } else {
                        AppUtils.showToast(SearchCityActivity.this, "地址名出错");
                    }
                }
            }

            /**
             * 逆地理编码查询回调
             */
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });
        // The name is trimmed before the query is built.
        GeocodeQuery query = new GeocodeQuery(name.trim(), "");

        /**
         * getFromLocationNameAsyn：根据指定地址异步请求
         */
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * rxPermissions must be set before this runs, and onClick creates it just before calling here.
     */
    @SuppressLint("CheckResult")
    public void requestLocationPermission() {
        //请求权限
        rxPermissions
                .request(permissions)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // If permission is granted and location services are on, locating starts.
                        // If the services are off the settings dialog is shown instead, and a
                        // refusal shows a tip that points the user to system settings.
                        if (aBoolean) {
                            if (AppUtils.isLocationEnabled(SearchCityActivity.this)) {
                                AppUtils.showMessage(AppContext.context, "定位中,请稍候...");
                                LocationHelper.start(true);
                            } else {
                                showLocationDisabledDialog();
                            }
                        } else {
                            AppUtils.showPermissionDeniedTip(SearchCityActivity.this, "悦康需要定位权限，您需要在设置中打开权限");
                        }
                    }
                });
    }

    /**
     * 通知用户打开GPS
     */
    private void showLocationDisabledDialog() {
        // Tells the user that location services are off and offers to open the system location
        // settings. Cancelling only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("你的定位服务未打开，将搜索不到体脂师，请前往设置!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLocationSettings();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * 打开GPS设置页面
     */
    private static final int OPEN_GPS_REQUEST = 1089;

    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started for a result only so that onActivityResult is called when the user comes back
        // from settings.
        startActivityForResult(intent, OPEN_GPS_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code is not used. Only whether location services are now on
        // decides if locating starts.
        if (requestCode == OPEN_GPS_REQUEST && AppUtils.isLocationEnabled(this)) {
            AppUtils.showMessage(AppContext.context, "定位中,请稍候...");
            LocationHelper.start(true);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // Handles the four views registered in initData.
        switch (v.getId()) {
            case R.id.layout_arrow_back://返回
                AppUtils.hideSoftInput(searchInput);
                finish();
                break;
            case R.id.tv_search://搜索
                // An empty or blank input shows a toast and sends no request.
                if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    AppUtils.showToast(SearchCityActivity.this, "请输入搜索地址！");
                    return;
                }
                AppUtils.hideSoftInput(searchInput);
                // A new search always starts from the first page, so the callback clears the old
                // rows.
                pageNumber = 1;
                searchPoi(searchInput.getText().toString().trim());
                break;
            case R.id.tv_location_again://重新定位
                // Runtime permission requests exist only from API 23 (M), so older devices start
                // locating directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A new RxPermissions is made on each relocate click, before
                    // requestLocationPermission uses it.
                    rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
                    requestLocationPermission();
                } else {
                    AppUtils.showMessage(AppContext.context, "定位中,请稍候...");
                    LocationHelper.start(true);
                }
                break;
            case R.id.tv_curr_city:
                // When the view shows "全国", locationCity and the coordinates may be null. They are
                // assigned to AppConstants as they are.
                if (TextUtils.isEmpty(currentCityView.getText().toString())) {
                    return;
                }
                AppUtils.hideSoftInput(searchInput);
                //当前位置
                AppConstants.LATITUDE = locationLatitude;
                AppConstants.LONGITUDE = locationLongitude;
                AppConstants.LOCAL_CITY = locationCity;
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Shows the located address in the current-city row and keeps the city and coordinates as
     * strings, so a later tap on that row sends them back through AppConstants.
     */
    @Subscribe
    public void LocalCityEvent(LocalCityEvent event) {
        if (event != null) {
            currentCityView.setText(event.aMapLocation.getAddress());
            locationCity = event.aMapLocation.getCity();
            locationLatitude = event.aMapLocation.getLatitude() + "";
            locationLongitude = event.aMapLocation.getLongitude() + "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);//解绑 以免泄漏
    }
}
