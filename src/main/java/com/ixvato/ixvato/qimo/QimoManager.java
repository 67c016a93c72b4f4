package com.ixvato.ixvato.qimo;

/**
 * Holder of the customer-service (7moor) chat session. BaseActivity releases it when an activity
 * is destroyed; no screen of the app opens a session through it, so there is nothing to free.
 */
public class QimoManager {

    public static void release() {
    }
}
