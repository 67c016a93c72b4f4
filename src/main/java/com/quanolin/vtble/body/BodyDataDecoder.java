/*
 * Reads body-composition values straight from a measurement byte array instead of computing them,
 * overriding the same hooks as the formula-based calculators. initFromBytes must run first: it
 * keeps the array and derives a decimal precision from byte 4, which the getters use to scale
 * big-endian 16-bit fields (or a single byte for the metabolic rate).
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.UserInfo2;

public class BodyDataDecoder extends BodyCompositionCalculator2 {
    protected static BodyDataDecoder instance11 = null;

    private int precision;

    /**
     * Kept by reference from initFromBytes; each getter indexes into it and needs at least 17
     * bytes.
     */
    private byte[] data;

    public static BodyDataDecoder getInstance() {
        if (instance11 == null) {
            instance11 = new BodyDataDecoder();
            return instance11;
        }
        return instance11;
    }

    @Override
    public BodyCompositionCalculator initFromBytes(UserInfo2 userInfo, byte[] bytes) {
        this.data = bytes;
        // Bits of byte 4 select the number of decimal places of the scaled values.
        precision = (bytes[4] & 0x06) >> 1;
        // Maps the two-bit field 0→1, 1→0, 2→2 decimals; a field value of 3 matches no case and
        // stays 3. Byte 4 = 0x02 gives (0x02 & 0x06) >> 1 = 1, hence precision 0.
        switch (precision) {
            case 0:
                precision = 1;
                break;
            case 1:
                precision = 0;
                break;
            case 2:
                precision = 2;
                break;
        }
        // data and precision are set before delegating, so any getter invoked from the superclass
        // already sees them.
        super.initFromBytes(userInfo, bytes);
        return this;
    }

    @Override
    protected double getFatPercent() {
        // Bytes 7 and 8 form a big-endian value: 0x00,0xC8 is 200, and precision 1 yields 20.0.
        double fatPercentRaw = (((data[7] & 0xff) << 8) | (data[8] & 0xff)) / Math.pow(10, precision);
        // Readings below 5 are reported as 0.
        if (fatPercentRaw >= 5.0f) {
            return fatPercentRaw;
        }
        return 0.0f;
    }

    @Override
    protected double getBoneRate() {
        double boneRateRaw = (((data[9] & 0xff) << 8) | (data[10] & 0xff)) / Math.pow(10, precision);
        return boneRateRaw;
    }

    @Override
    protected double getMetabolicRate() {
        double metabolicRaw = (data[17] & 0xff) / Math.pow(10, precision);
        return metabolicRaw;
    }

    @Override
    protected double getWaterMass() {
        double waterRaw = (((data[11] & 0xff) << 8) | (data[12] &0xff)) / Math.pow(10, precision);
        return waterRaw;
    }

    @Override
    protected int getBodyAge() {
        // Not scaled by precision, unlike the other fields.
        int bodyAgeRaw = (((data[13] & 0xff) << 8) | (data[14] &0xff));
        return bodyAgeRaw;
    }

    @Override
    protected int getBodyScore() {
        // Integer division by 10 drops the fraction, and the result is floored at 1.
        int bodyscoreRaw = (((data[15] & 0xff) << 8) | (data[16] &0xff)) / 10;
        if (bodyscoreRaw < 1) bodyscoreRaw = 1;
        return bodyscoreRaw;
    }

}
