package com.quanolin.vtble;

/**
 * Stand-in for the quanolin vtble SDK's advertisement packet (SDK class absent from the repo): the
 * scale's broadcast data that AdvXhsicScale and CompAccScale decode.
 */
public class AdvPacket {
    private final byte[] data;

    public AdvPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
