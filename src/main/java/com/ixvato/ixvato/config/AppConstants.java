/*
 * Gathers fixed values (request codes, connection states, storage paths, cache key prefixes) and
 * mutable static state that screens share by reading and writing fields directly. The mutable
 * fields live only as long as the process and have no locking, so they reset when the process
 * restarts. Several fields are aliases that point at the same string or the same map object under
 * different names.
 */
package com.ixvato.ixvato.config;

import android.os.Environment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide constants (request codes, states, paths, cache keys) and the shared state some screens
 * hand each other through static fields (location, payment, calendar marks).
 */
public class AppConstants {

    // ---- request codes and states ----
    public static final int REQUEST_CODE_SCAN = 1001;
    /**
     * The request codes are distinct, so a single onActivityResult can tell them apart.
     */
    public static final int REQUEST_CODE_BLUETOOTH = 1002;
    public static final int REQUEST_ENABLE_BT = 1003;
    public static final int BLE_STATE_INIT = 0;
    public static final int BLE_STATE_DISCONNECTED = 1;

    // ---- paths ----
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ixvato/";
    public static final String FILE_PATH = ROOT_PATH + "file/";
    public static final String DOWNLOAD_PATH = ROOT_PATH + "download/";
    public static final String CACHE_PATH = ROOT_PATH + "cache/";
    public static final String cachePath = CACHE_PATH;
    public static final String IMAGE_CACHE_DIR = ROOT_PATH + "image_cache/";
    public static final String IMAGE_TEMP_DIR = ROOT_PATH + "image_temp/";
    public static final String COMPRESS_IMAGE_PATH = ROOT_PATH + "compress/";
    public static final String SAVE_IMAGE_PATH = ROOT_PATH + "image/";
    /**
     * Same string as SAVE_IMAGE_PATH, so saved files and saved images share one folder; likewise,
     * cachePath equals CACHE_PATH.
     */
    public static final String SAVE_FILE_PATH = SAVE_IMAGE_PATH;

    // ---- cache keys ----
    public static final String FEEDBACK_CACHE_PREFIX = "feedback_cache_";
    public static final String FEEDBACK_KEY = "feedback_";
    public static final String MAP_CACHE_PREFIX = "int_map_";

    // ---- location (LocationHelper writes the lower-case ones) ----
    public static String province = "";
    public static String city = "";
    public static String cityName = "";
    public static String district = "";
    public static String latitude = "";
    public static String longitude = "";
    public static boolean locationReady;
    /**
     * The upper-case location fields are separate variables from the lower-case ones; writing one
     * set leaves the other unchanged.
     */
    public static String PROVINCE_NAME = "";
    public static String CITY_NAME = "";
    public static String AREA_NAME = "";
    public static String LATITUDE = "";
    public static String LONGITUDE = "";
    public static String LOCAL_CITY = "";
    public static String LOCAL_CITY_PROVINCE = "";
    public static String LOCAL_CITY_AREA = "";
    public static String LOCAL_CITY_LT = "";
    public static String LOCAL_CITY_LG = "";
    public static boolean IS_LOCATING;
    public static boolean LOCATION_REPORTED;

    // ---- payment and activities ----
    public static int payType;
    public static String orderId = "";
    public static String JOIN_NAME = "";
    public static String activityName = "";
    public static String currentActivityName = "";

    // ---- calendar: one mark map and one option map, under the names the screens use ----
    public static Map<String, List<String>> historyDataPoints = new HashMap<>();
    /**
     * Points at the same HashMap as historyDataPoints, so a put through either name shows through
     * both. Reassigning one of the fields would break that link.
     */
    public static Map<String, List<String>> monthMarkedDays = historyDataPoints;
    public static Map<String, String> dateParams = new HashMap<>();
    public static Map<String, String> calendarMarkOptions = dateParams;
    /**
     * dateParams, calendarMarkOptions and paramMap are one map under three names.
     */
    public static Map<String, String> paramMap = dateParams;

    // ---- user data dropped at logout ----
    public static Map<String, Object> cachedData = new HashMap<>();
    public static Map<String, Object> sessionData = new HashMap<>();
    public static Map<String, Object> userDataCache = new HashMap<>();
    public static Map<String, Object> unreadMessages = new HashMap<>();
}
