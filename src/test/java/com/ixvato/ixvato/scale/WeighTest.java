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
import android.net.ConnectivityManager;
import android.view.View;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.SearchAndConnectDeviceActivity;
import com.ixvato.ixvato.view.activity.WeightResultActivity_new;
import com.quanolin.vtble.VTDeviceManager;
import com.quanolin.vtble.VTModelIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Readings of the scale model the app scans for: refused without impedance, else computed, kept and shown. */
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
        VTDeviceManager.getInstance().onAdvertisement(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:01"),
                new VTModelIdentifier((byte) 1, (byte) 3, (byte) 0x0f, (byte) 0x35), adv, -50);
    }

    @Test
    public void readingWithoutImpedanceIsRefused() {
        Map<String, Object> user = signIn("13800000102");
        UserPrefs.setVisitorId("0");
        SearchAndConnectDeviceActivity screen = searching();
        weigh(650, 0);
        waitUntil("the failure", () -> screen.findViewById(R.id.rlt_measure_failure).getVisibility() == View.VISIBLE);
        assertEquals("未检测到阻抗，请重新上秤", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("fat", "user_id", user.get("id")).isEmpty());
    }

    @Test
    public void readingIsKeptAndShown() {
        Map<String, Object> user = signIn("13800000103");
        UserPrefs.setVisitorId("0");
        UserPrefs.setAge("30");
        UserPrefs.setSex(1);
        UserPrefs.setHeight(175);
        searching();
        weigh(650, 500);
        waitUntil("the weighing", () -> !store().where("fat", "user_id", user.get("id")).isEmpty());
        Map<String, Object> row = store().where("fat", "user_id", user.get("id")).get(0);
        assertEquals("65.0", row.get("weight"));
        // every figure is uploaded; those the scale's calculator leaves uncomputed come from the 1002 one
        assertEquals("24.6", row.get("subcutaneousFat"));
        assertEquals("15.6", row.get("proteinRate"));
        waitUntil("the result screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && WeightResultActivity_new.class.getName().equals(next.getComponent().getClassName());
        });

        UserInfo2 visitor = new UserInfo2();
        visitor.setSSubId("9001");
        visitor.setAge("28");
        visitor.setSex("1");
        visitor.setHeight("172");
        new UserDao(RuntimeEnvironment.getApplication()).save(visitor);
        UserPrefs.setVisitorId("9001");
        searching();
        weigh(802, 450);
        waitUntil("the visitor's weighing", () -> !store().where("fat", "account_id", "9001").isEmpty());
        assertEquals("172", store().where("fat", "account_id", "9001").get(0).get("height"));

        // offline, the result screen shows the newest weighing kept on the phone
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        WeightResultActivity_new result = Robolectric.buildActivity(WeightResultActivity_new.class).setup().get();
        assertEquals("67kg", result.getBinding().tvBestWeightShow.getText().toString());
    }

    @Test
    public void stoneReadingIsKeptInKilograms() {
        Map<String, Object> user = signIn("13800000104");
        UserPrefs.setVisitorId("0");
        UserPrefs.setAge("30");
        UserPrefs.setSex(1);
        UserPrefs.setHeight(175);
        searching();
        // a final reading in stones (unit 3): 10 st 13.0 lb, that is 153 lb
        byte[] adv = {0, 0, 10, (byte) 130, 0x01, (byte) 0xF4, 0, 0, 0x19};
        VTDeviceManager.getInstance().onAdvertisement(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:00:01"),
                new VTModelIdentifier((byte) 1, (byte) 3, (byte) 0x0f, (byte) 0x35), adv, -50);
        waitUntil("the weighing", () -> !store().where("fat", "user_id", user.get("id")).isEmpty());
        assertEquals("69.4", store().where("fat", "user_id", user.get("id")).get(0).get("weight"));
    }
}
