/**
 * Stand-in for 7moor IMKF's FromToMessage (customer-service SDK, not served): one chat message,
 * with the fields the chat rows read.
 */
package com.moor.imkf.model.entity;

public class FromToMessage {
    /**
     * "0" for a message the user sent, "1" for one from the agent or robot.
     */
    public String userType;
    /**
     * "true" sent, "false" failed, "sending" on its way.
     */
    public String sendState;
    /**
     * The sender's avatar URL.
     */
    public String im_icon;
    /**
     * The message text (JSON for structured messages).
     */
    public String message;
    /**
     * Length of a voice message in seconds.
     */
    public String voiceSecond;
}
