/*
 * Signs in a user, then checks the certification study screens and the certification form under
 * Robolectric against the test backend. The form is first submitted without a certificate to check
 * it refuses and stores nothing. Then a camera photo is taken through the form's popup, uploaded,
 * and submitted. The server's certification row, its image URL, and the user's new type and open
 * flag are then checked.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.social.FindTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.view.activity.CoachCertiItemTestActivity;
import com.ixvato.ixvato.view.activity.CoachCertificationActivity;
import com.ixvato.ixvato.view.activity.CoachCertificationTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The coach certification's books and questions, then the form with its certificate. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void booksQuestionsAndCertification() throws Exception {
        Map<String, Object> user = signIn("13900000006");
        Activity books = Robolectric.buildActivity(CoachCertificationTestActivity.class).setup().get();
        RecyclerView bookList = books.findViewById(R.id.rlv_coach_test);
        // The books load from the server, so their count is polled.
        waitUntil("the books", () -> bookList.getAdapter().getItemCount() == 2);
        Activity questions = Robolectric.buildActivity(CoachCertiItemTestActivity.class).setup().get();
        // Read without waiting, so the questions are in the list as soon as setup returns.
        assertEquals(4, ((RecyclerView) questions.findViewById(R.id.rlv_coach_item_test)).getAdapter().getItemCount());

        Activity form = Robolectric.buildActivity(CoachCertificationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000006");
        ((EditText) form.findViewById(R.id.et_code)).setText("JZ2019001");
        // Name, phone and number are filled but no certificate is given, so the form refuses with
        // a toast.
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("请上传减脂师资格证", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("coach_certifications", "user_id", user.get("id")).isEmpty());

        // the certificate: a photo taken with the camera, then uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The certificate image opens a popup whose take-photo entry starts the camera.
        form.findViewById(R.id.iv_certification).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_take_photo).performClick();
        Intent camera = nextStarted();
        // The camera would write its photo to this shared URI, and the form reads it from there.
        Uri shared = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The form's external cache dir, under the URI's last segment, is where the form looks for
        // the photo.
        File photo = new File(form.getExternalCacheDir(), shared.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // No data intent is passed: the form relies on the file it named, as a camera that writes
        // to EXTRA_OUTPUT returns nothing.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // The label changes to this text once the upload has answered.
        waitUntil("the upload", () -> "减脂师资格证".contentEquals(((TextView) form.findViewById(R.id.tv_upload)).getText()));
        form.findViewById(R.id.btn_ok).performClick();
        // The form finishes only after the server has accepted the certification.
        waitUntil("the certification", form::isFinishing);
        Map<String, Object> sent = store().first("coach_certifications", "user_id", user.get("id"));
        assertEquals("JZ2019001", sent.get("certificate_no"));
        // The image is the upload's URL, made of the store url, "upload/", the upload's id, a
        // slash and the file name.
        assertEquals(store().url + "upload/" + store().first("uploads", "name", photo.getName()).get("id") + "/" + photo.getName(), sent.get("img"));
        // Certifying changes the user's row: type becomes 5 and is_open becomes the string "1".
        assertEquals(5, user.get("type"));
        assertEquals("1", user.get("is_open"));
    }
}
