/*
 * Drives the invitation screens under Robolectric with native graphics, so generated QR bitmaps
 * have real pixels that ZXing can read back. decode turns an ImageView's bitmap into text, which
 * is compared with the store's invite url or with a code's value. The first test checks the
 * refusal for an unknown account, then the weight lost between two weighings and the invite link
 * and its QR code. The second test inserts twelve invite codes, loads the second page by dragging
 * the list up, and decodes a code in the large QR viewer.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.social.FindTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.EdSignTainingOrderDetailInfo;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.InviteCodeListActivity;
import com.ixvato.ixvato.view.activity.InviteFriendsActivity;
import com.ixvato.ixvato.view.activity.QrCodeBigImgDisplayPageActivity;
import com.ixvato.ixvato.view.activity.QrCodeInviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The invitation link, its QR code, an activity's invite codes and the large QR codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest {

    /**
     * The image view must hold a BitmapDrawable; the decode fails with an exception if no QR code
     * is found.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // shown on a white page: transparent pixels read as white
        for (int i = 0; i < pixels.length; i++) if (pixels[i] >>> 24 == 0) pixels[i] = 0xFFFFFFFF;
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void inviteLinkAndQrCode() throws Exception {
        Map<String, Object> user = signIn("13900000014");
        // an account the server does not know gets no link: the screen says so and closes
        UserPrefs.setAccountId("999999");
        Activity refused = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        waitUntil("the refusal", refused::isFinishing);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("invites", "user_id", 999999).isEmpty());

        // the weight the user has lost by his weighings
        long now = System.currentTimeMillis() / 1000;
        store().insert("fat", GroupTest.row("user_id", user.get("id"), "account_id", "0", "weight", "61.0", "add_time", now - 86400));
        store().insert("fat", GroupTest.row("user_id", user.get("id"), "account_id", "0", "weight", "60.0", "add_time", now));
        // Restores the real account id before the screen is built again.
        UserPrefs.setAccountId(String.valueOf(user.get("id")));
        Activity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView lost = invite.findViewById(R.id.tv_reduce_fat);
        waitUntil("the link", () -> lost.length() > 0);
        assertTrue(lost.getText().toString().endsWith("减脂1.0kg"));
        // The invite url the server stored for the user when building the link.
        String url = (String) store().first("invites", "user_id", user.get("id")).get("url");
        invite.findViewById(R.id.tv_invite_code).performClick();
        Intent qr = nextStarted();
        assertEquals(url, qr.getStringExtra("url"));
        Activity code = Robolectric.buildActivity(QrCodeInviteActivity.class, qr).setup().get();
        // The QR screen must encode exactly the url it was handed.
        assertEquals(url, decode(code.findViewById(R.id.iv_qr_code)));
    }

    @Test
    public void inviteCodesAndLargeQrCodes() throws Exception {
        signIn("13900000015");
        // Twelve unused codes for activity 7: ten fill the first page and two are left for the
        // second.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("activity_id", 7);
            row.put("code", "CODE" + i);
            row.put("head_url", "");
            row.put("is_use", 0);
            row.put("nick_name", "");
            row.put("user_id", 0);
            store().insert("activity_codes", row);
        }
        Activity codes = Robolectric.buildActivity(InviteCodeListActivity.class,
                new Intent().putExtra("activity_id", "7")).setup().get();
        RecyclerView list = codes.findViewById(R.id.rlv_invite_code_list);
        waitUntil("the first page of codes", () -> list.getAdapter().getItemCount() == 10);
        // the list laid out whole, a pull up on it loads the next page
        View refresh = codes.findViewById(R.id.smartRefreshLayout);
        // Exact 1080 by 4000 specs lay out the whole list, so a drag on the refresh layout reaches
        // its end and not the middle.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 4000);
        long now = SystemClock.uptimeMillis();
        // The events go down at y 2000, move to 1500 and 1000 and lift at 1000, an upward pull of
        // 1000 pixels at x 500.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 2000}, {MotionEvent.ACTION_MOVE, 1500}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, e[0], 500, e[1], 0));
        }
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);

        List<EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean> qrCodes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two codes with status 0 and 1 and matching status texts; position 1 selects the used
            // one.
            EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean bean = new EdSignTainingOrderDetailInfo.DataBean.QrCodeListBean();
            bean.setQr_code_img("CODE-" + i);
            bean.setStatus(i);
            bean.setStatus_text(i == 0 ? "未使用" : "已使用");
            qrCodes.add(bean);
        }
        Activity big = Robolectric.buildActivity(QrCodeBigImgDisplayPageActivity.class, new Intent()
                .putExtra("mDatas", (Serializable) qrCodes).putExtra("position", 1)
                .putExtra("qrColor", "#333333").putExtra("goodsName", "减脂训练营")).setup().get();
        ViewPager pager = big.findViewById(R.id.viewpager_qr_code);
        // The pager opens on the position passed in the intent.
        assertEquals(1, pager.getCurrentItem());
        // The last child is taken to be position 1's page, which the decode and status text below
        // confirm.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        assertEquals("CODE-1", decode(page.findViewById(R.id.iv_qr_code)));
        assertEquals("已使用", ((TextView) page.findViewById(R.id.tv_qr_code)).getText().toString());
    }
}
