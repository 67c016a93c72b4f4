/** Stand-in for RongCloud IMKit's AndroidEmoji (SDK not served): the kit draws emoji as images; the stand-in leaves the system's own emoji glyphs as they are. */
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.SpannableString;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableString(input);
    }

    public static void ensure(Spannable spannable) {
    }
}
