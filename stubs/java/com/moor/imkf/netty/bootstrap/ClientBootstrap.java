/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): opens
 * a client connection with the options set ("connectTimeoutMillis", "tcpNoDelay", "keepAlive") and
 * reports the outcome on the returned future.
 */
package com.moor.imkf.netty.bootstrap;

import com.moor.imkf.netty.channel.Channel;
import com.moor.imkf.netty.channel.ChannelFactory;
import com.moor.imkf.netty.channel.ChannelFuture;
import com.moor.imkf.netty.channel.ChannelPipelineFactory;
import com.moor.imkf.netty.channel.Connector;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

public class ClientBootstrap {
    private final ChannelFactory factory;
    private final Map<String, Object> options = new HashMap<>();
    private ChannelPipelineFactory pipelineFactory;

    public ClientBootstrap(ChannelFactory factory) {
        this.factory = factory;
    }

    public void setOption(String key, Object value) {
        options.put(key, value);
    }

    public void setPipelineFactory(ChannelPipelineFactory pipelineFactory) {
        this.pipelineFactory = pipelineFactory;
    }

    /**
     * Unlike Netty 3, which throws NullPointerException for a null remoteAddress, this stub makes
     * no check.
     */
    public ChannelFuture connect(final SocketAddress remoteAddress) {
        final Channel channel = new Channel();
        final ChannelFuture future = new ChannelFuture(channel);
        // Only these three options are read here; Netty 3 passes every option to the channel's
        // config.
        Object timeout = options.get("connectTimeoutMillis");
        final int timeoutMillis = timeout instanceof Number ? ((Number) timeout).intValue() : 0;
        final boolean tcpNoDelay = Boolean.TRUE.equals(options.get("tcpNoDelay"));
        final boolean keepAlive = Boolean.TRUE.equals(options.get("keepAlive"));
        factory.connectExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Connector.connect(channel, future, pipelineFactory, remoteAddress, timeoutMillis, tcpNoDelay, keepAlive);
            }
        });
        return future;
    }
}
