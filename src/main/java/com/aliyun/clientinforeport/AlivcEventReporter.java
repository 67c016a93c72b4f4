/*
 * Queues each report on a static thread pool and later sends it through LogSender on a worker
 * thread, so callers never wait for the send.
 */
package com.aliyun.clientinforeport;

import com.aliyun.clientinforeport.core.LogSender;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlivcEventReporter {

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    private final static String SDK_VERSION = "1.2";

    /**
     * All callers share these five threads; extra reports wait in the pool's queue, and because
     * several threads run at once, two reports may finish in either order.
     */
    static ExecutorService threadService = Executors.newFixedThreadPool(5);

    public static void report(final AlivcEventPublicParam alivcEventPublicParam, final int eventId, final Map<String, String> eventArgs){
        threadService.execute(new Runnable() {
            @Override
            public void run() {
                // The args map is passed on as the same reference and is not copied here, so
                // changes a caller makes after report returns can show up in what is sent.
                LogSender.sendActually(alivcEventPublicParam,eventId, eventArgs);
            }
        });
    }

}
