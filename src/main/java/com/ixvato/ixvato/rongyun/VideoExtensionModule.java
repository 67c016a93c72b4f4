/*
 * Provides a RongIM extension module whose only real work is plugin selection. Private and group
 * conversations get a list holding one ContactCardPlugin, other conversation types get an empty
 * list, and the lifecycle callbacks do nothing.
 */
package com.ixvato.ixvato.rongyun;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class VideoExtensionModule extends DefaultExtensionModule {

    /**
     * Created once in the constructor; the same instance goes into the list for every private or
     * group conversation.
     */
    private ContactCardPlugin videoPlugin;
    private ContactCardClickListener helper;

    public VideoExtensionModule() {
        super();
        videoPlugin = new ContactCardPlugin();
    }

    @Override
    public void onInit(String appKey) {
        //初始化
    }

    @Override
    public void onConnect(String token) {

    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        //与RongExtension绑定
    }

    @Override
    public void onDetachedFromExtension() {
        //从RongExtension上解除绑定
    }

    @Override
    public void onDisconnect() {
        //断开连接
    }

    @Override
    public void onReceivedMessage(Message message) {
        //处理收到的消息
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return null;
    }

    @Override
    public List getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on each call, so callers never share one list instance.
        List pluginModules = new ArrayList<>();
        if (conversationType.equals(Conversation.ConversationType.PRIVATE) ||
                conversationType.equals(Conversation.ConversationType.GROUP)) {
            pluginModules.add(videoPlugin);
        }
        return pluginModules;
    }
}
