/*
 * Estimates body-composition figures from the inherited height, weight, age, sex flag and
 * impedance, overriding hooks of BodyCompositionCalculator. Two private height-band lookups,
 * populateResult and bmiWeightRange, each turn height into factor × height² / 10000. Most range
 * methods, getBodyShape and getSkinValue build their bounds from these two values scaled by
 * sex-specific factors. Each range method returns an array that starts at 0.0 and ends with 1.5 ×
 * its upper bound: four entries (0, lower, upper, top), or three for subcutaneous fat. The other
 * getters evaluate sex-specific polynomials, and several divide another getter's result by weight
 * to give a percentage, so every call recomputes from the current field values.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis;

public class BodyMetricsCalculator3 extends BodyCompositionCalculator {

    /**
     * Holds the shared instance returned by getInstance(); it stays null until the first call
     * creates it.
     */
    protected static BodyMetricsCalculator3 instance8;

    /**
     * Maps height to a factor in 10 cm bands, each inclusive at its lower edge, so 170.0 uses 19.4
     * and 169.9 uses 18.7; heights of 220 or more share 22.9 and anything below 120 uses 15.1. The
     * result is factor × height² / 10000, plus 0.1 when female: height 175, not female, gives 19.4
     * × 30625 / 10000 = 59.4125. This is the lower reference for the range, shape and skin
     * methods.
     */
    private double populateResult() {
        double a = height;
        double factor;
        if (a >= 220.0) {
            factor = 22.9;
        } else if (a >= 210.0) {
            factor = 22.3;
        } else if (a >= 200.0) {
            factor = 21.6;
        } else if (a >= 190.0) {
            factor = 20.9;
        } else if (a >= 180.0) {
            factor = 20.2;
        } else if (a >= 170.0) {
            factor = 19.4;
        } else if (a >= 160.0) {
            factor = 18.7;
        } else if (a >= 150.0) {
            factor = 17.9;
        } else if (a >= 140.0) {
            factor = 17.1;
        } else if (a >= 130.0) {
            factor = 16.3;
        } else if (a >= 120.0) {
            factor = 15.6;
        } else {
            factor = 15.1;
        }
        double result = factor * a * a / 10000.0;
        return isFemale() ? result + 0.1 : result;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static BodyMetricsCalculator3 getInstance() {
        if (instance8 == null) {
            instance8 = new BodyMetricsCalculator3();
        }
        return instance8;
    }

    /**
     * Uses the same banded lookup as populateResult but with a higher factor per band, giving the
     * upper reference. Height 175, not female, yields 23.8 × 30625 / 10000 = 72.8875, and females
     * again get 0.1 added.
     */
    private double bmiWeightRange() {
        double a = height;
        double factor;
        if (a >= 220.0) {
            factor = 28.0;
        } else if (a >= 210.0) {
            factor = 27.2;
        } else if (a >= 200.0) {
            factor = 26.4;
        } else if (a >= 190.0) {
            factor = 25.6;
        } else if (a >= 180.0) {
            factor = 24.7;
        } else if (a >= 170.0) {
            factor = 23.8;
        } else if (a >= 160.0) {
            factor = 22.8;
        } else if (a >= 150.0) {
            factor = 21.8;
        } else if (a >= 140.0) {
            factor = 20.9;
        } else if (a >= 130.0) {
            factor = 19.9;
        } else if (a >= 120.0) {
            factor = 19.1;
        } else {
            factor = 18.4;
        }
        double result = factor * a * a / 10000.0;
        return isFemale() ? result + 0.1 : result;
    }

    @Override
    protected double[] bmiRangeNormal18() {
        // Uses the two height-derived references directly as the bounds, so height 175, not
        // female, gives {0, 59.41, 72.89, 109.33}.
        double a = populateResult();
        double b = bmiWeightRange();
        return new double[]{0.0, a, b, 1.5 * b};
    }

    @Override
    protected double[] fatPercentRange() {
        // The female bounds are 10 and 20 and the others are 18 and 28; getBodyShape uses the same
        // cut points for its fat level.
        double b = isFemale() ? 10.0 : 18.0;
        double c = isFemale() ? 20.0 : 28.0;
        return new double[]{0.0, b, c, 1.5 * c};
    }

    @Override
    protected double[] fatMassRange() {
        // Applies the cut points of fatPercentRange as fractions of weight, so weight 70, not
        // female, gives {0, 12.6, 19.6, 29.4}.
        double b = isFemale() ? weight * 0.1 : weight * 0.18;
        double c = isFemale() ? weight * 0.2 : weight * 0.28;
        return new double[]{0.0, b, c, 1.5 * c};
    }

    @Override
    protected double[] musclePercentRange() {
        return new double[]{0.0, 54.1, 66.0, 99.0};
    }

    @Override
    protected double[] muscleMassRange() {
        // Scales the fixed percentages of musclePercentRange by weight; weight 70 gives an upper
        // bound of 46.2 and a top of 69.3.
        return new double[]{0.0, weight * 0.541, weight * 0.66, weight * 0.66 * 1.5};
    }

    @Override
    protected double[] waterPercentRange() {
        // Turns both references into a percentage of the current weight using a sex factor of
        // 0.796 or 0.724. Height 175, weight 70, not female, gives bounds of about 61.45 and
        // 75.39, with 113.08 on top. A weight of zero makes these divisions infinite or NaN.
        double a = populateResult();
        double b = bmiWeightRange();
        double factor = isFemale() ? 0.796 : 0.724;
        double d1 = a * factor / weight * 100.0;
        double d2 = b * factor / weight * 100.0;
        return new double[]{0.0, d1, d2, 1.5 * d2};
    }

    @Override
    protected double[] boneMassRange() {
        // Uses the same references and factors as waterPercentRange but keeps them as absolute
        // amounts instead of percentages of weight.
        double a = populateResult();
        double b = bmiWeightRange();
        double factor = isFemale() ? 0.796 : 0.724;
        double upper = b * factor;
        return new double[]{0.0, a * factor, upper, 1.5 * upper};
    }

    @Override
    protected double[] fatRangeLow() {
        return new double[]{0.0, 18.5, 24.0, 36.0};
    }

    @Override
    protected double[] visceralRange() {
        return new double[]{0.0, 10.0, 14.0, 21.0};
    }

    @Override
    protected double[] subcutaneousFatRange() {
        // Has only one bound, so the array has three entries: weight 70, not female, gives {0,
        // 3.08, 4.62}.
        double b = isFemale() ? weight * 0.045 : weight * 0.044;
        return new double[]{0.0, b, 1.5 * b};
    }

    @Override
    protected double[] proteinRange() {
        return new double[]{0.0, 14.0, 17.0, 25.5};
    }

    @Override
    protected double[] proteinRangeScaled() {
        // Applies the percentages of proteinRange to weight, so weight 70 gives {0, 9.8, 11.9,
        // 17.85}.
        return new double[]{0.0, weight * 0.14, weight * 0.17, weight * 0.17 * 1.5};
    }

    @Override
    protected double[] leanMassRange() {
        double b = isFemale() ? 7.0 : 11.0;
        double c = isFemale() ? 15.0 : 17.0;
        return new double[]{0.0, b, c, 1.5 * c};
    }

    @Override
    protected double[] fatFreeRange() {
        // Built the same way as waterPercentRange, but with the smaller factors 0.597 or 0.543.
        double a = populateResult();
        double b = bmiWeightRange();
        double factor = isFemale() ? 0.597 : 0.543;
        double d1 = a * factor / weight * 100.0;
        double d2 = b * factor / weight * 100.0;
        return new double[]{0.0, d1, d2, 1.5 * d2};
    }

    @Override
    protected double[] waterMassRange() {
        // The absolute counterpart of fatFreeRange, using the same 0.597 or 0.543 factors on the
        // two references.
        double a = populateResult();
        double b = bmiWeightRange();
        double factor = isFemale() ? 0.597 : 0.543;
        double upper = b * factor;
        return new double[]{0.0, a * factor, upper, 1.5 * upper};
    }

    // Equations
    @Override
    protected double invalidValue() {
        // Evaluates a sex-specific polynomial whose ratio terms divide by weight, height and age,
        // so all three must be non-zero. Results above 150 are replaced by 130, while lower
        // values, negatives included, pass through unchanged. getWaistHipValue subtracts this
        // result from weight.
        double raw;
        if (!isFemale()) {
            raw = -314.9836 + 2.6558 * height - age * 0.3088 - weight * 0.6317
                    - height * 0.5868 * height / weight + age * 1.0275 * weight / height
                    + weight * 0.0259 * weight / age + height * 84.8258 / weight;
        } else {
            raw = -168.364 + 1.4561 * height - age * 0.0286 - weight * 0.1315
                    - height * 0.1655 * height / weight + age * 0.0834 * weight / height
                    + weight * 0.0004 * weight / age + height * 25.0475 / weight;
        }
        return raw > 150.0 ? 130.0 : raw;
    }

    @Override
    protected double getFatPercent() {
        double raw;
        if (isFemale()) {
            raw = -0.919 * height + 132.775 - age * 0.0215 + weight * 0.4907
                    + height * 0.1785 * height / weight + age * 0.3841 * weight / height
                    + weight * 0.0173 * weight / age - height * 29.011 / weight;
        } else {
            raw = -1.7124 * height + 251.074 + age * 0.0071 + weight * 0.5211
                    + height * 0.4178 * height / weight + age * 0.5979 * weight / height
                    + weight * 0.0608 * weight / age - height * 63.897 / weight;
        }
        // Clamps negative and NaN results to 0.0; getBodyShape, getSkeletalScore and
        // getProteinRatio all read this value.
        return raw > 0.0 ? raw : 0.0;
    }

    @Override
    protected double getBoneRate() {
        // Expresses getVisceralLevel() as a percentage of weight, so 3.0 at weight 60 gives 5.0.
        return getVisceralLevel() / weight * 100.0;
    }

    @Override
    protected double getVisceralLevel() {
        // Picks one of four formulas by sex and by whether weight is strictly above 100, so
        // exactly 100 uses the lighter formula. These are the only formulas in this class that use
        // impedance, and their result is not clamped.
        if (isFemale()) {
            if (weight > 100.0) {
                return 413.0168 - 4.5986 * height + 2.4216 * age + 2.8999 * weight
                        + 2.0026 * height * height / weight - 4.4406 * age * weight / height
                        - 0.0537 * weight * weight / age - 253.0163 * height / weight
                        + 2.9252 * height / age - 0.0215 * impedance;
            } else {
                return -46.3381 + 0.613 * height + 0.1642 * age + 0.1288 * weight
                        - 0.11 * height * height / weight - 0.6127 * age * weight / height
                        - 0.0175 * weight * weight / age + 9.6722 * height / weight
                        + 0.1517 * height / age + 0.001 * impedance;
            }
        } else {
            if (weight > 100.0) {
                return 13.6694 * height + 0.0 - 33.7343 * age - 13.0099 * weight
                        - 2.1709 * height * height / weight + 44.028 * age * weight / height
                        + 0.0651 * weight * weight / age + 0.0 * height / weight
                        - 26.2435 * height / age + 0.0017 * impedance;
            } else {
                return -82.7855 + 0.7528 * height + 0.3714 * age + 0.2286 * weight
                        - 0.1725 * height * height / weight - 1.1214 * age * weight / height
                        - 0.0389 * weight * weight / age + 20.8032 * height / weight
                        + 0.9029 * height / age - 0.0008 * impedance;
            }
        }
    }

    @Override
    protected double getMetabolicRate() {
        double raw;
        if (isFemale()) {
            raw = -1.2268 + 0.019 * height + 0.0122 * age + 0.0346 * weight
                    - 0.0006 * height * height / weight - 0.0476 * age * weight / height
                    - 0.0011 * weight * weight / age - 0.122 * height / weight;
        } else {
            raw = -3.2345 + 0.0644 * height - 0.003 * age - 0.0205 * weight
                    - 0.011 * height * height / weight - 0.0209 * age * weight / height
                    - 0.0039 * weight * weight / age + 0.8513 * height / weight;
        }
        return raw;
    }

    @Override
    protected double getWaterPercent() {
        // Gives getWaterMass() as a percentage of weight; getBodyShape compares this percentage
        // against the water thresholds built from the height references.
        return getWaterMass() / weight * 100.0;
    }

    @Override
    protected double getWaterMass() {
        double raw;
        if (isFemale()) {
            raw = -87.751 + 1.034 * height + 0.0197 * age - 0.021 * weight
                    - 0.2204 * height * height / weight - 0.2418 * age * weight / height
                    - 0.0099 * weight * weight / age + 24.832 * height / weight;
        } else {
            raw = -80.792 + 1.1404 * height - 0.0382 * age - 0.2818 * weight
                    - 0.2089 * height * height / weight - 0.2069 * age * weight / height
                    - 0.0335 * weight * weight / age + 19.1188 * height / weight;
        }
        return raw;
    }

    @Override
    protected double getBodyAgeValue() {
        // Gives getFatIndex() as a percentage of weight, so 14 at weight 70 gives 20.
        return getFatIndex() / weight * 100.0;
    }

    @Override
    protected double getFatIndex() {
        double raw;
        if (isFemale()) {
            raw = -19.8458 + 0.2262 * height + 0.012 * age + 0.0001 * weight
                    - 0.0493 * height * height / weight - 0.0735 * age * weight / height
                    - 0.0021 * weight * weight / age + 5.6398 * height / weight;
        } else {
            raw = -19.209 + 0.2473 * height - 0.0049 * age - 0.0506 * weight
                    - 0.0461 * height * height / weight - 0.0625 * age * weight / height
                    - 0.0081 * weight * weight / age + 4.3494 * height / weight;
        }
        return raw;
    }

    @Override
    protected int getBodyAge() {
        // The weight term is divided by height twice. The final int cast truncates toward zero, so
        // 42.9 becomes 42 and -3.7 becomes -3.
        double raw;
        if (isFemale()) {
            raw = 6.726 - age * 4.9984 + height * 6.2422 + weight * 10.0129
                    - 370.0371 * weight / height / height;
        } else {
            raw = -159.2842 - age * 4.9984 + height * 6.2422 + weight * 10.0129
                    - 403.6723 * weight / height / height;
        }
        return (int) raw;
    }

    @Override
    protected int getSkeletalScore() {
        int index;
        double a = age;

        // Holds thirty ascending fat-percent thresholds per sex; the loop stops at index 29 at the
        // latest, so the index always stays inside the arrays.
        int[] diff12Male = {3, 6, 9, 11, 13, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 33, 35, 37, 39, 41, 44, 47, 50};
        // Holds offsets paired by index with the thresholds; they fall to 0 at index 13 for males
        // and at index 12 for females, then rise again.
        int[] diff6or5Male = {13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

        int[] diff12Female = {3, 6, 9, 11, 13, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 33, 35, 37, 39, 41, 44, 47, 50};
        int[] diff6or5Female = {12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

        double fatPct = getFatPercent();
        double reference = 10.0;

        // The loop finds the first threshold strictly above fatPct, else the last. From index 13 the offset is
        // added to age; below 13 it is subtracted, falling back to 10.0 when age is smaller than
        // the offset. Example, not female: fatPct 20.0 stops at index 11 (threshold 21) with
        // offset 2, so age 30 gives 28.
        if (!isFemale()) {
            index = 0;
            while (index < 29 && !(fatPct < diff12Male[index])) {
                index++;
            }
            if (index >= 13) {
                reference = a + diff6or5Male[index];
            } else {
                reference = a < diff6or5Male[index] ? 10.0 : a - diff6or5Male[index];
            }
        } else {
            index = 0;
            while (index < 29 && !(fatPct < diff12Female[index])) {
                index++;
            }
            if (index >= 13) {
                reference = a + diff6or5Female[index];
            } else {
                reference = a < diff6or5Female[index] ? 10.0 : a - diff6or5Female[index];
            }
        }

        // Pulls ages above 80 halfway back toward 80, so a reference of 90 becomes 85 before the
        // truncation to int.
        if (reference > 80.0) {
            reference -= (reference - 80.0) / 2.0;
        }

        return (int) reference;
    }

    @Override
    protected int getBodyScore() {
        double raw;
        if (isFemale()) {
            raw = 250.7286 - 1.2975 * height + 0.1631 * age + 0.0114 * weight
                    + 0.4436 * height * height / weight - 0.3007 * weight * age / height
                    + 0.0082 * weight * weight / age - 85.5984 * height / weight;
        } else {
            raw = 158.6793 - 0.9336 * height - 0.4336 * age + 0.4263 * weight
                    + 0.265 * height * height / weight + 0.7336 * weight * age / height
                    - 0.0786 * weight * weight / age - 45.2435 * height / weight;
        }

        // Results above 50 return 45 at once; otherwise the floor is taken and anything below 1
        // becomes 1, so 0.3 gives 1 and 37.8 gives 37.
        if (raw > 50.0) {
            return 45;
        }

        int value = (int) Math.floor(raw);
        return value < 1 ? 1 : value;
    }

    @Override
    protected BodyAnalysis.ObesityLevel getObesityLevel() {
        // Checks from the highest cut point downward with strict comparisons, and only the morbid
        // cut point differs by sex (42 against 40). A BMI of exactly 23.5 gives OVERWEIGHT, 25
        // gives MILD, and 17.5 or less falls through to NORMAL.
        double bmi = getBmi();

        if (!isFemale()) {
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
        } else {
            if (bmi > 40.0) {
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
        }

        return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
    }

    @Override
    protected double getProteinRatio() {
        double fatPct = getFatPercent();

        // Passes -1.0 straight through; any other fat percent is scaled by 0.72 for females or 0.6
        // otherwise, so 25, not female, gives 15.
        if (fatPct == -1.0) {
            return -1.0;
        } else {
            double factor = isFemale() ? 0.72 : 0.6;
            return fatPct * factor;
        }
    }

    @Override
    protected double getMuscleRatio() {
        // Returns weight minus getFatMass().
        return weight - getFatMass();
    }

    @Override
    protected double getLeanValue() {
        double raw;
        if (isFemale()) {
            raw = -64.3308 + 0.7621 * height + 0.0146 * age - 0.033 * weight
                    - 0.1634 * height * height / weight - 0.1713 * age * weight / height
                    - 0.007 * weight * weight / age + 18.2628 * height / weight;
        } else {
            raw = -56.695 + 0.8047 * height - 0.0217 * age - 0.1947 * weight
                    - 0.1476 * height * height / weight - 0.1646 * age * weight / height
                    - 0.024 * weight * weight / age + 13.4531 * height / weight;
        }
        return raw;
    }

    @Override
    protected double getWaistHipValue() {
        // Returns weight minus the clamped result of invalidValue().
        return weight - invalidValue();
    }

    @Override
    protected double getPulseWaveValue() {
        // The threshold equals the upper bound of fatMassRange. Weight 80, not female, gives 22.4,
        // so a fat mass of 25 returns 2.6, and any fat mass up to 22.4 returns 0.
        double threshold = isFemale() ? weight * 0.2 : weight * 0.28;
        double fatMass = getFatMass();
        return fatMass > threshold ? fatMass - threshold : 0.0;
    }

    @Override
    protected double getSkinValue() {
        // Returns how far the water mass falls below the lower water reference, as a negative
        // number, and otherwise 0. Height 175, not female, gives a reference of 59.4125 × 0.724 ≈
        // 43.01, so a water mass of 40 returns about -3.01.
        double base = populateResult();
        bmiWeightRange();
        double factor = isFemale() ? 0.796 : 0.724;
        double minWeight = base * factor;
        double waterMass = getWaterMass();
        return waterMass < minWeight ? waterMass - minWeight : 0.0;
    }

    @Override
    protected BodyAnalysis.BodyShape getBodyShape() {
        double fatPercent = getFatPercent();
        double waterPercent = getWaterPercent();
        double upper;
        int fatLevel;
        // The fat level is 3 at or above the upper cut (20 for females, 28 otherwise), 2 at or
        // above the middle cut (10 or 18), and 1 otherwise.
        int fatMid = 10;
        if (isFemale()) {
            upper = 20.0;
        } else {
            fatMid = 18;
            upper = 28.0;
        }
        if (fatPercent >= upper) {
            fatLevel = 3;
        } else if (fatPercent >= fatMid) {
            fatLevel = 2;
        } else {
            fatLevel = 1;
        }

        // The water level uses the same thresholds as waterPercentRange: 3 at or above the upper
        // one, 2 strictly above the lower one, and otherwise 1, so a value equal to the lower
        // threshold counts as 1.
        double value = populateResult();
        double lower = bmiWeightRange();
        int waterLevel;
        if (isFemale()) {
            if (waterPercent >= lower * 0.796 / weight * 100.0) {
                waterLevel = 3;
            } else if (waterPercent > value * 0.796 / weight * 100.0) {
                waterLevel = 2;
            } else {
                waterLevel = 1;
            }
        } else {
            if (waterPercent >= lower * 0.724 / weight * 100.0) {
                waterLevel = 3;
            } else if (waterPercent > value * 0.724 / weight * 100.0) {
                waterLevel = 2;
            } else {
                waterLevel = 1;
            }
        }

        // Combines the two levels into one of nine shapes, with the fat level choosing the row and
        // the water level the column; fat level 2 with water level 3 gives ATHLETIC.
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
        } else if (fatLevel == 3 && waterLevel == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_BEEFY;
        } else {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_INVALID;
        }
    }

    @Override
    protected BodyAnalysis.NutritionState getNutritionState() {
        double bmi = getBmi();

        // Each band includes its upper edge, so a BMI of exactly 18.5 is MALNUTRITION and 18.6 is
        // NORMAL; anything above 28 lands in the top band.
        if (bmi <= 16.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi <= 17.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi <= 18.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi <= 24.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (bmi <= 28.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
    }

    @Override
    protected int getSubcutaneousLevel() {
        double value;
        if (isFemale()) {
            value = -167.578 + 1.3266 * height + 0.0045 * age - 0.3181 * weight
                    - 0.2659 * height * height / weight - 0.1536 * age * weight / height
                    - 0.0374 * weight * weight / age + 64.7653 * height / weight;
        } else {
            value = -468.02 + 3.164 * height + 0.5228 * age + 0.4896 * weight
                    - 0.9829 * height * height / weight - 2.3712 * age * weight / height
                    - 0.1629 * weight * weight / age + 168.602 * height / weight;
        }

        // Raises values below 10 to 10 and replaces values above 100 with 99, then rounds up. So
        // 55.2 gives 56, exactly 100 stays 100, and 99.5 gives 100.
        if (value < 10.0) {
            value = 10.0;
        } else if (value > 100.0) {
            value = 99.0;
        }

        return (int) Math.ceil(value);
    }

    @Override
    protected double getTargetWeight() {
        // Gives getLeanValue() as a percentage of weight.
        return getLeanValue() / weight * 100.0;
    }
}
