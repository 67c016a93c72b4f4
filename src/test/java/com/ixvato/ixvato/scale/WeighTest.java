package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.SearchAndConnectDeviceActivity;
import com.ixvato.ixvato.view.activity.WeightResultActivity_new;
import com.quanolin.vtble.c_2;
import com.quanolin.vtble.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 1: the scale is found, its reading is computed, uploaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class WeighTest {

    /**
     * A final reading broadcast by a scale of the "comp-acc" kind (vendor 0x10): weight in tenths of
     * a kilogram, impedance in ohms.
     */
    static byte[] compAcc(int tenths, int impedance) {
        byte[] adv = new byte[18];
        adv[10] = (byte) 0xAA;
        adv[11] = 0x10;
        adv[12] = (byte) (tenths >> 8);
        adv[13] = (byte) tenths;
        adv[16] = (byte) (impedance >> 8);
        adv[17] = (byte) impedance;
        return adv;
    }

    static SearchAndConnectDeviceActivity searching() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // not made visible (its endless search animations would keep the looper busy for ever): the
        // first layout, on which the screen initialises, is told to it
        SearchAndConnectDeviceActivity screen = Robolectric.buildActivity(SearchAndConnectDeviceActivity.class)
                .create().start().resume().get();
        screen.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
        // Robolectric steps a view animation on every frame at once, so the search screen's endless
        // ones would never let the looper go idle: they are stopped (the screen's logic is unchanged)
        for (int id : new int[]{R.id.iv_search_loading, R.id.iv_search_phone, R.id.iv_search_device,
                R.id.iv_search_loading_left, R.id.iv_search_loading_right}) {
            screen.findViewById(id).clearAnimation();
        }
        return screen;
    }

    static void weigh(int tenths, int impedance) {
        c_2.i().onAdvertisement(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:01"),
                new d_2((byte) 1, (byte) 3, (byte) 0x0f, (byte) 0x10), compAcc(tenths, impedance), -50);
    }

    @Test
    public void weighingIsComputedUploadedAndShown() {
        Map<String, Object> user = signIn("13800000101");
        UserPrefs.setVisitorId("0");
        UserPrefs.setAge("30");
        UserPrefs.setSex(1);
        UserPrefs.setHeight(175);
        SearchAndConnectDeviceActivity screen = searching();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlt_search_and_connect).getVisibility());

        weigh(650, 500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        waitUntil("the result screen", () -> (next != null)
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        List<Map<String, Object>> rows = store().where("fat", "user_id", user.get("id"));
        assertEquals(1, rows.size());
        assertEquals("65.0", rows.get(0).get("weight"));
        assertTrue(Double.parseDouble((String) rows.get(0).get("fatRate")) > 5);

        Intent result = next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeightResultActivity_new.class.getName(), result.getComponent().getClassName());
        WeightResultActivity_new shown = Robolectric.buildActivity(WeightResultActivity_new.class, result).setup().get();
        waitUntil("the weighing shown", () -> rows.get(0).get("BMI").equals(
                shown.getBinding().tvBmiShow.getText().toString()));
    }

    @Test
    public void readingWithoutImpedanceIsRefused() {
        Map<String, Object> user = signIn("13800000102");
        UserPrefs.setVisitorId("0");
        SearchAndConnectDeviceActivity screen = searching();
        weigh(650, 0);
        waitUntil("the failure", () -> screen.findViewById(R.id.rlt_measure_failure).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("上秤"));
        assertTrue(store().where("fat", "user_id", user.get("id")).isEmpty());
    }

    @Test
    public void readingWithUncomputedFiguresIsNotKept() {
        Map<String, Object> user = signIn("13800000103");
        UserPrefs.setVisitorId("0");
        SearchAndConnectDeviceActivity screen = searching();
        // the advertising scale's calculator leaves subcutaneous fat and protein uncomputed
        byte[] adv = {0x02, 0x01, 0x02, (byte) 0x8A, 0x01, (byte) 0xF4, 0, 0, 0x01};
        c_2.i().onAdvertisement(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:02"),
                new d_2((byte) 1, (byte) 3, (byte) 0x0f, (byte) 0x35), adv, -50);
        waitUntil("the failure", () -> screen.findViewById(R.id.rlt_measure_failure).getVisibility() == View.VISIBLE);
        assertEquals("测量结果异常，请重新上秤", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("fat", "user_id", user.get("id")).isEmpty());
    }
}
