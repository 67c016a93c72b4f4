package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * Stand-in for the quanolin vtble SDK's device (SDK class absent from the repo): a Bluetooth device
 * found by the manager (c_2), with its model identifier. c(), d() and e() keep the names the app
 * calls: name, address and signal strength.
 */
public class VTDevice {
    private final BluetoothDevice device;
    private final Context context;
    private d_2 deviceInfo;
    private int rssi;

    public VTDevice(BluetoothDevice device, Context context) {
        this.device = device;
        this.context = context;
    }

    public d_2 getDeviceInfo() {
        return deviceInfo;
    }

    void setDeviceInfo(d_2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /** Device name. */
    public String c() {
        return device == null ? null : device.getName();
    }

    /** Device address (MAC). */
    public String d() {
        return device == null ? null : device.getAddress();
    }

    /** Signal strength of the last advertisement. */
    public int e() {
        return rssi;
    }
}
