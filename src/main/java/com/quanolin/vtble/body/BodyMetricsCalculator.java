/*
 * Supplies one set of body-composition formulas, reference ranges and classifiers by overriding
 * hooks of BodyCompositionCalculator, reading the inherited height, weight, age and userType
 * fields. Many range methods return an ascending array that starts with a floor, holds the normal
 * low and high bounds, and ends with 1.5 times the last bound. The metric getters build on each
 * other without caching: the getBmi value feeds getFatPercent and getMetabolicRate, those two give
 * getWaterMass, and many later values derive from water mass or fat mass. Classifiers such as
 * getObesityLevel, getBodyShape, getNutritionState and getSubcutaneousLevel turn those values into
 * enum levels or scores using age- and gender-indexed tables. Every gender branch except
 * getFatPercent goes through the overridden isFemale, which negates the base answer.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.BodyAnalysis.BodyShape;
import com.quanolin.vtble.model.BodyAnalysis.NutritionState;
import com.quanolin.vtble.model.BodyAnalysis.ObesityLevel;
import com.quanolin.vtble.model.UserInfo2;

/**
 * Apart from calculate, which passes straight to the base class, and the helpers populateResult
 * and waterRange, every instance method here overrides a base hook.
 */
public class BodyMetricsCalculator extends BodyCompositionCalculator {

    /**
     * Stays null until the first getInstance call, then holds the object that every later call
     * returns.
     */
    protected static BodyMetricsCalculator instance4;

    /**
     * Creates the instance lazily on the first call; later calls return the stored object without
     * constructing another.
     */
    public static BodyMetricsCalculator getInstance() {
        if (instance4 == null) {
            instance4 = new BodyMetricsCalculator();
            return instance4;
        }
        return instance4;
    }

    @Override
    protected double[] bmiRangeNormal18() {
        // Builds bands around a reference weight taken from height: 0.7 × (height - 80) under the
        // female flag, else 0.6 × (height - 70). For height 170 without the flag, 0.6 × 100 = 60
        // gives about {0, 48, 54, 66, 72, 108}: 20% and 10% below and above 60, then 1.5 times the
        // upper +20% bound.
        double idealWeight;
        if (isFemale()) {
            idealWeight = 0.7f * (height - 80);
        } else {
            idealWeight = 0.6f * (height - 70);
        }
        return new double[]{0.0, idealWeight - 0.2f * idealWeight, idealWeight - 0.1f * idealWeight,
                idealWeight + 0.1f * idealWeight, idealWeight + 0.2f * idealWeight, (idealWeight + 0.2f * idealWeight) * 1.5f};
    }

    @Override
    protected double[] bmiRangeNormal25() {
        // Shares bmiRangeNormal18's table, so both BMI range hooks give identical bounds.
        return bmiRangeNormal18();
    }

    /**
     * Returns {low, middle, high, upper} body-fat percentage bounds for the current age and gender
     * flag; fatPercentRange and fatMassRange build on it, and getBodyShape uses the same low and
     * high cut points.
     */
    protected double[] populateResult() {
        double fatLow, fatMiddle, fatHigh, fatUpper;
        // Rows are tested top-down, so any age of 6 or less, including zero or a negative value,
        // takes this first row; 7 to 17 each have a row, then 18-39 and 40-59 are grouped and the
        // final else takes the rest.
        if (age <= 6) {
            fatLow = isFemale() ? 7 : 8;
            fatMiddle = isFemale() ? 16 : 16;
            fatHigh = isFemale() ? 25 : 25;
            fatUpper = isFemale() ? 30 : 29;
        } else if (age == 7) {
            fatLow = isFemale() ? 7 : 9;
            fatMiddle = isFemale() ? 16 : 17;
            fatHigh = isFemale() ? 25 : 25;
            fatUpper = isFemale() ? 30 : 30;
        } else if (age == 8) {
            fatLow = isFemale() ? 7 : 10;
            fatMiddle = isFemale() ? 16 : 18;
            fatHigh = isFemale() ? 26 : 26;
            fatUpper = isFemale() ? 30 : 31;
        } else if (age == 9) {
            fatLow = isFemale() ? 7 : 10;
            fatMiddle = isFemale() ? 16 : 19;
            fatHigh = isFemale() ? 26 : 28;
            fatUpper = isFemale() ? 30 : 32;
        } else if (age == 10) {
            fatLow = isFemale() ? 7 : 11;
            fatMiddle = isFemale() ? 16 : 20;
            fatHigh = isFemale() ? 26 : 29;
            fatUpper = isFemale() ? 30 : 33;
        } else if (age == 11) {
            fatLow = isFemale() ? 7 : 13;
            fatMiddle = isFemale() ? 16 : 22;
            fatHigh = isFemale() ? 26 : 31;
            fatUpper = isFemale() ? 30 : 35;
        } else if (age == 12) {
            fatLow = isFemale() ? 7 : 14;
            fatMiddle = isFemale() ? 16 : 23;
            fatHigh = isFemale() ? 25 : 32;
            fatUpper = isFemale() ? 30 : 36;
        } else if (age == 13) {
            fatLow = isFemale() ? 7 : 15;
            fatMiddle = isFemale() ? 16 : 25;
            fatHigh = isFemale() ? 25 : 34;
            fatUpper = isFemale() ? 30 : 38;
        } else if (age == 14) {
            fatLow = isFemale() ? 7 : 17;
            fatMiddle = isFemale() ? 15 : 26;
            fatHigh = isFemale() ? 25 : 35;
            fatUpper = isFemale() ? 29 : 39;
        } else if (age == 15) {
            fatLow = isFemale() ? 8 : 18;
            fatMiddle = isFemale() ? 15 : 27;
            fatHigh = isFemale() ? 24 : 36;
            fatUpper = isFemale() ? 29 : 40;
        } else if (age == 16) {
            fatLow = isFemale() ? 8 : 19;
            fatMiddle = isFemale() ? 16 : 28;
            fatHigh = isFemale() ? 24 : 37;
            fatUpper = isFemale() ? 28 : 41;
        } else if (age == 17) {
            fatLow = isFemale() ? 9 : 20;
            fatMiddle = isFemale() ? 16 : 28;
            fatHigh = isFemale() ? 23 : 37;
            fatUpper = isFemale() ? 28 : 41;
        } else if (age <= 39) {
            fatLow = isFemale() ? 11 : 21;
            fatMiddle = isFemale() ? 17 : 28;
            fatHigh = isFemale() ? 22 : 35;
            fatUpper = isFemale() ? 27 : 40;
        } else if (age <= 59) {
            fatLow = isFemale() ? 12 : 22;
            fatMiddle = isFemale() ? 18 : 29;
            fatHigh = isFemale() ? 23 : 36;
            fatUpper = isFemale() ? 28 : 41;
        } else {
            fatLow = isFemale() ? 14 : 23;
            fatMiddle = isFemale() ? 20 : 30;
            fatHigh = isFemale() ? 25 : 37;
            fatUpper = isFemale() ? 30 : 42;
        }
        // For age 30 this returns {11, 17, 22, 27} under the female flag and {21, 28, 35, 40}
        // without it.
        return new double[]{fatLow, fatMiddle, fatHigh, fatUpper};
    }

    @Override
    protected double[] fatPercentRange() {
        double[] fatBounds = populateResult();
        // Prepends a floor of 1 and appends 1.5 times the upper bound: {11, 17, 22, 27} becomes
        // {1, 11, 17, 22, 27, 40.5}. The index literals 00 to 03 are octal but equal their decimal
        // values.
        return new double[]{01.0f, fatBounds[00], fatBounds[01], fatBounds[02], fatBounds[03], (1.0f + 0.5f) * fatBounds[03]};
    }

    @Override
    protected double[] fatMassRange() {
        double[] fatBounds = populateResult();
        double[] fatRange = new double[6];
        // Each percentage bound becomes kilograms of the current weight, with 1 percent as the
        // floor; weight 60 and bounds {11, 17, 22, 27} give {0.6, 6.6, 10.2, 13.2, 16.2, 24.3}.
        fatRange[00] = 1.0d * weight / 100d;
        fatRange[01] = fatBounds[00] * weight / 100d;
        fatRange[02] = fatBounds[01] * weight / 100d;
        fatRange[03] = fatBounds[02] * weight / 100d;
        fatRange[04] = fatBounds[03] * weight / 100d;
        // The cap scales the already converted upper bound, so it equals 1.5 × upper percent ×
        // weight / 100.
        fatRange[05] = (1.0f + 0.5f) * fatRange[04];
        return fatRange;
    }

    @Override
    protected double[] musclePercentRange() {

        // The 45/60 defaults are always replaced, and each age branch assigns the same pair, so
        // the result depends only on the gender flag: {0, 55, 65, 97.5} with it, {0, 45, 60, 90}
        // without.
        double lowMuscle = 45f;
        double highMuscle = 60f;
        if (age < 6) {
            lowMuscle = isFemale() ? 55f : 45f;
            highMuscle = isFemale() ? 65f : 60f;
        } else if (age <= 80) {
            lowMuscle = isFemale() ? 55f : 45f;
            highMuscle = isFemale() ? 65f : 60f;
        } else {
            lowMuscle = isFemale() ? 55f : 45f;
            highMuscle = isFemale() ? 65f : 60f;
        }
        return new double[]{0f, lowMuscle, highMuscle, (1.0f + 0.5f) * highMuscle};
    }

    @Override
    protected double[] muscleMassRange() {

        double lowMuscle = 45f;
        double highMuscle = 60f;
        if (age < 6) {
            lowMuscle = isFemale() ? 55f : 45f;
            highMuscle = isFemale() ? 65f : 60f;
        } else if (age <= 80) {
            lowMuscle = isFemale() ? 55f : 45f;
            highMuscle = isFemale() ? 65f : 60f;
        } else {
            lowMuscle = isFemale() ? 55f : 45f;
            highMuscle = isFemale() ? 65f : 60f;
        }
        // Bounds are percentages of weight: weight 70 without the flag gives 45% and 60%, so {0,
        // 31.5, 42, 63}.
        double min = lowMuscle * weight / 100d;
        double max = highMuscle * weight / 100d;
        return new double[]{0f, min, max, (1.0f + 0.5f) * max};
    }

    @Override
    protected double[] waterPercentRange() {
        double low, high;
        if (isFemale()) {
            // Female-flag bands split at 160 and 170 with strict less-than, so height exactly 160
            // falls in the middle band here; getBodyShape and getSkinValue test height <= 160 and
            // put it in the first band.
            if ((height) < 160) {
                low = 38.5f;
                high = 46.5f;
            } else if ((height) < 170) {
                low = 44.0f;
                high = 52.4f;
            } else {
                low = 49.4f;
                high = 59.4f;
            }
        } else {
            if ((height) < 150) {
                low = 29.1f;
                high = 34.7f;
            } else if ((height) < 160) {
                low = 32.9f;
                high = 37.5f;
            } else {
                low = 36.5f;
                high = 42.5f;
            }
        }
        // The band amounts are treated as kilograms and turned into a percentage of the current
        // weight: height 175 without the flag and weight 70 give about 52.1% and 60.7%. A weight
        // of zero makes both bounds Infinity.
        low = low / weight * 100d;
        high = high / weight * 100d;
        return new double[]{0f, low, high, (1.0f + 0.5f) * high};
    }

    @Override
    protected double[] boneMassRange() {
        // Uses the same height bands and amounts as waterPercentRange, but returns them as they
        // are instead of as percentages of weight; height 175 without the flag gives {0, 36.5,
        // 42.5, 63.75}.
        double low, high;
        if (isFemale()) {
            if ((height) < 160) {
                low = 38.5;
                high = 46.5;
            } else if ((height) < 170) {
                low = 44.0;
                high = 52.400000000000006;
            } else {
                low = 49.4;
                high = 59.4;
            }
        } else {
            if ((height) < 150) {
                low = 29.099999999999998;
                high = 34.699999999999996;
            } else if ((height) < 160) {
                low = 32.900000000000006;
                high = 37.5;
            } else {
                low = 36.5;
                high = 42.5;
            }
        }
        return new double[]{0f, low, high, (1.0f + 0.5f) * high};
    }

    @Override
    protected double[] fatRangeLow() {
        // Fixed bounds that ignore the user; each call builds a new array, and fatRangeHigh
        // returns one with the same values.
        return new double[]{00, 18.5, 25, 30, 45};
    }

    @Override
    protected double[] fatRangeHigh() {
        return fatRangeLow();
    }

    @Override
    protected double[] visceralRange() {
        // The leading zeros in float literals such as 05f change nothing, since floating-point
        // literals are decimal.
        return new double[]{01f, 05f, 10f, 15f, 22.5f};
    }

    @Override
    protected double[] subcutaneousFatRange() {
        // Picks a {low, high} pair from weight bands: under the female flag below 60, 60 to 75
        // inclusive, above 75; otherwise below 45, 45 to 60 inclusive, above 60. Weight 70 without
        // the flag gives {0, 2.3, 2.7, 4.05}.
        double high, low;
        if (isFemale()) {
            if (weight < 60) {
                high = 2.7;
                low = 2.3;
            } else if (weight <= 75) {
                high = 3.1;
                low = 2.6999999999999997;
            } else {
                high = 3.4000000000000004;
                low = 3.0;
            }
        } else {
            if (weight < 45) {
                high = 02f;
                low = 1.6;
            } else if (weight <= 60) {
                high = 2.4000000000000004;
                low = 02f;
            } else {
                high = 2.7;
                low = 2.3;
            }
        }
        return new double[]{00, low, high, 1.5f * high};
    }

    @Override
    protected double[] bmrRange() {
        double rate;
        double min;
        // Multiplies weight by an age-banded rate per kilogram; the 50-69 and 70-plus branches
        // apply the same rates. Age 25 and weight 60 under the female flag give 60 × 24 = 1440 and
        // a max of 2160. This array has three entries and no cap.
        if (age < 18) {
            rate = isFemale() ? 26f : 25.6f;
            min = weight * rate;
        } else if (age < 30) {
            rate = isFemale() ? 24f : 23.6f;
            min = weight * rate;
        } else if (age < 50) {
            rate = isFemale() ? 22.3f : 21.7f;
            min = weight * rate;
        } else if (age < 70) {
            min = isFemale() ? weight * 21.5f : weight * 20.7f;
        } else {
            min = isFemale() ? weight * 21.5f : weight * 20.7f;
        }
        double max = 1.5f * min;
        return new double[]{00, min, max};
    }

    @Override
    protected double[] proteinRange() {
        // The defaults hold when the female flag is false; under the flag they are replaced,
        // giving {0, 16, 18, 27} instead of {0, 14, 16, 24}.
        double min = 14f;
        double max = 16f;
        if (isFemale()) {
            min = 16f;
            max = 18F;
        }
        return new double[]{00, min, max, max * 1.5f};
    }

    @Override
    protected double[] proteinRangeScaled() {
        double proteinMin, proteinMax;
        // Applies proteinRange's percentages to weight: weight 50 under the female flag gives {0,
        // 8, 9, 13.5}.
        if (isFemale()) {
            proteinMin = 0.16 * weight;
            proteinMax = 0.18 * weight;
        } else {
            proteinMin = 0.14 * weight;
            proteinMax = 0.16 * weight;
        }
        return new double[]{0f, proteinMin, proteinMax, (1.0f + 0.5f) * proteinMax};
    }

    @Override
    protected double[] leanMassRange() {
        double leanMin, leanMax;
        // Fixed values chosen only by the gender flag: about {0, 8.6, 16.7, 25.05} with it and {0,
        // 18.5, 26.7, 40.05} without.
        if (isFemale()) {
            leanMin = 8.6;
            leanMax = 16.7;
        } else {
            leanMin = 18.5;
            leanMax = 26.7;
        }
        return new double[]{0f, leanMin, leanMax, (1.0f + 0.5f) * leanMax};
    }

    /**
     * Percentage bounds by gender flag only, the same percentages that waterMassRange applies to
     * weight.
     */
    protected double[] waterRange() {
        double waterMin, waterMax;
        if (isFemale()) {
            waterMin = 49.0f;
            waterMax = 59.0f;
        } else {
            waterMin = 40.0f;
            waterMax = 50.0f;
        }
        return new double[]{0f, waterMin, waterMax, (1.0f + 0.5f) * waterMax};
    }

    @Override
    protected double[] waterMassRange() {
        double waterMin, waterMax;
        if (isFemale()) {
            // weight / 100f turns each percentage into kilograms: weight 60 under the female flag
            // gives {0, 29.4, 35.4, 53.1}.
            waterMin = 49.0f * (weight / 100f);
            waterMax = 59.0f * (weight / 100f);
        } else {
            waterMin = 40.0f * (weight / 100f);
            waterMax = 50.0f * (weight / 100f);
        }
        return new double[]{0f, waterMin, waterMax, (1.0f + 0.5f) * waterMax};
    }

    @Override
    public BodyAnalysis calculate(UserInfo2 userInfo, double weight, double height, double impedance, int resistance, String macAddress) {
        // Passes every argument to the base implementation unchanged. The hooks in this class read
        // the inherited height, weight, age and userType fields, so those must hold the current
        // values before any hook is used.
        return super.calculate(userInfo, weight, height, impedance, resistance, macAddress);
    }

    @Override
    protected double invalidValue() {
        // Height squared times 22, divided by 10000: height 170 gives 63.58. getWaistHipValue
        // subtracts this from weight.
        return height * 22.0 * height / 10000.0;
    }

    @Override
    protected double getFatPercent() {
        // The gender term comes from userType, not isFemale: (userType + 1) % 2 is 1 for 0 and 0
        // for 1. For BMI 22, age 30 and userType 0, 26.4 + 6.9 - 10.8 - 5.4 = 17.1.
        double genderf = (userType + 1) % 2;
        double fat = 1.2f * getBmi() + 0.23 * age - 10.8 * genderf - 5.4;
        // Negative results clamp to 0, and so does NaN, because the comparison fails; getSkinValue
        // returns 0 whenever this yields 0.
        return fat > 0 ? fat : 0;
    }

    @Override
    protected double getFatMass() {
        // Fat percentage applied to weight: 17.1% of 60 is 10.26.
        return getFatPercent() * weight / 100f;
    }

    @Override
    protected double getBoneRate() {
        // For height 170, weight 70 and age 30: 50.745 + 1.396 + 6.93 - 0.27 = 58.801.
        double boneRate = height * 0.597 / 2.0 + 1.396 + weight * 0.099 - age * 0.009;
        return boneRate;
    }

    @Override
    protected double getVisceralLevel() {
        // Scales getBoneRate by weight: 70 × 58.801 / 100 ≈ 41.16.
        return weight * getBoneRate() / 100f;
    }

    @Override
    protected double getMetabolicRate() {
        //BMR
        int ageFactor = isFemale() ? 5 : 8;
        int offset = isFemale() ? 320000 : 290000;
        // Under the female flag (factor 5, offset 320000) with BMI 22 and age 30: ((220 - 30) ×
        // 1445 + 1000 × 18800 - 320000) / 40000 ≈ 468.86, and weight 60 then gives 468.86 × 60 /
        // 11000 ≈ 2.56. Age enters as (age - 30), so age 30 drops the age term.
        double heightMInBMR = ((getBmi() * 10F - 30F) * 1445F + (1000F - (age - 30F) * ageFactor) * 18800F - offset) / 40000f;
        return heightMInBMR * weight / 11000F;
    }

    @Override
    protected double getWaterPercent() {
        // Water mass as a share of weight: 47.18 of 60 is about 78.6%. A weight of zero yields NaN
        // or Infinity rather than an exception.
        return getWaterMass() / weight * 100f;
    }

    @Override
    protected double getWaterMass() {
        // Weight minus fat mass, minus the getMetabolicRate term: weight 60, fat 17.1% and a term
        // of 2.56 give 60 - 10.26 - 2.56 = 47.18. Nothing is cached, so each call recomputes
        // getBmi, getFatPercent and getMetabolicRate.
        return (weight - weight * getFatPercent() / 100f) - getMetabolicRate();
    }

    @Override
    protected double getBodyAgeValue() {
        // 35% of water mass: 47.18 × 0.35 ≈ 16.51; getFatIndex scales this by weight.
        return getWaterMass() * 0.35f;
    }

    @Override
    protected double getFatIndex() {
        // From 16.51 and weight 60: 16.51 × 60 / 100 ≈ 9.91.
        return getBodyAgeValue() * weight / 100f;
    }

    @Override
    protected int getBodyAge() {
        // Two linear formulas in weight, height and age, picked by the gender flag; weight 60,
        // height 170 and age 30 under the flag give 66 + 822 + 850 - 204 = 1534.
        double bodyAge = isFemale() ? 66 + 13.7 * weight + 5.0f * height - 6.8 * age
                : 655 + 9.6 * weight + 1.7 * height - 4.7 * age;
        // The cast truncates toward zero, so 1534.9 would also become 1534.
        return (int) bodyAge;
    }

    @Override
    protected int getSkeletalScore() {
        // The divisor is zero when weight or height is zero; the division below then gives NaN or
        // Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        double divisor = weight * 0.444 * height * 0.663 * 88.83 / 10000;
        double A = getFatMass();
        double B = (1 - A / 80) * weight;
        // For weight 60, height 170, age 30 and fat mass 10.26: divisor ≈ 26.67, B ≈ 52.31, and 21
        // + 0.3 × (1.96 + 51.3) / 2 ≈ 28.99, truncated to 28.
        return (int) (0.7 * age + (0.3 * (B / divisor + A / 0.2f) / 2));
    }

    @Override
    protected int getBodyScore() {
        int fatFactor = isFemale() ? 10 : 7;
        int offset = isFemale() ? 60000 : 80000;
        // Under the female flag with age 30, BMI 22 and fat 17.1: 45000 + 22 × 100 × 17.1 × 10 -
        // 60000 = 361200.
        double bodyScore = 1500f * age + getBmi() * 100f * getFatPercent() * fatFactor - offset;
        // Negative raw scores become 0; otherwise dividing by 1e5 turns 361200 into 3.612.
        bodyScore = bodyScore >= 0 ? bodyScore / 1.0e5 : 0;
        double fatPercent = getFatPercent();
        double fatScore = fatPercent * 10 - bodyScore * 10;
        // Fat at or below 25.6 keeps the score. Above that, a fatScore from 0 to 10 lowers it by
        // 1, above 10 keeps it, and a negative fatScore replaces it with fat percent minus 1. In
        // the example 17.1 ≤ 25.6, so 3.612 rounds to 4.
        if (fatPercent <= 25.6) {
        } else if (fatScore >= 0 && fatScore <= 10) {
            bodyScore = bodyScore - 1;
        } else if (fatScore > 10) {
        } else {
            bodyScore = fatPercent - 1;
        }
        int score = (int) Math.round(bodyScore);
        // Scores below 1, including a clamped zero, are raised to 1.
        return score < 1 ? 1 : score;
    }


    @Override
    protected ObesityLevel getObesityLevel() {
        double min = 0.0f;
        double mid = 0.0f;
        double high = 0.0f;
        // Each row sets three fat-mass thresholds as percentages of weight. Female-flag rows group
        // ages up to 7, 8-11 and 12-13; both sides have single-year rows up to 17, then 18-39,
        // 40-59 and older.
        if (isFemale()) {
            if (age <= 7.0f) {
                // min is already in kilograms. mid and high are still 100 times too large until
                // they are divided below.
                min = (15.9f * weight) / 100F;
                mid = 24.9f * weight;
                high = 29.9f * weight;
            } else if (age <= 11.0f) {
                min = (15.9f * weight) / 100F;
                mid = 25.9f * weight;
                high = 29.9f * weight;
            } else if (age <= 13.0f) {
                min = (15.9f * weight) / 100F;
                mid = 24.9f * weight;
                high = 29.9f * weight;
            } else if (age == 14.0f) {
                min = (14.9f * weight) / 100F;
                mid = 24.9f * weight;
                high = 28.9f * weight;
            } else if (age == 15.0f) {
                min = (14.9f * weight) / 100F;
                mid = 23.9f * weight;
                high = 28.9f * weight;
            } else if (age == 16.0f) {
                min = (15.9f * weight) / 100F;
                mid = 23.9f * weight;
                high = 27.9f * weight;
            } else if (age == 17.f) {
                min = (15.9f * weight) / 100F;
                mid = 22.9f * weight;
                high = 27.9f * weight;
            } else if (age <= 39.0f) {
                min = (16.9f * weight) / 100F;
                mid = 21.9f * weight;
                high = 26.9f * weight;
            } else if (age <= 59.0f) {
                min = (17.9f * weight) / 100F;
                mid = 22.9f * weight;
                high = 27.9f * weight;
            } else {
                min = (19.9f * weight) / 100F;
                mid = 24.9f * weight;
                high = 29.9f * weight;
            }
        } else {
            if (age <= 6.0f) {
                min = (15.9f * weight) / 100F;
                mid = 24.9f * weight;
                high = 28.9f * weight;
            } else if (age == 7.0f) {
                min = (16.9f * weight) / 100F;
                mid = 24.9f * weight;
                high = 29.9f * weight;
            } else if (age == 8.0f) {
                min = (17.9f * weight) / 100F;
                mid = 25.9f * weight;
                high = 30.9f * weight;
            } else if (age == 9.0f) {
                min = (18.9f * weight) / 100F;
                mid = 27.9f * weight;
                high = 31.9f * weight;
            } else if (age == 10.0f) {
                min = (19.9f * weight) / 100F;
                mid = 30.9f * weight;
                high = 34.9f * weight;
            } else if (age == 11.0f) {
                min = (21.9f * weight) / 100F;
                mid = 30.9f * weight;
                high = 34.9f * weight;
            } else if (age == 12.0f) {
                min = (22.9f * weight) / 100F;
                mid = 31.9f * weight;
                high = 35.9f * weight;
            } else if (age == 13.0f) {
                min = (22.9f * weight) / 100F;
                mid = 31.9f * weight;
                high = 35.9f * weight;
            } else if (age == 14.0f) {
                min = (25.9f * weight) / 100F;
                mid = 34.9f * weight;
                high = 38.9f * weight;
            } else if (age == 15.0f) {
                min = (25.9f * weight) / 100F;
                mid = 34.9f * weight;
                high = 38.9f * weight;
            } else if (age == 16.0f) {
                min = (27.9f * weight) / 100F;
                mid = 36.9f * weight;
                high = 40.9f * weight;
            } else if (age <= 17.0f) {
                min = (27.9f * weight) / 100F;
                mid = 36.9f * weight;
                high = 40.9f * weight;
            } else if (age <= 39.0f) {
                min = (27.9f * weight) / 100F;
                mid = 34.9f * weight;
                high = 39.9f * weight;
            } else if (age <= 59.f) {
                min = (28.9f * weight) / 100F;
                mid = 35.9f * weight;
                high = 40.9f * weight;
            } else {
                min = (29.9f * weight) / 100F;
                mid = 36.9f * weight;
                high = 41.9f * weight;
            }
        }
        mid = mid / 100f;
        double max = high / 100f;
        // For weight 60 and age 30 under the female flag the thresholds are 10.14, 13.14 and 16.14
        // kg, so a fat mass of 10.26 is OVERWEIGHT.
        double fatMass = getFatMass();
        if (fatMass <= min) {
            return ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        }
        if (fatMass <= mid) {
            return ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        }
        if (fatMass <= max) {
            return ObesityLevel.VT_OBESITY_LEVEL_MILD;
        }
        if (fatMass > max) {
            return ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        }
        // Reached only when fat mass is NaN, since NaN fails every comparison above.
        return ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }

    @Override
    protected double getProteinRatio() {
        // Fat percentage minus 0.4 per body-score point: 17.1 - 4 × 0.4 = 15.5.
        return getFatPercent() - getBodyScore() * 0.4f;
    }

    @Override
    protected double getMuscleRatio() {
        // Adds back the term getWaterMass subtracted, so the result is weight less getFatMass up
        // to float rounding: 60 - 10.26 = 49.74.
        return getWaterMass() + getMetabolicRate();
    }

    @Override
    protected double getLeanValue() {
        // 68% of water mass: 47.18 × 0.68 ≈ 32.08.
        return getWaterMass() * 0.68f;
    }

    @Override
    protected double getWaistHipValue() {
        // Weight minus invalidValue: weight 70 and height 170 give 70 - 63.58 = 6.42; a lighter
        // weight gives a negative result.
        return weight - invalidValue();
    }

    @Override
    protected double getPulseWaveValue() {
        double k;
        double a;
        // k is a fat-mass threshold in kilograms by age and gender flag. Most rows repeat
        // getObesityLevel's min threshold, but non-female ages 13 and 15 use 24.9 and 26.9 where
        // that method uses 22.9 and 25.9.
        if (isFemale()) {
            if (age <= 13.0) {
                k = 15.9f * weight / 100f;
            } else if (age == 14.0f || age == 15.0f) {
                k = 14.9f * weight / 100f;
            } else if (age == 16.0f || age == 17.0f) {
                k = 15.9f * weight / 100f;
            } else if (age <= 39.0f) {
                k = 16.9f * weight / 100f;
            } else if (age <= 59.0f) {
                k = 17.9f * weight / 100f;
            } else {
                k = 19.9f * weight / 100f;
            }
        } else {
            if (age <= 6.0f) {
                k = 15.9f * weight / 100f;
            } else if (age == 7.0f) {
                k = 16.9f * weight / 100f;
            } else if (age == 8.0f) {
                k = 17.9f * weight / 100f;
            } else if (age == 9.0f) {
                k = 18.9f * weight / 100f;
            } else if (age == 10.0f) {
                k = 19.9f * weight / 100f;
            } else if (age == 11.0f) {
                k = 21.9f * weight / 100f;
            } else if (age == 12.0f) {
                k = 22.9f * weight / 100f;
            } else if (age == 13.0f) {
                k = 24.9f * weight / 100f;
            } else if (age == 14.0f) {
                k = 25.9f * weight / 100f;
            } else if (age == 15.0f) {
                k = 26.9f * weight / 100f;
            } else if (age == 16.0f) {
                k = 27.9f * weight / 100f;
            } else if (age == 17.0f) {
                k = 27.9f * weight / 100f;
            } else if (age <= 39) {
                k = 27.9f * weight / 100f;
            } else if (age <= 59f) {
                k = 28.9f * weight / 100f;
            } else {
                k = 29.9f * weight / 100f;
            }
        }
        // Fat mass above k, never below 0: 10.26 - 10.14 gives 0.12.
        a = getFatMass() - k;
        return a < 0 ? 0 : a;
    }

    @Override
    protected double getSkinValue() {
        // getFatPercent gives 0 only after clamping a non-positive or NaN value, and that case
        // returns 0 before any water comparison.
        if (getFatPercent() == 0) return 0;

        double minWater;

        // minWater is a percentage of weight chosen by height band, with inclusive upper limits of
        // 160 and 169 under the female flag, 150 and 159 otherwise.
        if (isFemale()) {
            if (height <= 160) {
                minWater = weight * 38.5 / 100f;
            } else if (height <= 169) {
                minWater = weight * 44.0 / 100f;
            } else {
                minWater = weight * 49.4f / 100f;
            }
        } else {
            if (height <= 150) {
                minWater = weight * 29.1f / 100f;
            } else if (height <= 159) {
                minWater = weight * 32.9f / 100f;
            } else {
                minWater = weight * 36.5 / 100f;
            }
        }

        double s = getWaterMass() - minWater;
        // Only a shortfall is kept: the result is waterMass - minWater when that is zero or
        // negative, else 0, so it never exceeds 0. Weight 60, height 170 under the female flag:
        // minWater 29.64 against 47.18 gives 0.
        return s > 0 ? 0 : s;
    }

    @Override
    protected BodyShape getBodyShape() {
        double fatPercent = getFatPercent();
        double waterMass = getWaterMass();

        int fat; // 低水平/正常水平/高水平, 1/2/3
        int water; // 低水平/正常水平/高水平, 1/2/3
        // For whole-number ages the cut points match fatLow and fatHigh from populateResult for
        // the same age and gender flag: below low gives 1, below high gives 2, otherwise 3. A NaN
        // fat percentage fails both tests and becomes 3.
        if (isFemale()) {
            if (age <= 7) {
                if (fatPercent < 7) {
                    fat = 1;
                } else if (fatPercent < 25) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age <= 11) {
                if (fatPercent < 7) {
                    fat = 1;
                } else if (fatPercent < 26) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age <= 14) {
                if (fatPercent < 7) {
                    fat = 1;
                } else if (fatPercent < 25) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age <= 16) {
                if (fatPercent < 8) {
                    fat = 1;
                } else if (fatPercent < 24) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age <= 17) {
                if (fatPercent < 9) {
                    fat = 1;
                } else if (fatPercent < 23) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age < 40) {
                if (fatPercent < 11) {
                    fat = 1;
                } else if (fatPercent < 22) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age < 60) {
                if (fatPercent < 12) {
                    fat = 1;
                } else if (fatPercent < 23) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else {
                if (fatPercent < 14) {
                    fat = 1;
                } else if (fatPercent < 25) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            }
        } else {
            if (age <= 6) {
                if (fatPercent < 8) {
                    fat = 1;
                } else if (fatPercent < 25) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 7) {
                if (fatPercent < 9) {
                    fat = 1;
                } else if (fatPercent < 25) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 8) {
                if (fatPercent < 10) {
                    fat = 1;
                } else if (fatPercent < 26) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 9) {
                if (fatPercent < 10) {
                    fat = 1;
                } else if (fatPercent < 28) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 10) {
                if (fatPercent < 11) {
                    fat = 1;
                } else if (fatPercent < 29) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 11) {
                if (fatPercent < 13) {
                    fat = 1;
                } else if (fatPercent < 31) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 12) {
                if (fatPercent < 14) {
                    fat = 1;
                } else if (fatPercent < 32) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 13) {
                if (fatPercent < 15) {
                    fat = 1;
                } else if (fatPercent < 34) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 14) {
                if (fatPercent < 17) {
                    fat = 1;
                } else if (fatPercent < 35) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 15) {
                if (fatPercent < 18) {
                    fat = 1;
                } else if (fatPercent < 36) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 16) {
                if (fatPercent < 19) {
                    fat = 1;
                } else if (fatPercent < 37) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age == 17) {
                if (fatPercent < 20) {
                    fat = 1;
                } else if (fatPercent < 37) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age > 17 && age <= 39) {
                if (fatPercent < 21) {
                    fat = 1;
                } else if (fatPercent < 35) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else if (age <= 59) {
                if (fatPercent < 22) {
                    fat = 1;
                } else if (fatPercent < 36) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            } else {
                if (fatPercent < 23) {
                    fat = 1;
                } else if (fatPercent < 37) {
                    fat = 2;
                } else {
                    fat = 3;
                }
            }
        }

        // Water mass in kilograms is compared with the same height-banded amounts that
        // boneMassRange returns, with inclusive upper limits, so a mass equal to the upper amount
        // is still level 2; NaN becomes 3.
        if (isFemale()) {
            if (height <= 160) {
                if (waterMass < 38.5) {
                    water = 1;
                } else if (waterMass <= 46.5) {
                    water = 2;
                } else {
                    water = 3;
                }
            } else if (height <= 169) {
                if (waterMass < 44.0) {
                    water = 1;
                } else if (waterMass <= 52.400000000000006) {
                    water = 2;
                } else {
                    water = 3;
                }
            } else {
                if (waterMass < 49.4) {
                    water = 1;
                } else if (waterMass <= 59.4) {
                    water = 2;
                } else {
                    water = 3;
                }
            }
        } else {
            if (height <= 150) {
                if (waterMass < 29.099999999999998) {
                    water = 1;
                } else if (waterMass <= 34.699999999999996) {
                    water = 2;
                } else {
                    water = 3;
                }
            } else if (height <= 159) {
                if (waterMass < 32.900000000000006) {
                    water = 1;
                } else if (waterMass <= 37.5) {
                    water = 2;
                } else {
                    water = 3;
                }
            } else {
                if (waterMass < 36.5) {
                    water = 1;
                } else if (waterMass <= 42.5) {
                    water = 2;
                } else {
                    water = 3;
                }
            }
        }
        BodyShape shape;
        // Every path above sets both levels to 1, 2 or 3, so one of the nine pairs always matches.
        // Fat 17.1% at age 30 and water 47.18 kg at height 170 under the female flag give levels 2
        // and 1, so SLIM.
        if (fat == 1 && water == 1) shape = BodyShape.VT_BODY_SHAPE_SLENDER;
        else if (fat == 1 && water == 2) shape = BodyShape.VT_BODY_SHAPE_LEAN;
        else if (fat == 1 && water == 3) shape = BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        else if (fat == 2 && water == 1) shape = BodyShape.VT_BODY_SHAPE_SLIM;
        else if (fat == 2 && water == 2) shape = BodyShape.VT_BODY_SHAPE_FIT;
        else if (fat == 2 && water == 3) shape = BodyShape.VT_BODY_SHAPE_ATHLETIC;
        else if (fat == 3 && water == 1) shape = BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        else if (fat == 3 && water == 2) shape = BodyShape.VT_BODY_SHAPE_CHUBBY;
        else if (fat == 3 && water == 3) shape = BodyShape.VT_BODY_SHAPE_BEEFY;
        else shape = BodyShape.VT_BODY_SHAPE_ERROR;
        return shape;
    }

    @Override
    protected NutritionState getNutritionState() {
        double bmi = getBmi();
        // Upper bounds are inclusive, so BMI exactly 24 is NORMAL and 28 is OVERNUTRITION; a NaN
        // BMI fails every test and falls through to the last value.
        if (bmi <= 16.f) {
            return NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        }
        if (bmi <= 17.5f) {
            return NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        }
        if (bmi <= 18.5f) {
            return NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        }
        if (bmi <= 24.f) {
            return NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        }
        if (bmi <= 28.f) {
            return NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        }
        return NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
    }

    @Override
    protected int getSubcutaneousLevel() {
        // step 1
        double bmi = getBmi();

        double bmiBase, bmiSpan, bmiEdge, bmiPeak;
        // Each BMI band sets a base, span, edge and peak for base + (1 - |peak - bmi| / |peak -
        // edge|) × span, which is base + span at the peak and falls linearly away from it. In the
        // lowest band the edge is the age value.
        if (bmi <= 18.5) {
            bmiBase = 50.f;
            bmiSpan = 34.f;
            bmiEdge = age;
            bmiPeak = 18.5f;
        } else if (bmi < 25.) {
            // BMI 22 hits the peak: 84 + (1 - 0 / 3.5) × 16 = 100; BMI 20 gives 84 + (1 - 2 / 3.5)
            // × 16 ≈ 90.86.
            bmiBase = 84.f;
            bmiSpan = 16.f;
            bmiEdge = 18.5f;
            bmiPeak = 22.f;
        } else {
            // Above 25 the score drops 2.16 per BMI unit: BMI 30 gives 30 + (1 - 5 / 25) × 54 =
            // 73.2.
            bmiBase = 30.f;
            bmiSpan = 54.f;
            bmiEdge = 0.f;
            bmiPeak = 25.f;
        }

        // A zero denominator, where bmiPeak equals bmiEdge, yields Infinity or NaN rather than an exception.
        double bmiScore = bmiBase + (1.0f - (Math.abs(bmiPeak - bmi) / (Math.abs(bmiPeak - bmiEdge)))) * bmiSpan;

        // step2
        double fat = getFatPercent();

        double fatBase;
        double fatSpan;
        double fatEdge;
        double fatPeak;
        // Fat bands depend on age groups 10-17, 18-30, 31-40 and 41-60; any other age, including
        // under 10, uses the last group. Each group has the same three-band shape as the BMI step.
        if (age >= 10 && age <= 17) {
            if (fat <= 12.1) {
                fatBase = 50.f;
                fatSpan = 34.f;
                fatEdge = age;
                fatPeak = 12.1f;
            } else if (fat < 17.0) {
                fatBase = 84.f;
                fatSpan = 16.f;
                fatEdge = 17.f;
                fatPeak = 14.5f;
            } else {
                fatBase = 30.f;
                fatSpan = 54.f;
                fatEdge = 0.f;
                fatPeak = 17.f;
            }
        } else if (age > 17 && age <= 30) {
            if (fat <= 12.5) {
                fatBase = 50.f;
                fatSpan = 34.f;
                fatEdge = age;
                fatPeak = 12.5f;
            } else if (fat < 18.0) {
                // Age 30 with fat 17.1 lands here: 84 + (1 - 2.1 / 3) × 16 = 88.8.
                fatBase = 84.f;
                fatSpan = 16.f;
                fatEdge = 18.f;
                fatPeak = 15.f;
            } else {
                fatBase = 30.f;
                fatSpan = 54.f;
                fatEdge = 0.f;
                fatPeak = 18.f;
            }
        } else if (age > 30 && age <= 40) {
            if (fat <= 13.1) {
                fatBase = 50.f;
                fatSpan = 34.f;
                fatEdge = age;
                fatPeak = 13.1f;
            } else if (fat < 18.4) {
                fatBase = 84.f;
                fatSpan = 16.f;
                fatEdge = 18.4f;
                fatPeak = 15.5f;
            } else {
                fatBase = 30.f;
                fatSpan = 54.f;
                fatEdge = 0.f;
                fatPeak = 18.4f;
            }
        } else if (age > 40 && age <= 60) {
            if (fat <= 13.5) {
                fatBase = 50.f;
                fatSpan = 34.f;
                fatEdge = age;
                fatPeak = 13.5f;
            } else if (fat < 19.0) {
                fatBase = 84.f;
                fatSpan = 16.f;
                fatEdge = 19.f;
                fatPeak = 16.f;
            } else {
                fatBase = 30.f;
                fatSpan = 54.f;
                fatEdge = 0.f;
                fatPeak = 19.f;
            }
        } else {
            if (fat <= 14.1) {
                fatBase = 50.f;
                fatSpan = 34.f;
                fatEdge = age;
                fatPeak = 14.1f;
            } else if (fat < 19.4) {
                fatBase = 84.f;
                fatSpan = 16.f;
                fatEdge = 19.4f;
                fatPeak = 16.5f;
            } else {
                fatBase = 30.f;
                fatSpan = 54.f;
                fatEdge = 0.f;
                fatPeak = 19.4f;
            }
        }
        double fatScore = fatBase + (1.0f - (Math.abs(fatPeak - fat) / (Math.abs(fatPeak - fatEdge)))) * fatSpan;
        // Both parts weigh equally: bmiScore 100 and fatScore 88.8 give 94.4, which rounds to 94.
        double score = bmiScore * 0.5f + fatScore * 0.5f;
        return (int) Math.round(score);
    }

    @Override
    protected double getTargetWeight() {
        // Water percentage scaled by 0.68: 47.18 of weight 60 is about 78.6%, times 0.68 ≈ 53.5.
        return getWaterMass() / weight * 100 * 0.68f;
    }

    // The gender flag is inverted relative to the base calculator.
    @Override
    protected boolean isFemale() {
        // Every isFemale() call in this class resolves here, so each gender branch above sees the
        // negated base answer; getFatPercent alone reads userType directly instead.
        return !super.isFemale();
    }

}
