/*
 * Runs private chats under Robolectric through the app's IM client setup. chatUser signs in,
 * fetches the IM token from the backend and registers the app's extension module, with or without
 * the contact-card plugin. The chat helpers find the conversation's message list and read its rows
 * as strings to assert on. The tests send text, a location and a coach's card, check the
 * conversation list, and check that the reconnect offer survives lost connections while in the
 * background and a rotation.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.social.CoachTest.coach;
import static com.ixvato.ixvato.social.CoachTest.page;
import static com.ixvato.ixvato.social.FindTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.config.AppConstants;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.rongyun.ContactMessage;
import com.ixvato.ixvato.rongyun.ConversationExtensionModule;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.CoachDetailsActivity;
import com.ixvato.ixvato.view.activity.ContactDetailActivity;
import com.ixvato.ixvato.view.activity.ConversationActivity;
import com.ixvato.ixvato.view.activity.fragment.RongYunChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** Private chats through the IM stand-in with their plugins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The IM token the backend issues for the user, asked as the app asks it. */
    static String imToken(Map<String, Object> user) {
        // blockingFirst waits for the call's answer, so the token is ready before connecting.
        return ApiClientA.getInstance(RuntimeEnvironment.getApplication()).create(ApiService.class)
                .getRongYunToken((Integer) user.get("id")).blockingFirst().getData();
    }

    /** Signed in and connected to the IM service with the plugins the login screen registers. */
    static Map<String, Object> chatUser(String mobile, boolean card) {
        Map<String, Object> user = signIn(mobile);
        // Connects with no callback, so a failed connect shows only in the later waits.
        RongIM.connect(imToken(user), null);
        // The card flag decides whether the module offers the card plugin; the tests later press
        // that plugin by its label.
        RongExtensionManager.getInstance().registerExtensionModule(new ConversationExtensionModule(card));
        return user;
    }

    /**
     * Finds the message list among the chat fragment's root children; if several are ListViews the
     * last one wins, and with none it returns null.
     */
    static ListView messages(Activity chat) {
        RongYunChatFragment fragment = (RongYunChatFragment) ((FragmentActivity) chat).getSupportFragmentManager()
                .findFragmentById(R.id.conversation);
        ListView list = null;
        for (int i = 0; i < fragment.rootView.getChildCount(); i++) {
            if (fragment.rootView.getChildAt(i) instanceof ListView) list = (ListView) fragment.rootView.getChildAt(i);
        }
        return list;
    }

    /**
     * Each row is the adapter item's string form, which the tests compare to text such as a sender
     * prefix and the message.
     */
    static List<String> rows(Activity chat) {
        ListView list = messages(chat);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(String.valueOf(list.getAdapter().getItem(i)));
        return rows;
    }

    /**
     * Walks the view tree depth-first and clicks any Button whose text equals the given text.
     */
    static void press(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
            if (child instanceof ViewGroup) press((ViewGroup) child, text);
        }
    }

    @Test
    public void consultCoachTextAndLocationThenListed() {
        // Without the card plugin, as an ordinary user.
        chatUser("13900000008", false);
        Activity detail = Robolectric.buildActivity(CoachDetailsActivity.class,
                new Intent().putExtra("coach_id", String.valueOf(coach().get("id")))).setup().get();
        waitUntil("the coach", () -> ((TextView) detail.findViewById(R.id.tv_coach_name)).length() > 0);
        detail.findViewById(R.id.tv_free_consultation).performClick();
        // The consultation button starts the chat screen with the coach's id as targetId in the
        // intent's data URI.
        Intent open = nextStarted();
        assertEquals(String.valueOf(coach().get("id")), open.getData().getQueryParameter("targetId"));

        Activity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().visible().get();
        assertEquals("体脂师小李", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        RongExtension bar = chat.findViewById(R.id.rc_extension);
        // A press with empty input sends nothing, which the single row asserted below confirms.
        press(bar, "发送");
        bar.getInputEditText().setText("你好，想咨询减脂");
        press(bar, "发送");
        // Sent messages are listed with the "我: " prefix.
        waitUntil("the message", () -> rows(chat).contains("我: 你好，想咨询减脂"));
        assertEquals(1, rows(chat).size());

        // the location plugin sends where LocationHelper last found the user
        AppConstants.latitude = "22.5";
        // The location plugin reads these fields and the locationReady flag instead of locating.
        AppConstants.longitude = "113.9";
        AppConstants.province = "广东省";
        AppConstants.city = "深圳市";
        AppConstants.district = "南山区";
        AppConstants.locationReady = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        press(bar, "位置");
        Intent map = nextStarted();
        // The map screen sets its result during setup from the fields above, so it can be read at
        // once.
        Activity located = Robolectric.buildActivity(com.ixvato.ixvato.rongyun.MyAMapLocationActivity.class, map).setup().get();
        // Hands the map screen's result back to the chat, as the system would on return.
        shadowOf(chat).receiveResult(map, shadowOf(located).getResultCode(), shadowOf(located).getResultIntent());
        // The location row joins province, city and district.
        waitUntil("the location", () -> rows(chat).contains("我: [位置] 广东省深圳市南山区"));

        Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // page() from CoachTest returns the view of that fragment on the main screen.
        ListView conversations = (ListView) page(main, ConversationListFragment.class);
        waitUntil("the conversation", () -> {
            for (int i = 0; i < conversations.getAdapter().getCount(); i++) {
                if (String.valueOf(conversations.getAdapter().getItem(i)).startsWith("体脂师小李")) return true;
            }
            return false;
        });
    }

    /** The card is sent, stored, drawn as a card whose tap opens the coach, and listed as "[名片]". */
    @Test
    public void coachSendsContactCard() {
        // The student is signed in only to get an id; the coach signed in next is the one who
        // chats.
        Map<String, Object> student = signIn("13900000009");
        chatUser("13800000000", true);
        // Type "3" is set so the card plugin is offered for the coach.
        UserPrefs.setType("3");
        // startPrivateChat starts the conversation screen, and nextStarted picks up that intent.
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), String.valueOf(student.get("id")), "学员");
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, nextStarted());
        Activity chat = screen.setup().visible().get();
        press(chat.findViewById(R.id.rc_extension), "名片");
        Intent card = nextStarted();
        Activity contact = Robolectric.buildActivity(ContactDetailActivity.class, card).setup().get();
        TextView name = contact.findViewById(R.id.target_name);
        waitUntil("the coach's card", () -> "体脂师小李".contentEquals(name.getText()));
        contact.findViewById(R.id.send).performClick();
        waitUntil("the card", contact::isFinishing);
        // The result comes back through a callback, so a one-slot array carries it out to the
        // wait.
        Message[] last = new Message[1];
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE,
                String.valueOf(student.get("id")), 1, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        last[0] = messages.get(0);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The card is read back from the IM client's stored messages, not from the screen.
        waitUntil("the stored card", () -> last[0] != null);
        assertEquals("体脂师小李", ((ContactMessage) last[0].getContent()).getNick_name());

        // Pausing and resuming makes the chat reload its rows, which brings in the sent card.
        screen.pause().resume();
        waitUntil("the card row", () -> rows(chat).contains("我: [名片]"));
        ListView list = messages(chat);
        // The list is laid out by hand so it has child views to read and click.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        View row = list.getChildAt(0);
        assertEquals("体脂师小李", ((TextView) row.findViewById(R.id.rc_name)).getText().toString());
        // A tap on the card opens the coach's details with the coach's id.
        list.performItemClick(row, 0, 0);
        assertEquals(String.valueOf(coach().get("id")), nextStarted().getStringExtra("coach_id"));

        Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ListView conversations = (ListView) page(main, ConversationListFragment.class);
        // The conversation's latest-message text for a card is "[名片]".
        waitUntil("the conversation", () -> conversations.getAdapter().getCount() > 0
                && String.valueOf(conversations.getAdapter().getItem(0)).endsWith("[名片]"));
    }

    /** The IM link drops twice while the app is in the background: one offer to reconnect, no crash. */
    @Test
    public void disconnectedTwiceInTheBackgroundOffersToReconnectOnce() {
        chatUser("13900000041", false);
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
        // Saving state before stopping leaves the activity where plain fragment commits throw, so
        // the offer must still be added without a crash.
        main.pause().saveInstanceState(new Bundle()).stop();
        RongIMClient.getInstance().logout();
        // Two logouts stand for the link dropping twice.
        RongIMClient.getInstance().logout();
        // Runs the callbacks the logouts posted to the main thread.
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("ChatConnectionListener").isAdded());
    }

    /** The offer to reconnect, brought back by a rotation, still reconnects and then closes. */
    @Test
    public void reconnectOfferBroughtBackByRotationReconnectsAndCloses() {
        Map<String, Object> user = chatUser("13900000042", false);
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), String.valueOf(coach().get("id")), "体脂师小李");
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().visible();
        RongIMClient.getInstance().logout();
        ShadowLooper.idleMainLooper();
        Configuration landscape = new Configuration(chat.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The rotation recreates the chat screen, so the offer is looked up on the new activity.
        chat.configurationChange(landscape);
        DialogFragment offer = (DialogFragment) chat.get().getSupportFragmentManager().findFragmentByTag("ChatConnectionListener");
        offer.getDialog().findViewById(R.id.tv_dialog_common_ok).performClick();
        // Reconnected means the IM client again reports this user, and pressing OK must also
        // remove the offer.
        waitUntil("reconnected and closed", () -> String.valueOf(user.get("id")).equals(RongIM.getInstance().getCurrentUserId())
                && !offer.isAdded());
    }
}
