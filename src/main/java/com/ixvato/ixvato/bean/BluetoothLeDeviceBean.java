package com.ixvato.ixvato.bean;

/**
 * A BLE device in the device list.
 */
public class BluetoothLeDeviceBean {
    private String bluetoothAddress;

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }
}
