/*
 * Conversation fragment that, on AddOrRemovePluginEvent, removes ContactCardPlugin entries from
 * the input extension and adds a fresh one when isExit is true. It registers with EventBus in
 * onCreateView, where it also captures the extension and its plugin list, and unregisters in
 * onDestroy.
 */
package com.ixvato.ixvato.view.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvato.ixvato.R;
import com.ixvato.ixvato.bean.eventbus.AddOrRemovePluginEvent;
import com.ixvato.ixvato.rongyun.ContactCardPlugin;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class RongYunChatFragment extends ConversationFragment {
    public RelativeLayout rootView;
    public RongExtension extension;
    private List<IPluginModule> pluginModules;

    @Subscribe
    public void addOrRemovePluginEvent(AddOrRemovePluginEvent event) {
        if (event == null || extension == null) {
            return;
        }
        // Matching is by type, so card plugins are found whoever created them.
        for (int i = 0; i < pluginModules.size(); i++) {
            if (pluginModules.get(i) instanceof ContactCardPlugin) {
                extension.removePlugin(pluginModules.get(i));
            }
        }
        // With isExit false the card plugin is only removed; true removes then re-adds one, so the
        // extension holds a new instance.
        if (event.isExit) {
            extension.addPlugin(new ContactCardPlugin());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard keeps a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        extension = (RongExtension) rootView.findViewById(R.id.rc_extension);
        pluginModules = extension.getPluginModules();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
        super.onPluginToggleClick(v, extensionBoard);
    }
}
