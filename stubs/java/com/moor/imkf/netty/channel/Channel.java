/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served): a TCP
 * connection over a plain socket. Writes go out on the socket; this stand-in reads nothing.
 */
package com.moor.imkf.netty.channel;

import com.moor.imkf.netty.buffer.ChannelBuffer;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class Channel {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private final int id = nextId.getAndIncrement();
    private final Socket socket = new Socket();
    private volatile boolean closed;

    public int getId() {
        return id;
    }

    public boolean isConnected() {
        return !closed && socket.isConnected();
    }

    public boolean isWritable() {
        return !closed;
    }

    /**
     * Sends the readable bytes of a ChannelBuffer; false when the channel cannot send.
     */
    public boolean write(Object message) {
        if (!isConnected() || !(message instanceof ChannelBuffer)) {
            return false;
        }
        try {
            socket.getOutputStream().write(((ChannelBuffer) message).array());
            socket.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    public void close() {
        closed = true;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    void connect(SocketAddress address, int timeoutMillis, boolean tcpNoDelay, boolean keepAlive) throws IOException {
        socket.setTcpNoDelay(tcpNoDelay);
        socket.setKeepAlive(keepAlive);
        socket.connect(address, timeoutMillis);
    }
}
