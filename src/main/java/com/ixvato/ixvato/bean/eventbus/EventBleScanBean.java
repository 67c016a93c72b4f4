package com.ixvato.ixvato.bean.eventbus;

/**
 * A device found by the BLE scan: its name, address and signal strength.
 */
public class EventBleScanBean {

    private String name;
    private String address;
    private String rssi;

    public EventBleScanBean(String name, String address, String rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getRssi() {
        return rssi;
    }
}
