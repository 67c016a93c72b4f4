package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static com.ixvato.ixvato.start.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.databinding.MainActivity2Binding;
import com.ixvato.ixvato.fragment.GroupChatFragment;
import com.ixvato.ixvato.fragment.StuCoachFragment;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.InviteFriendsActivity;
import com.ixvato.ixvato.widget.calender.LocationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** The main screen's tabs by user type, bottom bar, add popup, location permission and unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The user answers the system's permission prompt that the screen raised last, as Android reports it. */
    public static void answerPrompt(MainActivity2 main, boolean grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    @Test
    public void studentTabsBottomBarPopupAndBadge() {
        signIn("13700000030");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationHelper.locationClient = null;
        MainActivity2 main = start(MainActivity2.class);
        MainActivity2Binding b = main.getBinding();
        assertNotNull("location started", LocationHelper.locationClient);
        assertEquals(5, b.mainViewpager.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) b.mainViewpager.getAdapter()).getItem(1) instanceof StuCoachFragment);
        assertEquals(2, b.mainViewpager.getCurrentItem());

        b.mainBottom.sealMe.performClick();
        assertEquals(4, b.mainViewpager.getCurrentItem());
        b.mainBottom.sealMessage.performClick();
        assertEquals(3, b.mainViewpager.getCurrentItem());
        assertEquals("信息", b.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, b.layoutBaseTitle.getVisibility());

        b.rltAddFriend.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.rlt_group_chat).getVisibility());
        popup.findViewById(R.id.rlt_invite_friends).performClick();
        nextStarted(InviteFriendsActivity.class);

        View badge = main.findViewById(R.id.v_new_message_number);
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "coach-30", "coach-30",
                null, TextMessage.obtain("你好"), null);
        waitUntil("badge", () -> badge.getVisibility() == View.VISIBLE);
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "coach-30", null);
        waitUntil("badge gone", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void coachGetsGroupChatTabAndIsAskedForLocation() {
        signIn("13700000031");
        UserPrefs.setType("3");
        MainActivity2 main = start(MainActivity2.class);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) main.getBinding().mainViewpager.getAdapter()).getItem(1)
                instanceof GroupChatFragment);
        answerPrompt(main, false);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(android.R.id.message) != null
                && "示例需要定位权限，您需要在设置中打开权限".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())));
    }

    @Test
    public void grantAtThePromptStartsLocation() {
        signIn("13700000032");
        LocationHelper.locationClient = null;
        MainActivity2 main = start(MainActivity2.class);
        assertNull("not before the answer", LocationHelper.locationClient);
        answerPrompt(main, true);
        assertNotNull("location started", LocationHelper.locationClient);
    }
}
