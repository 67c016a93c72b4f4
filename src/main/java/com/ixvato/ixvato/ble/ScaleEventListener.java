/*
 * Callbacks for a scale measurement's start, data progress, stability and final outcome.
 */
package com.ixvato.ixvato.ble;

public  interface ScaleEventListener {
    void onStart();

    void onDataReceived(String data, int progress);

    void onStatusChanged(boolean stable);

    void onFinish();

    void onError();

    void onSuccess();

    void onRetry();

    void onCancel();
}
