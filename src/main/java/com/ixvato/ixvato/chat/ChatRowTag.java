/*
 * Builds the tag objects that chat rows attach to their views, so that click handlers can get back
 * the message, an action code from Options, a row number and optional extras. Each factory fills
 * only its own fields and leaves the rest at Java defaults: 0, false or null.
 */
package com.ixvato.ixvato.chat;

import com.moor.imkf.model.entity.FromToMessage;

public class ChatRowTag {
    public int rowType;
    public int action;
    public int extra;
    public FromToMessage message;
    public VoiceHolder voiceHolder;
    public boolean enabled;
    public boolean highlighted;

    /**
     * Action is always OPTION_0 here. extra, enabled, highlighted and voiceHolder keep their
     * defaults.
     */
    public static ChatRowTag create(FromToMessage msg, int rowType) {
        ChatRowTag tag = new ChatRowTag();
        tag.rowType = rowType;
        tag.message = msg;
        tag.action = Options.OPTION_0;

        return tag;
    }

    public static ChatRowTag createWithAction(FromToMessage msg, int action, int rowType) {
        ChatRowTag tag = new ChatRowTag();
        tag.rowType = rowType;
        tag.action = action;
        tag.message = msg;

        return tag;
    }

    /**
     * Like createWithAction, but also sets extra and enabled. highlighted and voiceHolder stay at
     * their defaults.
     */
    public static ChatRowTag createWithExtra(FromToMessage msg, int action, int rowType, int extra, boolean enabled) {
        ChatRowTag tag = new ChatRowTag();
        tag.rowType = rowType;
        tag.action = action;
        tag.extra = extra;
        tag.message = msg;
        tag.enabled = enabled;

        return tag;
    }

    public static ChatRowTag createWithFlag(FromToMessage msg, int action, int rowType, boolean highlighted) {
        ChatRowTag tag = new ChatRowTag();
        tag.rowType = rowType;
        tag.message = msg;
        tag.action = action;
        tag.highlighted = highlighted;

        return tag;
    }

    /**
     * The state argument is stored in extra, so readers of voice tags take the state from that
     * field.
     */
    public static ChatRowTag createWithVoiceHolder(FromToMessage msg, int action, int rowType, int state, boolean enabled,
                                                   VoiceHolder holder) {
        ChatRowTag tag = new ChatRowTag();
        tag.rowType = rowType;
        tag.action = action;
        tag.extra = state;
        tag.message = msg;
        tag.enabled = enabled;
        tag.voiceHolder = holder;

        return tag;
    }

    /**
     * Plain integer codes for ChatRowTag.action. bindSendStatus uses OPTION_4 for the send-failure
     * icon.
     */
    public static class Options {
        public static final int OPTION_0 = 0;
        public static final int OPTION_1 = 1;
        public static final int OPTION_2 = 2;
        public static final int OPTION_3 = 3;
        public static final int OPTION_4 = 4;
        public static final int OPTION_5 = 5;
        public static final int OPTION_6 = 6;
        public static final int OPTION_7 = 7;
    }
}
