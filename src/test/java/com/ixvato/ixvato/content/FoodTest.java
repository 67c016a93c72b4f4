/*
 * Robolectric tests that drive the food bank screens against the in-memory store from
 * AppTestSupport.store(). Each test signs in, seeds or reads store rows, opens activities through
 * Screens.open, and polls with waitUntil until an adapter count or a toast appears. It then checks
 * views and store tables. A screen started by a click is read back from the application shadow's
 * queue through next() or Screens.started(), and each read removes one intent, so a read must
 * follow its click and happen once per started screen. Paging is checked by seeding more rows than
 * one page holds and then pulling the refresh layout.
 */
package com.ixvato.ixvato.content;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.content.Screens.open;
import static com.ixvato.ixvato.content.Screens.row;
import static com.ixvato.ixvato.content.Screens.started;
import static com.ixvato.ixvato.content.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.db.Dao.FoodDao;
import com.ixvato.ixvato.view.activity.AddFoodActivity;
import com.ixvato.ixvato.view.activity.CompareFoodActivity;
import com.ixvato.ixvato.view.activity.CorrectFoodActivity;
import com.ixvato.ixvato.view.activity.FoodAnalysisActivity;
import com.ixvato.ixvato.view.activity.FoodBankActivity;
import com.ixvato.ixvato.view.activity.FoodDetailActivity;
import com.ixvato.ixvato.view.activity.FoodHistoryActivity;
import com.ixvato.ixvato.view.activity.SearchFoodActivity;
import com.ixvato.ixvato.view.activity.SecondFoodBankActivity;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The food bank: categories, list, search with hot words and history, detail, meals, compare, correct. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    /**
     * Returns the store's first "food" row whose "name" equals the argument; the tests read its
     * "id" to build intents and store rows.
     */
    static Map<String, Object> food(String name) {
        return store().first("food", "name", name);
    }

    /**
     * Pops the next activity intent Robolectric recorded on the application. It must be called
     * after the click that starts the screen, and once per started screen; an earlier call gets an
     * older intent or null.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void categoriesListAndSearchWithHistoryAndHotWords() {
        AppTestSupport.signIn("13800000041");
        FoodBankActivity bank = open(FoodBankActivity.class, new Intent());
        RecyclerView cates = bank.findViewById(R.id.rv_food_classify);
        // The categories load asynchronously, so the test polls until the adapter holds three
        // categories before it taps one.
        waitUntil("categories", () -> cates.getAdapter().getItemCount() == 3);
        // row() lays the list out first so that the holder at position 1 exists; the click queues
        // the intent that next() then reads.
        row(cates, 1).itemView.performClick();
        Intent second = next();
        assertEquals(SecondFoodBankActivity.class.getName(), second.getComponent().getClassName());
        // The started intent is reopened as it is, so the second screen receives the extras the
        // tap put on it and lists that category's two foods.
        SecondFoodBankActivity list = open(SecondFoodBankActivity.class, second);
        RecyclerView foods = list.findViewById(R.id.rv_food);
        waitUntil("foods", () -> foods.getAdapter().getItemCount() == 2);
        assertEquals("苹果", text(row(foods, 0).itemView, R.id.tv_food_name));

        SearchFoodActivity search = open(SearchFoodActivity.class, new Intent());
        EditText word = search.findViewById(R.id.et_food_search);
        // Searching with an empty box must show a toast; the text is set only afterwards.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
        word.setText("香蕉");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_food_search);
        waitUntil("found", () -> found.getAdapter().getItemCount() == 1);
        row(found, 0).itemView.performClick();
        assertEquals(FoodDetailActivity.class.getName(), started());
        // The search word reaches history asynchronously after the result is tapped, so the test
        // polls FoodDao instead of reading the table at once.
        waitUntil("history", () -> new FoodDao(search).findBySearchField("香蕉") != null);
        // The last row of "food_search" must hold the word, which shows that the newest entry goes
        // to the end of the table.
        assertEquals("香蕉", store().table("food_search").get(store().table("food_search").size() - 1).get("word"));

        SearchFoodActivity again = open(SearchFoodActivity.class, new Intent());
        RecyclerView hot = again.findViewById(R.id.rv_hot_search);
        // A new search screen loads hot words and history again, and "香蕉" is expected at position
        // 2 in both lists. The history list is read without a wait of its own, relying on it being
        // filled once the hot words are.
        waitUntil("hot words", () -> hot.getAdapter().getItemCount() >= 3);
        assertEquals("香蕉", text(row(hot, 2).itemView, R.id.tv_food));
        RecyclerView history = again.findViewById(R.id.rv_search_history);
        assertEquals("香蕉", text(row(history, 2).itemView, R.id.tv_food));
    }

    @Test
    public void theNextPageOfACategoryShowsEachFoodInItsRow() {
        AppTestSupport.signIn("13800000045");
        // Thirteen rows in category 90 span two pages: the first load shows 10 and the pull-up
        // adds the remaining 3.
        for (int i = 1; i <= 13; i++) {
            store().insert("food", Store.row("category_id", 90, "name", "核桃" + i, "localImage", "", "perCalorie", "654", "perIntake", "100", "healthType", 2));
        }
        SecondFoodBankActivity list = open(SecondFoodBankActivity.class, new Intent().putExtra("id", 90));
        RecyclerView foods = list.findViewById(R.id.rv_food);
        waitUntil("first page", () -> foods.getAdapter().getItemCount() == 10);
        // Scrolling before row() makes sure the holder at position 9 is bound, so its name can be
        // read.
        foods.scrollToPosition(9);
        assertEquals("核桃10", text(row(foods, 9).itemView, R.id.tv_food_name));
        // A pull-up on the refresh layout asks for the next page, which is appended to the 10 rows
        // already shown.
        AppTestSupport.pullUp(list.findViewById(R.id.srl));
        waitUntil("second page", () -> foods.getAdapter().getItemCount() == 13);
        // Position i must show "核桃" + (i + 1); for example, position 12 shows 核桃13. This proves
        // each food of the second page lands in its own row, in order.
        for (int i = 9; i < 13; i++) {
            foods.scrollToPosition(i);
            assertEquals("核桃" + (i + 1), text(row(foods, i).itemView, R.id.tv_food_name));
        }
    }

    @Test
    public void aFoodBankPageThatFailedIsAskedForAgain() {
        AppTestSupport.signIn("13800000047");
        // Twenty foods are added to the "肉蛋奶" category so that its list needs two pages of 10.
        for (int i = 1; i <= 20; i++) {
            store().insert("food", Store.row("category_id", store().first("food_cate", "name", "肉蛋奶").get("id"), "name", "牛肉" + i, "localImage", "", "perCalorie", "125", "perIntake", "100", "healthType", 1));
        }
        MainActivity2 main = open(MainActivity2.class, new Intent().putExtra("positions", 0));
        RecyclerView types = main.findViewById(R.id.rlv_home_food_type);
        RecyclerView foods = main.findViewById(R.id.rlv_food_detail);
        waitUntil("categories", () -> types.getAdapter().getItemCount() == 3);
        // The first category's list loads when the tab opens. Waiting until it matches that
        // category's store rows ensures the initial request has finished before another category
        // is tapped, so its result cannot be taken for the tapped one.
        waitUntil("first category's foods", () -> foods.getAdapter() != null && foods.getAdapter().getItemCount()
                == store().where("food", "category_id", store().first("food_cate", "name", "谷薯类").get("id")).size());
        // Tapping the third category row shows its first page of 10 foods.
        row(types, 2).itemView.performClick();
        waitUntil("first page", () -> foods.getAdapter().getItemCount() == 10);
        // The pull-up acts on the list's parent view and is made offline and then online again.
        // The failed page must still arrive, bringing the list to 20.
        AppTestSupport.pullOfflineThenOnline(() -> AppTestSupport.pullUp((View) foods.getParent()), foods);
        waitUntil("second page", () -> foods.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aSearchPageThatFailedIsAskedForAgain() {
        AppTestSupport.signIn("13800000048");
        for (int i = 1; i <= 20; i++) {
            // Twenty matching foods fill a first search page of 15, and the next page adds the
            // remaining 5.
            store().insert("food", Store.row("category_id", 90, "name", "栗子" + i, "localImage", "", "perCalorie", "214", "perIntake", "100", "healthType", 2));
        }
        SearchFoodActivity search = open(SearchFoodActivity.class, new Intent());
        EditText word = search.findViewById(R.id.et_food_search);
        RecyclerView found = search.findViewById(R.id.rv_food_search);
        word.setText("栗子");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("first page", () -> found.getAdapter().getItemCount() == 15);
        // On this screen a pull-down asks for the next search page. It is made offline first, and
        // the page must be requested again once online, reaching 20 rows.
        AppTestSupport.pullOfflineThenOnline(() -> AppTestSupport.pullDown(search.findViewById(R.id.srl)), found);
        waitUntil("second page", () -> found.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aHistoryWordTappedAfterARefreshIsSearchedFromItsFirstPage() {
        AppTestSupport.signIn("13800000046");
        SearchFoodActivity search = open(SearchFoodActivity.class, new Intent());
        EditText word = search.findViewById(R.id.et_food_search);
        RecyclerView found = search.findViewById(R.id.rv_food_search);
        word.setText("香蕉");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("found", () -> found.getAdapter().getItemCount() == 1);
        // A word with no match empties the result list, and history then holds four words.
        word.setText("火星");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        waitUntil("nothing found", () -> found.getAdapter().getItemCount() == 0 && history.getAdapter().getItemCount() == 4);
        AppTestSupport.pullDown(search.findViewById(R.id.srl)); // the next page of 火星
        // Each poll advances the main looper by 100 ms so the refresh animation can run; a
        // translationY back at 0 marks the refresh as finished.
        waitUntil("refreshed", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return found.getTranslationY() == 0;
        });
        assertEquals("香蕉", text(row(history, 2).itemView, R.id.tv_food));
        row(history, 2).itemView.performClick();
        // The banana search matches one food, so a single row shows that the search restarted at
        // page one. Keeping the page reached by the pull-down would return no rows.
        waitUntil("found again", () -> found.getAdapter().getItemCount() == 1);
    }

    @Test
    public void detailAddToAMealHistoryAndAnalysis() {
        Map<String, Object> user = AppTestSupport.signIn("13800000042");
        Map<String, Object> apple = food("苹果");
        // The detail screen gets the food's name, and its id as a String extra.
        FoodDetailActivity detail = open(FoodDetailActivity.class,
                new Intent().putExtra("food", "苹果").putExtra("id", String.valueOf(apple.get("id"))));
        RecyclerView nutrition = detail.findViewById(R.id.rv_food_nutrition);
        // Five nutrition rows show first; the "more" link expands the list to six.
        waitUntil("nutrition", () -> nutrition.getAdapter().getItemCount() == 5);
        detail.findViewById(R.id.tv_food_nutrition_more).performClick();
        assertEquals(6, nutrition.getAdapter().getItemCount());
        detail.findViewById(R.id.tv_collect_food).performClick();
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // This user collects nothing else in the test, so exactly one row means the tap stored
        // one.
        assertEquals(1, store().where("food_collection", "user_id", user.get("id")).size());
        detail.findViewById(R.id.tv_record_food).performClick();

        // The record tap started AddFoodActivity; reopening that intent carries the food to it.
        AddFoodActivity add = open(AddFoodActivity.class, next());
        RecyclerView meals = add.findViewById(R.id.rv_chose_meal);
        waitUntil("meals", () -> meals.getAdapter().getItemCount() == 4);
        // The default portion shows 52.00千卡 with two decimals; the same meal is later totalled as
        // 52.0 on the analysis screen.
        assertEquals("52.00千卡", text(add, R.id.tv_food_power));
        add.findViewById(R.id.tv_sure).performClick();
        waitUntil("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // No meal row is tapped, so the meal is saved under the default class, which history later
        // shows as "早餐". Its calories and intake of the default portion are stored as strings.
        Map<String, Object> meal = store().where("meal", "user_id", user.get("id")).get(0);
        assertEquals("52.00", meal.get("unitPerCalorie"));
        assertEquals("100.0", meal.get("unitPerIntake"));

        FoodHistoryActivity history = open(FoodHistoryActivity.class, new Intent());
        RecyclerView days = history.findViewById(R.id.rv_food_history);
        waitUntil("history", () -> days.getAdapter().getItemCount() == 1);
        assertEquals("早餐", text(row(days, 0).itemView, R.id.tv_food_class));
        history.findViewById(R.id.btn_analysis).performClick();
        FoodAnalysisActivity analysis = open(FoodAnalysisActivity.class, next());
        // The analysis screen sums the day's single meal and formats the total with one decimal.
        assertEquals("总摄入量: 52.0千卡", text(analysis, R.id.tv_calorie_sum));
    }

    @Test
    public void aMealOfAnEarlyDayShowsWhenThatDayIsPickedInTheHistory() {
        Map<String, Object> user = AppTestSupport.signIn("13800000044");
        Calendar first = Calendar.getInstance();
        // Day 5 of this month is used, or day 6 when today is the 5th, so the meal never falls on
        // today.
        int day = first.get(Calendar.DAY_OF_MONTH) == 5 ? 6 : 5;
        // Moving to the 1st lets DAY_OF_WEEK give the weekday the month starts on.
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The date is built as yyyy-MM- plus "0" and the day; for example, day 5 gives yyyy-MM-05.
        String date = new SimpleDateFormat("yyyy-MM-", Locale.getDefault()).format(first.getTime()) + "0" + day;
        store().insert("meal", Store.row("user_id", user.get("id"), "food_id", food("苹果").get("id"), "foodName", "苹果", "date", date,
                "food_class_id", store().first("meal_class", "name", "午餐").get("id"), "unit_name", "标准重量",
                "unitPerIntake", "100.0", "unitPerCalorie", "52.00"));
        FoodHistoryActivity history = open(FoodHistoryActivity.class, new Intent());
        history.findViewById(R.id.tv_time).performClick();
        // The calendar sits in a popup and its RecyclerView has no id, so Screens.find walks the
        // popup's view tree to reach it.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView month = Screens.find(pop.findViewById(R.id.my_calender), RecyclerView.class);
        // Cell index = (weekday of the 1st − SUNDAY) + day − 1. For a month starting on a Tuesday
        // (3) and day 5, that is 2 + 5 − 1 = 6, the seventh cell.
        row(month, first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1).itemView.findViewById(R.id.tv_content).performClick();
        RecyclerView days = history.findViewById(R.id.rv_food_history);
        waitUntil("the day's meals", () -> days.getAdapter().getItemCount() == 1);
        assertEquals("午餐", text(row(days, 0).itemView, R.id.tv_food_class));
    }

    @Test
    public void compareTwoFoodsAndCorrectAFood() {
        Map<String, Object> user = AppTestSupport.signIn("13800000043");
        Map<String, Object> apple = food("苹果");
        // The compare screen takes the food id as an int extra, while the detail and correct
        // screens get a String.
        CompareFoodActivity compare = open(CompareFoodActivity.class, new Intent().putExtra("id", (int) apple.get("id")));
        RecyclerView rows = compare.findViewById(R.id.rlv_fruit_one);
        waitUntil("one side", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        // Tapping the second side starts a picker for a result, marked with "is_compare".
        compare.findViewById(R.id.rlt_compare_two).performClick();
        Intent pick = shadowOf(compare).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("is_compare", false));
        // The picker's answer is delivered directly, with result code 1 and the other food's id as
        // an int.
        shadowOf(compare).receiveResult(pick, 1, new Intent().putExtra("id", (int) food("香蕉").get("id")));
        // The second side's delete icon turning visible marks that side as filled.
        waitUntil("both sides", () -> compare.findViewById(R.id.iv_delete_two).getVisibility() == android.view.View.VISIBLE);

        CorrectFoodActivity correct = open(CorrectFoodActivity.class,
                new Intent().putExtra("id", String.valueOf(apple.get("id"))).putExtra("title", "苹果"));
        correct.findViewById(R.id.tv).performClick();
        // Submitting with empty content shows a toast; the text is set only afterwards.
        assertEquals("请输入纠错内容", ShadowToast.getTextOfLatestToast());
        ((EditText) correct.findViewById(R.id.et_content)).setText("热量应为54千卡");
        correct.findViewById(R.id.tv).performClick();
        waitUntil("sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // This user sends no other corrections, so index 0 holds the text just sent.
        assertEquals("热量应为54千卡", store().where("food_correction", "user_id", user.get("id")).get(0).get("content"));
    }
}
