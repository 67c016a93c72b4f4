/*
 * Exercises the coach–student relationship through its screens. It covers applications in
 * NewStudentActivity accepted or refused through a confirmation dialog, the student's and the
 * coach's tabs in MainActivity2, and the ranking and likes of an activity. applied writes a
 * pending application for a freshly signed-in student, rowOf lays out a RecyclerView and finds a
 * row by the nick it shows, and answer clicks a button in the dialog shown last. The tests assert
 * on the store's row maps directly, since the screens' requests change those same maps.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.social.CoachTest.coach;
import static com.ixvato.ixvato.social.CoachTest.page;
import static com.ixvato.ixvato.social.FindTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.fragment.GroupChatFragment;
import com.ixvato.ixvato.fragment.StuCoachFragment;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.CoachCertificationActivity;
import com.ixvato.ixvato.view.activity.NewStudentActivity;
import com.ixvato.ixvato.view.activity.fragment.RankingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** A coach's new students (accept, refuse), the coach's tab, the students the coach helps, an activity's ranking. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    /**
     * Signs the student in so their user row exists, then stores a coach_students row with status
     * 0 for the coach from CoachTest.coach(). The student stays signed in afterwards, so callers
     * must sign the coach in before opening the coach's screens. Status changes made through the
     * screens can be read from the returned map.
     */
    static Map<String, Object> applied(String mobile) {
        Map<String, Object> student = signIn(mobile);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("coach_id", coach().get("id"));
        row.put("user_id", student.get("id"));
        row.put("status", 0);
        row.put("created_at", "2019-05-10");
        store().insert("coach_students", row);
        return row;
    }

    /**
     * A RecyclerView creates child views only during layout, so the list is measured and laid out
     * at 720 by 4000 pixels first; rows beyond that height are not searched. The nick shown for
     * these students is their mobile number. An AssertionError is thrown when no laid-out row
     * matches.
     */
    static View rowOf(RecyclerView list, String nick) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (nick.contentEquals(((TextView) row.findViewById(R.id.tv_stu_nick)).getText())) return row;
        }
        throw new AssertionError("no row " + nick);
    }

    /**
     * Waits until the latest dialog is showing, so the click never goes to a dialog that is
     * missing or already dismissed.
     */
    static void answer(int button) {
        waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    @Test
    public void acceptRefuseAndHelpedStudents() {
        // Both students apply before the coach signs in, because applied leaves each student
        // signed in.
        Map<String, Object> accepted = applied("13900000004");
        Map<String, Object> refused = applied("13900000005");
        signIn("13800000000");
        Activity screen = Robolectric.buildActivity(NewStudentActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_new_stu);
        // The wait uses at least two rather than exactly two, which allows for other pending
        // applications to this coach in the store.
        waitUntil("the applications", () -> list.getAdapter().getItemCount() >= 2);

        // cancelling the dialog changes nothing
        rowOf(list, "13900000005").findViewById(R.id.tv_refuse).performClick();
        answer(R.id.tv_dialog_common_cancel);
        rowOf(list, "13900000004").findViewById(R.id.tv_accept).performClick();
        answer(R.id.tv_dialog_common_ok);
        // The accept button's text changing to the accepted label shows the request finished. Only
        // then are the statuses checked: 1 for the accepted application, and still 0 for the one
        // whose refusal was cancelled.
        waitUntil("the acceptance", () -> "已同意".contentEquals(
                ((TextView) rowOf(list, "13900000004").findViewById(R.id.tv_accept)).getText()));
        assertEquals(1, accepted.get("status"));
        assertEquals(0, refused.get("status"));
        // Accepting also sets the student's my_coach_id to this coach.
        Map<String, Object> student = store().first("users", "mobile", "13900000004");
        assertEquals(coach().get("id"), student.get("my_coach_id"));

        rowOf(list, "13900000005").findViewById(R.id.tv_refuse).performClick();
        answer(R.id.tv_dialog_common_ok);
        // A confirmed refusal sets the application's status to 3.
        waitUntil("the refusal", () -> Integer.valueOf(3).equals(refused.get("status")));

        // the student's coach tab lists the coach's helped students
        signIn("13900000004");
        // The coach id is set in UserPrefs before MainActivity2 is built, so the student's coach
        // tab starts with it.
        UserPrefs.setCoachId(String.valueOf(coach().get("id")));
        Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View tab = page(main, StuCoachFragment.class);
        TextView name = tab.findViewById(R.id.tv_coach_name);
        waitUntil("my coach", () -> "体脂师小李".contentEquals(name.getText()));
        RecyclerView helped = tab.findViewById(R.id.rlv_help_stu_content);
        // The helped list must hold at least the student accepted above.
        waitUntil("the helped students", () -> helped.getAdapter().getItemCount() >= 1);
    }

    /** A coach's tab is his workspace: new students (one accepted), his students by period with his figures, certification. */
    @Test
    public void coachTabWorkspace() {
        // Setting type 3 on the user map makes this account a coach. Both accounts are created
        // first, and the final sign-in makes the coach the one whose session the screens use.
        Map<String, Object> coach = signIn("13800000032");
        coach.put("type", 3);
        Map<String, Object> student = signIn("13900000032");
        Map<String, Object> application = store().insert("coach_students", GroupTest.row("coach_id", coach.get("id"),
                "user_id", student.get("id"), "status", 0, "created_at", "2019-05-10"));
        // Two weight records one day apart, counted in seconds: 62.0 a day ago and 60.5 now. The
        // application row shows the latest weight, 60.5kg. After acceptance, the coach's figure
        // shows 62.0 − 60.5 = 1.5 kg lost.
        long now = System.currentTimeMillis() / 1000;
        store().insert("fat", GroupTest.row("user_id", student.get("id"), "account_id", "0", "weight", "62.0", "add_time", now - 86400));
        store().insert("fat", GroupTest.row("user_id", student.get("id"), "account_id", "0", "weight", "60.5", "add_time", now));
        signIn("13800000032");
        Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View tab = page(main, GroupChatFragment.class);
        // The dot turns visible once the tab has loaded the pending application.
        waitUntil("the new-student dot", () -> tab.findViewById(R.id.v_new_stu_count).getVisibility() == View.VISIBLE);

        tab.findViewById(R.id.rlt_new_student).performClick();
        // The click only fires an intent, so the test builds the new-student screen from that
        // intent itself.
        Activity screen = Robolectric.buildActivity(NewStudentActivity.class, nextStarted()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_new_stu);
        waitUntil("the application", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("60.5kg", ((TextView) rowOf(list, "13900000032").findViewById(R.id.tv_stu_weight)).getText().toString());
        rowOf(list, "13900000032").findViewById(R.id.tv_accept).performClick();
        answer(R.id.tv_dialog_common_ok);
        waitUntil("the acceptance", () -> Integer.valueOf(1).equals(application.get("status")));

        // without a plan or an activity the student is in 保持期; the coach has helped him lose 1.5 kg
        tab.findViewById(R.id.layout_shelf_life).performClick();
        RecyclerView students = tab.findViewById(R.id.rv_coach);
        waitUntil("the student", () -> students.getAdapter().getItemCount() == 1);
        assertEquals("帮助1人 减脂1.5kg", ((TextView) tab.findViewById(R.id.tv_num_and_weight)).getText().toString());
        tab.findViewById(R.id.rlt_apply_coach_qualification).performClick();
        // The certification entry must start CoachCertificationActivity.
        assertEquals(CoachCertificationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void activityRankingAndLike() {
        // Two users join the activity: the signed-in user goes from 60.0 to 57.5 (2.5 kg lost) and
        // runner from 70.0 to 66.0 (4.0 kg lost). The runner is expected first and the signed-in
        // user second.
        Map<String, Object> runner = signIn("13900000018");
        Map<String, Object> me = signIn("13900000019");
        // an activity of its own (a copy of the first, on no list), so that other tests' people are not in its ranking
        Map<String, Object> own = new LinkedHashMap<>(store().table("activity").get(0));
        own.put("type", 0);
        Object activity = store().insert("activity", own).get("id");
        // Each entry holds a user, the weight stored on the join row, and the current weight
        // written onto that user's map.
        for (Object[] j : new Object[][]{{me, 60.0, 57.5}, {runner, 70.0, 66.0}}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("activity_id", activity);
            row.put("user_id", ((Map<?, ?>) j[0]).get("id"));
            row.put("first_weight", j[1]);
            store().insert("activity_joins", row);
            ((Map<String, Object>) j[0]).put("weight", j[2]);
        }
        Bundle args = new Bundle();
        args.putString("activity_id", String.valueOf(activity));
        RankingFragment ranking = new RankingFragment();
        ranking.setArguments(args);
        // RankingFragment reads activity_id from its arguments. A bare FragmentActivity hosts it,
        // and commitNow attaches it at once so its views exist for the lookups below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        RecyclerView list = host.findViewById(R.id.rlv_get);
        waitUntil("the ranking", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) host.findViewById(R.id.tv_rank_number_unget_my)).getText().toString());
        // Laying out the list creates its row views, so the first child can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        View first = list.getChildAt(0);
        assertEquals("13900000018", ((TextView) first.findViewById(R.id.tv_username_unget)).getText().toString());
        // The first like is stored as an activity_zan row for the liked user. After a fresh
        // layout, a second like on the same row is refused with a toast, and exactly one row
        // remains.
        first.findViewById(R.id.layout_zan).performClick();
        waitUntil("the like", () -> store().first("activity_zan", "user_id", runner.get("id")) != null);
        list.layout(0, 0, 720, 2000);
        list.getChildAt(0).findViewById(R.id.layout_zan).performClick();
        assertEquals("您已点过赞了，请明天再来点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store().where("activity_zan", "user_id", runner.get("id")).size());
    }
}
