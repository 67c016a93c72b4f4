/*
 * Answers both questionnaires under Robolectric and follows each one to its result screen.
 * HealthTestActivity2 lists three questions whose options are nested lists; picking the first
 * option of each stores a1,b1,c1 and starts HealthTestResultActivity2. HealthTestActivity lists
 * four signs; ticking rows 0 and 2 stores s1,s3 and starts HealthTestResultActivity with two
 * conditions. The last test sets its own click listener on the signs' adapter and records the
 * positions it reports.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.HealthTestAdapter;
import com.ixvato.ixvato.view.activity.HealthTestActivity;
import com.ixvato.ixvato.view.activity.HealthTestActivity2;
import com.ixvato.ixvato.view.activity.HealthTestResultActivity;
import com.ixvato.ixvato.view.activity.HealthTestResultActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The questionnaires (tests 2 and 1) answered, committed and their results shown. */
@RunWith(RobolectricTestRunner.class)
public class HealthTestTest {

    @Test
    public void questionnaireAnsweredAndResultShown() {
        Map<String, Object> user = signIn("13800000601");
        // This is 80 kg at 30% fat: the part above 20% is 80 × 0.10 = 8.0 kg, the figure the
        // result shows.
        ScaleData.weighed(user, "0", "80.0", "30.0", 0);
        HealthTestActivity2 screen = Robolectric.buildActivity(HealthTestActivity2.class).setup().get();
        RecyclerView questions = screen.getBinding2().rlvHealthTest;
        waitUntil("the questions", () -> questions.getAdapter().getItemCount() == 3);

        // Checking with nothing picked is refused and must store no health_tests row.
        screen.getBinding2().btnCheckResult.performClick();
        assertEquals("请完成所有选择", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("health_tests", "user_id", user.get("id")).isEmpty());

        // The questions are laid out so their rows exist, then each row's option list is laid out
        // on its own before its first option is clicked.
        RecordsTest.laidOut(questions);
        for (int q = 0; q < 3; q++) {
            RecyclerView options = questions.getChildAt(q).findViewById(R.id.rlv_health_test_status);
            RecordsTest.laidOut(options).getChildAt(0).findViewById(R.id.tv_test_status).performClick();
        }
        screen.getBinding2().btnCheckResult.performClick();
        // The screen finishes once the answers are stored; the result intent is then read from the
        // application's shadow and built by hand.
        waitUntil("the result", screen::isFinishing);
        assertEquals("a1,b1,c1", store().where("health_tests", "user_id", user.get("id")).get(0).get("option_ids"));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HealthTestResultActivity2.class.getName(), result.getComponent().getClassName());
        HealthTestResultActivity2 shown = Robolectric.buildActivity(HealthTestResultActivity2.class, result).setup().get();
        // 8 kg of fat above 20%, all of it with the worst habits
        assertEquals("可减掉 8.0 kg脂肪", shown.getBinding().tvMaxResult.getText().toString());
    }

    @Test
    public void signsCheckedAndConditionsShown() {
        Map<String, Object> user = signIn("13800000602");
        HealthTestActivity screen = Robolectric.buildActivity(HealthTestActivity.class).setup().get();
        RecyclerView signs = screen.getBinding2().rlvHealthTest;
        waitUntil("the signs", () -> signs.getAdapter().getItemCount() == 4);

        RecordsTest.laidOut(signs);
        // Rows 0 and 2 are ticked, and the list is laid out again before the second click so that
        // row 2's view is current.
        signs.getChildAt(0).findViewById(R.id.layout_health_test_item).performClick();
        RecordsTest.laidOut(signs).getChildAt(2).findViewById(R.id.layout_health_test_item).performClick();
        screen.getBinding2().btnSubmit.performClick();
        waitUntil("the result", screen::isFinishing);
        assertEquals("s1,s3", store().where("health_tests", "user_id", user.get("id")).get(0).get("option_ids"));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HealthTestResultActivity.class.getName(), result.getComponent().getClassName());
        HealthTestResultActivity shown = Robolectric.buildActivity(HealthTestResultActivity.class, result).setup().get();
        // The list is laid out so that row 1 exists, and the second condition is read from it.
        RecyclerView conditions = RecordsTest.laidOut(shown.getBinding2().rlvHealthTestResult);
        assertEquals(2, conditions.getAdapter().getItemCount());
        assertEquals("代谢紊乱", ((TextView) conditions.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aTappedSignIsReportedToTheListener() {
        signIn("13800000603");
        HealthTestActivity screen = Robolectric.buildActivity(HealthTestActivity.class).setup().get();
        RecyclerView signs = screen.getBinding2().rlvHealthTest;
        waitUntil("the signs", () -> signs.getAdapter().getItemCount() == 4);
        // The tap on row 1's layout and the tap on row 3's check box must both reach the listener,
        // in that order.
        List<Integer> picked = new ArrayList<>();
        ((HealthTestAdapter) signs.getAdapter()).setItemClickListener(picked::add);
        signs.getAdapter().notifyDataSetChanged(); // the rows take the listener as they are bound
        RecordsTest.laidOut(signs).getChildAt(1).findViewById(R.id.layout_health_test_item).performClick();
        RecordsTest.laidOut(signs).getChildAt(3).findViewById(R.id.che_disease_statues).performClick();
        assertEquals(List.of(1, 3), picked);
    }
}
