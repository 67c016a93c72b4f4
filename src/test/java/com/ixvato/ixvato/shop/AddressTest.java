/*
 * Walks one address through the address screens: the manage list, opened in choose mode, starts
 * the add form, whose area picker is filled from the server, and the saved row is then listed,
 * made default, edited, picked as the result and deleted. Robolectric does not launch activities
 * started by a click, so each next screen is built from the intent its predecessor queued, and
 * results are fed back with receiveResult. Checks read the addresses table rows directly, and a
 * second picker screen is checked at the end for its own text format.
 */
package com.ixvato.ixvato.shop;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.AddressInfo;
import com.ixvato.ixvato.view.activity.AddAddressActivity;
import com.ixvato.ixvato.view.activity.AddressManageActivity;
import com.ixvato.ixvato.view.activity.AddressTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Addresses: add (area from the server's picker), list, set default, edit, pick, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addEditPickAndDelete() {
        Object uid = signIn("13800000601").get("id");
        // With "chose" set, clicking a row's body later returns that address as the activity
        // result instead of opening it.
        Activity manage = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent().putExtra("chose", true)).setup().get();
        Shop.settled();
        manage.findViewById(R.id.btn_add).performClick();
        Activity add = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        Shop.settled(); // the areas have come
        // The empty form is refused on the client with the name-required toast, before any request
        // is made.
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13911112222");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("长安街1号");
        add.findViewById(R.id.tv_area).performClick();
        // Pressing the dialog's done button accepts the picker's default choice, which the add
        // form shows as province, city and district joined by dashes.
        Shop.pressDialogButton("完成");
        assertEquals("北京市-北京市-东城区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        add.findViewById(R.id.btn_add).performClick();
        waitUntil("address added", add::isFinishing);
        // These maps are read again in later waits, so they reflect later writes to the same store
        // rows.
        List<Map<String, Object>> rows = store().where("addresses", "user_id", uid);
        assertEquals("东城区", rows.get(0).get("county"));

        // Reporting RESULT_OK from the add screen is what makes the manage list load again and
        // show the new row.
        shadowOf(manage).receiveResult(new Intent(manage, AddAddressActivity.class), Activity.RESULT_OK, null);
        RecyclerView list = manage.findViewById(R.id.rv_address);
        waitUntil("address listed", () -> list.getAdapter().getItemCount() == 1);
        Shop.row(list, 0).findViewById(R.id.cb_address_default).performClick();
        // is_default is stored as an int, so the cast compares with 1 and not "1".
        waitUntil("made default", () -> 1 == (int) rows.get(0).get("is_default"));

        Shop.row(list, 0).findViewById(R.id.tv_address_edit).performClick();
        Activity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("孙八");
        edit.findViewById(R.id.btn_add).performClick();
        waitUntil("address edited", edit::isFinishing);
        assertEquals("孙八", rows.get(0).get("name"));

        // In choose mode a row click sets the result intent, carrying the row as the "address"
        // parcelable.
        Shop.row(list, 0).performClick();
        AddressInfo.DataBean picked = shadowOf(manage).getResultIntent().getParcelableExtra("address");
        assertEquals(rows.get(0).get("id"), picked.getAddressId());

        Shop.row(list, 0).findViewById(R.id.tv_address_delete).performClick();
        waitUntil("address deleted", () -> store().where("addresses", "user_id", uid).isEmpty());
        // Once the list is empty the no-data view is shown.
        waitUntil("none listed", () -> manage.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);

        // This screen's picker labels the middle level differently and joins the levels with
        // spaces, so the same default choice reads otherwise than in the add form.
        Activity test = Robolectric.buildActivity(AddressTestActivity.class).setup().get();
        test.findViewById(R.id.tv_address).performClick();
        Shop.pressDialogButton("完成");
        assertEquals("北京市 北京城区 东城区", ((TextView) test.findViewById(R.id.tv_address)).getText().toString());
    }
}
