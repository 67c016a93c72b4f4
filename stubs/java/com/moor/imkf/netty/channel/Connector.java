/**
 * Part of the stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not
 * served): the blocking connect of a channel, completing its future.
 */
package com.moor.imkf.netty.channel;

import java.net.SocketAddress;

public class Connector {

    public static void connect(Channel channel, ChannelFuture future, ChannelPipelineFactory pipelineFactory,
                               SocketAddress address, int timeoutMillis, boolean tcpNoDelay, boolean keepAlive) {
        boolean success;
        try {
            if (pipelineFactory != null) {
                pipelineFactory.getPipeline();
            }
            channel.connect(address, timeoutMillis, tcpNoDelay, keepAlive);
            success = true;
        } catch (Exception e) {
            channel.close();
            success = false;
        }
        future.complete(success);
    }
}
