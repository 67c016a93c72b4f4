package com.quanolin.vtble;

/**
 * Stand-in for the quanolin vtble SDK's unit conversions (SDK class absent from the repo): pounds,
 * jin (500 g) and stone:pound readings to kilograms.
 */
public class UnitConverter {
    private static final double KG_PER_LB = 0.45359237;

    public static double lbToKg(double lb) {
        return lb * KG_PER_LB;
    }

    public static double jinToKg(double jin) {
        return jin / 2;
    }

    /** "st:lb", e.g. "10:4.5" is 10 stone 4.5 pounds. */
    public static double stLbToKg(String stLb) {
        String[] parts = stLb.split(":");
        double st = Double.parseDouble(parts[0]);
        double lb = parts.length > 1 ? Double.parseDouble(parts[1]) : 0;
        return (st * 14 + lb) * KG_PER_LB;
    }
}
