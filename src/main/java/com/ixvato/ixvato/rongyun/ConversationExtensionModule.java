/*
 * Supplies the chat input's plugin list: camera, album, location and video entries for private and
 * group chats, plus the contact-card entry when the constructor flag is set. Other conversation
 * types get an empty list. Emoticon tabs are the default ones.
 */
package com.ixvato.ixvato.rongyun;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationExtensionModule extends DefaultExtensionModule {

    /**
     * These four instances live as long as the module and are shared by every list it returns; the
     * video plugin is created fresh on each call.
     */
    private LocationPlugin locationPlugin = new LocationPlugin();
    private AlbumPlugin albumPlugin = new AlbumPlugin();
    private CameraPlugin cameraPlugin = new CameraPlugin();
    private ContactCardPlugin cardPlugin = new ContactCardPlugin();
    private boolean showCardPlugin;

    public ConversationExtensionModule(boolean showCardPlugin) {
        this.showCardPlugin = showCardPlugin;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }

    @Override
    public List getPluginModules(Conversation.ConversationType conversationType) {

        //设置自定义插件
        List<IPluginModule> pluginModules = new ArrayList<>();
        if (conversationType.equals(Conversation.ConversationType.PRIVATE) || conversationType.equals(Conversation.ConversationType.GROUP)) {

            pluginModules.add(cameraPlugin);
            pluginModules.add(albumPlugin);
            pluginModules.add(locationPlugin);
            pluginModules.add(new VideoFilePlugin());
            // The flag is set only in the constructor, so a module built with false never offers
            // the card.
            if (showCardPlugin) {
                pluginModules.add(cardPlugin);
            } else {
                if (pluginModules.contains(cardPlugin)) {
                    pluginModules.remove(cardPlugin);
                }
            }
        }
        return pluginModules;
    }
}
