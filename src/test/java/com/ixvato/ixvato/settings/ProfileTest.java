/*
 * Covers the profile editor, a coach's page of a student and the photo viewer, checking saves by
 * reading back the user maps from the test store. The editor should load the profile and the
 * coach's mobile, take an avatar picked through a result intent, and save the nickname and gender.
 * It refuses a blank nickname, and refuses saving while the profile has failed to load. The
 * student pages are opened with the student's id as a string extra: once for a user who is not a
 * student, and once for real students, one of whom has two weighings. filledIn adds the profile
 * fields a registered user would have.
 */
package com.ixvato.ixvato.settings;

import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.AppTestSupport;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.EditPerlInfoActivity;
import com.ixvato.ixvato.view.activity.IndividuaCentreActivity;
import com.ixvato.ixvato.view.activity.IndividuaCentreActivity2;
import com.ixvato.ixvato.view.activity.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Editing one's info with an avatar, a coach's page of a student, viewing photos. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editInfoWithANewAvatar() throws Exception {
        // The user is signed in last, after the coach, so the screens act for the user, and the
        // first account becomes the user's coach.
        Map<String, Object> coach = AppTestSupport.signIn("13900000011");
        Map<String, Object> user = AppTestSupport.signIn("13900000012");
        user.put("my_coach_id", coach.get("id"));
        filledIn(user);
        // The coach's id is also put into UserPrefs, where the screen is expected to find it to
        // show the coach's mobile.
        UserPrefs.setCoachId(String.valueOf(coach.get("id")));
        EditPerlInfoActivity screen = Robolectric.buildActivity(EditPerlInfoActivity.class).setup().get();
        EditText nick = screen.findViewById(R.id.et_nick);
        // The stored nickname starts out equal to the mobile number, so a loaded profile shows it
        // in the field.
        waitUntil("profile loaded", () -> "13900000012".equals(nick.getText().toString()));
        waitUntil("coach's mobile", () -> "13900000011".equals(((TextView) screen.findViewById(R.id.et_coach_mobile)).getText().toString()));

        // Both permissions are granted beforehand, so the avatar click goes on to start the picker
        // for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(R.id.layout_updata_img).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A real 8x8 JPEG is written to the cache so the screen has an image file to read and
        // upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's result carries the file's Uri inside an ArrayList under
        // EXTRA_RETURN_RESULT.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_RETURN_RESULT,
                new ArrayList<>(Arrays.asList(Uri.fromFile(picture)))));
        // The upload is treated as done once the latest dialog is no longer showing.
        waitUntil("avatar uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());

        nick.setText("新昵称");
        screen.findViewById(R.id.tv_woman).performClick();
        screen.findViewById(R.id.btn_edit_info_ok).performClick();
        waitUntil("saved", screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The editor finishes with result code 11, which is what the assertion expects rather than
        // RESULT_OK.
        assertEquals(11, shadowOf(screen).getResultCode());
        assertEquals("新昵称", user.get("nick_name"));
        // Clicking the woman option saves gender 2, replacing the 1 set by filledIn.
        assertEquals(2, user.get("gender"));
        // The head url must contain an upload path and end in a numeric file name with the .jpg
        // extension.
        assertTrue(((String) user.get("head_url")).matches(".*upload.*/\\d+\\.jpg"));
    }

    /** A user who filled in the profile after registering (FillInformationActivity). */
    static Map<String, Object> filledIn(Map<String, Object> user) {
        // Height is stored as a double and weight as a string, and the test keeps them in those
        // types.
        user.put("gender", 1);
        user.put("birthday", "1990-05-01");
        user.put("height", 170.0);
        user.put("weight", "65");
        return user;
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        Map<String, Object> user = filledIn(AppTestSupport.signIn("13900000013"));
        EditPerlInfoActivity screen = Robolectric.buildActivity(EditPerlInfoActivity.class).setup().get();
        EditText nick = screen.findViewById(R.id.et_nick);
        waitUntil("profile loaded", () -> nick.getText().length() > 0);
        // A nickname made only of spaces is refused like an empty one, and the stored nickname
        // stays the mobile number.
        nick.setText("  ");
        screen.findViewById(R.id.btn_edit_info_ok).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000013", user.get("nick_name"));
    }

    @Test
    public void nothingIsSavedBeforeTheProfileLoads() {
        Map<String, Object> user = filledIn(AppTestSupport.signIn("13900000016"));
        // A sub id with no user behind it makes the profile load fail with a toast.
        UserPrefs.setSubId("99999");
        EditPerlInfoActivity screen = Robolectric.buildActivity(EditPerlInfoActivity.class).setup().get();
        waitUntil("load refused", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_nick)).setText("新昵称");
        screen.findViewById(R.id.btn_edit_info_ok).performClick();
        // The save is refused because the load never completed, even though a valid nickname was
        // typed.
        assertEquals("请加载资料完成后再进行提交操作！", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000016", user.get("nick_name"));
    }

    @Test
    public void theBirthdayCannotBePickedBeforeTheProfileLoads() {
        filledIn(AppTestSupport.signIn("13900000028"));
        UserPrefs.setSubId("99999");
        EditPerlInfoActivity screen = Robolectric.buildActivity(EditPerlInfoActivity.class).setup().get();
        waitUntil("load refused", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.tv_pick).performClick();
        // Without a loaded profile, the birthday click must leave the screen open rather than
        // finish it.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedRemarkIsRolledBack() {
        Map<String, Object> other = AppTestSupport.signIn("13900000017");
        AppTestSupport.signIn("13900000018");
        // The id belongs to a user who has no coach, so the signed-in account is not its coach.
        IndividuaCentreActivity2 screen = Robolectric.buildActivity(IndividuaCentreActivity2.class,
                new Intent().putExtra("id", String.valueOf(other.get("id")))).setup().get();
        waitUntil("not a student", () -> "该学员不存在".equals(ShadowToast.getTextOfLatestToast()));
        EditText remark = screen.findViewById(R.id.et_remark);
        remark.setText("老客户");
        // Sending IME_ACTION_DONE triggers the remark save, as the keyboard's done key would.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // When the save is refused, the field reverts to the text for no remark and nothing is
        // stored on the user.
        waitUntil("rolled back", () -> "备注:无".equals(remark.getText().toString()));
        assertEquals(null, other.get("remark"));
    }

    @Test
    public void aCoachSavesAStudentsRemark() {
        Map<String, Object> coach = AppTestSupport.signIn("13900000014");
        Map<String, Object> student = AppTestSupport.signIn("13900000015");
        // Signing the coach in again, after the student was created, makes the coach the acting
        // account.
        AppTestSupport.signIn("13900000014");
        student.put("my_coach_id", coach.get("id"));
        student.put("nick_name", "学员小红");
        IndividuaCentreActivity2 screen = Robolectric.buildActivity(IndividuaCentreActivity2.class,
                new Intent().putExtra("id", String.valueOf(student.get("id")))).setup().get();
        waitUntil("student shown", () -> "学员小红".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        EditText remark = screen.findViewById(R.id.et_remark);
        remark.setText("老客户");
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("remark saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老客户", student.get("remark"));
    }

    @Test
    public void aCoachOpensAStudentsPage() {
        Map<String, Object> coach = AppTestSupport.signIn("13900000019");
        Map<String, Object> student = AppTestSupport.signIn("13900000020");
        // The student's account was signed in last, so the coach is signed in once more to act as
        // the viewer.
        AppTestSupport.signIn("13900000019");
        student.put("my_coach_id", coach.get("id"));
        // Two weighings ten days apart, the later one now: weight goes from 80.0 to 78.0 and fat
        // rate from 30.0 to 28.0.
        long day = System.currentTimeMillis() / 1000 - 10 * 86400;
        for (Object[] w : new Object[][]{{80.0, 30.0, day}, {78.0, 28.0, day + 10 * 86400}}) {
            Map<String, Object> weighing = new java.util.LinkedHashMap<>();
            weighing.put("user_id", student.get("id"));
            weighing.put("weight", w[0]);
            weighing.put("fatRate", w[1]);
            weighing.put("add_time", w[2]);
            store().insert("fat", weighing);
        }
        IndividuaCentreActivity screen = Robolectric.buildActivity(IndividuaCentreActivity.class,
                new Intent().putExtra("id", String.valueOf(student.get("id")))).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        waitUntil("student shown", () -> ("13900000020 ID:" + student.get("id")).equals(name.getText().toString()));
        TextView fat = screen.findViewById(R.id.tv_reduced_fat_detail);
        // Fat mass goes from 80.0 × 30% = 24.0 kg to 78.0 × 28% = 21.84 kg, a loss of 2.16 shown
        // as 2.2, and the rate falls by 2.0 points.
        waitUntil("fat record", () -> fat.getText().toString().equals("减脂2.2kg   体脂率下降2.0%"));
        // The span between the two weighings is shown as 10 days.
        assertEquals("10天内", ((TextView) screen.findViewById(R.id.tv_days)).getText().toString());
    }

    @Test
    public void photosArePagedWithACounter() {
        // The urls point at the local host; only the pager and its counter are checked, not
        // whether the images load.
        PhotoViewActivity screen = Robolectric.buildActivity(PhotoViewActivity.class, new Intent()
                .putStringArrayListExtra("dataBean", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"))))
                .setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager_photo);
        // The pager has one page for each url.
        assertEquals(2, pager.getAdapter().getCount());
        // Passing false for smooth scrolling moves to the page at once.
        pager.setCurrentItem(1, false);
        // The counter is one-based, so the second of two pages shows 2/2.
        waitUntil("counter", () -> "2/2".equals(((TextView) screen.findViewById(R.id.tv_image_count)).getText().toString()));
        assertTrue(screen.getSupportFragmentManager().getFragments().size() >= 1);
    }
}
