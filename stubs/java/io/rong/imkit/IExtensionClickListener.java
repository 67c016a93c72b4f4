/** Stand-in for RongCloud IMKit's IExtensionClickListener (SDK not served): the chat screen told of the input's send and plugin-toggle taps. */
package io.rong.imkit;

import android.view.View;
import android.view.ViewGroup;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);

    void onPluginToggleClick(View v, ViewGroup extensionBoard);
}
