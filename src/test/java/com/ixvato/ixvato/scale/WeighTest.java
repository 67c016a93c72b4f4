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
import android.location.LocationManager;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.SearchAndConnectDeviceActivity;
import com.quanolin.vtble.c_2;
import com.quanolin.vtble.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 1: readings of the scale model the app scans for: refused without impedance, else computed but not kept (see the README). */
@RunWith(RobolectricTestRunner.class)
public class WeighTest {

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

    /**
     * A final reading broadcast by the scale model the app scans for (0x35, read by AdvXhsicScale):
     * weight in tenths of a kilogram, impedance in ohms.
     */
    static void weigh(int tenths, int impedance) {
        byte[] adv = {0, 0, (byte) (tenths >> 8), (byte) tenths, (byte) (impedance >> 8), (byte) impedance, 0, 0, 0x01};
        c_2.i().onAdvertisement(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:01"),
                new d_2((byte) 1, (byte) 3, (byte) 0x0f, (byte) 0x35), adv, -50);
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
        // the scale's calculator computes no subcutaneous fat, and the screen keeps no reading without it
        weigh(650, 500);
        waitUntil("the failure", () -> screen.findViewById(R.id.rlt_measure_failure).getVisibility() == View.VISIBLE);
        assertEquals("测量结果异常，请重新上秤", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("fat", "user_id", user.get("id")).isEmpty());
    }
}
