/*
 * Drives app screens under Robolectric against the backend store from AppTestSupport to pin three
 * rules: how large counts read on a post's detail screen, whether a private chat offers the
 * contact-card plugin, and what happens when a reply screen is opened without the comment it
 * answers. Each test signs in first so its requests carry a session. hasCard opens a chat the way
 * the app does and then inspects the plugins held by the chat fragment's extension.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.social.ChatTest.chatUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.rongyun.ContactCardPlugin;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.ConversationActivity;
import com.ixvato.ixvato.view.activity.FindDetailActivity;
import com.ixvato.ixvato.view.activity.ReplyCommentActivity;
import com.ixvato.ixvato.view.activity.fragment.RongYunChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;

/** Rules the social jobs rest on: counts in 万, the contact-card plugin's rule, a reply without its comment. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Inserts a post with counts at or just above 10000 and checks that each count shows to one
     * decimal of 万 without rounding up: 12344 gives 1.2, 19999 gives 1.9 rather than 2.0, and
     * 10000 gives 1.0.
     */
    @Test
    public void countsOfTenThousandAndMoreShowIn10kUnitsRoundedDown() {
        signIn("13900000016");
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("category_id", 9);
        post.put("title", "热门");
        post.put("share_url", "");
        post.put("show_mode", 1);
        post.put("clicks", 12344);
        post.put("comments", 10000);
        post.put("likes", 19999);
        post.put("content", "");
        // The intent below reads the new row's id back from this same map, so the test relies on
        // the insert putting the id into it.
        store().insert("find_posts", post);
        Activity detail = Robolectric.buildActivity(FindDetailActivity.class,
                new Intent().putExtra("article_id", (int) post.get("id"))).setup().get();
        TextView watched = detail.findViewById(R.id.tv_watch);
        // The detail loads asynchronously, so the test waits until the watch count has text before
        // it reads any of the three fields.
        waitUntil("the post", () -> watched.length() > 0);
        assertEquals("阅读 1.2万", watched.getText().toString());
        assertEquals("1.9万", ((TextView) detail.findViewById(R.id.tv_praise_num)).getText().toString());
        assertEquals("1.0万", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    /**
     * startPrivateChat only fires an intent. The test builds ConversationActivity from that
     * captured intent itself, finds the chat fragment in R.id.conversation, and answers whether
     * any plugin is a ContactCardPlugin. Each call starts and builds a fresh chat, so calls for
     * different target ids share no screen.
     */
    static boolean hasCard(String targetId) {
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), targetId, "");
        Intent open = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        RongYunChatFragment fragment = (RongYunChatFragment) ((FragmentActivity) chat).getSupportFragmentManager()
                .findFragmentById(R.id.conversation);
        for (IPluginModule plugin : fragment.extension.getPluginModules()) {
            if (plugin instanceof ContactCardPlugin) return true;
        }
        return false;
    }

    /** A coach gets the card in chats with others, not with the coach's own coach. */
    @Test
    public void coachesCardIsHiddenOnlyInTheChatWithTheirOwnCoach() {
        chatUser("13800000000", true);
        // The stored coach id decides which chat hides the card: 4242 matches it and 4343 does
        // not.
        UserPrefs.setCoachId("4242");
        assertFalse(hasCard("4242"));
        assertTrue(hasCard("4343"));
    }

    /**
     * The intent carries a name and an article id but no comment id, so submitting the reply must
     * show the network-error toast and add nothing.
     */
    @Test
    public void replyWithoutItsCommentIsNotSent() {
        signIn("13900000017");
        // The test compares row counts before and after rather than expecting zero, so rows
        // already in the table don't affect the result.
        int comments = store().table("find_comments").size();
        Activity reply = Robolectric.buildActivity(ReplyCommentActivity.class,
                new Intent().putExtra("name", "小王").putExtra("article_id", 1)).setup().get();
        ((EditText) reply.findViewById(R.id.et_reply)).setText("同意");
        reply.findViewById(R.id.tv_upload_reply).performClick();
        assertEquals("网络异常，请退出页面重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, store().table("find_comments").size());
    }
}
