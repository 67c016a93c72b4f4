package com.ixvato.ixvato.shop;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.ixvato.ixvato.AppTestSupport.store;

/** What the shop tests share: a laid-out list row, a dialog fragment's button, rows the server holds. */
final class Shop {
    private Shop() {
    }

    /** The list's row at the position, after laying the list out as a screen would. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the dialog fragment the screen shows. */
    static View dialogButton(FragmentActivity activity, int id) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) return v;
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /** A default delivery address of the user, as the address screen leaves it on the server. */
    static Map<String, Object> address(Object uid, String name) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user_id", uid);
        a.put("name", name);
        a.put("mobile", "13900000000");
        a.put("province", "广东省");
        a.put("city", "深圳市");
        a.put("county", "南山区");
        a.put("address", "科技园1号");
        a.put("is_china", 1);
        a.put("is_default", 1);
        return store().insert("addresses", a);
    }
}
