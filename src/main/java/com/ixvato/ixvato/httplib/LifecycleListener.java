/*
 * Declares a callback contract with start and stop events.
 */
package com.ixvato.ixvato.httplib;

public interface LifecycleListener {

    void onStart();

    void onStop();
}
