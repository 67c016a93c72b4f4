/*
 * Runs AMap location updates from static state shared across the app. start creates the client
 * once from MyApplication.instance, attaches the shared listener, configures a reused option
 * object and starts locating. Each successful fix copies province, city, district and coordinates
 * into AppConstants and sets locationReady. If the last start asked for it, the fix is also posted
 * as a LocalCityEvent on the default EventBus. stop halts updates but keeps the client, and
 * destroy releases it so the next start builds a new one.
 */
package com.ixvato.ixvato.widget.calender;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.bean.eventbus.LocalCityEvent;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.utils.LogHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 高德定位
 */
public class LocationHelper {
    public static AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public static AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only error code 0 updates AppConstants; other codes are just logged and the previous
            // values stay.
            if (location.getErrorCode() == 0) {
                LogHelper.logError("定位信息:" + location.toString());

                AppConstants.province = location.getProvince();
                AppConstants.city = location.getCity();
                AppConstants.cityName = location.getCity();
                AppConstants.district = location.getDistrict();
                AppConstants.latitude = String.valueOf(location.getLatitude());
                AppConstants.longitude = String.valueOf(location.getLongitude());

                AppConstants.locationReady = true;
                // postEvent is read when each fix arrives, so the value from the latest start call
                // applies to all later fixes.
                if (postEvent) {
                    EventBus.getDefault().post(new LocalCityEvent(location));
                }
            } else {
                //定位失败
                LogHelper.logErrorFormat("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    };
    //声明AMapLocationClientOption对象
    public static AMapLocationClientOption clientOption = null;
    public static boolean postEvent;

    public static void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public static void start(boolean postEvent) {
        LocationHelper.postEvent = postEvent;

        if (locationClient == null) {
            locationClient = new AMapLocationClient(MyApplication.instance);
        }
        locationClient.setLocationListener(locationListener);

        // The option object is created once and reused, so later calls start from the settings
        // left by earlier ones.
        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
        }

        //设置定位场景为签到
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // On the first call, the start just below runs with only the purpose set. The other
        // options reach the client through the second setLocationOption and startLocation at the
        // end.
        if (null != locationListener) {
            locationClient.setLocationOption(clientOption);
            //设置场景后先停止再启动定位
            locationClient.stopLocation();
            locationClient.startLocation();
            //设置定位模式为高精度模式
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //1s定位一次
            clientOption.setInterval(1000L);
            //返回逆地理地址信息
            clientOption.setNeedAddress(true);
            //允许模拟位置
            clientOption.setMockEnable(true);
            //设置网络请求超时时间
            clientOption.setHttpTimeOut(20000);
            //不使用缓存定位
            clientOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }
    }

    //销毁定位客户端
    public static void destroy() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Nulling lets the next start create a fresh client instead of reusing the destroyed
            // one.
            locationClient = null;
        }
    }
}
