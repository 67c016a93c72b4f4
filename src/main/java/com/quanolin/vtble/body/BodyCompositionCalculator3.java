/*
 * Computes body-composition figures from the inherited height, weight, age, sex and impedance
 * fields, through a lazily created shared subclass instance that overrides the base calculator's
 * range and estimate hooks. Two private helpers turn height into a low and a high reference
 * weight. Most range methods scale those two weights, or the current weight, into arrays of zero,
 * low bound, high bound and one and a half times the high bound. The estimates are regression
 * formulas in height, weight and age with separate coefficients for each sex, and several build on
 * one another: percentages divide a mass by weight, and the shape, score and excess methods reuse
 * getFatPercent, getWaterPercent, getLeanValue and invalidValue. Each method reads the fields when
 * it is called, so results follow whatever those fields hold at that moment.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis;

public class BodyCompositionCalculator3 extends BodyCompositionCalculator {
    /**
     * Holds the object handed out by getInstance, which creates it on the first call and never
     * replaces it after that.
     */
    protected static BodyCompositionCalculator3 instance7;

    /**
     * Both branches return the same field, so every call after the first gets the object built by
     * the first call.
     */
    public static BodyCompositionCalculator3 getInstance() {
        if (instance7 == null) {
            instance7 = new BodyCompositionCalculator3();
            return instance7;
        }
        return instance7;
    }

    /**
     * Low reference weight. A coefficient is chosen by 10-unit height bands from 120 up and
     * multiplied by height squared. Heights below 120 keep the default 15.1.
     */
    private double populateResult() {
        double coefficient = 15.1;

        // Bands are tested from the top down with inclusive lower bounds, so the first match wins.
        // A height of exactly 170 takes 19.4, not 18.7.
        if (height >= 220.0) {
            coefficient = 22.9;
        } else if (height >= 210.0) {
            coefficient = 22.3;
        } else if (height >= 200.0) {
            coefficient = 21.6;
        } else if (height >= 190.0) {
            coefficient = 20.9;
        } else if (height >= 180.0) {
            coefficient = 20.2;
        } else if (height >= 170.0) {
            coefficient = 19.4;
        } else if (height >= 160.0) {
            coefficient = 18.7;
        } else if (height >= 150.0) {
            coefficient = 17.9;
        } else if (height >= 140.0) {
            coefficient = 17.1;
        } else if (height >= 130.0) {
            coefficient = 16.3;
        } else if (height >= 120.0) {
            coefficient = 15.6;
        }

        // Dividing by 10000 scales a height in centimetres to metres squared. Example: height 175
        // takes 19.4, and 175 × 19.4 × 175 / 10000 = 59.4125.
        coefficient = height * coefficient * height / 10000.0;

        // Women get 0.1 added after scaling, so the same 175 gives 59.5125.
        if (isFemale()) {
            coefficient += 0.1;
        }
        return coefficient;
    }

    /**
     * High reference weight, built the same way with larger per-band coefficients. Heights below
     * 120 keep 18.4.
     */
    private double bmiWeightRange() {
        double coefficient = 18.4;

        if (height >= 220.0) {
            coefficient = 28.0;
        } else if (height >= 210.0) {
            coefficient = 27.2;
        } else if (height >= 200.0) {
            coefficient = 26.4;
        } else if (height >= 190.0) {
            coefficient = 25.6;
        } else if (height >= 180.0) {
            coefficient = 24.7;
        } else if (height >= 170.0) {
            coefficient = 23.8;
        } else if (height >= 160.0) {
            coefficient = 22.8;
        } else if (height >= 150.0) {
            coefficient = 21.8;
        } else if (height >= 140.0) {
            coefficient = 20.9;
        } else if (height >= 130.0) {
            coefficient = 19.9;
        } else if (height >= 120.0) {
            coefficient = 19.1;
        }

        // Example: height 175 takes 23.8, and 30625 × 23.8 / 10000 = 72.8875, or 72.9875 for a
        // woman.
        coefficient = height * coefficient * height / 10000.0;

        if (isFemale()) {
            coefficient += 0.1;
        }
        return coefficient;
    }

    @Override
    protected double[] bmiRangeNormal18() {
        // Both helpers depend only on the fields, so calling bmiWeightRange twice gives equal
        // values. For a man of 175 this returns {0, 59.4125, 72.8875, 109.33125}.
        return new double[]{0.0, populateResult(), bmiWeightRange(), bmiWeightRange() * 1.5};
    }

    @Override
    protected double[] fatPercentRange() {
        // Women use 10 to 20 and men 18 to 28, so the top points are 30 and 42.
        double high = isFemale() ? 20.0 : 28.0;
        double low = isFemale() ? 10.0 : 18.0;
        return new double[]{0.0, low, high, high * 1.5};
    }

    @Override
    protected double[] fatMassRange() {
        // These are the percentages from fatPercentRange applied to weight. A 70 kg man gets {0,
        // 12.6, 19.6, 29.4}.
        double high = isFemale() ? this.weight * 0.2 : this.weight * 0.28;
        double low = isFemale() ? this.weight * 0.1 : this.weight * 0.18;
        return new double[]{0.0, low, high, high * 1.5};
    }

    @Override
    protected double[] musclePercentRange() {
        // Fixed for both sexes; 99 is 66 × 1.5.
        return new double[]{0.0, 54.1, 66.0, 99.0};
    }

    @Override
    protected double[] muscleMassRange() {
        // A 70 kg body gets {0, 37.87, 46.2, 69.3}.
        return new double[]{0.0, this.weight * 0.541, this.weight * 0.66, this.weight * 0.66 * 1.5};
    }

    @Override
    protected double[] waterPercentRange() {
        // Each reference weight is scaled by a water share and expressed as a percent of current
        // weight. Under double arithmetic, a zero weight yields infinity or NaN rather than an
        // exception.
        double ratio = isFemale() ? 0.796 : 0.724;
        // Example: a man of 175 cm and 70 kg gets 72.8875 × 0.724 / 70 × 100 ≈ 75.39 high and
        // 59.4125 × 0.724 / 70 × 100 ≈ 61.45 low.
        double high = bmiWeightRange() * ratio / this.weight * 100.0;
        double low = populateResult() * ratio / this.weight * 100.0;
        return new double[]{0.0, low, high, high * 1.5};

    }

    @Override
    protected double[] boneMassRange() {
        // Uses the same shares as waterPercentRange but stays in kilograms, so each bound equals
        // the matching water percentage times weight / 100. The man above gets about 43.01 and
        // 52.77.
        double ratio = isFemale() ? 0.796 : 0.724;
        double high = bmiWeightRange() * ratio;
        double low = populateResult() * ratio;
        return new double[]{0.0, low, high, high * 1.5};
    }

    /**
     * Ignores sex and weight entirely; 36 is 24 × 1.5.
     */
    @Override
    protected double[] fatRangeLow() {
        //区间似乎是固定的
        return new double[]{0, 18.5, 24.0, 36.0};
    }

    /**
     * The same fixed points serve both sexes; 21 is 14 × 1.5.
     */
    @Override
    protected double[] visceralRange() {
        //性别的区间是固定的
        return new double[]{0.0, 10.0, 14.0, 21.0};
    }

    /**
     * Returns three points, not four: zero, a share of weight, and one and a half times that
     * share.
     */
    @Override
    protected double[] subcutaneousFatRange() {
        double mid = 0.0;
        if (isFemale()) {
            mid = this.weight * 0.045;
        } else {
            mid = this.weight * 0.044;
        }
        // Example: a 70 kg man gets {0, 3.08, 4.62}.
        return new double[]{0.0, mid, mid * 1.5,};
    }

    /**
     * The bounds are percentages that do not depend on any field; 25.5 is 17 × 1.5.
     */
    @Override
    protected double[] proteinRange() {
        //这是固定值
        return new double[]{0.0, 14.0, 17.0, 25.5};
    }

    @Override
    protected double[] proteinRangeScaled() {
        // Mass form of proteinRange. A 70 kg body gets {0, 9.8, 11.9, 17.85}.
        return new double[]{0.0, this.weight * 0.14, this.weight * 0.17, this.weight * 0.17 * 1.5};
    }

    @Override
    protected double[] leanMassRange() {
        //这也是固定值
        double mid = isFemale() ? 7.0 : 11.0;
        // Women get 7 to 15 with a top point of 22.5; men get 11 to 17 with a top point of 25.5.
        double high = isFemale() ? 15.0 : 17.0;
        return new double[]{0.0, mid, high, high * 1.5};
    }

    /**
     * Same construction as waterPercentRange with shares of 0.597 or 0.543. The 175 cm, 70 kg man
     * gets about 46.09 low and 56.54 high.
     */
    protected double[] fatFreeRatioRange() {
        double ratio = isFemale() ? 0.597 : 0.543;
        double high = bmiWeightRange() * ratio / this.weight * 100.0;
        double low = populateResult() * ratio / this.weight * 100.0;
        return new double[]{0.0, low, high, high * 1.5};
    }

    /**
     * Kilogram form of fatFreeRatioRange, using the same reference weights and shares without
     * dividing by weight.
     */
    protected double[] fatFreeMassRange() {
        double ratio = isFemale() ? 0.597 : 0.543;
        double high = bmiWeightRange() * ratio;
        double low = populateResult() * ratio;
        return new double[]{0.0, low, high, high * 1.5};
    }

    /**
     * Regression in height, weight and age whose terms divide by weight, height and age. A zero in
     * any of those gives an infinite or NaN double. getWaistHipValue subtracts this result from
     * weight.
     */
    @Override
    protected double invalidValue() {
        double rs;
        if (!isFemale()) {
            rs = 2.6558 * this.height + -314.9836 - 0.3088 * this.age - 0.6317 * this.weight - 0.5868 * this.height * this.height / this.weight + 1.0275 * this.age * this.weight / this.height + 0.0259 * this.weight * this.weight / this.age + 84.8258 * this.height / this.weight;
        } else {
            rs = 1.4561 * this.height + -168.364 - 0.0286 * this.age - 0.1315 * this.weight - 0.1655 * this.height * this.height / this.weight + 0.0834 * this.age * this.weight / this.height + 0.0004 * this.weight * this.weight / this.age + 25.0475 * this.height / this.weight;
        }
        // Any result above 150 is replaced by 130. Values of 150 or less pass unchanged, including
        // negatives.
        return rs > 150.0 ? 130.0 : rs;
    }

    /**
     * Fat percentage from a regression that adds a logarithm of weight, impedance / 1000 and the
     * distance of age from 30 divided by 100.
     */
    @Override
    protected double getFatPercent() {
        double fat;
        if (this.isFemale()) {
            fat = -7.89924635802088 * (double) this.weight + 0.945125695686575 * (double) this.weight * (double) this.weight / (double) this.height + -689.2084347 + -0.498390119124715 * (double) this.height + 0.0188763959463404 * (double) (this.weight * this.height) + 28501.6938287363 * (double) this.weight / (double) this.height / (double) this.height + 239.168185117735 * Math.log((double) this.weight) + -2.3189284183297 * (double) this.weight * (double) this.weight * (double) this.weight / 100000.0 + -2.46477311167064 * (double) this.height * (double) this.height * (double) this.weight / 100000.0 + this.impedance / 1000.0 + 0.0113235553128364 * (double) this.weight * (double) this.weight + 403.299818139663 * (double) this.height / (double) this.weight / (double) this.weight + (double) Math.abs(this.age - 30) / 100.0;
        } else {
            fat = -5.27480670158172 * (double) this.weight + 0.563000856524543 * (double) this.weight * (double) this.weight / (double) this.height + -459.680795817939 + -0.300571245494834 * (double) this.height + 0.0123627859962689 * (double) (this.weight * this.height) + 28119.7182378661 * (double) this.weight / (double) this.height / (double) this.height + 157.906925674619 * Math.log((double) this.weight) + -1.29308729473524 * (double) this.weight * (double) this.weight * (double) this.weight / 100000.0 + -1.57557932881544 * (double) this.height * (double) this.height * (double) this.weight / 100000.0 + 0.00711939496190164 * (double) this.weight * (double) this.weight + 241.251099037496 * (double) this.height / (double) this.weight / (double) this.weight + (Math.abs(this.age - 30.0) / 100.0 + this.impedance / 1000.0);
        }

        // Clamps to the 4 to 60 range with a small float tolerance, so a result within 1e-6 above
        // 4 also snaps to 4.
        if (fat - 4.0 < 1.0E-6F) {
            fat = 4.0;
        } else if (fat - 60.0 > 1.0E-6F) {
            fat = 60.0;
        }
        // A NaN sum, for example from Math.log of a negative weight, fails both clamp tests and
        // this one, so it comes back as 0.
        return fat > 0.0 ? fat : 0;
    }

    @Override
    protected double getBoneRate() {
        // Expresses getVisceralLevel as a percentage of weight.
        double boneMass = getVisceralLevel() / (double) this.weight;
        return boneMass * 100.0;
    }

    /**
     * Each sex has two formulas, chosen by whether weight is above 100. A weight of exactly 100
     * uses the lighter-body formula. Both formulas include an impedance term, and the result is
     * not clamped.
     */
    @Override
    protected double getVisceralLevel() {
        double visceralFat;
        if (this.isFemale()) {
            visceralFat = this.weight > 100 ? 2.8999 * (double) this.weight - 4.4406 * (double) this.age * (double) this.weight / (double) this.height + 2.9252 * (double) this.height / (double) this.age + 413.0168 + -4.5986 * (double) this.height + 2.4216 * (double) this.age + 2.0026 * (double) this.height * (double) this.height / (double) this.weight + -0.0537 * (double) (this.weight * this.weight / this.age) + -253.0163 * (double) this.height / (double) this.weight + -0.0215 * (double) this.impedance : 0.1288 * (double) this.weight - 0.6127 * (double) this.age * (double) this.weight / (double) this.height + 9.6722 * (double) this.height / (double) this.weight + -46.3381 + 0.1517 * (double) this.height / (double) this.age + 0.613 * (double) this.height + 0.1642 * (double) this.age + -0.0175 * (double) (this.weight * this.weight / this.age) + 0.001 * (double) this.impedance + -0.11 * (double) (this.height * this.height / this.weight);
        } else {
            visceralFat = this.weight > 100 ? 44.028 * (double) this.age * (double) this.weight / (double) this.height + 0.0 * (double) this.height / (double) this.weight - 26.2435 * (double) this.height / (double) this.age + 13.6694 * (double) this.height + -33.7343 * (double) this.age + -13.0099 * (double) this.weight + 0.0651 * (double) (this.weight * this.weight / this.age) + -2.1709 * (double) (this.height * this.height / this.weight) + 0.0017 * (double) this.impedance : 0.2286 * (double) this.weight + -1.1214 * (double) this.age * (double) this.weight / (double) this.height + 20.8032 * (double) this.height / (double) this.weight + -82.7855 + 0.9029 * (double) this.height / (double) this.age + 0.7528 * (double) this.height + 0.3714 * (double) this.age + -0.0389 * (double) (this.weight * this.weight / this.age) + -0.0008 * (double) this.impedance + -0.1725 * (double) (this.height * this.height / this.weight);
        }
        return visceralFat;
    }

    /**
     * Unclamped regression in height, weight and age only; impedance does not enter it.
     */
    @Override
    protected double getMetabolicRate() {
        double rs;
        if (this.isFemale()) {
            rs = -0.0011 * (double) this.weight * (double) this.weight / (double) this.age + 0.0346 * (double) this.weight + 0.019 * (double) this.height + -1.2268 + 0.0122 * (double) this.age + -0.0476 * (double) this.age * (double) this.weight / (double) this.height + -0.122 * (double) this.height / (double) this.weight + -0.0006 * (double) (this.height * this.height / this.weight);
        } else {
            rs = -0.0039 * (double) this.weight * (double) this.weight / (double) this.age + -0.0205 * (double) this.weight + 0.0644 * (double) this.height + -3.2345 + -0.003 * (double) this.age + 0.8513 * (double) this.height / (double) this.weight + -0.0209 * (double) this.age * (double) this.weight / (double) this.height + -0.011 * (double) (this.height * this.height / this.weight);
        }
        return rs;
    }

    @Override
    protected double getWaterPercent() {
        // Example: a water mass of 40 on a weight of 70 gives 40 / 70 × 100 ≈ 57.14.
        double rs = this.getWaterMass() / (double) this.weight;
        return rs * 100.0;
    }

    /**
     * Water mass in the same units as weight, from a sex-specific regression without impedance.
     * getWaterPercent, getSkinValue and getBodyShape all build on it.
     */
    @Override
    protected double getWaterMass() {
        double rs;
        if (this.isFemale()) {
            rs = 0.0197 * (double) this.age + -0.021 * (double) this.weight + 1.034 * (double) this.height + -0.2204 * (double) (this.height * this.height / this.weight) + -0.2418 * (double) this.weight * (double) this.age / (double) this.height + -0.0099 * (double) (this.weight * this.weight / this.age) + -87.751 + 24.832 * (double) this.height / (double) this.weight;
        } else {
            rs = -0.2818 * (double) this.weight + 1.1404 * (double) this.height + -0.2089 * (double) (this.height * this.height / this.weight) + -0.0382 * (double) this.age + -0.2069 * (double) this.age * (double) this.weight / (double) this.height + -0.0335 * (double) (this.weight * this.weight / this.age) + -80.792 + 19.1188 * (double) this.height / (double) this.weight;
        }
        return rs;
    }

    @Override
    protected double getBodyAgeValue() {
        // Reports getFatIndex as a percentage of weight.
        double rs = this.getFatIndex() / (double) this.weight;
        return rs * 100.0;
    }

    /**
     * Unclamped sex-specific regression that feeds getBodyAgeValue.
     */
    @Override
    protected double getFatIndex() {
        double rs;
        if (this.isFemale()) {
            rs = 0.0001 * (double) this.weight + 0.012 * (double) this.age + 0.2262 * (double) this.height + -0.0735 * (double) this.age * (double) this.weight / (double) this.height + -19.8458 + -0.0021 * (double) (this.weight * this.weight / this.age) + -0.0493 * (double) (this.height * this.height / this.weight) + 5.6398 * (double) this.height / (double) this.weight;
        } else {
            rs = -0.0506 * (double) this.weight + 0.2473 * (double) this.height + -19.209 + -0.0049 * (double) this.age + -0.0625 * (double) this.age * (double) this.weight / (double) this.height + -0.0081 * (double) (this.weight * this.weight / this.age) + -0.0461 * (double) (this.height * this.height / this.weight) + 4.3494 * (double) this.height / (double) this.weight;
        }
        return rs;
    }

    /**
     * Linear terms plus a weight over height squared term. The final cast truncates toward zero,
     * so 1523.9 becomes 1523 and -3.7 becomes -3.
     */
    @Override
    protected int getBodyAge() {
        double rs;
        if (isFemale()) {
            rs = 6.726 - 4.9984 * (double) this.age + 6.2422 * (double) this.height + 10.0129 * (double) this.weight - 370.0371 * (double) this.weight / (double) this.height / (double) this.height;
        } else {
            rs = -159.2842 - 4.9984 * (double) this.age + 6.2422 * (double) this.height + 10.0129 * (double) this.weight - 403.6723 * (double) this.weight / (double) this.height / (double) this.height;
        }
        return (int) rs;
    }

    /**
     * Shifts age by an amount read off the fat percentage, then rounds and clamps the result to
     * the range 5 to 99.
     */
    @Override
    protected int getSkeletalScore() {
        double fat = this.getFatPercent();
        double sds;
        // At or below 18 percent the shift is roughly 0.4 × fat − 7.101, above 20 it is 0.5 × fat
        // − 10, and in between it is zero. Fat 16 gives about −0.70.
        if (fat - 18.0 < 1.0E-6F) {
            sds = fat * 0.4000000059604645 - 7.10099983215332;
        } else if (fat - 20.0 > 1.0E-6F) {
            sds = fat * 0.5 - 10.0;
        } else {
            sds = 0.0;
        }

        // Adding 0.5 before the int cast rounds half up for non-negative sums. Age 30 with fat 25
        // gives 2.5 + 30.5 = 33; with fat 16 it gives 29.799, which becomes 29.
        int ske = (int) (sds + ((float) this.age + 0.5F));
        if (ske < 5) {
            ske = 5;
        } else if (ske > 99) {
            ske = 99;
        }

        return ske;
    }

    /**
     * The two sexes use separate regressions, and the raw value is then mapped to an integer
     * score.
     */
    @Override
    protected int getBodyScore() {
        double b;
        if (this.isFemale()) {
            b = 250.7286 - 85.5984 * (double) this.height / (double) this.weight + 0.4436 * (double) this.height * (double) this.height / (double) this.weight + -1.2975 * (double) this.height + 0.1631 * (double) this.age + -0.3007 * (double) this.weight * (double) this.age / (double) this.height + 0.0082 * (double) this.weight * (double) this.weight / (double) this.age + 0.0114 * (double) this.weight;
        } else {
            b = 158.6793 - 0.9336 * (double) this.height - 0.4336 * (double) this.age + 0.4263 * (double) this.weight + 0.265 * (double) this.height * (double) this.height / (double) this.weight + 0.7336 * (double) this.weight * (double) this.age / (double) this.height - 0.0786 * (double) this.weight * (double) this.weight / (double) this.age - 45.2435 * (double) this.height / (double) this.weight;
        }

        // Values above 50 become 45. Otherwise the value is floored and raised to at least 1, so
        // 37.8 gives 37 and −3 gives 1.
        if (b > 50.0) {
            b = 45.0;
        } else {
            b = (double) ((int) Math.floor(b));
            if (b < 1.0) {
                b = 1.0;
            }
        }
        return (int) b;
    }

    @Override
    protected BodyAnalysis.ObesityLevel getObesityLevel() {
        // Every bound is exclusive: a BMI of exactly 23.5 maps to OVERWEIGHT, and anything at or
        // below 17.5 falls through to NORMAL.
        double bmi = this.getBmi();
        // The sexes differ only at the top cut, 42 for men and 40 for women.
        if (!this.isFemale()) {
            if (bmi > 42.0) {
                return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MORBID;
            } else if (bmi > 35.0) {
                return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
            } else if (bmi > 30.0) {
                return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
            } else if (bmi > 23.5) {
                return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MILD;
            } else if (bmi > 17.5) {
                return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
            }
        } else if (bmi > 40.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MORBID;
        } else if (bmi > 35.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        } else if (bmi > 30.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (bmi > 23.5) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (bmi > 17.5) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        }

        return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
    }

    @Override
    protected double getProteinRatio() {
        // Scales fat percentage by 0.72 for women and 0.6 for men, so a fat percentage of 20 gives
        // 14.4 or 12.
        double fat = this.getFatPercent();
        if (fat == -1.0) {
            return -1.0;
        } else {
            return this.isFemale() ? 0.72 * fat : 0.6 * fat;
        }
    }

    @Override
    protected double getMuscleRatio() {
        // Current weight minus the inherited getFatMass.
        return this.weight - this.getFatMass();
    }

    /**
     * Sex-specific regression without impedance. getTargetWeight turns it into a percentage of
     * weight.
     */
    @Override
    protected double getLeanValue() {
        double a;
        if (this.isFemale()) {
            a = 0.0146 * (double) this.age + -0.033 * (double) this.weight + 0.7621 * (double) this.height + -64.3308 + -0.1713 * (double) this.age * (double) this.weight / (double) this.height + -0.007 * (double) (this.weight * this.weight / this.age) + -0.1634 * (double) (this.height * this.height / this.weight) + 18.2628 * (double) this.height / (double) this.weight;
        } else {
            a = -0.1947 * (double) this.weight + 0.8047 * (double) this.height + -56.695 + -0.0217 * (double) this.age + -0.1646 * (double) this.age * (double) this.weight / (double) this.height + -0.024 * (double) (this.weight * this.weight / this.age) + -0.1476 * (double) (this.height * this.height / this.weight) + 13.4531 * (double) this.height / (double) this.weight;
        }
        return a;
    }

    @Override
    protected double getWaistHipValue() {
        // Because invalidValue can swap a value above 150 for 130, a 70 kg body in that case gets
        // −60.
        return this.weight - this.invalidValue();
    }

    @Override
    protected double getPulseWaveValue() {
        // Reports fat mass above the upper bound from fatMassRange, never less than zero. A 70 kg
        // man with 22 kg of fat gets 22 − 19.6 = 2.4.
        double fat = this.getFatMass();
        double pulseWave;
        if (this.isFemale()) {
            pulseWave = fat - this.weight * 0.2;
        } else {
            pulseWave = fat - this.weight * 0.28;
        }
        return pulseWave < 0.0 ? 0.0 : pulseWave;
    }

    @Override
    protected double getSkinValue() {
        double waterBase = (double)this.populateResult();
        this.bmiWeightRange();
        // The low reference weight times the water share is the lowest healthy water mass, the
        // same figure as the low point of boneMassRange.
        waterBase *= this.isFemale() ? 0.796 : 0.724;
        double resultValue = this.getWaterMass();
        // Returns the shortfall as a negative number, or zero when water mass meets the minimum. A
        // 175 cm man with 40 kg of water gets 40 − 43.01 ≈ −3.01.
        return resultValue < waterBase ? resultValue - waterBase : 0.0;
    }

    @Override
    protected BodyAnalysis.BodyShape getBodyShape() {
        double fatPercent = this.getFatPercent();
        double waterPercent = this.getWaterPercent();
        int fatLevel;
        // Fat level 3 starts at the inclusive upper bound of fatPercentRange, and level 2 lies
        // strictly above its lower bound.
        if (this.isFemale()) {
            if (fatPercent >= 20.0) {
                fatLevel = 3;
            } else if (fatPercent > 10.0) {
                fatLevel = 2;
            } else {
                fatLevel = 1;
            }
        } else if (fatPercent >= 28.0) {
            fatLevel = 3;
        } else if (fatPercent > 18.0) {
            fatLevel = 2;
        } else {
            fatLevel = 1;
        }

        double weightMin = this.populateResult();
        double weightMax = this.bmiWeightRange();
        int waterLevel;
        if (this.isFemale()) {
            // Water cut-offs repeat the waterPercentRange formula. For a 175 cm, 70 kg man they
            // are about 61.45 and 75.39.
            if (waterPercent >= weightMax * 0.796 / this.weight * 100.0) {
                waterLevel = 3;
            } else if (waterPercent > weightMin * 0.796 / this.weight * 100.0) {
                waterLevel = 2;
            } else {
                waterLevel = 1;
            }
        } else if (waterPercent >= weightMax * 0.724 / this.weight * 100.0) {
            waterLevel = 3;
        } else if (waterPercent > weightMin * 0.724 / this.weight * 100.0) {
            waterLevel = 2;
        } else {
            waterLevel = 1;
        }

        // The two levels form a three-by-three grid. For example, a man with 22 percent fat and 70
        // percent water is level 2 and level 2, which gives FIT.
        if (fatLevel == 1 && waterLevel == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLENDER;
        } else if (fatLevel == 1 && waterLevel == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_LEAN;
        } else if (fatLevel == 1 && waterLevel == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        } else if (fatLevel == 2 && waterLevel == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLIM;
        } else if (fatLevel == 2 && waterLevel == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_FIT;
        } else if (fatLevel == 2 && waterLevel == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        } else if (fatLevel == 3 && waterLevel == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if (fatLevel == 3 && waterLevel == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_CHUBBY;
        } else {
            return fatLevel == 3 && waterLevel == 3 ? BodyAnalysis.BodyShape.VT_BODY_SHAPE_BEEFY : BodyAnalysis.BodyShape.VT_BODY_SHAPE_INVALID;
        }
    }

    @Override
    protected BodyAnalysis.NutritionState getNutritionState() {
        // Upper bounds are inclusive and the same for both sexes, so a BMI of 24.0 is NORMAL and
        // 28.0 is OVERNUTRITION.
        double bmi = this.getBmi();
        if (bmi <= 16.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi <= 17.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi <= 18.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi <= 24.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else {
            return bmi <= 28.0 ? BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION : BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
    }

    @Override
    protected int getSubcutaneousLevel() {
        double subcutaneousLevel;
        if (this.isFemale()) {
            subcutaneousLevel = -167.578 + 1.3266 * (double)this.height + 0.0045 * (double)this.age + -0.3181 * (double)this.weight + -0.1536 * (double)this.age * (double)this.weight / (double)this.height + -0.0374 * (double)(this.weight * this.weight / this.age) + -0.2659 * (double)this.height * (double)this.height / (double)this.weight + 64.7653 * (double)this.height / (double)this.weight;
        } else {
            subcutaneousLevel = -468.0200 + 3.1640 * (double)this.height + 0.5228 * (double)this.age + 0.4896 * (double)this.weight + -2.3712 * (double)this.age * (double)this.weight / (double)this.height + -0.1629 * (double)(this.weight * this.weight / this.age) + -0.9829 * (double)this.height * (double)this.height / (double)this.weight + 168.6020 * (double)this.height / (double)this.weight;
        }

        // Values below 10 become 10 and values above 100 become 99, while exactly 100 stays.
        // Rounding up then turns 10.2 into 11.
        if (subcutaneousLevel < 10.0) {
            subcutaneousLevel = 10.0;
        } else if (subcutaneousLevel > 100.0) {
            subcutaneousLevel = 99.0;
        }

        return (int)Math.ceil(subcutaneousLevel);
    }

    @Override
    protected double getTargetWeight() {
        double leanValue = this.getLeanValue();
        // Reports getLeanValue as a percentage of weight. A lean value of 50 on a weight of 70
        // gives about 71.43.
        double targetWeight = leanValue / (double)this.weight * 100.0;
        return targetWeight;

    }

}
