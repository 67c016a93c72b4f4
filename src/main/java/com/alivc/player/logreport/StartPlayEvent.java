/*
 * Logs a debug line and then queues an event report with id 1005 and a null argument map, so only
 * the passed public parameters describe the event.
 */
package com.alivc.player.logreport;

import android.util.Log;

import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.clientinforeport.AlivcEventReporter;

public class StartPlayEvent {
    private final String TAG = "StartPlayEvent";

    public static void sendEvent(AlivcEventPublicParam alivcEventPublicParam) {
        Log.d("StartPlayEvent", "send start play event");
        AlivcEventReporter.report(alivcEventPublicParam, 1005, null);
    }
}
