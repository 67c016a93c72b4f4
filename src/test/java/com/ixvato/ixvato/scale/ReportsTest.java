/*
 * Exercises the medical-report and urine-ketone screens: adding with validation, listing, editing,
 * deleting, refreshing a visitor's records, and the ketone adapter on its own. Forms are reached
 * by tapping through list screens and building each next activity from the Intent the previous one
 * started. returnPhoto answers photo pickers with a temporary file. List screens get the form's
 * result through receiveResult before their rows are counted. Assertions read rows back from the
 * store's examinations, urine_ketones and ketone_levels tables. ReduceFatTest also uses
 * returnPhoto for its camp picture.
 */
package com.ixvato.ixvato.scale;

import static com.ixvato.ixvato.AppTestSupport.pullDown;
import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.scale.RecordsTest.confirm;
import static com.ixvato.ixvato.scale.RecordsTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.adapter.KetonuriaReportAdapter;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.AddKetonuriaReportActivity;
import com.ixvato.ixvato.view.activity.AddMedicalReportActivity;
import com.ixvato.ixvato.view.activity.InspectionReportActivity;
import com.ixvato.ixvato.view.activity.KetonuriaReportActivity;
import com.ixvato.ixvato.view.activity.KetonuriaReportDetailActivity;
import com.ixvato.ixvato.view.activity.MedicalReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

/** Medical reports and urine-ketone records added, listed, edited, deleted, and the inspection menu that leads to them. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void allowPhotos() {
        // Grants storage and camera permission before every test, so each photo tap in the form
        // tests starts with both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Taps the photo grid's add slot and hands back one picture from the picker. */
    static void pickPhoto(Activity screen, RecyclerView photos) throws IOException {
        // The add slot is the last child of the laid-out grid, and its img_delete_upload_add view
        // takes the tap that opens the picker.
        laidOut(photos).getChildAt(photos.getChildCount() - 1).findViewById(R.id.img_delete_upload_add).performClick();
        returnPhoto(screen);
    }

    /** The picker the screen opened hands back one picture (the file returned). */
    static File returnPhoto(Activity screen) throws IOException {
        // getNextStartedActivity takes the picker Intent off the queue, so this must run right
        // after the tap that opened it. That same Intent is the one receiveResult answers.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The picture is a temporary .jpg holding three bytes, so the file exists and is not
        // empty.
        File photo = File.createTempFile("report", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // The result carries a list of Uris under EXTRA_RETURN_RESULT with RESULT_OK, with one
        // entry for the single picture.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_RETURN_RESULT, picked));
        return photo;
    }

    /** A visitor of the user's, chosen as the one on the scale (UserPrefs' visitor id). */
    static void visitor(Map<String, Object> user) {
        // Inserts an accounts row tied to the user, takes the id from the row that insert returns,
        // and stores it as a string as the chosen visitor.
        UserPrefs.setVisitorId(String.valueOf(store().insert("accounts", Store.row("user_id", user.get("id"), "nick_name", "妈妈")).get("id")));
    }

    @Test
    public void medicalReportAddedListedAndDeleted() throws IOException {
        Map<String, Object> user = signIn("13800000801");
        UserPrefs.setVisitorId("0");
        InspectionReportActivity menu = Robolectric.buildActivity(InspectionReportActivity.class).setup().get();
        // The second entry of the inspection menu opens the medical report list.
        laidOut(menu.findViewById(R.id.rlv_inspection_report)).getChildAt(1).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        MedicalReportActivity list = Robolectric.buildActivity(MedicalReportActivity.class, open).setup().get();
        // The content layout must show before the empty list's add button is tapped.
        waitUntil("the empty list", () -> list.getBinding2().contentLayout.getVisibility() == android.view.View.VISIBLE);

        list.getBinding2().layoutNoData.btnAddMedicalReport.performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddMedicalReportActivity form = Robolectric.buildActivity(AddMedicalReportActivity.class, add).setup().get();
        // Validation runs in order: an empty hospital is rejected first, then a missing photo, and
        // the user has no examination row after both rejections.
        form.findViewById(R.id.btn_save_medical_report).performClick();
        assertEquals("请输入医院", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_medical_report)).setText("市人民医院");
        form.findViewById(R.id.btn_save_medical_report).performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("examinations", "user_id", user.get("id")).isEmpty());

        pickPhoto(form, form.findViewById(R.id.rlv_upload_pic));
        form.findViewById(R.id.btn_save_medical_report).performClick();
        waitUntil("the report saved", form::isFinishing);
        Map<String, Object> saved = store().first("examinations", "user_id", user.get("id"));
        assertEquals("市人民医院", saved.get("hospital"));
        // img is saved as a list, and its first entry is an upload URL under the store's base
        // address.
        assertTrue(((List<?>) saved.get("img")).get(0).toString().startsWith(store().url + "upload/"));

        // The list learns of the new report through the result delivered for the add Intent, here
        // with result code 11, and its rows are counted only after that.
        shadowOf(list).receiveResult(add, 11, null);
        RecyclerView rows = list.getBinding2().recyclerView;
        waitUntil("the report listed", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("市人民医院", ((TextView) laidOut(rows).getChildAt(0).findViewById(R.id.tv_med_re_user_name)).getText().toString());
        // Manage brings up the row's delete control, and its tap is followed by a confirm dialog
        // that confirm accepts.
        list.getBinding2().baseTitle.tvManage.performClick();
        laidOut(rows).getChildAt(0).findViewById(R.id.layout_manager_delete).performClick();
        confirm(list);
        waitUntil("the report deleted", () -> rows.getAdapter().getItemCount() == 0);
        // Deleting from the list removes the row from the store as well.
        assertTrue(store().where("examinations", "user_id", user.get("id")).isEmpty());
    }

    @Test
    public void ketoneRecordAddedEditedAndDeleted() throws IOException {
        Map<String, Object> user = signIn("13800000802");
        UserPrefs.setVisitorId("0");
        KetonuriaReportActivity list = Robolectric.buildActivity(KetonuriaReportActivity.class).setup().get();
        // The empty list shows its included no-data layout.
        waitUntil("the empty list", () -> list.getBinding2().layoutNoData.getRoot().getVisibility() == android.view.View.VISIBLE);
        list.getBinding2().layoutNoData.btnAddMedicalReport.performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddKetonuriaReportActivity form = Robolectric.buildActivity(AddKetonuriaReportActivity.class, add).setup().get();
        RecyclerView levels = form.findViewById(R.id.rlv_add_ket_rep_des_values);
        // The form offers five result levels. Child 1 is chosen, and the check below finds it
        // saved as the level named 微量.
        waitUntil("the results to choose", () -> levels.getAdapter().getItemCount() == 5);
        laidOut(levels).getChildAt(1).findViewById(R.id.layout_ket_rep_values).performClick();
        form.findViewById(R.id.btn_save_ketonuria_report).performClick();
        // With a level chosen but no photo, saving is refused.
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        pickPhoto(form, form.findViewById(R.id.rlv_add_ket_rep_des_pic));
        form.findViewById(R.id.btn_save_ketonuria_report).performClick();
        waitUntil("the record saved", form::isFinishing);
        Map<String, Object> saved = store().first("urine_ketones", "user_id", user.get("id"));
        // result holds a ketone_levels id, so its name is looked up in that table.
        assertEquals("微量", store().first("ketone_levels", "id", saved.get("result")).get("name"));

        // Result code 12, delivered for the add Intent, precedes the wait for the new row.
        shadowOf(list).receiveResult(add, 12, null);
        RecyclerView rows = list.getBinding2().rlvKetonuriaReport;
        waitUntil("the record listed", () -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).performClick();
        KetonuriaReportDetailActivity detail = Robolectric.buildActivity(KetonuriaReportDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail counts as loaded once its time text is 16 characters long, the length of a
        // date to the minute such as 2024-05-01 08:00.
        waitUntil("the detail", () -> detail.getBinding2().tvKetRepDesTimer.getText().length() == 16);

        detail.getBinding2().btnUpdataKetonuriaReport.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // Editing reuses AddKetonuriaReportActivity, started from the detail; child 3 is chosen
        // and a new photo picked before saving.
        AddKetonuriaReportActivity editing = Robolectric.buildActivity(AddKetonuriaReportActivity.class, edit).setup().get();
        RecyclerView levels2 = editing.findViewById(R.id.rlv_add_ket_rep_des_values);
        waitUntil("the results to choose", () -> levels2.getAdapter().getItemCount() == 5);
        laidOut(levels2).getChildAt(3).findViewById(R.id.layout_ket_rep_values).performClick();
        pickPhoto(editing, editing.findViewById(R.id.rlv_add_ket_rep_des_pic));
        editing.findViewById(R.id.btn_save_ketonuria_report).performClick();
        waitUntil("the record edited", editing::isFinishing);
        // The level is read again through the row map fetched before the edit, and 中量 is the name
        // that child 3 gives.
        assertEquals("中量", store().first("ketone_levels", "id", saved.get("result")).get("name"));

        // Deleting from the detail closes it once confirmed, and the user has no urine_ketones
        // rows left.
        detail.getBinding2().btnDeleteKetonuriaReport.performClick();
        confirm(detail);
        waitUntil("the record deleted", detail::isFinishing);
        assertTrue(store().where("urine_ketones", "user_id", user.get("id")).isEmpty());
    }

    @Test
    public void ketoneAdapterRowsBoundAndDeleted() {
        // The adapter runs without any activity: a bare RecyclerView with a LinearLayoutManager
        // hosts it so laidOut can produce a row.
        RecyclerView rows = new RecyclerView(RuntimeEnvironment.getApplication());
        rows.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        KetonuriaReportAdapter adapter = new KetonuriaReportAdapter(RuntimeEnvironment.getApplication());
        rows.setAdapter(adapter);
        List<Integer> deleted = new ArrayList<>();
        // The delete listener receives the row position, which is collected into deleted.
        adapter.setDeleteListener(deleted::add);
        adapter.setData(List.of("2024-05-01 08:00:00"));
        // Delete mode is switched on before the row's delete icon is tapped, and row 0 reports
        // position 0.
        adapter.setDeleteMode(true);
        laidOut(rows).getChildAt(0).findViewById(R.id.img_delete_ket_rep).performClick();
        assertEquals(List.of(0), deleted);
    }

    @Test
    public void aVisitorsMedicalReportsRefreshed() {
        Map<String, Object> user = signIn("13800000803");
        // The chosen visitor comes from visitor(), while the rows below still carry the user's id.
        visitor(user);
        Map<String, Object> report = Store.row("user_id", user.get("id"), "hospital", "市人民医院",
                "examination_time", "2024-05-01", "img", List.of(store().url + "report.jpg"));
        store().insert("examinations", report);
        MedicalReportActivity list = Robolectric.buildActivity(MedicalReportActivity.class).setup().get();
        RecyclerView rows = list.getBinding2().recyclerView;
        waitUntil("the report listed", () -> rows.getAdapter().getItemCount() == 1);
        // A copy is inserted, so the second row is a separate map from the first one stored.
        // Pulling down the refresh layout must then list both.
        store().insert("examinations", new LinkedHashMap<>(report));
        pullDown(list.getBinding2().refreshLayout);
        waitUntil("the new report listed", () -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aVisitorsKetoneRecordsRefreshed() {
        Map<String, Object> user = signIn("13800000804");
        visitor(user);
        // result is the id of the ketone level named 微量, looked up in ketone_levels.
        Map<String, Object> record = Store.row("user_id", user.get("id"), "examination_time", "2024-05-01 08:00:00",
                "result", store().first("ketone_levels", "name", "微量").get("id"), "img", List.of(store().url + "ketone.jpg"));
        store().insert("urine_ketones", record);
        KetonuriaReportActivity list = Robolectric.buildActivity(KetonuriaReportActivity.class).setup().get();
        RecyclerView rows = list.getBinding2().rlvKetonuriaReport;
        waitUntil("the record listed", () -> rows.getAdapter().getItemCount() == 1);
        // As with reports, a copied record is added after the first load, and a pull-down refresh
        // must list two.
        store().insert("urine_ketones", new LinkedHashMap<>(record));
        pullDown(list.getBinding2().refreshLayout);
        waitUntil("the new record listed", () -> rows.getAdapter().getItemCount() == 2);
    }
}
