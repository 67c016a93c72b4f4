/*
 * Tests the mine tab as hosted by MainActivity2, a second tab class shown in a bare
 * FragmentActivity, and the list of activities a user has joined. Data is changed in the store or
 * UserPrefs before each screen is built, so the screen reads the changed values: a nickname, a
 * newer app version, an account id with no user row, and an activity with a join. tab finds a
 * fragment that is already added to an activity by its type. host adds a fragment to a new, empty
 * activity and commits it at once.
 */
package com.ixvato.ixvato.settings;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.fragment.MineFragment;
import com.ixvato.ixvato.fragment.MineFragment2;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.ReducedFatContestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The mine tab (MineFragment, MineFragment2) and the activities one joined. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineTabShowsTheUserAndANewerVersion() {
        Map<String, Object> user = AppTestSupport.signIn("13900000001");
        // The nickname is put into the user map returned by signIn before the tab loads, and the
        // tab is then expected to show it.
        user.put("nick_name", "小明");
        // The first app_version row is given a newer version so that the tab is expected to show
        // the update tip and pass the update flag on.
        store().table("app_version").get(0).put("version", "1.0.1");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View mine = tab(main, MineFragment.class).getView();
        TextView nick = mine.findViewById(R.id.tv_user_nick);
        waitUntil("nick shown", () -> "小明".equals(nick.getText().toString()));
        assertEquals("健轻ID:" + user.get("id"), ((TextView) mine.findViewById(R.id.tv_user_id)).getText().toString());
        waitUntil("update tip", () -> mine.findViewById(R.id.tv_update_tip).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.layout_system_setting).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixvato.ixvato.view.activity.SystemSettingActivity2", next.getComponent().getClassName());
        // The settings screen is opened with update set to true because a newer version exists.
        assertTrue(next.getBooleanExtra("update", false));
    }

    @Test
    public void anUnknownAccountShowsTheCachedProfile() {
        AppTestSupport.signIn("13900000002");
        UserPrefs.setAccountId("99999");
        UserPrefs.setNickName("缓存的昵称");
        MineFragment2 mine = host(new MineFragment2());
        TextView nick = mine.getView().findViewById(R.id.tv_user_nick);
        waitUntil("cached nick", () -> "缓存的昵称".equals(nick.getText().toString()));
        assertEquals("健轻ID:99999", ((TextView) mine.getView().findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(null, store().first("users", "id", "99999"));
    }

    @Test
    public void joinedActivitiesAreListed() {
        Map<String, Object> user = AppTestSupport.signIn("13900000003");
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("name", "21天减脂挑战");
        activity.put("num_people", 12);
        store().insert("activity", activity);
        Map<String, Object> join = new LinkedHashMap<>();
        join.put("user_id", user.get("id"));
        join.put("activity_id", activity.get("id"));
        store().insert("activity_joins", join);
        ReducedFatContestActivity screen = Robolectric.buildActivity(ReducedFatContestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlv_mine_join_activity);
        waitUntil("joined activity listed", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("21天减脂挑战", ((TextView) list.getChildAt(0).findViewById(R.id.tv_activitys_name)).getText().toString());
        store().delete("activity_joins", "user_id", user.get("id")); // the table is shared with other parts' tests
    }

    static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given type that the activity's manager holds directly;
        // fragments nested inside them are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The tab in a screen of its own (nothing in the app holds MineFragment2). */
    static <T extends Fragment> T host(T tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction before returning, so the caller can use getView on the
        // fragment at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }
}
