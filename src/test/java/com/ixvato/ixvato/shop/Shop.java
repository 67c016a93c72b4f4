package com.ixvato.ixvato.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvato.ixvato.widget.custom.LoadingDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.ixvato.ixvato.TestMyApplication;
import com.ixvato.ixvato.utils.UserPrefs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    /** Picks one photo through the first tile of the screen's image list, as the gallery returns it. */
    static void pickPhoto(Activity screen, int tilesId) throws IOException {
        pickPhotos(screen, tilesId, 1);
    }

    /** Picks that many photos at once through the first tile of the screen's image list. */
    static void pickPhotos(Activity screen, int tilesId, int count) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        row(screen.findViewById(tilesId), 0).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("picked", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            picked.add(Uri.fromFile(photo));
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, picked));
    }

    /** Waits until no loading dialog shows: the screen's calls have answered. */
    static void settled() {
        waitUntil("loading closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** Presses the button with the text on the dialog shown last (e.g. a picker's "完成"). */
    static void pressDialogButton(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** A view of the dialog fragment the screen shows (waiting until one shows it). */
    static View dialogButton(FragmentActivity activity, int id) {
        View[] found = new View[1];
        waitUntil("a dialog showing view " + id, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && (found[0] = ((DialogFragment) f).getDialog().findViewById(id)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** A default delivery address of the user, as the address screen leaves it on the server. */
    static Map<String, Object> address(Object uid, String name) {
        return store().insert("addresses", Store.row("user_id", uid, "name", name, "mobile", "13900000000",
                "province", "广东省", "city", "深圳市", "county", "南山区", "address", "科技园1号", "is_china", 1,
                "is_default", 1));
    }

    /**
     * An unpaid order of the signed-in user for the goods (id, count pairs), made by the server's
     * confirm call as the confirm-order screen makes it; its row in the server's state.
     */
    static Map<String, Object> order(Object addressId, int... goodsAndCounts) throws IOException {
        StringBuilder data = new StringBuilder("[");
        for (int i = 0; i < goodsAndCounts.length; i += 2) {
            data.append(i == 0 ? "" : ",").append("{\"goods_id\":").append(goodsAndCounts[i])
                    .append(",\"num\":").append(goodsAndCounts[i + 1]).append('}');
        }
        FormBody form = new FormBody.Builder().add("data", data + "]").add("address_id", "" + addressId)
                .add("user_note", "{}").build();
        Request request = new Request.Builder().url(TestMyApplication.backend.url() + "mall/confirm/confirm")
                .header("Authorization", UserPrefs.getToken()).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Map<?, ?> answer = new Gson().fromJson(response.body().string(), Map.class);
            assertEquals(0.0, answer.get("code"));
            return store().first("orders", "order_info_no", ((Map<?, ?>) answer.get("data")).get("order_no"));
        }
    }
}
