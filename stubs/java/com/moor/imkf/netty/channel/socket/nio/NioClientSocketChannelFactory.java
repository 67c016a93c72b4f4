/**
 * Stand-in for the Netty 3 copy inside the 7moor IMKF SDK (com.moor.imkf.netty, not served):
 * connects channels on the boss executor.
 */
package com.moor.imkf.netty.channel.socket.nio;

import com.moor.imkf.netty.channel.ChannelFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class NioClientSocketChannelFactory implements ChannelFactory {
    private final Executor bossExecutor;
    /**
     * This stub never gives the worker executor any work and only shuts it down, unlike Netty,
     * whose worker threads carry each channel's reads and writes.
     */
    private final Executor workerExecutor;

    public NioClientSocketChannelFactory(Executor bossExecutor, Executor workerExecutor) {
        this.bossExecutor = bossExecutor;
        this.workerExecutor = workerExecutor;
    }

    @Override
    public Executor connectExecutor() {
        return bossExecutor;
    }

    @Override
    public void releaseExternalResources() {
        if (bossExecutor instanceof ExecutorService) {
            ((ExecutorService) bossExecutor).shutdown();
        }
        if (workerExecutor instanceof ExecutorService) {
            ((ExecutorService) workerExecutor).shutdown();
        }
    }
}
