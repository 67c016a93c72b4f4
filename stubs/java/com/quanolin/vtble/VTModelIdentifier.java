package com.quanolin.vtble;

/**
 * Stand-in for the quanolin vtble SDK's device model identifier (SDK not in the repo): protocol
 * version, device type, sub-type and vendor, the kind of device a scan looks for and the model a
 * found device reports through getDeviceInfo().
 */
public class VTModelIdentifier {
    private final byte protocolVersion;
    private final byte deviceType;
    private final byte deviceSubType;
    private final byte vendor;

    public VTModelIdentifier(byte protocolVersion, byte deviceType, byte deviceSubType, byte vendor) {
        this.protocolVersion = protocolVersion;
        this.deviceType = deviceType;
        this.deviceSubType = deviceSubType;
        this.vendor = vendor;
    }

    public int getProtocolVersion() {
        return protocolVersion & 0xFF;
    }

    public int getDeviceType() {
        return deviceType & 0xFF;
    }

    public int getProductId() {
        return deviceSubType & 0xFF;
    }

    public int getVendorId() {
        return vendor & 0xFF;
    }
}
