/*
 * Callback with no arguments, fired when some action happens.
 */
package com.ixvato.ixvato.listener;

public interface ActionListener {
    void onAction();
}
