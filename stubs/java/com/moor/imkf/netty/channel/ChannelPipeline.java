/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): the
 * named handlers of a channel, in order.
 */
package com.moor.imkf.netty.channel;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChannelPipeline {
    private final Map<String, ChannelHandler> handlers = new LinkedHashMap<>();

    public void addLast(String name, ChannelHandler handler) {
        handlers.put(name, handler);
    }
}
