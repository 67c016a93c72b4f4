/*
 * Adjusts an Activity's status bar, colouring it and switching its icons between dark and light,
 * and records the display size. setStatusBarDarkIcons is the dispatching entry: it probes for a
 * device feature by reflection, then for a ROM through system properties or build.prop, then
 * compares the manufacturer string, and otherwise falls back to the standard system UI visibility
 * flags. setTransparentStatusBar chooses its path by API level alone. Most paths replace the decor
 * view's whole system UI visibility value, so the last call made wins; only setOppoStatusBarDark
 * keeps the other bits of the existing value. Reflection failures are caught rather than thrown.
 */
package com.ixvato.ixvato.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvato.ixvato.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    private static final int JELLY_BEAN_API = Build.VERSION_CODES.JELLY_BEAN;
    /**
     * Keys probed by isMiuiRom, as system properties on newer levels and as build.prop entries on
     * older ones.
     */
    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";
    /**
     * Filled only by initScreenMetrics; until it has run they stay 0 and null.
     */
    private static int screenWidth;
    private static int screenHeight;
    private static DisplayMetrics screenMetrics;

    /**
     * 获取系统属性
     */
    private static String getSystemProperty(String key, String defaultValue) {
        // Calls the hidden SystemProperties.get(key, default) by reflection; a missing class or
        // method, or any Exception from the invoke, turns into defaultValue.
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            try {
                return (String) clazz.getMethod("get", String.class, String.class).invoke(clazz, key, defaultValue);
            } catch (Exception e) {
                return defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 初始化屏幕分辨率
     */
    @SuppressWarnings("deprecation")
    public static void initScreenMetrics(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        screenMetrics = new DisplayMetrics();

        // From API 17 the real metrics are used, which do not subtract system decorations such as
        // the navigation bar; older levels fall back to getMetrics.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(screenMetrics);
        } else {
            display.getMetrics(screenMetrics);
        }

        screenWidth = screenMetrics.widthPixels;
        screenHeight = screenMetrics.heightPixels;
    }

    /**
     * android6.0以上修改状态栏字体颜色，低版本改用MIUI反射方式
     */
    private static void setStatusBarLightMode23(Activity activity, boolean darkmode) {
        // The translucent-status flag is added on every path, before the API branch.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // API 23 and up uses the framework light-status-bar flag; lower levels go through the
        // reflective extra-flag call instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (darkmode) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Replaces the whole visibility value, so LAYOUT_STABLE from an earlier call
                    // is dropped here.
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /*布局延伸到状态栏下*/
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); /*6.0以上，状态栏字体为深色*/
                } else return;
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /*布局延伸到状态栏下*/
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            setMiuiStatusBarDark(darkmode, activity);
        }
    }

    /**
     * 设置透明状态栏
     *
     * @param immersive true 表示状态栏为白色，false 表示透明
     * @param isDartIcon false 表示状态栏字体颜色深色
     */
    public static void setTransparentStatusBar(Activity activity, boolean immersive, boolean isDartIcon) {

        // On API 21+ the colour is set directly: the white colour resource when immersive,
        // otherwise transparent so content laid out under the bar shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /*布局延伸到状态栏下*/
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            /*设置状态栏颜色*/
            activity.getWindow().setStatusBarColor(immersive ? activity.getResources().getColor(R.color.white) : Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19-20 has no setStatusBarColor, so the translucent-status bit is ORed into the
            // window attributes instead.
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
        }

        /*设置字体颜色*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isDartIcon) {
            // Runs after the colour step and overwrites its visibility value, dropping
            // LAYOUT_STABLE; when isDartIcon is true on API 23+ the FULLSCREEN|STABLE value stays
            // and the icons keep their default light colour.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /*布局延伸到状态栏下*/
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); /*6.0以上，状态栏字体为深色*/
        }
    }

    /**
     * 根据设备厂商设置状态栏图标深浅色
     *
     * @param darkIcon true-状态栏图标为深色 false-状态栏图标为浅色
     */
    @RequiresApi(api = JELLY_BEAN_API)
    public static void setStatusBarDarkIcons(boolean darkIcon, Activity activity) {

        // Checks run in a fixed order and the first match wins: smart-bar probe, then ROM property
        // probe, then a case-insensitive manufacturer match, then the stock path. A device
        // matching more than one test is handled only by the earliest.
        if (isSmartBarDevice()) {
            setMeizuStatusBarDark(darkIcon, activity);
        } else if (isMiuiRom()) {
            setStatusBarLightMode23(activity, darkIcon);
        } else if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
            setOppoStatusBarDark(darkIcon, activity);
        } else {
            setStatusBarStyleLollipop(activity, darkIcon);
        }
    }

    /**
     * 判断是否为带 SmartBar 的设备
     */
    public static boolean isSmartBarDevice() {
        boolean hasSmartBar = false;
        try {
            // getMethod throws when Build declares no public hasSmartBar method, giving false; the
            // method is only looked up, not invoked, so its presence alone decides the result.
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            if (method != null) {
                hasSmartBar = true;
            }
        } catch (Exception e) {
            return hasSmartBar;
        }
        return hasSmartBar;
    }

    /**
     * android5.0以上修改状态栏字体状态
     */
    private static void setStatusBarStyleLollipop(Activity activity, boolean darkmode) {
        // Below API 21 neither branch does anything. Both branches set a transparent bar colour
        // and replace the whole visibility value.
        if (darkmode) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /*布局延伸到状态栏下*/
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); /*状态栏字体为深色*/
            } else return;
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /*布局延伸到状态栏下*/
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Flyme 状态栏 黑色 / 白色 字体
     */
    public static void setMeizuStatusBarDark(boolean darkMode, Activity activity) {
        // Added before the reflective part, so it stays even if the reflection fails.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            Class<?> layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");
            // A missing field throws NoSuchFieldException, which the catch below prints.
            int value = layoutParamsClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(lp);
            Field field = layoutParamsClass.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            int origin = field.getInt(lp);
            // Sets or clears only that bit, leaving other meizuFlags bits as they were; e.g.
            // origin 0b0101 with value 0b0010 becomes 0b0111 for dark and stays 0b0101 for light.
            if (darkMode) {
                field.set(lp, origin | value);
            } else {
                field.set(lp, (~value) & origin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否为MIUI系统
     */
    public static boolean isMiuiRom() {

        // On these levels the result comes from the properties alone; build.prop is read only at
        // API 25 and below.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) { //系统版本大了25，直接判断属性值
            if (!TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_CODE_PROP, ""))
                    || !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_NAME_PROP, ""))
                    || !TextUtils.isEmpty(getSystemProperty(MIUI_STORAGE_PROP, ""))) {
                return true;
            }
            return false;
        }

        try {
            // Uses build.prop under the system root directory; any of the three keys being
            // present, even with an empty value, counts as a match.
            File file = new File(Environment.getRootDirectory(), "build.prop");
            Properties properties = new Properties();
            FileInputStream in = new FileInputStream(file);
            try {
                properties.load(in);
            } finally {
                // Closed in finally so the stream is released even when load throws.
                in.close();
            }
            if (properties.getProperty(MIUI_VERSION_CODE_PROP, null) != null
                    || properties.getProperty(MIUI_VERSION_NAME_PROP, null) != null
                    || properties.getProperty(MIUI_STORAGE_PROP, null) != null) {
                return true;
            }
            return false;
        } catch (IOException e) {
            // An unreadable or missing file is logged and reported as no match; any other
            // Throwable is swallowed below with the same false result.
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * OPPO 设备设置状态栏图标深浅色
     */
    public static void setOppoStatusBarDark(boolean dartmode, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Starts from the current visibility so flags set elsewhere survive; only the light-status
        // bit is changed.
        int oldvis = window.getDecorView().getSystemUiVisibility();

        // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = 0x00002000，5.x 上改用 0x00000010
        int newvis = oldvis;
        // API 23+ toggles the framework constant and API 21-22 toggles the literal bit noted
        // above; below 21 newvis equals oldvis and the write-back changes nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (dartmode) {
                // Example: oldvis = LAYOUT_FULLSCREEN | LAYOUT_STABLE with dartmode true yields
                // all three flags; with false the two layout flags remain.
                newvis = oldvis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                newvis = oldvis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (dartmode) {
                newvis = oldvis | 0x00000010;
            } else {
                newvis = oldvis & ~0x00000010;
            }
        }
        window.getDecorView().setSystemUiVisibility(newvis);
    }


    /**
     * MIUI 通过反射设置状态栏深色模式
     */
    private static void setMiuiStatusBarDark(boolean darkmode, Activity activity) {
        // setExtraFlags is looked up on the runtime Window subclass; a class without
        // setExtraFlags(int,int) throws NoSuchMethodException into the catch.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            // The flag is passed as the second argument in both cases and as the first only in
            // dark mode; light mode passes 0 first.
            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            //扩展模式
            extraFlagMethod.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
