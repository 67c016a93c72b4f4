/*
 * Exercises city selection on two screens while the AMap client's location is set by hand through
 * AMapLocationClient.setLocation. The fix built by xuzhou() feeds LocationHelper and the search
 * screen's relocate button. Picking or searching a city is checked through toasts, the activity
 * result, and the static city and coordinate fields of AppConstants. Those fields and the set
 * location are process-wide, so forgetTheLocation resets them after every test. click finds a
 * ListView row by the city name it shows and clicks it.
 */
package com.ixvato.ixvato.settings;

import static com.ixvato.ixvato.AppTestSupport.pullUp;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.dialog.ConfirmDialog;
import com.ixvato.ixvato.view.activity.LocatingCityActivity;
import com.ixvato.ixvato.view.activity.SearchCityActivity;
import com.ixvato.ixvato.widget.calender.LocationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Locating the current city, picking a city from the list, searching one. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    /**
     * A fixed fix whose city, full address and coordinates the tests compare with what the screens
     * and AppConstants show.
     */
    static AMapLocation xuzhou() {
        AMapLocation location = new AMapLocation("gps");
        location.setProvince("江苏省");
        location.setCity("徐州市");
        location.setDistrict("泉山区");
        location.setAddress("江苏省徐州市泉山区中山南路");
        location.setLatitude(34.2);
        location.setLongitude(117.2);
        return location;
    }

    /** The device has no fix again, and the app's city fields are as at launch, for the tests that follow. */
    @After
    public void forgetTheLocation() {
        AMapLocationClient.setLocation(null);
        // The chained assignment gives all four fields the empty string, so a city or coordinate
        // left by one test cannot satisfy a later test's check.
        AppConstants.city = AppConstants.LOCAL_CITY = AppConstants.LATITUDE = AppConstants.LONGITUDE = "";
    }

    @Test
    public void pickACityFromTheList() {
        AMapLocationClient.setLocation(xuzhou());
        // The helper is started before the screen is built, and the test waits until
        // AppConstants.city holds the located city.
        LocationHelper.start(false);
        waitUntil("located", () -> "徐州市".equals(AppConstants.city));
        LocatingCityActivity screen = Robolectric.buildActivity(LocatingCityActivity.class,
                new Intent().putExtra("locationCity", "徐州市")).setup().get();
        assertEquals("徐州市", ((TextView) screen.findViewById(R.id.tv_now_city)).getText().toString());
        ListView cities = screen.findViewById(R.id.total_city_lv);
        // Picking the city that is already located only shows a toast.
        click(cities, "徐州市");
        assertEquals("当前定位城市徐州市", ShadowToast.getTextOfLatestToast());
        click(cities, "南京市");
        // Picking another city adds a ConfirmDialog fragment; its OK button is reached through the
        // fragment's view and clicked.
        waitUntil("asked", () -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        ((ConfirmDialog) screen.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.tv_dialog_common_ok).performClick();
        waitUntil("located", screen::isFinishing);
        assertEquals("已定位城市南京市", ShadowToast.getTextOfLatestToast());
        // The stored coordinates are those of the picked list city, not the fix set on the client,
        // which lies at 34.2, 117.2.
        assertEquals("32.06", AppConstants.LATITUDE);
        assertEquals("118.797", AppConstants.LONGITUDE);
    }

    @Test
    public void searchACity() {
        SearchCityActivity screen = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        EditText key = screen.findViewById(R.id.et_search_group_member);
        // With an empty key the search is refused straight away, so the toast is read without
        // waiting.
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索地址！", ShadowToast.getTextOfLatestToast());
        key.setText("火星");
        screen.findViewById(R.id.tv_search).performClick();
        waitUntil("nothing found", () -> "请重新输入地址！".equals(ShadowToast.getTextOfLatestToast()));
        key.setText("苏州");
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rlv_city_list);
        // A key matching a single city yields exactly one row.
        waitUntil("found", () -> list.getAdapter().getItemCount() == 1);
        // Laid out by hand so the result row exists as a child view.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("江苏省苏州市苏州市", ((TextView) list.getChildAt(0).findViewById(R.id.tv_city)).getText().toString());
        list.getChildAt(0).performClick();
        // Clicking a result row finishes the screen with RESULT_OK and writes the chosen city and
        // its latitude into AppConstants.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("苏州市", AppConstants.LOCAL_CITY);
        assertEquals("31.299", AppConstants.LATITUDE);
    }

    @Test
    public void aNewSearchAfterLoadingMoreStartsAtTheFirstPage() {
        SearchCityActivity screen = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        EditText key = screen.findViewById(R.id.et_search_group_member);
        RecyclerView list = screen.findViewById(R.id.rlv_city_list);
        // A broad key is used so that the first page fills all 20 rows and there is a second page
        // to load.
        key.setText("市");
        screen.findViewById(R.id.tv_search).performClick();
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        pullUp(screen.findViewById(R.id.refreshLayout)); // the next page
        waitUntil("second page", () -> list.getAdapter().getItemCount() > 20);
        key.setText("苏州");
        screen.findViewById(R.id.tv_search).performClick();
        // The count must drop to exactly 1: a new search replaces the pages already loaded instead
        // of appending to them.
        waitUntil("found", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("江苏省苏州市苏州市", ((TextView) list.getChildAt(0).findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void locateTheCurrentCity() {
        // The permission and an enabled GPS provider are set up so the relocate button tries to
        // locate, while the client has no fix to give.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationClient.setLocation(null);
        SearchCityActivity screen = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        TextView current = screen.findViewById(R.id.tv_curr_city);
        // With no fix, the current-city label keeps its default text both before and after the
        // attempt.
        assertEquals("全国", current.getText().toString());
        screen.findViewById(R.id.tv_location_again).performClick();
        waitUntil("tried", () -> "定位中,请稍候...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("全国", current.getText().toString());

        AMapLocationClient.setLocation(xuzhou());
        screen.findViewById(R.id.tv_location_again).performClick();
        // Once the client has a fix, the label shows the full address, not just the city.
        waitUntil("located", () -> "江苏省徐州市泉山区中山南路".equals(current.getText().toString()));
        // Clicking the label returns the located city as the screen's result and writes it and its
        // latitude to AppConstants.
        current.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("徐州市", AppConstants.LOCAL_CITY);
        assertEquals("34.2", AppConstants.LATITUDE);
    }

    /** Clicks the list's row that shows the city. */
    static void click(ListView list, String city) {
        // Each row is built through the adapter's getView instead of being read from the list's
        // children, so rows that were never laid out are found too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.city_name_tv);
            // Rows without a name view are skipped; contentEquals compares the String with the
            // shown CharSequence directly.
            if (name != null && city.contentEquals(name.getText())) {
                // The row's position is also passed as its id.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Reached when no row shows the city, so the failure names the city rather than a later
        // assertion failing on an unrelated toast.
        throw new AssertionError("no row " + city);
    }
}
