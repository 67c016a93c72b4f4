/*
 * Callbacks for one BLE scale connection: binding a ScaleEventListener service, readiness,
 * disconnect and device selection.
 */
package com.ixvato.ixvato.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public interface BleConnectionListener<E extends ScaleEventListener> {
    void onServiceBound(E service);

    void onReady();

    void onDisconnected();

    void onDeviceSelected(Context context, BluetoothDevice device);
}
