/*
 * Shows short or long toasts through one shared Toast, built from AppContext.context on first use.
 */
package com.ixvato.ixvato.utils;

import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;

    public static void showToast(@StringRes int resId) {
        // Resource ids are resolved to strings first, so the id variants follow the same path as
        // the text variants.
        String resIdString = AppContext.context.getResources().getString(resId);
        showShortToast(resIdString);
    }

    public static void showShortToast(String text) {
        // Later calls reuse the same toast, replacing its text and duration before show, instead
        // of creating a new toast for each message.
        if (toast == null) {
            toast = Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showLongToast(@StringRes int resId) {
        String resIdString = AppContext.context.getResources().getString(resId);
        showLongTextToast(resIdString);
    }

    public static void showLongTextToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(AppContext.context, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
