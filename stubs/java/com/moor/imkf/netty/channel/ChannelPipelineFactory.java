/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): makes
 * the pipeline of each new channel.
 */
package com.moor.imkf.netty.channel;

public interface ChannelPipelineFactory {
    ChannelPipeline getPipeline() throws Exception;
}
