/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served):
 * something placed in a channel pipeline.
 */
package com.moor.imkf.netty.channel;

public interface ChannelHandler {
}
