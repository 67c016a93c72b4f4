/*
 * Stateless static helpers grouped by topic, with many public names that forward to one shared
 * implementation, such as showToast, showTip and showMessage all ending in showToastNow. The only
 * shared state is the compiled number pattern and the time of the last click. getStatusBarHeight
 * and styleNumericText read AppContext.context, so they need it set before their first call.
 * Methods that format numbers catch parse errors and return the input unchanged, while the
 * BigDecimal helpers let the parse exception reach the caller.
 */
package com.ixvato.ixvato.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvato.ixvato.R;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: toasts, sizes, text spans, numbers, dates, keyboard and a few system checks.
 */
public class AppUtils {

    /**
     * Matches digits with an optional fraction: in "体重60.5kg" it finds "60.5". A trailing dot is
     * not part of a match, so "5." matches only "5".
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    /**
     * Time of the previous isDoubleClick call, shared by every caller in the process.
     */
    private static long lastClickTime;

    // ---- toasts and tips ----

    public static void showToastNow(Context context, String msg) {
        // Shows the toast at once, so call it from a thread that has a Looper; showToastDelayed is
        // the form to use from other threads.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        showToastNow(context, msg);
    }

    public static void showTip(Context context, String msg) {
        showToastNow(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        showToastNow(context, msg);
    }

    /**
     * Shows the toast from the main thread a moment later; callable from any thread.
     */
    public static void showToastDelayed(final Context context, final String msg) {
        // The Handler on the main looper moves the toast to the main thread, and the toast appears
        // after 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showToastNow(context, msg);
            }
        }, 500);
    }

    /**
     * A dialog telling which permission is missing, with a button that opens the app's settings.
     */
    public static void showPermissionDialog(final Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.activity_prompt)
                .setMessage(msg)
                .setNegativeButton(R.string.activity_cancel, null)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The app-details settings page for this package is where the user can
                        // grant the missing permission; the "package:" Uri selects the app.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    public static void showPermissionTip(Activity activity, String msg) {
        showPermissionDialog(activity, msg);
    }

    public static void showPermissionDeniedTip(Activity activity, String msg) {
        showPermissionDialog(activity, msg);
    }

    // ---- sizes ----

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity, so the result follows the user's font size setting as well as the
        // screen density.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        // The inverse of spToPx, rounded in the same way.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth2(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthPixels(Context context) {
        return getScreenWidth2(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Context context = AppContext.context;
        // Looks up the platform's own dimen by name; when the resource is not found the id is 0
        // and the height is reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Gives every tab of the layout an equal share of the width with the given left/right margins (dp).
     */
    public static void adjustTabMargins(TabLayout tabLayout, float leftDp, float rightDp) {
        // The first child of a TabLayout is taken to be the LinearLayout that holds the tab views;
        // the cast needs that layout.
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        int left = dpToPx(tabLayout.getContext(), leftDp);
        int right = dpToPx(tabLayout.getContext(), rightDp);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip's width,
            // whatever its text length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha runs from 0 to 1 and applies to the whole window, for example to dim the screen
        // behind a popup.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    // ---- text spans ----

    /**
     * The characters that are not part of a number (units such as "kg", "岁") are drawn at the given proportion.
     */
    public static CharSequence setRelativeSizeSpan(String text, float proportion) {
        if (text == null) text = "";
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Works character by character: in "60.5kg" the digits and the dot keep their size,
            // and 'k' and 'g' each get a span. A minus sign or a space is shrunk too.
            if (!Character.isDigit(c) && c != '.') {
                span.setSpan(new RelativeSizeSpan(proportion), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static CharSequence getRelativeSizeText(String text, float proportion) {
        return setRelativeSizeSpan(text, proportion);
    }

    /**
     * The part from the decimal point on (e.g. ".50" of "¥ 12.50") is drawn at the given proportion.
     */
    public static CharSequence styleDecimalPart(String text, float proportion) {
        if (text == null) text = "";
        SpannableString span = new SpannableString(text);
        // Only the first dot counts; everything after it, including any unit text, is scaled.
        int dot = text.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(proportion), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence formatPrice(String price, float proportion) {
        // With "12.50" the text becomes "¥ 12.50" and ".50" is drawn at the given proportion.
        return styleDecimalPart("¥ " + price, proportion);
    }

    /**
     * The numbers of a text such as "体重60  体脂率20%" are drawn in the accent colour.
     */
    public static CharSequence styleAccentText(String text) {
        return styleNumericText(text, 0);
    }

    public static CharSequence formatText(String text) {
        return styleAccentText(text);
    }

    /**
     * The numbers found from index start on are drawn in the accent colour.
     */
    public static CharSequence styleNumericText(String text, int start) {
        if (text == null) text = "";
        SpannableString span = new SpannableString(text);
        // Needs AppContext.context to be set before this method is first called.
        int color = AppContext.context.getResources().getColor(R.color.colorAccent);
        Matcher matcher = NUMBER.matcher(text);
        while (matcher.find()) {
            // A match that begins before start is skipped whole, even if it reaches past start:
            // "第3组 体重60" with start 3 leaves "3" plain and colours "60".
            if (matcher.start() >= start) {
                span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static String replaceNewlines(String text) {
        if (text == null) return "";
        // Turns the two characters backslash and 'n' into a real line break, which is how escaped
        // newlines arrive in plain text.
        return text.replace("\\n", "\n");
    }

    // ---- numbers ----

    /**
     * A number with one decimal; a text that is no number is returned as it is.
     */
    public static String formatValue(String value) {
        try {
            // "60" gives "60.0" and "62.35" gives a one-decimal form of it; "abc" is returned
            // unchanged and null becomes "".
            return new DecimalFormat("0.0").format(Double.parseDouble(value));
        } catch (Exception e) {
            return value == null ? "" : value;
        }
    }

    /**
     * The number rounded to a multiple of step, without trailing zeros.
     */
    public static String formatWithStep(String value, float step) {
        try {
            // With step 0.5, "62.3" gives 124.6, rounded to 125, times 0.5 gives 62.5 and the text
            // "62.5"; "62" gives "62" because the "0.##" pattern drops trailing zeros.
            double v = Math.round(Double.parseDouble(value) / step) * step;
            return new DecimalFormat("0.##").format(v);
        } catch (Exception e) {
            return value == null ? "" : value;
        }
    }

    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String truncateToTwoDecimals(String value) {
        // ROUND_DOWN cuts off the extra digits instead of rounding: "3.999" gives "3.99". Text
        // that is not a number makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static String multiplyDecimals(String a, String b) {
        // The product is exact before it is cut to two places: "1.5" times "2.333" is 3.4995,
        // which gives "3.49".
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static double roundToScale(double value, int scale) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 at scale 2
        // rounds half-up to 2.68.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatFileSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Steps of 1024: 1536 bytes give "1.50KB", and 1023 bytes stay "1023B".
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return df.format(bytes / 1024.0) + "KB";
        if (bytes < 1024L * 1024 * 1024) return df.format(bytes / (1024.0 * 1024)) + "MB";
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Milliseconds as "mm:ss" (or "HH:mm:ss" from one hour on).
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // 3,725,000 ms is 3725 s, so h=1, m=2, s=5 and the result is "01:02:05"; 65,000 ms gives
        // "01:05".
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    // ---- dates ----

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Every day from start to end ("yyyy-MM-dd"), both included.
     */
    public static List<String> getDateRange(String start, String end) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(start));
            Date endDate = format.parse(end);
            // Both ends are included. A start after the end gives an empty list, and because both
            // dates are parsed before the loop, an unparsable date also gives an empty list.
            while (!calendar.getTime().after(endDate)) {
                list.add(format.format(calendar.getTime()));
                // Calendar rolls over month and year ends, so ranges may span months.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // ---- keyboard ----

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to the window that shows the
        // keyboard.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(View view) {
        hideSoftKeyboard(view);
    }

    public static void showSoftKeyboard(View view) {
        // Focus comes first so that the input method has a target to type into.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, View view) {
        showSoftKeyboard(view);
    }

    // ---- system ----

    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // Any call within 500 ms of the previous one counts; because every call moves the stamp, a
        // third quick tap counts as a double click too.
        boolean isDouble = now - lastClickTime < 500;
        lastClickTime = now;
        return isDouble;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            // Finds this process by pid; when it is not listed, the package name is returned,
            // which is the main process's name by default.
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) return info.processName;
            }
        }
        return context.getPackageName();
    }

    public static String getCurrentProcessName(Context context) {
        return getCurProcessName(context);
    }

    public static String getVersionName(Context context) {
        return SystemUtils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return SystemUtils.getVersionCode(context);
    }

    /**
     * Compares two version names segment by segment, so "1.2.10" is newer than "1.2.9"; a missing
     * segment counts as 0. Both strings must hold only digits and dots, or parseInt throws.
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Empty segments, as in "1..2", count as 0, so "1.2" and "1.2.0" compare equal.
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /**
     * The application id (package name).
     */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /**
     * The channel name from the manifest meta-data UMENG_CHANNEL, "" when there is none.
     */
    public static String getChannelName(Context context) {
        try {
            android.content.pm.ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            // The meta-data value is read as an Object, so a channel name written as a number is
            // returned in its string form.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares the full class name, so pass the service's getName(), not its simple name.
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }

    public static void deleteFile(String path) {
        // Null or empty paths and missing files are ignored, and the result of delete is not
        // reported.
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (file.exists()) file.delete();
    }

    public static void openImagePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker result comes back to the activity's onActivityResult under request code 23,
        // which the caller must check for.
        activity.startActivityForResult(intent, 23);
    }

    // ---- bitmaps ----

    /**
     * The view drawn into a bitmap of its size.
     */
    public static Bitmap captureLayout(View view) {
        // A view that has not been laid out has a size of 0, and createBitmap rejects a zero width
        // or height, so the size is kept at 1 or more.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent parts of the view from staying transparent in the saved
        // bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Downloads each image (blocking: call off the main thread); a failed one is left out.
     */
    public static Vector<Bitmap> downloadBitmaps(List<String> urls) {
        Vector<Bitmap> bitmaps = new Vector<>();
        if (urls == null) return bitmaps;
        for (String url : urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                InputStream in = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // Data that does not decode gives null and is skipped, so the result can be
                // shorter than urls and its positions need not match theirs.
                if (bitmap != null) bitmaps.add(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmaps;
    }

    public static Vector<Bitmap> loadBitmaps(List<String> urls) {
        return downloadBitmaps(urls);
    }

    /**
     * The first frame of a video, scaled to width x height.
     */
    public static Bitmap getVideoFrame(String url, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network URLs go through the overload that takes request headers (an empty map here);
            // local paths use the plain path overload.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            Bitmap frame = retriever.getFrameAtTime();
            return frame == null ? null : Bitmap.createScaledBitmap(frame, width, height, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Releasing in finally frees the retriever on every path, including the early
                // returns above.
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }
}
