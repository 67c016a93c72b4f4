/*
 * Static helpers for window and display sizes, app version lookups, locale switching, storage
 * paths, restarting the app and formatting durations as clock strings. Most methods wrap their
 * work in a try block and turn any exception into a fallback value (null, 0, -1 or no action)
 * instead of throwing, so callers must check results. The methods share no state.
 */
package com.ixvato.ixvato.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;

/**
 * 系统相关工具封装
 */
public class SystemUtils {

	/* 获取WindowManager */
	public static WindowManager getWindowManager(Context context) {
		// Any exception from getSystemService is caught and null returned; getDisplayMetrics
		// checks for that null.
		try {
			return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 格式化时间
	 *
	 * @param second 秒
	 */
	public static String formatTime(int second) {
		// Same as formatTime(second, false), so values of a day or more return null.
		return formatTime(second, false);
	}


	/**
	 * 格式化时间
	 *
	 * @param second    秒
	 * @param showHours 超过一天时是否仍然格式化
	 */
	public static String formatTime(int second, boolean showHours) {
		try {
			// Zero and negative input both give 00:00:00.
			if (second <= 0) return "00:00:00";
			if (second < 60) {
				// Each field is zero-padded by hand to two digits; e.g. 7 gives 00:00:07.
				return "00:00:" + (second >= 10 ? second : "0" + second);
			}

			if (second >= 60 && second < 3600) {
				// Example: 125 gives seconds 5 and minutes 2, so 00:02:05.
				int seconds = second % 60;
				int minutes = (second - seconds) / 60;
				return "00:" + (minutes >= 10 ? minutes : "0" + minutes)
						+ ":" + (seconds >= 10 ? seconds : "0" + seconds);
			}

			if (second >= 3600 && second < 86400) {
				// Example: 3725 gives hour 1, secondsInHour 125, minutes 2 and seconds 5, so
				// 01:02:05.
				int hour = (second - (second % 3600)) / 3600;
				int secondsInHour = second - hour * 3600;
				int seconds = secondsInHour % 60;
				int minutes = secondsInHour / 60;
				return (hour >= 10 ? hour : "0" + hour) + ":"
						+ (minutes >= 10 ? minutes : "0" + minutes) + ":"
						+ (seconds >= 10 ? seconds : "0" + seconds);
			}

			// At 86400 and above the hour field keeps counting past 24, e.g. 90061 gives 25:01:01;
			// without showHours control falls through to return null.
			if (showHours) {
				int hour = (second - (second % 3600)) / 3600;
				int secondsInHour = second - hour * 3600;
				int seconds = secondsInHour % 60;
				int minutes = secondsInHour / 60;
				return (hour >= 10 ? hour : "0" + hour) + ":"
						+ (minutes >= 10 ? minutes : "0" + minutes) + ":"
						+ (seconds >= 10 ? seconds : "0" + seconds);
			}

		} catch (Exception e) {
		}
		// Reached for a day or more when showHours is false, or after an exception.
		return null;
	}

	/**
	 * Writes the locale into the resources' Configuration and pushes it with updateConfiguration,
	 * which affects resources loaded afterwards; failures are ignored.
	 */
	public static void setLocale(Context context, Locale locale) {
		try {
			Resources resources = context.getResources();
			Configuration configuration = resources.getConfiguration();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			configuration.locale = locale;
			resources.updateConfiguration(configuration, metrics);
		} catch (Exception e) {
		}
	}

	/**
	 * 外部存储是否已挂载
	 */
	public static boolean isExternalStorageMounted() {
		// Only the read-write mounted state counts; a read-only mount returns false.
		String storageState = Environment.getExternalStorageState();
		return storageState.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * A null context passes the cast and returns null; a non-Activity context throws
	 * ClassCastException, which is caught, also giving null.
	 */
	public static Activity getActivity(Context context) {
		try {
			return (Activity) context;
		} catch (Exception e) {
		}
		return null;
	}

	public static File getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * lapTime is in milliseconds; e.g. 83450 gives minutes 1, seconds 23 and a single-digit third
	 * field of 4, formatted 01:23.4. Zero or negative input gives the fixed zero string.
	 */
	public static String formatLapTime(int lapTime, boolean lab) {
		if (lapTime <= 0) return "00:00.0";
		int minutes = (lapTime / 60000);
		int seconds = (lapTime % 60000) / 1000;
		int hundreds = (lapTime % 1000) / 100;
		// Picking appropriate string format and returning it.
		return String.format(Locale.getDefault(), "%02d:%02d.%01d", minutes, seconds, hundreds);
	}

	/* 获取DisplayMetrics */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		try {
			// Uses getMetrics, so the size may exclude system bars, unlike the real metrics in
			// StatusBarUtils; null when no WindowManager is available.
			WindowManager wm = getWindowManager(context);
			if (wm != null) {
				DisplayMetrics metrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metrics);
				return metrics;
			}
		} catch (Exception e) {
		}
		return null;

	}

	/* 获取系统SD卡储存目录 */
	public static String getExternalStoragePath() {
		// Absolute path of the primary external storage root, whether or not it is mounted.
		File file = getExternalStorageDirectory();
		return file.getAbsolutePath();
	}

	/* 获取APP版本 */
	public static String[] getVersionInfo(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				String[] result = new String[2];
				// Index 0 holds the version name, or the literal text null when unset; index 1
				// holds the version code as decimal text.
				result[0] = packageInfo.versionName == null ? "null" : packageInfo.versionName;
				result[1] = packageInfo.versionCode + "";
				return result;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/* 获取APP版本号 */
	public static int getVersionCode(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				return packageInfo.versionCode;
			}
		} catch (Exception e) {
		}
		// -1 is returned when the package lookup throws.
		return -1;
	}

	/* 获取APP版本名称 */
	public static String getVersionName(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				// May be null when the package defines no version name.
				return packageInfo.versionName;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 重启当前app
	 */
	public static void restartApp(Context context) {
		try {
			// CLEAR_TOP removes activities above an existing instance of the launch activity; any
			// failure, including a missing launch intent, is swallowed.
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/* 屏幕宽高 */
	public static int[] getScreenSize(Context context) {
		try {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			// Deprecated getWidth/getHeight; a zero in either dimension is treated as failure and
			// yields null.
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
			if (screenWidth != 0 && screenHeight != 0) {
				return new int[]{screenWidth, screenHeight};
			}
		} catch (Exception e) {
		}
		return null;
	}

	/* 屏幕宽度 */
	public static int getScreenWidth(Context context) {
		// 0 means the size could not be read.
		int[] screenSize = getScreenSize(context);
		if (screenSize != null) {
			return screenSize[0];
		}
		return 0;
	}

	/* 屏幕高度 */
	public static int getScreenHeight(Context context) {
		int[] screenSize = getScreenSize(context);
		if (screenSize != null) {
			return screenSize[1];
		}
		return 0;
	}

	/**
	 * 获取状态栏高度
	 *
	 * @param context 上下文
	 * @return 成功时返回状态栏高度 失败返回-1
	 */
	public static int getStatusBarHeight(Context context) {
		// Reads status_bar_height from the internal dimen class by reflection, parses the field
		// value as a resource id and converts it to pixels; any failure returns -1.
		try {
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimen = dimenClass.newInstance();
			Field field = dimenClass.getField("status_bar_height");
			int resourceId = Integer.parseInt(field.get(dimen).toString());
			return context.getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
		}
		return -1;
	}
}
