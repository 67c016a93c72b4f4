/*
 * Drives the coach's group screens under Robolectric: picking contacts, creating and naming a
 * group, adding and kicking members, posting the announcement and listing students. The helpers
 * build accepted students, either by editing store rows or through the app's own registration API.
 * members reads group membership back from the store in row order, and row builds the maps that
 * are inserted. pick waits for the contact picker's list, lays it out and taps the row whose shown
 * name matches. The checks compare store rows and screen counts after each screen finishes, and
 * the IM user cache is checked for a member's name.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.social.CoachTest.coach;
import static com.ixvato.ixvato.social.FindTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.CoachContentsInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.view.activity.AllGroupMemberActivity;
import com.ixvato.ixvato.view.activity.ConversationActivity;
import com.ixvato.ixvato.view.activity.CreateGroupActivity;
import com.ixvato.ixvato.view.activity.GroupActivity;
import com.ixvato.ixvato.view.activity.GroupAnnouncementActivity;
import com.ixvato.ixvato.view.activity.GroupSettingDetailActivity;
import com.ixvato.ixvato.view.activity.SelectGroupListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/** A coach makes a group of students, adds and kicks members, posts the announcement; the students' list. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /** A student the coach has accepted. */
    static Map<String, Object> student(String mobile) {
        // StudentTest.applied returns the row that is edited here; setting status to 1 accepts the
        // student, and his users row is returned instead.
        Map<String, Object> student = StudentTest.applied(mobile);
        student.put("status", 1);
        return store().first("users", "mobile", mobile);
    }

    /** A student who registered in the app, with no picture, and whom the coach accepted. */
    static Map<String, Object> registered(String mobile) {
        // Registers through the app's own API client, blocking on each call: first an auth code is
        // requested, then the code the store recorded for this mobile is used with password
        // abc123.
        ApiService api = ApiClientA.getService(RuntimeEnvironment.getApplication());
        api.sendAuthCode(mobile, 1).blockingFirst();
        api.register(mobile, "", store().codes.get(mobile), "abc123", "").blockingFirst();
        return student(mobile);
    }

    static List<Object> members(Object groupId) {
        List<Object> ids = new ArrayList<>();
        // Ids come in the order of the group_users rows, and the assertions compare whole lists,
        // so the order matters.
        for (Map<String, Object> m : store().where("group_users", "group_id", groupId)) ids.add(m.get("user_id"));
        return ids;
    }

    /**
     * Pairs alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key. The LinkedHashMap keeps the keys in the order given.
     */
    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }

    /** Waits for the picker's list, then taps the row showing the name. */
    static void pick(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.rlv_select_group_list);
        waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // A 4000-pixel height lays out a long list; a name whose row falls below it would end in
        // the AssertionError.
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches the tv_user_name text; a student registered with no nickname is shown by his
            // mobile.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_user_name)).getText())) {
                list.getChildAt(i).findViewById(R.id.layout_select_group).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void createGroupFromContacts() {
        // The student registers first and the coach signs in last, so the coach is the current
        // user of the screens.
        Map<String, Object> a = registered("13900000010");
        Map<String, Object> coach = signIn("13800000000");
        Activity picker = Robolectric.buildActivity(SelectGroupListActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rlv_select_group_list);
        waitUntil("the contacts", () -> list.getAdapter().getItemCount() >= 1);
        picker.findViewById(R.id.layout_group_ok).performClick();
        // Confirming with nobody picked is refused with a toast.
        assertEquals("请选择好友!", ShadowToast.getTextOfLatestToast());
        pick(picker, "13900000010");
        picker.findViewById(R.id.layout_group_ok).performClick();
        Intent naming = nextStarted();
        // The naming screen's intent carries the picked student's id as the userid extra.
        assertEquals(String.valueOf(a.get("id")), naming.getStringExtra("userid"));

        Activity create = Robolectric.buildActivity(CreateGroupActivity.class, naming).setup().get();
        // The group count taken before creating shows that an empty name adds no group.
        int groups = store().table("groups").size();
        create.findViewById(R.id.tv_start_create_group).performClick();
        assertEquals("群组不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(groups, store().table("groups").size());
        ((EditText) create.findViewById(R.id.edit_input_group_name)).setText("减脂一群");
        create.findViewById(R.id.tv_start_create_group).performClick();
        waitUntil("the group", create::isFinishing);
        Map<String, Object> group = store().first("groups", "group_name", "减脂一群");
        // The new group's members are the coach first, then the picked student.
        assertEquals(List.of(coach.get("id"), a.get("id")), members(group.get("id")));
        Intent chat = nextStarted();
        // The chat opens on a URI whose targetId query parameter is the new group's id.
        assertEquals(String.valueOf(group.get("id")), chat.getData().getQueryParameter("targetId"));

        Robolectric.buildActivity(ConversationActivity.class, chat).setup();
        waitUntil("the members' names", () -> {
            // Opening the conversation fills the IM user cache; the member registered without a
            // nickname is named by his mobile.
            UserInfo member = RongUserInfoManager.getInstance().getUserInfo(String.valueOf(a.get("id")));
            return member != null && "13900000010".equals(member.getName());
        });
    }

    @Test
    public void membersAndAnnouncement() {
        Map<String, Object> a = student("13900000012");
        Map<String, Object> b = student("13900000013");
        Map<String, Object> coach = signIn("13800000000");
        // Connects the coach to the IM service with his token before the group screens run.
        RongIM.connect(ChatTest.imToken(coach), null);
        // The group is inserted straight into the store, with the coach as owner and an empty
        // notice, rather than made through the screens.
        Map<String, Object> group = store().insert("groups", row("group_name", "周末跑团", "owner", coach.get("id"), "head_url", "", "notice", "", "noticeTime", ""));
        store().insert("group_users", row("group_id", group.get("id"), "user_id", coach.get("id")));
        store().insert("group_users", row("group_id", group.get("id"), "user_id", a.get("id")));
        Intent open = new Intent().putExtra("group_id", String.valueOf(group.get("id"))).putExtra("group_name", "周末跑团");

        Activity settings = Robolectric.buildActivity(GroupSettingDetailActivity.class, open).setup().get();
        RecyclerView grid = settings.findViewById(R.id.rlv_group_setting);
        // Four cells for two members: the clicks below use index 2 to add a member and index 3 to
        // kick one.
        waitUntil("the members", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1000);
        // The add cell opens the picker, where b is chosen and added after the coach and a.
        grid.getChildAt(2).performClick();
        Activity adding = Robolectric.buildActivity(SelectGroupListActivity.class, nextStarted()).setup().get();
        pick(adding, "13900000013");
        adding.findViewById(R.id.layout_group_ok).performClick();
        waitUntil("the added member", adding::isFinishing);
        assertEquals(List.of(coach.get("id"), a.get("id"), b.get("id")), members(group.get("id")));

        // The grid is clicked again without a new layout, so cell 3 keeps the position it had
        // above.
        grid.getChildAt(3).performClick();
        Activity kicking = Robolectric.buildActivity(SelectGroupListActivity.class, nextStarted()).setup().get();
        pick(kicking, "13900000012");
        kicking.findViewById(R.id.layout_group_ok).performClick();
        waitUntil("the kicked member", kicking::isFinishing);
        assertEquals(List.of(coach.get("id"), b.get("id")), members(group.get("id")));

        settings.findViewById(R.id.layout_group_announcement).performClick();
        Activity notice = Robolectric.buildActivity(GroupAnnouncementActivity.class, nextStarted()).setup().get();
        ((EditText) notice.findViewById(R.id.edit_area)).setText("周六早上七点集合");
        notice.findViewById(R.id.layout_group_ok).performClick();
        // Confirming posts the announcement through the dialog's tv_edit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        waitUntil("the announcement", notice::isFinishing);
        // The group map is the store's own row, so the server's update shows on it directly.
        assertEquals("周六早上七点集合", group.get("notice"));

        Activity all = Robolectric.buildActivity(AllGroupMemberActivity.class, open).setup().get();
        RecyclerView everyone = all.findViewById(R.id.rlv_all_group_member);
        // After the kick only the coach and b remain, and the full member list shows both.
        waitUntil("all members", () -> everyone.getAdapter() != null && everyone.getAdapter().getItemCount() == 2);
    }

    /** The coach's students in the list of GroupActivity, sorted by the pinyin of their names. */
    @Test
    public void studentsSortedByPinyin() {
        Map<String, Object> coach = signIn("13800000033");
        // Type 3 makes this account a coach; each student below gets an accepted coach_students
        // row for it.
        coach.put("type", 3);
        for (String[] s : new String[][]{{"13900000034", "赵六"}, {"13900000035", "王芳"}, {"13900000036", "李雷"}}) {
            Map<String, Object> student = signIn(s[0]);
            student.put("nick_name", s[1]);
            store().insert("coach_students", row("coach_id", coach.get("id"), "user_id", student.get("id"), "status", 1));
        }
        // Signing the coach in again makes him the current user after the students' sign-ins.
        signIn("13800000033");
        Activity list = Robolectric.buildActivity(GroupActivity.class).setup().get();
        ListView students = list.findViewById(R.id.list_view);
        waitUntil("the students", () -> students.getAdapter() != null && students.getAdapter().getCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((CoachContentsInfo.DataBean.ListBean.CommentBean) students.getAdapter().getItem(i)).getName());
        }
        // Pinyin order puts li, wang, zhao, whatever the order of insertion was.
        assertEquals(List.of("李雷", "王芳", "赵六"), names);
    }
}
