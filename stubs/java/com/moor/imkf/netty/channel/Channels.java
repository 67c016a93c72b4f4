/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served):
 * factory of pipelines.
 */
package com.moor.imkf.netty.channel;

public class Channels {

    public static ChannelPipeline pipeline() {
        return new ChannelPipeline();
    }
}
