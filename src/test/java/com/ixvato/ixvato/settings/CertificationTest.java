/*
 * Drives the certification-materials list and its detail screen against the test store. The list
 * is expected to hold as many rows as the certificates table, and its first row should open the
 * detail with that certificate's id. The detail then loads the row's text into its WebView. A
 * second test opens the detail with an id that has no row, and checks that the refusal toast
 * appears while the title passed in the intent still shows.
 */
package com.ixvato.ixvato.settings;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.CertificationMaterialsActivity;
import com.ixvato.ixvato.view.activity.CertificationMaterialsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The certification materials, list and detail. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void listAndDetail() {
        AppTestSupport.signIn("13900000051");
        CertificationMaterialsActivity list = Robolectric.buildActivity(CertificationMaterialsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_certification_materials);
        // The expected count is read from the store rather than fixed, so the test holds for
        // whatever certificates the store is seeded with.
        int count = store().table("certificates").size();
        waitUntil("materials", () -> rows.getAdapter().getItemCount() == count);
        // The RecyclerView is measured and laid out by hand so that getChildAt(0) returns a bound
        // row; until it is laid out it has no child views.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        assertEquals("营业执照", ((TextView) rows.getChildAt(0).findViewById(R.id.certification_materials_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.rtv_certification_materials).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Map<String, Object> first = store().table("certificates").get(0);
        // The detail is started with the certificate's id as an int extra; if the extra were
        // absent, getIntExtra would give 0 and the comparison would fail.
        assertEquals(first.get("id"), open.getIntExtra("id", 0));

        CertificationMaterialsDetailActivity detail = Robolectric.buildActivity(CertificationMaterialsDetailActivity.class, open).setup().get();
        WebView page = detail.findViewById(R.id.webView);
        waitUntil("detail", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // Only the end of the loaded data is compared, so the page may put markup before the
        // certificate's text.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.endsWith((String) first.get("text")));
    }

    @Test
    public void anUnknownMaterial() {
        AppTestSupport.signIn("13900000052");
        // 9999 serves as an id with no certificate row, and the title comes only from the intent.
        CertificationMaterialsDetailActivity detail = Robolectric.buildActivity(CertificationMaterialsDetailActivity.class,
                new Intent().putExtra("id", 9999).putExtra("title", "旧资料")).setup().get();
        waitUntil("refused", () -> "该资料不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The title is taken from the intent extra, so it is shown even though the material itself
        // is refused.
        assertEquals("旧资料", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }
}
