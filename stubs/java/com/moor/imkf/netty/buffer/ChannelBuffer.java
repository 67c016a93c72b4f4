/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): a
 * fixed-size byte buffer filled by writes.
 */
package com.moor.imkf.netty.buffer;

import java.util.Arrays;

public class ChannelBuffer {
    private final byte[] bytes;
    private int writerIndex;

    ChannelBuffer(int capacity) {
        bytes = new byte[capacity];
    }

    public void writeBytes(byte[] src) {
        if (writerIndex + src.length > bytes.length) {
            throw new IndexOutOfBoundsException("buffer full: " + bytes.length);
        }
        System.arraycopy(src, 0, bytes, writerIndex, src.length);
        writerIndex += src.length;
    }

    /**
     * The bytes written so far.
     */
    public byte[] array() {
        return Arrays.copyOf(bytes, writerIndex);
    }
}
