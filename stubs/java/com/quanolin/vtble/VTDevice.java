package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * Stand-in for the quanolin vtble SDK's device (SDK class absent from the repo): a Bluetooth device
 * found by the manager (VTDeviceManager), with its model identifier, name, address and signal
 * strength.
 */
public class VTDevice {
    private final BluetoothDevice device;
    private final Context context;
    private VTModelIdentifier deviceInfo;
    private int rssi;

    public VTDevice(BluetoothDevice device, Context context) {
        this.device = device;
        this.context = context;
    }

    public VTModelIdentifier getDeviceInfo() {
        return deviceInfo;
    }

    void setDeviceInfo(VTModelIdentifier deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /** Device name. */
    public String getName() {
        return device == null ? null : device.getName();
    }

    /** Device address (MAC). */
    public String getAddress() {
        return device == null ? null : device.getAddress();
    }

    /** Signal strength of the last advertisement. */
    public int getRssi() {
        return rssi;
    }
}
