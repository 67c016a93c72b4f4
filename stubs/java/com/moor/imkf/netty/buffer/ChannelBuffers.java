/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served):
 * factory of buffers.
 */
package com.moor.imkf.netty.buffer;

public class ChannelBuffers {

    public static ChannelBuffer buffer(int capacity) {
        return new ChannelBuffer(capacity);
    }
}
