/*
 * Drives the find tab and a post's detail screen under Robolectric: posts, comments, likes,
 * replies and shares. Each change is checked both on screen and in the rows of find_posts and
 * find_comments. nextStarted, shared with the other tests here, pops intents the app started so
 * the next screen can be built from them. Sharing is counted only while a WeChat account is signed
 * in through UMShareAPI, and the @After hook resets that account. The category test deletes a
 * store row and puts it back in a finally block, so later tests still see it.
 */
package com.ixvato.ixvato.social;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.store;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.R;
import com.ixvato.ixvato.dialog.ShareDialog;
import com.ixvato.ixvato.fragment.FindFragment;
import com.ixvato.ixvato.view.activity.FindDetailActivity;
import com.ixvato.ixvato.view.activity.ReplyCommentActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The find tab's posts, a post's detail, comment, like, reply and share. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * Each call takes one intent off the application's queue of started activities, so calls must
     * follow the order of the starts.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void signOutWeChat() {
        // Passing null as the account leaves WeChat signed out, so a sign-in made by one test does
        // not carry into the next.
        UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, null);
    }

    /** Shares the post from its detail page to a WeChat friend (the share sheet's first target). */
    static void share(Activity detail) {
        // The share button shows a dialog fragment tagged ShareDialog, which the test waits for
        // before reaching into its list.
        detail.findViewById(R.id.layout_share_top).performClick();
        FragmentManager fragments = ((FragmentActivity) detail).getSupportFragmentManager();
        waitUntil("the share sheet", () -> fragments.findFragmentByTag("ShareDialog") != null);
        RecyclerView targets = ((ShareDialog) fragments.findFragmentByTag("ShareDialog")).getDialog().findViewById(R.id.rlv_dialog_share);
        targets.measure(0, 0);
        // The target list is laid out in a 720 by 200 box so its first row exists and can be
        // clicked.
        targets.layout(0, 0, 720, 200);
        targets.getChildAt(0).performClick();
        // Waiting for the tag to disappear keeps the next share from finding the old sheet.
        waitUntil("the sheet to close", () -> fragments.findFragmentByTag("ShareDialog") == null);
    }

    @Test
    public void postDetailCommentLikeReplyShare() {
        Map<String, Object> user = signIn("13900000001");
        Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecyclerView posts = main.findViewById(R.id.rlv_fragment_recommend);
        // Exactly three recommended posts must load; the second one is opened.
        waitUntil("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3);
        posts.measure(0, 0);
        posts.layout(0, 0, 720, 2000);
        posts.getChildAt(1).performClick();
        Intent open = nextStarted();
        // The click must open FindDetailActivity, checked by the intent's component class name.
        assertEquals(FindDetailActivity.class.getName(), open.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(FindDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_article_title);
        waitUntil("the post", () -> title.getText().length() > 0);
        // The post's id comes from the intent's article_id; it is boxed as Object for the store
        // lookups, and -1 stands for a missing extra.
        Object postId = open.getIntExtra("article_id", -1);
        // an empty comment is not sent
        detail.findViewById(R.id.tv_comment).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("很有用");
        // With text entered the comment is sent, shows as the list's only row and is stored once
        // for this post.
        detail.findViewById(R.id.tv_comment).performClick();
        RecyclerView comments = detail.findViewById(R.id.rlv_comment_list);
        waitUntil("the comment", () -> comments.getAdapter().getItemCount() == 1);
        assertEquals(1, store().where("find_comments", "post_id", postId).size());

        detail.findViewById(R.id.rlt_praise).performClick();
        TextView likes = detail.findViewById(R.id.tv_praise_num);
        waitUntil("the like", () -> "1".equals(likes.getText().toString()));
        // A single like raises the post's likes count in the store to 1.
        assertEquals(1, store().first("find_posts", "id", postId).get("likes"));

        comments.measure(0, 0);
        comments.layout(0, 0, 720, 2000);
        // The reply link on the first comment row starts ReplyCommentActivity with the comment's
        // parent_id.
        comments.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        Intent reply = nextStarted();
        Activity replying = Robolectric.buildActivity(ReplyCommentActivity.class, reply).setup().get();
        replying.findViewById(R.id.tv_upload_reply).performClick();
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("请输入回复内容哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) replying.findViewById(R.id.et_reply)).setText("同意");
        replying.findViewById(R.id.tv_upload_reply).performClick();
        waitUntil("the reply", replying::isFinishing);
        // The reply is found by its text; parent_id and user_id are stored as strings, so the
        // expected values are converted too.
        Map<String, Object> answer = store().first("find_comments", "content", "同意");
        assertEquals(String.valueOf(reply.getIntExtra("parent_id", 0)), answer.get("parent_id"));
        assertEquals(String.valueOf(user.get("id")), answer.get("user_id"));

        // the share stand-in's device has no WeChat signed in: nothing is counted
        share(detail);
        // With no WeChat account signed in, the share leaves the post's shares count at 0.
        assertEquals(0, store().first("find_posts", "id", postId).get("shares"));
        // Signs a WeChat account in with a uid and a name, after which the second share must be
        // counted.
        UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-find", "name", "微信用户"));
        share(detail);
        // Integer.valueOf(1).equals matches only an Integer 1, so neither a missing count nor the
        // old 0 ends the wait.
        waitUntil("the share counted", () -> Integer.valueOf(1).equals(store().first("find_posts", "id", postId).get("shares")));
    }

    /** The server has two post categories: the find tab still builds its four pages, the food bank last. */
    @Test
    public void findTabWithTwoCategories() {
        signIn("13900000042");
        // Keeps the category 3 row before deleting it, so the finally block can put it back.
        Map<String, Object> third = store().first("find_cates", "category_id", 3);
        store().delete("find_cates", "category_id", 3);
        try {
            Activity main = Robolectric.buildActivity(MainActivity2.class).setup().get();
            TabLayout tabs = CoachTest.page(main, FindFragment.class).findViewById(R.id.tablayout);
            waitUntil("the tabs", () -> tabs.getTabCount() > 0);
            // Even with one category gone the tab shows four pages, and the fourth is titled 食物库.
            assertEquals(4, tabs.getTabCount());
            assertEquals("食物库", String.valueOf(tabs.getTabAt(3).getText()));
        } finally {
            // Adds the saved row back to find_cates, whether or not the checks passed.
            store().table("find_cates").add(third);
        }
    }
}
