/*
 * Covers weights logged by hand and the weighing history under Robolectric, with the server's
 * answers coming from the test store. LoggingWeightActivity shows a dialog on start, which each
 * logging test closes; it then adds either a weight set on the CircleSeekBar or the one loaded
 * from the user row. HistoricRecordActivity holds a calendar fragment tagged "1" and a list
 * fragment tagged "2", and records are deleted from either through a confirm dialog held in a
 * fragment. The last test seeds a student linked to the coach and reads the student's records.
 * laidOut is also used by the other scale tests.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.scale.ScaleData.weighed;
import static com.ixvato.ixvato.scale.ScaleData.weighings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.databinding.FragmentCalendarListBinding;
import com.ixvato.ixvato.databinding.FragmentCalendarPatternNewBinding;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.HistoricRecordActivity;
import com.ixvato.ixvato.view.activity.LoggingWeightActivity;
import com.ixvato.ixvato.view.activity.StudentWeightRecordsActivity;
import com.ixvato.ixvato.view.activity.fragment.CalendarViewFragment;
import com.ixvato.ixvato.view.activity.fragment.HistoricRecordFragment;
import com.ixvato.ixvato.widget.custom.CircleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.IntStream;

/** A weight logged by hand, the history (calendar, list, delete), a coach's student. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void weightLoggedByHand() {
        Map<String, Object> user = signIn("13800000201");
        LoggingWeightActivity screen = Robolectric.buildActivity(LoggingWeightActivity.class).setup().get();
        // The dialog the screen shows on start is closed before the form is used.
        ShadowDialog.getLatestDialog().dismiss();
        // nothing chosen yet: the server refuses 0.0
        screen.findViewById(R.id.tv_add).performClick();
        waitUntil("the refusal", () -> "请选择您的体重".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave no weighing stored.
        assertTrue(weighings(user).isEmpty());

        CircleSeekBar ring = screen.findViewById(R.id.circleseekbar);
        // getWidth and getHeight / 2 put the touch on the ring's right edge, halfway down; only
        // ACTION_DOWN is sent, so the value must be taken on the down event.
        long now = SystemClock.uptimeMillis();
        // a quarter turn of the ring (3 o'clock) is 50
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ring.getWidth(), ring.getHeight() / 2f, 0));
        screen.findViewById(R.id.tv_add).performClick();
        waitUntil("the weight added", screen::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The weight reaches both the weighing rows and the user row, as the string 50.0.
        assertEquals("50.0", weighings(user).get(0).get("weight"));
        assertEquals("50.0", user.get("weight"));
    }

    @Test
    public void loadedWeightLoggedAsIs() {
        Map<String, Object> user = signIn("13800000203");
        // The weight is set before the screen is built, so the screen loads 62.5 and adds it
        // without any touch on the ring.
        user.put("weight", "62.5");
        LoggingWeightActivity screen = Robolectric.buildActivity(LoggingWeightActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil("the weight loaded", () -> "62.5".equals(((TextView) screen.findViewById(R.id.tv_current_weight)).getText().toString()));
        screen.findViewById(R.id.tv_add).performClick();
        waitUntil("the weight added", screen::isFinishing);
        assertEquals("62.5", weighings(user).get(0).get("weight"));
    }

    @Test
    public void historyCalendarListAndDelete() {
        Map<String, Object> user = signIn("13800000202");
        UserPrefs.setVisitorId("0");
        // One weighing is three days old and one is from today, so the calendar's day shows one
        // record and the list shows both.
        weighed(user, "0", "70.0", "25.0", 3);
        Map<String, Object> today = weighed(user, "0", "68.0", "24.0", 0);
        HistoricRecordActivity screen = Robolectric.buildActivity(HistoricRecordActivity.class).setup().get();
        FragmentCalendarPatternNewBinding calendar = ((CalendarViewFragment) fragment(screen, "1")).getBinding();
        waitUntil("today's weighing", () -> calendar.rlvCalendarPattern.getAdapter().getItemCount() == 1);

        screen.findViewById(R.id.rlt_table_mode).performClick();
        // The list fragment only exists after the mode switch, so its lookup is null-checked
        // before its adapter is read.
        waitUntil("the list", () -> fragment(screen, "2") != null
                && ((HistoricRecordFragment) fragment(screen, "2")).getBinding().rlvCalendarListPattern.getAdapter().getItemCount() == 2);
        FragmentCalendarListBinding list = ((HistoricRecordFragment) fragment(screen, "2")).getBinding();
        // 70.0 minus 68.0 gives 2.0 between the two weighings.
        assertEquals("2.0", list.total1.getText().toString());

        // a record the server no longer has is refused, and stays listed
        store().delete("fat", "id", today.get("id"));
        // Manage mode is turned on before any row's delete control is clicked.
        list.commonTop.tvManager.performClick();
        RecyclerView rows = list.rlvCalendarListPattern;
        // Row 0 is the record just removed from the store, so the server refuses and both rows
        // stay.
        laidOut(rows).getChildAt(0).findViewById(R.id.layout_delete).performClick();
        confirm(screen);
        waitUntil("the refusal", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 1, the older record, still exists; once it is deleted the store holds none, since
        // today's record was already removed.
        laidOut(rows).getChildAt(1).findViewById(R.id.layout_delete).performClick();
        confirm(screen);
        waitUntil("the record deleted", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(weighings(user).isEmpty());
    }

    @Test
    public void calendarDeleteUnmarksTheDay() {
        Map<String, Object> user = signIn("13800000205");
        UserPrefs.setVisitorId("0");
        weighed(user, "0", "68.0", "24.0", 0);
        HistoricRecordActivity screen = Robolectric.buildActivity(HistoricRecordActivity.class).setup().get();
        FragmentCalendarPatternNewBinding calendar = ((CalendarViewFragment) fragment(screen, "1")).getBinding();
        ViewGroup month = calendar.calendarView;
        // Today's day of the month as text, matched against the grid's cells.
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        // A Supplier is used so each check finds the cell again in the grid as it stands at that
        // moment.
        Supplier<View> todayCell = () -> IntStream.range(0, month.getChildCount()).mapToObj(i -> (ViewGroup) month.getChildAt(i))
                .flatMap(row -> IntStream.range(0, row.getChildCount()).mapToObj(row::getChildAt))
                .filter(day -> today.equals(((TextView) day).getText().toString())).findFirst().get();
        // A marked day has a background, so the wait needs both today's record listed and the mark
        // drawn.
        waitUntil("today marked", () -> calendar.rlvCalendarPattern.getAdapter().getItemCount() == 1 && todayCell.get().getBackground() != null);

        calendar.layoutHisRecCommonTop.tvManager.performClick();
        laidOut(calendar.rlvCalendarPattern).getChildAt(0).findViewById(R.id.layout_delete).performClick();
        confirm(screen);
        // Deleting the only record must empty the store and clear the day's background.
        waitUntil("the record deleted and today unmarked", () -> weighings(user).isEmpty() && todayCell.get().getBackground() == null);
    }

    /**
     * Measures the list at exactly 720 × 1280 and lays it out at the origin, so RecyclerView
     * creates and binds child views for getChildAt; it returns the same list so calls can chain,
     * and it can be called again after a click.
     */
    static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        return rows;
    }

    /**
     * findFragmentByTag returns null until a fragment with that tag is added, which the list wait
     * checks for.
     */
    static Fragment fragment(HistoricRecordActivity screen, String tag) {
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Waits until some fragment's view holds tv_dialog_common_ok, then clicks that button in the
     * first such fragment.
     */
    static void confirm(FragmentActivity screen) {
        waitUntil("the confirm dialog", () -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.tv_dialog_common_ok) != null));
        screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.tv_dialog_common_ok) != null)
                .findFirst().get().getView().findViewById(R.id.tv_dialog_common_ok).performClick();
    }

    @Test
    public void coachReadsStudentsWeights() {
        Map<String, Object> coach = signIn("13800000203");
        // The student is a plain map whose my_coach_id points at the signed-in coach; its id is
        // read from the map after the insert, so the insert must fill it in.
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("mobile", "13800000204");
        student.put("nick_name", "小林");
        student.put("height", "165");
        student.put("my_coach_id", coach.get("id"));
        store().insert("users", student);
        // The two weighings are nine days apart, giving 9天内 as the span; fat falls from 60.0 × 30%
        // = 18.0 kg to 57.5 × 28% = 16.1 kg, the 1.9 kg shown.
        weighed(student, "0", "60.0", "30.0", 9);
        weighed(student, "0", "57.5", "28.0", 0);

        StudentWeightRecordsActivity screen = Robolectric.buildActivity(StudentWeightRecordsActivity.class,
                new Intent().putExtra("user_id", String.valueOf(student.get("id")))).setup().get();
        waitUntil("the records", () -> screen.getBinding2().recyclerView.getAdapter().getItemCount() == 2);
        waitUntil("the summary", () -> screen.getBinding2().daysText.getText().toString().equals("9天内"));
        assertTrue(screen.getBinding2().reducedFatText.getText().toString().contains("减脂1.9kg"));

        // opened without a student: the screen says so, and the server refuses its records page
        StudentWeightRecordsActivity none = Robolectric.buildActivity(StudentWeightRecordsActivity.class).setup().get();
        waitUntil("the message", () -> ShadowToast.showedToast("获取学员数据异常，请退出重试！"));
        waitUntil("the refusal", () -> ShadowToast.showedToast("该学员不存在"));
        // With no student, the summary stays empty.
        assertEquals("", none.getBinding2().daysText.getText().toString());
    }
}
