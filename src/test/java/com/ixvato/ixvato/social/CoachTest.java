/*
 * Drives the coach screens under Robolectric against the store that AppTestSupport.store()
 * returns, then checks both what the screens show and the rows the store gains. Each test signs a
 * user in and builds an activity. It waits on a list or a text until the asynchronous load lands,
 * clicks, and takes the next started intent to build the following screen. The helpers measure and
 * lay out a RecyclerView by hand before reading its children, since a built activity is never
 * drawn. The @After hook clears the location client's fix and the static AppConstants city fields
 * so that one test's city does not reach the next.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.social.FindTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.fragment.StuCoachFragment;
import com.ixvato.ixvato.start.MainScreenTest;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.ApplyGuideActivity;
import com.ixvato.ixvato.view.activity.CoachDetailsActivity;
import com.ixvato.ixvato.view.activity.ConsultingCoachActivity;
import com.ixvato.ixvato.view.activity.MyCoachActivity;
import com.ixvato.ixvato.view.activity.SearchCityActivity;
import com.ixvato.ixvato.widget.animation.CoachScaleAnimator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The coach tab, search, a coach's details, apply to, consult and rate my coach, his evaluations on my tab. */
@RunWith(RobolectricTestRunner.class)
public class CoachTest {

    /**
     * The users row with mobile 13800000000, looked up again on each call, so its id always
     * matches the current store; the tests search for this coach, apply to him, consult him and
     * rate him.
     */
    static Map<String, Object> coach() {
        return store().first("users", "mobile", "13800000000");
    }

    /** The view of the main screen's page of the given fragment class. */
    static View page(Activity main, Class<?> type) {
        // Only fragments the support fragment manager holds at this moment are searched; the cast
        // assumes the main screen is a FragmentActivity.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // An assertion error here names the missing fragment class, instead of a null view failing
        // further on.
        throw new AssertionError("no page " + type);
    }

    static void click(RecyclerView list, int row) {
        // A RecyclerView binds no rows until it is measured and laid out; the 720 by 2000 box
        // gives it children, and without it getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        // Only rows that fit in the 2000-pixel height become children, so row must index one of
        // them.
        list.getChildAt(row).performClick();
    }

    @Test
    public void coachTabSearchDetailApply() {
        // The returned map is the student's users row, whose id is matched against coach_students
        // below.
        Map<String, Object> student = signIn("13900000002");
        Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View tab = page(main, StuCoachFragment.class);
        RecyclerView nearby = tab.findViewById(R.id.rlv_coach_frag);
        // The nearby list fills asynchronously, so the test waits on the adapter's count and not
        // on the view.
        waitUntil("the coaches", () -> nearby.getAdapter().getItemCount() >= 1);

        ((EditText) tab.findViewById(R.id.et_search)).setText("小李");
        RecyclerView found = tab.findViewById(R.id.rv_search);
        waitUntil("the search", () -> found.getAdapter().getItemCount() == 1);
        click(found, 0);
        // The row click starts the details screen, and the test catches its intent from the
        // application's queue of started activities.
        Intent open = nextStarted();
        // String.valueOf gives the store's id the string form that the coach_id extra carries.
        assertEquals(String.valueOf(coach().get("id")), open.getStringExtra("coach_id"));

        // Building CoachDetailsActivity from the caught intent replays the navigation with the
        // same extras.
        Activity detail = Robolectric.buildActivity(CoachDetailsActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.tv_coach_name);
        waitUntil("the coach", () -> "体脂师小李".contentEquals(name.getText()));
        detail.findViewById(R.id.tv_apply_guide_reduce_fat).performClick();
        Activity apply = Robolectric.buildActivity(ApplyGuideActivity.class, nextStarted()).setup().get();
        apply.findViewById(R.id.btn_activity_apply_guide_sure).performClick();
        // An empty reason is refused with a toast, and the next line checks that no coach_students
        // row was written for this student.
        assertEquals("请填写您的申请内容", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("coach_students", "user_id", student.get("id")).isEmpty());
        ((EditText) apply.findViewById(R.id.et_activity_apply_guide_reason)).setText("想减脂十斤");
        apply.findViewById(R.id.btn_activity_apply_guide_sure).performClick();
        // The apply screen finishing is the sign that the application was accepted by the server.
        waitUntil("the application", apply::isFinishing);
        Map<String, Object> row = store().first("coach_students", "user_id", student.get("id"));
        // A new application is stored with status 0; GroupTest.student sets 1 for a student the
        // coach has accepted.
        assertEquals(0, row.get("status"));
        assertEquals(coach().get("id"), row.get("coach_id"));
    }

    @Test
    public void theConsultPulseOfTheCoachTabPlaysItsSecondRing() {
        signIn("13900000007");
        Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View tab = page(main, StuCoachFragment.class);
        // Builds the animator over the tab's view directly, then finds its views, prepares the
        // animations and starts them in turn.
        CoachScaleAnimator pulse = new CoachScaleAnimator(main, tab);
        pulse.findViews();
        pulse.prepareAnimations();
        pulse.startAnimations();
        // Advances the main looper's clock by one second, so the animators step without real
        // waiting.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        pulse.cancelAnimations();
        // The second ring's scale above 1 shows that it had begun growing within that second; the
        // value is read after cancelling.
        assertTrue(tab.findViewById(R.id.tv_coach_animation2).getScaleX() > 1);
    }

    /** The device has no fix again, and the app's city fields are as at launch, for the tests that follow. */
    @After
    public void forgetTheLocation() {
        // A null location leaves the client with no fix for later tests.
        AMapLocationClient.setLocation(null);
        // The chained assignment sets all three static fields to the empty string.
        AppConstants.LOCAL_CITY = AppConstants.LATITUDE = AppConstants.LONGITUDE = "";
    }

    /**
     * Lays the list out like click and returns the name shown on its first row; callers need a
     * list with at least one row.
     */
    static String firstCoach(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_coach_name)).getText().toString();
    }

    @Test
    public void coachTabListsTheLocatedCitysCoachesThenAPickedCitys() {
        // The returned map is edited in place: type 3 and a Hangzhou area make this account a
        // Hangzhou coach for the server's lookups.
        Map<String, Object> hangzhou = signIn("13800000019");
        hangzhou.put("type", 3);
        hangzhou.put("nick_name", "体脂师小杭");
        hangzhou.put("area", "浙江省杭州市西湖区");
        // The last signIn decides the current user, so the tab is seen by this student and not by
        // the new coach.
        signIn("13900000027");
        AMapLocation located = new AMapLocation("gps");
        located.setCity("杭州市");
        located.setAddress("浙江省杭州市西湖区文三路");
        located.setLatitude(30.27);
        located.setLongitude(120.15);
        // The client will report this fix: a GPS location in Hangzhou, with its city, address and
        // coordinates.
        AMapLocationClient.setLocation(located);
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecyclerView nearby = page(main, StuCoachFragment.class).findViewById(R.id.rlv_coach_frag);
        // Before the city is confirmed, the list holds coaches from every city, at least the
        // Hangzhou coach and the coach from coach().
        waitUntil("every city's coaches", () -> nearby.getAdapter().getItemCount() >= 2);

        // Accepting the main screen's prompt takes the located city, and the list narrows to its
        // single coach.
        MainScreenTest.answerPrompt(main, true);
        waitUntil("the located city's coaches", () -> nearby.getAdapter().getItemCount() == 1);
        assertEquals("体脂师小杭", firstCoach(nearby));

        // Tapping the location header starts the city picker; its intent is kept so the result can
        // be handed back to it.
        page(main, StuCoachFragment.class).findViewById(R.id.rlt_location).performClick();
        Intent pick = nextStarted();
        SearchCityActivity cities = Robolectric.buildActivity(SearchCityActivity.class, pick).setup().get();
        ((EditText) cities.findViewById(R.id.et_search_group_member)).setText("深圳");
        cities.findViewById(R.id.tv_search).performClick();
        RecyclerView found = cities.findViewById(R.id.rlv_city_list);
        waitUntil("the city", () -> found.getAdapter().getItemCount() == 1);
        // Choosing the only matching city row.
        click(found, 0);
        // The result is delivered with RESULT_OK and null data, so the tab has to learn the picked
        // city from somewhere other than the result intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        // Waits until the first row shows the coach from coach(), then checks that he is the only
        // coach listed.
        waitUntil("the picked city's coaches", () -> "体脂师小李".equals(firstCoach(nearby)));
        assertEquals(1, nearby.getAdapter().getItemCount());
    }

    @Test
    public void myCoachConsultAndRate() {
        Map<String, Object> student = signIn("13900000003");
        Object coachId = coach().get("id");
        // Links the student to the coach both on the users row and in UserPrefs before any coach
        // screen opens.
        student.put("my_coach_id", coachId);
        UserPrefs.setCoachId(String.valueOf(coachId));
        Activity mine = Robolectric.buildActivity(MyCoachActivity.class).setup().get();
        TextView name = mine.findViewById(R.id.tv_name);
        waitUntil("my coach", () -> "体脂师小李".contentEquals(name.getText()));

        // With no extras the consult screen sends advice; an empty message is refused with a
        // toast.
        Activity consult = Robolectric.buildActivity(ConsultingCoachActivity.class).setup().get();
        consult.findViewById(R.id.tv_consulate_coach).performClick();
        assertEquals("请填写您的咨询内容", ShadowToast.getTextOfLatestToast());
        ((EditText) consult.findViewById(R.id.edit_consulate_coach)).setText("晚饭吃什么");
        consult.findViewById(R.id.tv_consulate_coach).performClick();
        waitUntil("the advice", consult::isFinishing);
        // The advice is stored in coach_advice under the student's id, with the text in message.
        assertEquals("晚饭吃什么", store().first("coach_advice", "user_id", student.get("id")).get("message"));

        // The same activity with a coach_id and tag true acts as the rating form, and its text
        // goes to coach_comments as content.
        Intent rate = new Intent().putExtra("coach_id", String.valueOf(coachId)).putExtra("tag", true);
        Activity rating = Robolectric.buildActivity(ConsultingCoachActivity.class, rate).setup().get();
        ((EditText) rating.findViewById(R.id.edit_consulate_coach)).setText("很专业");
        rating.findViewById(R.id.tv_consulate_coach).performClick();
        waitUntil("the rating", rating::isFinishing);
        assertEquals("很专业", store().first("coach_comments", "user_id", student.get("id")).get("content"));

        Activity detail = Robolectric.buildActivity(CoachDetailsActivity.class,
                new Intent().putExtra("coach_id", String.valueOf(coachId))).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_coach_detail);
        // The name being filled shows that the details have loaded before the evaluations section
        // is opened.
        waitUntil("the coach", () -> ((TextView) detail.findViewById(R.id.tv_coach_name)).length() > 0);
        detail.findViewById(R.id.layout_user_evaluation).performClick();
        // The evaluation rows are laid out so the first child exists; it must show the rating just
        // written.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        View first = rows.getChildAt(0);
        assertEquals("很专业", ((TextView) first.findViewById(R.id.tv_stu_evaluation)).getText().toString());

        // A new main screen, whose coach tab shows the evaluations of the coach linked above.
        View tab = page(Robolectric.buildActivity(MainActivity2.class).setup().get(), StuCoachFragment.class);
        tab.findViewById(R.id.layout_user_evaluation).performClick();
        waitUntil("my coach's evaluations", () -> {
            // The list is looked up inside the wait because it may not exist, or have no adapter,
            // until the section has loaded.
            RecyclerView his = tab.findViewById(R.id.rlv_user_evaluat_content);
            return his != null && his.getAdapter() != null && his.getAdapter().getItemCount() == 1;
        });
    }
}
