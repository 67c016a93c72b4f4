/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): the
 * pipeline stage that splits what arrives into lines of at most maxLength bytes.
 */
package com.moor.imkf.netty.handler.codec.frame;

import com.moor.imkf.netty.channel.ChannelHandler;

public class LineBasedFrameDecoder implements ChannelHandler {
    private final int maxLength;

    public LineBasedFrameDecoder(int maxLength) {
        this.maxLength = maxLength;
    }
}
