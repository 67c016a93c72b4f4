/*
 * Runs the analysis, detail, recent-data and compare screens against weighings seeded through
 * ScaleData.weighed, whose arguments here read as user, visitor id, weight, fat rate and days ago.
 * Each test signs in a new user, sets the visitor id to "0" to match the seeded rows, builds
 * activities with Robolectric and reads their bindings. Started activities are taken from the
 * shadow's next started intent and built by hand. popup and day find a day's cell in the calendar
 * of the latest popup window, for the compare test.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.scale.ScaleData.weighed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.CoreDataAnalysisActivity;
import com.ixvato.ixvato.view.activity.CoreDataComActivity;
import com.ixvato.ixvato.bean.HealthAnalysisInfo;
import com.ixvato.ixvato.view.activity.CoreDataDetailActivity;
import com.ixvato.ixvato.view.activity.CoreDataDetailActivity2;
import com.ixvato.ixvato.view.activity.CoreDataDetailActivity3;
import com.ixvato.ixvato.view.activity.CoreDataDetailActivity4;
import com.ixvato.ixvato.view.activity.RecentHealthDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/** The core data of a weighing (analysis, a figure's detail, recent data), two weighings compared. */
@RunWith(RobolectricTestRunner.class)
public class CoreDataTest {

    static String text(View root, int id) {
        // A view at that id that is not a TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void analysisOfTheLatestWeighingAndAFiguresDetail() {
        Map<String, Object> user = signIn("13800000401");
        UserPrefs.setVisitorId("0");
        // The screen is built before any weighing exists, so it shows its no-data toast and
        // layout.
        CoreDataAnalysisActivity none = Robolectric.buildActivity(CoreDataAnalysisActivity.class).setup().get();
        waitUntil("the refusal", () -> ShadowToast.showedToast("暂无上秤数据"));
        assertEquals(View.VISIBLE, none.getBinding2().noDataLayout.getVisibility());

        // visceralFat is put on the returned row before the analysis screen is built, so the
        // screen loads the row with that value.
        weighed(user, "0", "66.0", "25.0", 0).put("visceralFat", "7");
        CoreDataAnalysisActivity screen = Robolectric.buildActivity(CoreDataAnalysisActivity.class).setup().get();
        RecyclerView figures = screen.findViewById(R.id.rlv_core_data_compare);
        waitUntil("three figures", () -> figures.getAdapter().getItemCount() == 3);
        assertEquals("需要关注：体脂率偏高", screen.getBinding2().tvTipContent.getText().toString());
        assertEquals("66.0kg", screen.getBinding2().tvWeight.getText().toString());

        // laidOut gives the list a size so that its rows exist; clicking the second row must start
        // a detail activity.
        RecordsTest.laidOut(figures).getChildAt(1).performClick();
        // Robolectric does not launch the started intent, so it is replayed into a build of
        // CoreDataDetailActivity3.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        CoreDataDetailActivity3 page = Robolectric.buildActivity(CoreDataDetailActivity3.class, detail).setup().get();
        // The level sits in a fragment, so every fragment that has a view is searched.
        waitUntil("the fat rate's level", () -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f.getView() != null && "偏高".equals(text(f.getView(), R.id.tv_fat_level))));

        RecentHealthDataActivity recent = Robolectric.buildActivity(RecentHealthDataActivity.class).setup().get();
        RecyclerView list = recent.getBinding2().recentHealList;
        waitUntil("the recent figures", () -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theFiguresOwnDetailPages() {
        Map<String, Object> user = signIn("13800000403");
        UserPrefs.setVisitorId("0");
        weighed(user, "0", "66.0", "25.0", 0);
        // The fat-rate bean is made by hand and passed as the paramBean extra, so the detail pages
        // open without going through the analysis screen.
        HealthAnalysisInfo.DataBean.NowInfoBean fatRate = new HealthAnalysisInfo.DataBean.NowInfoBean();
        fatRate.setKey("fatRate");
        fatRate.setValData("25.0");
        Intent intent = new Intent().putExtra("paramBean", fatRate);
        CoreDataDetailActivity page = Robolectric.buildActivity(CoreDataDetailActivity.class, intent).setup().get();
        // above the last band's label (24): the highest band is marked
        assertEquals(View.VISIBLE, page.getBinding2().tvIndicateHightestBodyFatRate.getVisibility());
        assertEquals(View.GONE, page.getBinding2().tvIndicateHighterBodyFatRate.getVisibility());
        waitUntil("the suggestion", () -> "建议合理饮食，坚持运动".equals(page.getBinding2().tvImprovementSuggestionsExplain.getText().toString()));

        CoreDataDetailActivity2 page2 = Robolectric.buildActivity(CoreDataDetailActivity2.class, intent).setup().get();
        waitUntil("the level", () -> "偏高".equals(((TextView) page2.findViewById(R.id.tv_fat_level)).getText().toString()));
        // It is built with no intent; the test only needs setup to finish without throwing.
        Robolectric.buildActivity(CoreDataDetailActivity4.class).setup();
    }

    @Test
    public void twoWeighingsCompared() {
        Map<String, Object> user = signIn("13800000402");
        UserPrefs.setVisitorId("0");
        // first is day 1 of last month; the oldest weighing, two months back, is the one the
        // default comparison starts from.
        LocalDate today = LocalDate.now(), first = today.minusMonths(1).withDayOfMonth(1);
        weighed(user, "0", "72.0", "31.0", ChronoUnit.DAYS.between(today.minusMonths(2), today));
        weighed(user, "0", "70.0", "30.0", ChronoUnit.DAYS.between(first, today));
        weighed(user, "0", "68.0", "28.0", 0);
        CoreDataComActivity screen = Robolectric.buildActivity(CoreDataComActivity.class).setup().get();
        // 72.0 two months back minus 68.0 today gives 4.0.
        waitUntil("first and latest", () -> "4.0".equals(screen.getBinding2().reducedWeightPromptNumText.getText().toString()));

        // the later day first: today's latest against the first weighing
        screen.findViewById(R.id.rlt_reduced_fat_later).performClick();
        // Picking only the later day leaves the earlier one unset, which the screen refuses.
        day(popup(), today.getDayOfMonth()).performClick();
        waitUntil("asks for the day before", () -> ShadowToast.showedToast("请选择减脂前日期！"));
        // The popup is read again, because the latest one is where the earlier day is picked.
        View ago = popup();
        ago.findViewById(R.id.layout_pre_month).performClick();
        // a day without a weighing is refused
        waitUntil("last month's marks", () -> day(ago, 1).getBackground() != null);
        day(ago, 2).performClick();
        assertEquals("此日期暂无数据，请重新选择！", ShadowToast.getTextOfLatestToast());
        day(ago, 1).performClick();
        // 70.0 on the first of last month minus 68.0 today gives 2.0, and the earlier date ends
        // with day 01.
        waitUntil("the days compared", () -> "2.0".equals(screen.getBinding2().reducedWeightPromptNumText.getText().toString())
                && screen.getBinding2().reducedFatAgoText.getText().toString().endsWith("01日"));
    }

    static View popup() {
        // The application's shadow gives the popup window shown last, so each call sees the newest
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The calendar's cell of the day of the month shown. */
    static View day(View popup, int day) {
        // Rows are scanned in order and the first cell whose text equals the day number is
        // returned; every cell is cast to TextView.
        ViewGroup calendar = popup.findViewById(R.id.calendarView);
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (String.valueOf(day).contentEquals(((TextView) row.getChildAt(i)).getText())) return row.getChildAt(i);
            }
        }
        // When nothing matches, the test fails with the day named instead of returning null.
        throw new AssertionError("no day " + day);
    }
}
