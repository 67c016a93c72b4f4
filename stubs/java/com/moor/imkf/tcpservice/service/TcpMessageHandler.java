/**
 * Stand-in for 7moor IMKF's TcpMessageHandler (customer-service SDK, not served): the handler at
 * the end of the TCP link's pipeline. This stand-in's link only sends, so the handler has nothing
 * to receive.
 */
package com.moor.imkf.tcpservice.service;

import android.content.Context;

import com.moor.imkf.netty.channel.SimpleChannelHandler;

public class TcpMessageHandler extends SimpleChannelHandler {
    private final Context context;

    public TcpMessageHandler(Context context) {
        this.context = context;
    }
}
