package com.quanolin.vtble;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the quanolin vtble SDK's byte and number helpers (SDK class absent from the repo),
 * with the members the scale parsers and body calculators call.
 */
public class ByteUtils {

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** "AA:BB:CC:DD:EE:FF" to its six bytes. */
    public static byte[] macToBytes(String mac) {
        byte[] res = new byte[6];
        String[] parts = mac.split(":");
        for (int i = 0; i < res.length && i < parts.length; i++) {
            res[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return res;
    }

    /** Big-endian four bytes. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Big-endian low two bytes. */
    public static byte[] intToShortBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** Rounds half up to the given number of decimals. */
    public static double round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** A copy of the array with one entry replaced; the array passed in is left as it is. */
    public static double[] replaceAt(double[] values, int index, double value) {
        double[] copy = values.clone();
        copy[index] = value;
        return copy;
    }
}
