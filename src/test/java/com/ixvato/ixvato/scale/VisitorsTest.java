/*
 * Adds a visitor through the edit form, checking that saving without a sex chosen is rejected and
 * stores no account. It then lists the user's visitors and confirms one in a dialog, after which
 * its id is the visitor id in UserPrefs.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.databinding.ActivityEditVisitorsBinding;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.AddVisitorsActivity;
import com.ixvato.ixvato.view.activity.VisitorsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A visitor is added, listed and chosen for the user's scale. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {

    @Test
    public void visitorAddedAndChosen() {
        Map<String, Object> user = signIn("13800000701");
        UserPrefs.setVisitorId("0");
        AddVisitorsActivity add = Robolectric.buildActivity(AddVisitorsActivity.class).setup().get();
        // getBinding2 is cast to the edit-visitors binding to reach the form's views directly.
        ActivityEditVisitorsBinding form = (ActivityEditVisitorsBinding) add.getBinding2();
        form.tvAddVisitorsOk.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("accounts", "user_id", user.get("id")).isEmpty());

        // Sex is chosen by tapping the male image, and the birth and height text views are given
        // 28 and 172.
        form.imgMan.performClick();
        form.editVisiName.setText("小王");
        form.tvVisiBirth.setText("28");
        form.tvVisiHeightDetail.setText("172");
        form.tvAddVisitorsOk.performClick();
        waitUntil("the visitor added", add::isFinishing);
        List<Map<String, Object>> accounts = store().where("accounts", "user_id", user.get("id"));
        assertEquals("小王", accounts.get(0).get("nick_name"));
        String visitorId = String.valueOf(accounts.get(0).get("id"));
        accounts.get(0).put("height", "172.5");  // a height the server keeps with a decimal part

        VisitorsActivity list = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        RecyclerView rows = list.getBinding().visitorRecycler;
        // Two rows show, and child 1 is the added visitor, as the final check on the chosen id
        // shows.
        waitUntil("the visitors", () -> rows.getAdapter().getItemCount() == 2);
        RecordsTest.laidOut(rows).getChildAt(1).performClick();
        // The confirm dialog is a fragment found by the ok button in its view, and tapping that
        // button sets the chosen visitor.
        waitUntil("the confirm dialog", () -> list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.tv_dialog_common_ok) != null));
        list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.tv_dialog_common_ok) != null)
                .findFirst().get().getView().findViewById(R.id.tv_dialog_common_ok).performClick();
        assertEquals(visitorId, UserPrefs.getVisitorId());
    }
}
