/** Stand-in for RongCloud IMKit's RongMentionManager (SDK not served): @-mentioning a member writes "@name " into the open chat's input box. */
package io.rong.imkit.mention;

import io.rong.imkit.RongExtension;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void mentionMember(UserInfo userInfo) {
        RongExtension extension = RongExtension.current();
        if (userInfo == null || extension == null) return;
        extension.getInputEditText().append("@" + userInfo.getName() + " ");
    }
}
