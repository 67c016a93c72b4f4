/**
 * Stand-in for RongCloud IMKit's RongExtension (SDK not served): the chat input bar. A text box, a "+" button that
 * toggles the plugin board, and a send button; the board holds one button per plugin of the registered extension
 * modules. Plugins start activities and ask permissions through it (request codes carry the plugin's index), and
 * the results come back to the plugin.
 */
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private static WeakReference<RongExtension> current = new WeakReference<>(null);

    private final EditText input;
    private final LinearLayout board;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private IExtensionClickListener clickListener;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button pluginToggle = new Button(context);
        pluginToggle.setText("+");
        bar.addView(pluginToggle);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        board = new LinearLayout(context);
        board.setOrientation(VERTICAL);
        board.setVisibility(GONE);
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only tells the listener; the board starts GONE and this stub never shows or
                // hides it itself, unlike RongCloud's kit, which opens and closes the plugin board
                // when "+" is tapped.
                if (clickListener != null) clickListener.onPluginToggleClick(v, board);
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is passed on but the input box is not cleared here, unlike
                // RongCloud's kit, which empties the box when send is tapped.
                if (clickListener != null) clickListener.onSendToggleClick(v, input.getText().toString());
            }
        });
    }

    /** The input bar of the chat screen now open (plugins and the mention manager send into it). */
    public static RongExtension current() {
        return current.get();
    }

    /** Binds the bar to its screen and conversation, and collects the modules' plugins for that conversation type. */
    public void setConversation(Fragment fragment, IExtensionClickListener listener, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.clickListener = listener;
        this.conversationType = type;
        this.targetId = targetId;
        current = new WeakReference<>(this);
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            List<IPluginModule> modulePlugins = module.getPluginModules(type);
            if (modulePlugins != null) plugins.addAll(modulePlugins);
        }
        showPlugins();
    }

    private void showPlugins() {
        board.removeAllViews();
        for (final IPluginModule plugin : plugins) {
            Button button = new Button(getContext());
            // Each plugin gets a plain text button showing only its title, and obtainDrawable is
            // never called, unlike RongCloud's kit, whose plugin board shows each plugin's icon
            // above its title.
            button.setText(plugin.obtainTitle(getContext()));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            board.addView(button);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
        if (current.get() == this) current = new WeakReference<>(null);
    }

    public EditText getInputEditText() {
        return input;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public List<IPluginModule> getPluginModules() {
        return plugins;
    }

    public void addPlugin(IPluginModule plugin) {
        plugins.add(plugin);
        showPlugins();
    }

    public void removePlugin(IPluginModule plugin) {
        plugins.remove(plugin);
        showPlugins();
    }

    private int pluginRequestCode(IPluginModule plugin, int requestCode) {
        if ((requestCode & ~0xff) != 0) throw new IllegalArgumentException("requestCode must be less than 256");
        return ((plugins.indexOf(plugin) + 1) << 8) + requestCode;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        fragment.startActivityForResult(intent, pluginRequestCode(plugin, requestCode));
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        fragment.requestPermissions(permissions, pluginRequestCode(plugin, requestCode));
    }

    private IPluginModule pluginOf(int requestCode) {
        int index = (requestCode >> 8) - 1;
        return index >= 0 && index < plugins.size() ? plugins.get(index) : null;
    }

    /** Hands an activity result that a plugin asked for back to that plugin. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pluginOf(requestCode);
        if (plugin != null) plugin.onActivityResult(requestCode & 0xff, resultCode, data);
    }

    /** Hands a permission answer that a plugin asked for back to that plugin. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginModule plugin = pluginOf(requestCode);
        return plugin instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) plugin).onRequestPermissionResult(fragment, this, requestCode & 0xff, permissions, grantResults);
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton("确定", null).show();
    }
}
