/*
 * Covers the bank card and income screens. The card test chains list, bind form, bank chooser and
 * SMS code screen, then the edit form and the code screen again, building each activity from the
 * intent its predecessor queued and handing results back by hand; the stored card row is checked
 * after each step. The withdrawal test seeds a card, an income row and a pay password, and enters
 * the password through the on-screen keypad, first wrong and then right, checking that only the
 * right one writes a withdrawal and lowers the balance. The last test checks paging of income rows
 * after a refresh.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.pullDown;
import static com.ixvato.ixvato.AppTestSupport.pullUp;
import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.BindBankCardActivity;
import com.ixvato.ixvato.view.activity.ChoseBankCardActivity;
import com.ixvato.ixvato.view.activity.EdMineBankCardListActivity;
import com.ixvato.ixvato.view.activity.EdSendBindBankCardCodeActivity;
import com.ixvato.ixvato.view.activity.EditBankActivity;
import com.ixvato.ixvato.view.activity.MyIncomeActivity;
import com.ixvato.ixvato.view.activity.PromotionIncomeActivity;
import com.ixvato.ixvato.view.activity.WithdrawActivity;
import com.ixvato.ixvato.view.activity.WithdrawHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Store;

/** Bank cards (bind with an SMS code, choose the bank, edit, delete), income and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BankIncomeTest {

    @Test
    public void bindEditAndDeleteACard() {
        Object uid = signIn("13800000701").get("id");
        FragmentActivity cards = Robolectric.buildActivity(EdMineBankCardListActivity.class).setup().get();
        Shop.settled();
        cards.findViewById(R.id.tv_bind_bank_card).performClick();
        Intent bindIntent = shadowOf(cards).getNextStartedActivity();
        Activity bind = Robolectric.buildActivity(BindBankCardActivity.class, bindIntent).setup().get();
        // Submitting the empty form is refused on the client with the holder-name toast.
        bind.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入持卡人姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_name)).setText("周九");
        ((EditText) bind.findViewById(R.id.et_card_code)).setText("6222000011118888");
        bind.findViewById(R.id.tv_select_bank).performClick();
        Intent chooseIntent = shadowOf(bind).getNextStartedActivity();
        Activity choose = Robolectric.buildActivity(ChoseBankCardActivity.class, chooseIntent).setup().get();
        RecyclerView banks = choose.findViewById(R.id.rv_bank);
        // The chooser lists three banks; row 1 is the bank the stored card must name below.
        waitUntil("banks listed", () -> banks.getAdapter().getItemCount() == 3);
        Shop.row(banks, 1).performClick();
        choose.findViewById(R.id.btn_sure).performClick();
        // The chooser's result intent is passed back to the bind form, as Robolectric does not
        // deliver it.
        shadowOf(bind).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        bind.findViewById(R.id.tv_submit).performClick();

        Activity code = Robolectric.buildActivity(EdSendBindBankCardCodeActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        // The store's codes map holds the code the server accepts for this number, so it is set
        // before submitting.
        store().codes.put("13800000701", "246810"); // the SMS the server sent
        ((EditText) code.findViewById(R.id.et_phone)).setText("13800000701");
        ((EditText) code.findViewById(R.id.et_verification_code)).setText("246810");
        code.findViewById(R.id.tv_submit).performClick();
        waitUntil("card bound", code::isFinishing);
        // card is the live store row, so the edit made later is read from the same map.
        Map<String, Object> card = store().first("bank_cards", "user_id", uid);
        assertEquals("中国建设银行", card.get("bank_name"));

        shadowOf(cards).receiveResult(bindIntent, Activity.RESULT_OK, null);
        RecyclerView list = cards.findViewById(R.id.rlv_mine_bank_card_list);
        waitUntil("card listed", () -> list.getAdapter().getItemCount() == 1);
        // The row label is built from the last four digits: 6222000011118888 gives 8888.
        assertEquals("尾号8888储蓄卡", ((TextView) Shop.row(list, 0).findViewById(R.id.tv_bank_num)).getText().toString());

        Shop.row(list, 0).findViewById(R.id.tv_edit_bank_card).performClick();
        Activity edit = Robolectric.buildActivity(EditBankActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_bank_num)).setText("6222000011119999");
        ((EditText) edit.findViewById(R.id.et_bank_name)).setText("招商银行");
        edit.findViewById(R.id.btn_sure).performClick();
        Activity code2 = Robolectric.buildActivity(EdSendBindBankCardCodeActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        store().codes.put("13800000701", "135790");
        ((EditText) code2.findViewById(R.id.et_phone)).setText("13800000701");
        ((EditText) code2.findViewById(R.id.et_verification_code)).setText("135790");
        code2.findViewById(R.id.tv_submit).performClick();
        waitUntil("card changed", code2::isFinishing);
        assertEquals("6222000011119999", card.get("bank_card"));

        Shop.row(list, 0).findViewById(R.id.img_delete_bank_card).performClick(); // the row's delete icon
        // The delete icon only opens a confirmation dialog; its OK button sends the delete.
        Shop.dialogButton(cards, R.id.tv_dialog_common_ok).performClick();
        // With no card left, the bind button is shown again.
        waitUntil("card deleted", () -> cards.findViewById(R.id.tv_bind_bank_card).getVisibility() == View.VISIBLE);
        assertNull(store().first("bank_cards", "user_id", uid));
    }

    @Test
    public void withdrawWithThePayPassword() {
        Map<String, Object> user = signIn("13800000702");
        // With the pay password 123456, keypad positions 0 to 5 hold the digits 1 to 6, as the
        // second entry below shows.
        user.put("pay_password", "123456");
        store().insert("bank_cards", Store.row("user_id", user.get("id"), "name", "吴十",
                "bank_card", "6222000022223333", "bank_name", "招商银行"));
        store().insert("income_log", Store.row("user_id", user.get("id"), "text", "推广收益", "money", "100.00",
                "created_at", "2024-01-01 10:00:00"));

        Activity mine = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        TextView balance = mine.findViewById(R.id.tv_balance);
        // The one seeded income row of 100.00 makes up the whole balance.
        waitUntil("balance shown", () -> "100.00".contentEquals(balance.getText()));

        FragmentActivity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        Shop.settled();
        TextView confirm = page.findViewById(R.id.tv_confirm_withdraw);
        confirm.performClick();
        // An empty amount is refused with this toast before the keypad appears.
        assertEquals("确认提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_withdraw_money)).setText("30");
        confirm.performClick();
        RecyclerView keys = (RecyclerView) Shop.dialogButton(page, R.id.gv_keybord);
        // Pressing position 0 six times enters 111111, which does not match the stored password.
        for (int key : new int[]{0, 0, 0, 0, 0, 0}) Shop.row(keys, key).findViewById(R.id.btn_keys).performClick();
        TextView error = (TextView) Shop.dialogButton(page, R.id.tv_pws_error_number);
        // the layout holds this text while the view is gone, so the wait is for the view shown
        waitUntil("wrong password shown", () -> error.getVisibility() == View.VISIBLE
                && "支付密码错误，请重试".contentEquals(error.getText()));
        List<Map<String, Object>> withdrawals = store().where("withdrawals", "user_id", user.get("id"));
        // The wrong password writes no withdrawal row.
        assertEquals(0, withdrawals.size());
        // Positions 0 to 5 in order enter 123456, the stored password.
        for (int key = 0; key < 6; key++) Shop.row(keys, key).findViewById(R.id.btn_keys).performClick();
        waitUntil("withdrawing", () -> "提现中...".contentEquals(confirm.getText()));
        // The amount 30 is stored with two decimals.
        assertEquals("30.00", store().first("withdrawals", "user_id", user.get("id")).get("money"));

        Activity history = Robolectric.buildActivity(WithdrawHistoryActivity.class).setup().get();
        TextView left = history.findViewById(R.id.tv_can_withdraw);
        // What is left to withdraw is 100.00 minus 30.00, that is 70.00.
        waitUntil("history shown", () -> "70.00".contentEquals(left.getText()));
        Activity promotion = Robolectric.buildActivity(PromotionIncomeActivity.class).setup().get();
        RecyclerView rows = promotion.findViewById(R.id.rv_income_detail);
        // The adapter is set only once the list has loaded, so it is checked for null first.
        waitUntil("income listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void refreshedIncomeThenTheNextPageListsEachRowOnce() {
        Object uid = signIn("13800000703").get("id");
        // Eleven rows with distinct times give one full page of ten and one row on the next page.
        for (int i = 1; i <= 11; i++) {
            store().insert("income_log", Store.row("user_id", uid, "text", "推广收益", "money", "1.00",
                    "created_at", "2024-01-" + (10 + i) + " 10:00:00"));
        }
        Activity page = Robolectric.buildActivity(PromotionIncomeActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_income_detail);
        View refresh = page.findViewById(R.id.srl_refresh);
        waitUntil("first page", () -> rows.getAdapter().getItemCount() == 10);
        pullDown(refresh);
        // The list's translationY returns to 0 once the pull-down has finished.
        waitUntil("refreshed", () -> rows.getTranslationY() == 0);
        pullUp(refresh);
        // Exactly 11 shows that the refresh replaced the first page instead of adding to it, and
        // that the next page added only the eleventh row.
        waitUntil("the last row added", () -> rows.getAdapter().getItemCount() == 11);
    }
}
