/*
 * Overrides BodyCompositionCalculator2 with linear estimates that combine height, age, weight,
 * impedance divided by 1000 and a term divided by getBmi(). Body age is the exception and uses
 * only height, age and weight. getInstance() creates one shared instance on its first call and
 * returns it afterwards.
 */
package com.quanolin.vtble.body;

public class BodyMetricsEstimator extends BodyCompositionCalculator2 {

    protected static BodyMetricsEstimator instance9;

    public static BodyMetricsEstimator getInstance() {
        if (instance9 == null) {
            instance9 = new BodyMetricsEstimator();
        }
        return instance9;
    }

    @Override
    protected double getFatPercent() {
        // Divides a constant by getBmi(), so a BMI of zero makes that term infinite; impedance
        // contributes only after division by 1000. Negative and NaN results are clamped to 0.0.
        double bmi = getBmi();
        double raw;
        if (isFemale()) {
            raw = 74.2077 - 0.113 * height + 0.1204 * age + 0.0113 * weight + 0.0191 * impedance / 1000.0 - 664.217 / bmi;
        } else {
            raw = 88.1858 - 0.201 * height + 0.1515 * age + 0.0061 * weight + 0.0232 * impedance / 1000.0 - 551.2267 / bmi;
        }

        return raw > 0.0 ? raw : 0.0;
    }

    @Override
    protected double getBoneRate() {
        double bmi = getBmi();
        double raw;
        if (isFemale()) {
            raw = 19.0424 + 0.0835 * height - 0.0888 * age - 0.0086 * weight - 0.0141 * impedance / 1000.0 + 491.1694 / bmi;
        } else {
            raw = 8.6017 + 0.1492 * height - 0.1118 * age - 0.0045 * weight - 0.017 * impedance / 1000.0 + 406.9141 / bmi;
        }
        return raw;
    }

    @Override
    protected double getMetabolicRate() {
        double bmi = getBmi();
        double raw;
        if (isFemale()) {
            raw = 1.5458 + 0.0245 * height - 0.0063 * age + 0.0644 * weight - 0.0002 * impedance / 1000.0 + 1.2573 / bmi;
        } else {
            raw = 0.8935 + 0.032 * height - 0.0064 * age + 0.0445 * weight - 0.0029 * impedance / 1000.0 - 17.9950 / bmi;
        }
        return raw;
    }

    @Override
    protected double getWaterPercent() {
        double bmi = getBmi();
        double raw;
        if (isFemale()) {
            raw = 49.7124 - 0.1129 * height - 0.1403 * age - 0.0112 * weight + 0.0007 * impedance / 1000.0 + 439.5602 / bmi;
        } else {
            raw = 28.4579 + 0.0723 * height - 0.1798 * age - 0.0624 * weight - 0.0154 * impedance / 1000.0 + 108.6855 / bmi;
        }
        return raw;
    }

    @Override
    protected int getBodyAge() {
        // Uses no impedance or BMI term, and the int cast truncates toward zero, so 41.8 becomes
        // 41.
        double raw;
        if (isFemale()) {
            raw = 75.0176 + 5.7460 * height - 7.8251 * age + 15.7620 * weight;
        } else {
            raw = 889.2632 + 2.3919 * height - 6.3097 * age + 12.9041 * weight;
        }
        return (int) raw;
    }
}
