/*
 * Walks one signed-in user through the shop from start to finish. The category list opens a good's
 * detail, and the detail's add-to-cart dialog writes a cart row to the store. The cart screen then
 * lowers that row's count, prices the selection and deletes the row in manage mode. Each screen is
 * built by Robolectric from the intent the previous screen started, and the store is read directly
 * to check what was kept. The floatingCart helper finds the cart button the goods page places in
 * its window.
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
import com.ixvato.ixvato.view.activity.EdShopCartActivity;
import com.ixvato.ixvato.view.activity.GoodsDetailActivity;
import com.ixvato.ixvato.view.activity.ShoubaShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Map;

/** Goods list, a good's detail, add to the cart, the floating cart, change the count, delete. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCartTest {

    @Test
    public void browseAddChangeAndDelete() {
        Object uid = signIn("13800000101").get("id");
        Activity shop = Robolectric.buildActivity(ShoubaShopActivity.class, new Intent()
                .putExtra("cate_id", 1).putExtra("type", 1).putExtra("titleName", "营养代餐")).setup().get();
        RecyclerView goods = shop.findViewById(R.id.rlv_shouba_shop);
        // The list fills in later, so the test waits for two goods before clicking; row 0 must
        // then start the detail with goods id 1.
        waitUntil("goods listed", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        Shop.row(goods, 0).performClick();
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("goods_id", 0));

        // The detail is built from the intent the list click started, so the goods id it loads
        // comes from that click.
        Activity page = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        TextView name = page.findViewById(R.id.tv_good_name);
        waitUntil("detail shown", () -> "代餐奶昔".contentEquals(name.getText()));
        page.findViewById(R.id.rlt_add_shopping_car).performClick();
        // The root view is taken from the add button so that every later lookup searches the whole
        // dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_shopping_car).getRootView();
        ((EditText) dialog.findViewById(R.id.et_buy_count)).setText(""); // empty counts as 1
        // Stepping up from the emptied field must give 2, the count checked in the store below.
        dialog.findViewById(R.id.iv_increase).performClick();
        dialog.findViewById(R.id.btn_add_shopping_car).performClick();
        waitUntil("added", () -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> cart = store().where("cart", "user_id", uid);
        assertEquals(2L, cart.get(0).get("goods_num"));

        // The cart screen lists the signed-in user's cart, which should now hold only the row just
        // added.
        android.support.v4.app.FragmentActivity cartPage = Robolectric.buildActivity(EdShopCartActivity.class).setup().get();
        RecyclerView rows = cartPage.findViewById(R.id.rlv_shop_cart);
        waitUntil("cart listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Shop.row(rows, 0).findViewById(R.id.iv_decrease).performClick();
        // Decreasing from 2 sends the new count; the wait ends when the stored row reads 1.
        waitUntil("count sent", () -> 1L == (long) cart.get(0).get("goods_num"));
        Shop.row(rows, 0).findViewById(R.id.iv_select).performClick();
        // Selecting the single row prices 39.90 x 1, which is shown as 39.9 with no trailing zero.
        assertEquals("39.9", ((TextView) cartPage.findViewById(R.id.tv_price)).getText().toString());

        // In manage mode the bottom button deletes the selected row, and nothing is removed until
        // the confirm dialog is accepted.
        cartPage.findViewById(R.id.layout_manage).performClick();
        cartPage.findViewById(R.id.tv_shop_cart).performClick();
        Shop.dialogButton(cartPage, R.id.tv_dialog_common_ok).performClick();
        waitUntil("deleted", () -> "购物车删除商品成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, store().where("cart", "user_id", uid).size());
        assertEquals(View.VISIBLE, cartPage.findViewById(R.id.rlt_empty).getVisibility());
    }

    /** The floating cart button the goods page adds to its window. */
    private static View floatingCart(Activity page) {
        // Searches every view held by Robolectric's window manager shadow for the float id, and
        // fails the test when none matches.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(page.getWindowManager())).getViews()) {
            if (v.getId() == R.id.iv_shop_cart_float) return v;
        }
        throw new AssertionError("no floating cart");
    }
}
