/*
 * Fills in the profile screen through its data binding and checks where each value lands: the
 * server's user map, UserPrefs and the local UserDao. find and pick drive the picker dialogs that
 * the birthday, height and weight fields open. find searches a view tree depth-first for the first
 * view of a type, and pick turns the first NumberPicker and then presses the button beside the
 * dialog's first Button. pickBirthHeightAndWeight runs the three pickers in order; each field
 * click opens the dialog that pick then reads as the latest.
 */
package com.ixvato.ixvato.start;

import static com.ixvato.ixvato.AppTestSupport.signIn;
import static com.ixvato.ixvato.AppTestSupport.waitUntil;
import static com.ixvato.ixvato.start.Screens.nextStarted;
import static com.ixvato.ixvato.start.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.ixvato.ixvato.MainActivity2;
import com.ixvato.ixvato.databinding.FillInfoMationBinding;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.utils.UserPrefs;
import com.ixvato.ixvato.view.activity.FillInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import io.rong.imkit.RongIM;

/** Sex, birthday, height, weight and nick name go to the server and the stored user. */
@RunWith(RobolectricTestRunner.class)
public class FillInformationTest {

    /** Turns the first wheel of the picker dialog shown last to the value (as a finger would), then submits. */
    private static void pick(Integer firstWheel) {
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        NumberPicker wheel = find(root, NumberPicker.class);
        if (firstWheel != null) {
            // NumberPicker.setValue does not notify the value-change listener, so the listener is
            // called by hand with the old and new values, as a user's scroll would do.
            int old = wheel.getValue();
            wheel.setValue(firstWheel);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, firstWheel);
        }
        // The submit button is the second child of the first Button's parent. With a null
        // firstWheel the wheel stays at its first value.
        View bar = find(root, Button.class);
        ((ViewGroup) bar.getParent()).getChildAt(1).performClick();
    }

    /**
     * Returns the view itself when it matches. Otherwise it returns the first match found among
     * the children in order, searching each subtree fully before the next, or null when there is
     * none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks 1990 as the birth year and the pickers' first height and weight (160, 60). */
    private static void pickBirthHeightAndWeight(FillInfoMationBinding b) {
        b.tvSelectBirth.performClick();
        pick(1990);
        b.editFillHeight.performClick();
        pick(null);
        b.editFillWeight.performClick();
        pick(null);
    }

    @Test
    public void profileGoesToServerAndStoredUser() {
        // signIn returns the server-side user map, so the values the profile sends can be checked
        // on it directly.
        Map<String, Object> user = signIn("13700000020");
        FillInfoMationBinding b = start(FillInformationActivity.class).getBinding();
        // Submitting before a sex is chosen is refused with a toast.
        b.tvFillInfoOk.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        b.imgAddFillWoman.performClick();
        pickBirthHeightAndWeight(b);
        b.editFillName.setText("小红");
        b.tvFillInfoOk.performClick();
        nextStarted(MainActivity2.class);
        assertEquals("160", b.editFillHeight.getText().toString());
        // Height is stored as the float 160 while weight arrives as the string "60". The woman
        // image maps to gender 2.
        assertEquals(160f, user.get("height"));
        assertEquals("60", user.get("weight"));
        assertEquals(2, user.get("gender"));
        assertEquals("小红", user.get("nick_name"));
        // Only the year is checked, because only the first wheel, the year, was turned.
        assertTrue(String.valueOf(user.get("birthday")).startsWith("1990-"));
        // UserPrefs is written asynchronously, so the test waits for the weight before it reads
        // the height.
        waitUntil("user stored", () -> "60".equals(UserPrefs.getWeight()));
        assertEquals(160f, UserPrefs.getHeight(), 0f);
        assertEquals("小红", new UserDao(RuntimeEnvironment.getApplication())
                .findBySubId(String.valueOf(user.get("id"))).getNickName());
    }

    /** The sex the scale screens read back (UserPrefs.getSex) is the one the profile sent, as the server echoes it. */
    @Test
    public void manFromWeChatIsReadBackAsMan() {
        // Gender and nick name arrive as intent extras, so neither is set on screen. The gender
        // "1" must come back from UserPrefs.getSex as 1.
        signIn("13700000021");
        FillInfoMationBinding b = start(FillInformationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FillInformationActivity.class).putExtra("gender", "1").putExtra("nick_name", "微信用户")).getBinding();
        pickBirthHeightAndWeight(b);
        b.tvFillInfoOk.performClick();
        nextStarted(MainActivity2.class);
        waitUntil("user stored", () -> "60".equals(UserPrefs.getWeight()));
        assertEquals(1, UserPrefs.getSex());
    }

    /** The IM service refuses the token the profile answer carries: the app fetches a new one and chats with it. */
    @Test
    public void refusedImTokenIsReplacedByTheFetchedOne() {
        Map<String, Object> user = signIn("13700000022");
        // Setting this token to "expired" makes the IM token in the profile answer one that the IM
        // service refuses.
        user.put("rongyun_token", "expired");
        FillInfoMationBinding b = start(FillInformationActivity.class).getBinding();
        b.imgAddFillMan.performClick();
        pickBirthHeightAndWeight(b);
        b.editFillName.setText("小明");
        b.tvFillInfoOk.performClick();
        nextStarted(MainActivity2.class);
        assertEquals(String.valueOf(user.get("id")), RongIM.getInstance().getCurrentUserId());
    }
}
