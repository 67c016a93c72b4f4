package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.started;
import static com.ixvato.ixvato.content.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.ActListActivity;
import com.ixvato.ixvato.view.activity.EaseWorldActivity;
import com.ixvato.ixvato.view.activity.EaseWorldDetailActivity_new;
import com.ixvato.ixvato.view.activity.EaseWorldFreeRankActivity;
import com.ixvato.ixvato.view.activity.EaseWorldRankActivity;
import com.ixvato.ixvato.view.activity.JoinWorldActivity;
import com.ixvato.ixvato.view.activity.PayGoodsCostActivity;
import com.ixvato.ixvato.view.activity.ReducedFatOfficialActivity_new;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** World activities: the front page, the list, a detail, joining, rankings and likes. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

    /**
     * Looks up a seeded activity by its exact name in the backend's activity table; the tests take
     * its id from the returned row.
     */
    static Map<String, Object> activity(String name) {
        return store().first("activity", "name", name);
    }

    @Test
    public void anActivityIsListedJoinedAndRankedWithALike() {
        Map<String, Object> a = AppTestSupport.signIn("13800000061");
        a.put("weight", "70");
        Object id = activity("21天减脂挑战赛").get("id");
        // The later checks expect this count plus one and then plus two, so the test holds
        // whatever order the tests run in.
        int joined = store().where("activity_joins", "activity_id", id).size(); // other tests' joins
        EaseWorldActivity front = open(EaseWorldActivity.class, new Intent());
        waitUntil("front page", () -> "21天减脂挑战赛".equals(text(front, R.id.tv_official_activity_name)));
        assertEquals("2", text(front, R.id.tv_activity_count_detail));

        ReducedFatOfficialActivity_new official = open(ReducedFatOfficialActivity_new.class, new Intent());
        RecyclerView list = official.findViewById(R.id.layout_activitys_list);
        waitUntil("activities", () -> list.getAdapter().getItemCount() == 2);
        row(list, 0).itemView.performClick();
        // The row click only records an intent. Reading it checks the target class and also hands
        // the detail screen the extras the list put in it.
        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EaseWorldDetailActivity_new.class.getName(), detailIntent.getComponent().getClassName());

        EaseWorldDetailActivity_new detail = open(EaseWorldDetailActivity_new.class, detailIntent);
        waitUntil("detail", () -> "我要参加".equals(text(detail, R.id.tv_join_activity)));
        detail.findViewById(R.id.tv_join_activity).performClick();
        // Joining from the detail screen leads on to the pay screen, and the join row is already
        // in the store by then, so the count is checked right after.
        waitUntil("pay screen", () -> PayGoodsCostActivity.class.getName().equals(started()));
        assertEquals(joined + 1, store().where("activity_joins", "activity_id", id).size());

        // A second user signs in, which replaces the token and ids in UserPrefs, so every later
        // request, including the like below, comes from this user.
        Map<String, Object> b = AppTestSupport.signIn("13800000062");
        JoinWorldActivity join = open(JoinWorldActivity.class, new Intent());
        join.findViewById(R.id.tv_join_activitys).performClick();
        // No wait here: the empty-code check shows its toast at once, before any request is made.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.tv_input_activitys_code)).setText("NOPE");
        join.findViewById(R.id.tv_join_activitys).performClick();
        // The backend refuses the wrong code, so this toast only appears once its answer has been
        // handled on the main looper.
        waitUntil("wrong code", () -> "邀请码有误!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) join.findViewById(R.id.tv_input_activitys_code)).setText("YH2024");
        join.findViewById(R.id.tv_join_activitys).performClick();
        waitUntil("joined", () -> "申请加入活动成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(joined + 2, store().where("activity_joins", "activity_id", id).size());

        a.put("weight", "68");
        EaseWorldRankActivity rank = open(EaseWorldRankActivity.class,
                new Intent().putExtra("activity_id", String.valueOf(id)).putExtra("activtyName", "21天减脂挑战赛"));
        RecyclerView people = rank.findViewById(R.id.rv_rank);
        // Both joiners are ranked. The first row is the first user, whose nick name signIn set to
        // the mobile number.
        waitUntil("ranking", () -> people.getAdapter().getItemCount() == 2);
        assertEquals("13800000061", text(row(people, 0).itemView, R.id.tv_username_unget));
        row(people, 0).itemView.findViewById(R.id.layout_zan).performClick();
        waitUntil("liked", () -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first like stored for the activity must name the first user as the one liked and the
        // signed-in second user as the one who liked.
        Map<String, Object> like = store().where("activity_zan", "activity_id", id).get(0);
        assertEquals(a.get("id"), like.get("user_id"));
        assertEquals(b.get("id"), like.get("from_user"));
    }

    @Test
    public void aFreeActivitysRankingListsItsPeople() {
        AppTestSupport.signIn("13800000063");
        Object id = activity("好友减脂PK").get("id");
        JoinWorldActivity join = open(JoinWorldActivity.class, new Intent());
        ((EditText) join.findViewById(R.id.tv_input_activitys_code)).setText("PK0001");
        join.findViewById(R.id.tv_join_activitys).performClick();
        waitUntil("joined", () -> "申请加入活动成功!".equals(ShadowToast.getTextOfLatestToast()));
        EaseWorldFreeRankActivity rank = open(EaseWorldFreeRankActivity.class,
                new Intent().putExtra("activity_id", String.valueOf(id)).putExtra("activtyName", "好友减脂PK"));
        RecyclerView people = rank.findViewById(R.id.rlv_ease_world_free_rank);
        // The expected count is re-read from the store on each poll, so joins left by other tests
        // are counted too.
        waitUntil("ranking", () -> people.getAdapter().getItemCount() == store().where("activity_joins", "activity_id", id).size());
    }

    @Test
    public void theUnreachedTabOfARankingListsItsPeople() {
        Map<String, Object> user = AppTestSupport.signIn("13800000065");
        Object id = activity("百日瘦身营").get("id");
        // The join is written straight into the store with a starting weight, without using a
        // screen to join.
        store().insert("activity_joins", Store.row("user_id", user.get("id"), "activity_id", id, "first_weight", "70"));
        EaseWorldRankActivity rank = open(EaseWorldRankActivity.class,
                new Intent().putExtra("activity_id", String.valueOf(id)).putExtra("activtyName", "百日瘦身营"));
        RecyclerView people = rank.findViewById(R.id.rv_rank);
        waitUntil("ranking", () -> people.getAdapter().getItemCount() > 0);
        rank.findViewById(R.id.rb_unGet).performClick();
        // Switching to the unreached tab must also leave the list with rows.
        waitUntil("the unreached tab", () -> people.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theJoinedTabReloadsWhenPulledDown() {
        Map<String, Object> user = AppTestSupport.signIn("13800000066");
        store().insert("activity_joins", Store.row("user_id", user.get("id"), "activity_id", activity("好友减脂PK").get("id")));
        ReducedFatOfficialActivity_new official = open(ReducedFatOfficialActivity_new.class, new Intent());
        RecyclerView joined = official.findViewById(R.id.rlv_mine_join_activity);
        waitUntil("the joined activity", () -> joined.getAdapter().getItemCount() == 1);
        // A second join is added without the screen knowing; only the pull-down below can bring it
        // in.
        store().insert("activity_joins", Store.row("user_id", user.get("id"), "activity_id", activity("百日瘦身营").get("id")));
        // The list's parent is the refresh layout that handles the pull gesture.
        AppTestSupport.pullDown((View) joined.getParent());
        waitUntil("both joined activities", () -> joined.getAdapter().getItemCount() == 2);
        // Removes this user's joins so they do not remain in the shared store for later tests.
        store().delete("activity_joins", "user_id", user.get("id"));
    }

    /** Pulls the list up past its footer, and waits until the load it starts has finished. */
    static void loadMore(SmartRefreshLayout refresh, RecyclerView list) {
        AppTestSupport.pullUp(refresh);
        // The refresh layout moves the list up to show the footer; translationY back at 0 means
        // the load has finished and the list has settled.
        waitUntil("the load", () -> list.getTranslationY() == 0);
    }

    @Test
    public void publishedActivitiesComeTenAPage() {
        Map<String, Object> coach = AppTestSupport.signIn("13800000064");
        // Twelve rows give one full page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            // copies of a seeded activity, launched by the coach, on no other list
            Map<String, Object> own = new LinkedHashMap<>(activity("好友减脂PK"));
            own.put("type", 0);
            own.put("name", "发布的活动" + i);
            own.put("launch_user_id", coach.get("id"));
            store().insert("activity", own);
        }
        ActListActivity screen = open(ActListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_act);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        loadMore(refresh, list);
        // 10 + 2: the second page appends the last two rows in insertion order, so row index 11
        // holds the twelfth copy.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("发布的活动12", text(row(list, 11).itemView, R.id.tv));
        loadMore(refresh, list);
        // A pull past the last page adds nothing and repeats no rows, so the count stays at 12.
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
