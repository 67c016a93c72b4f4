package com.ixvato.ixvato.qimo;

import com.moor.imkf.tcpservice.service.TcpManager;

/**
 * Customer service (7moor) for the screens: leaving a screen releases the service's link.
 */
public class QimoManager {

    /**
     * Logs the customer-service link off if one was opened; nothing happens otherwise.
     */
    public static void release() {
        if (TcpManager.instance != null) {
            TcpManager.instance.loginOff();
        }
    }
}
