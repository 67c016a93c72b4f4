/*
 * Supplies one body-composition model's reference bands and derived body metrics, overriding hook
 * methods of its base calculator. Each value is computed at call time from the height, weight, age
 * and sex fields it reads from the base class. The range methods look up age, height or weight
 * bands and return boundary arrays. The metric methods form a chain: fat percent comes from BMI
 * and age, fat mass from fat percent, and water mass from weight less fat mass and
 * getMetabolicRate; several later values build on water mass or fat mass. Nothing is cached, so
 * each getter recomputes its whole chain from the current fields.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.UserInfo2;

/**
 * Each range method here returns an array whose first entry is a fixed floor (0, 1, or 1 % of
 * weight) and whose last entry is 1.5 times the entry before it.
 */
public class BodyMetricsCalculator2 extends BodyCompositionCalculator {

    /**
     * Holds the shared instance; it stays null until getInstance first runs.
     */
    protected static BodyMetricsCalculator2 instance5;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BodyMetricsCalculator2 getInstance() {
        if (instance5 == null) {
            instance5 = new BodyMetricsCalculator2();
        }
        return instance5;
    }

    /**
     * Builds six band edges around a height-based reference value std: a floor of 0, the −20 % and
     * −10 % points, the +10 % and +20 % points, and a top at 1.5 times the +20 % point. Example
     * with isFemale() true and height 170: std ≈ 63, giving about {0, 50.4, 56.7, 69.3, 75.6,
     * 113.4}. The float literals 0.7f, 0.6f, 0.2f and 0.1f widen to doubles that are not exactly
     * their decimal values, so results carry small rounding.
     */
    @Override
    protected double[] bmiRangeNormal18() {
        double std = isFemale() ? (height - 80.0) * 0.7f : (height - 70.0) * 0.6f;
        double upper = std * 0.2f;
        double overweightLow = std * 0.1f;
        return new double[]{0, std - upper, std - overweightLow, std + overweightLow, std + upper, (std + upper) * 1.5};
    }

    /**
     * Returns exactly what bmiRangeNormal18 returns, so an override of that method changes both
     * results.
     */
    protected double[] bmiRangeNormal18Ext() {
        return bmiRangeNormal18();
    }

    /**
     * Looks up four ascending fat-percent cut points for the current age and sex flag. Ages 7 to
     * 17 each have their own row, 18 to 39, 40 to 59 and 60 or more share rows, and any age of 6
     * or below, including 0, takes the first row. Example: age 30 with isFemale() false gives {21,
     * 28, 35, 40}. fatPercentRange and fatMassRange both read this table, and for whole-number
     * ages getBodyShape repeats its first and third entries as literals.
     */
    protected double[] populateResult() {
        double fatLow, fatMiddle, fatHigh, fatUpper;
        // The chain relies on its order: a later test such as age <= 39 only sees ages the earlier
        // branches left, so reordering would send teenagers to adult rows.
        if (age <= 6) {
            fatLow = isFemale() ? 7.0 : 8.0;
            fatMiddle = isFemale() ? 16.0 : 16.0;
            fatHigh = isFemale() ? 25.0 : 25.0;
            fatUpper = isFemale() ? 30.0 : 29.0;
        } else if (age == 7) {
            fatLow = isFemale() ? 7.0 : 9.0;
            fatMiddle = isFemale() ? 16.0 : 17.0;
            fatHigh = isFemale() ? 25.0 : 25.0;
            fatUpper = isFemale() ? 30.0 : 30.0;
        } else if (age == 8) {
            fatLow = isFemale() ? 7.0 : 10.0;
            fatMiddle = isFemale() ? 16.0 : 18.0;
            fatHigh = isFemale() ? 26.0 : 26.0;
            fatUpper = isFemale() ? 30.0 : 31.0;
        } else if (age == 9) {
            fatLow = isFemale() ? 7.0 : 10.0;
            fatMiddle = isFemale() ? 16.0 : 19.0;
            fatHigh = isFemale() ? 26.0 : 28.0;
            fatUpper = isFemale() ? 30.0 : 32.0;
        } else if (age == 10) {
            fatLow = isFemale() ? 7.0 : 11.0;
            fatMiddle = isFemale() ? 16.0 : 20.0;
            fatHigh = isFemale() ? 26.0 : 29.0;
            fatUpper = isFemale() ? 30.0 : 33.0;
        } else if (age == 11) {
            fatLow = isFemale() ? 7.0 : 13.0;
            fatMiddle = isFemale() ? 16.0 : 22.0;
            fatHigh = isFemale() ? 26.0 : 31.0;
            fatUpper = isFemale() ? 30.0 : 35.0;
        } else if (age == 12) {
            fatLow = isFemale() ? 7.0 : 14.0;
            fatMiddle = isFemale() ? 16.0 : 23.0;
            fatHigh = isFemale() ? 25.0 : 32.0;
            fatUpper = isFemale() ? 30.0 : 36.0;
        } else if (age == 13) {
            fatLow = isFemale() ? 7.0 : 15.0;
            fatMiddle = isFemale() ? 16.0 : 25.0;
            fatHigh = isFemale() ? 25.0 : 34.0;
            fatUpper = isFemale() ? 30.0 : 38.0;
        } else if (age == 14) {
            fatLow = isFemale() ? 7.0 : 17.0;
            fatMiddle = isFemale() ? 15.0 : 26.0;
            fatHigh = isFemale() ? 25.0 : 35.0;
            fatUpper = isFemale() ? 29.0 : 39.0;
        } else if (age == 15) {
            fatLow = isFemale() ? 8.0 : 18.0;
            fatMiddle = isFemale() ? 15.0 : 27.0;
            fatHigh = isFemale() ? 24.0 : 36.0;
            fatUpper = isFemale() ? 29.0 : 40.0;
        } else if (age == 16) {
            fatLow = isFemale() ? 8.0 : 19.0;
            fatMiddle = isFemale() ? 16.0 : 28.0;
            fatHigh = isFemale() ? 24.0 : 37.0;
            fatUpper = isFemale() ? 28.0 : 41.0;
        } else if (age == 17) {
            fatLow = isFemale() ? 9.0 : 20.0;
            fatMiddle = isFemale() ? 16.0 : 28.0;
            fatHigh = isFemale() ? 23.0 : 37.0;
            fatUpper = isFemale() ? 28.0 : 41.0;
        } else if (age <= 39) {
            fatLow = isFemale() ? 11.0 : 21.0;
            fatMiddle = isFemale() ? 17.0 : 28.0;
            fatHigh = isFemale() ? 22.0 : 35.0;
            fatUpper = isFemale() ? 27.0 : 40.0;
        } else if (age <= 59) {
            fatLow = isFemale() ? 12.0 : 22.0;
            fatMiddle = isFemale() ? 18.0 : 29.0;
            fatHigh = isFemale() ? 23.0 : 36.0;
            fatUpper = isFemale() ? 28.0 : 41.0;
        } else {
            fatLow = isFemale() ? 14.0 : 23.0;
            fatMiddle = isFemale() ? 20.0 : 30.0;
            fatHigh = isFemale() ? 25.0 : 37.0;
            fatUpper = isFemale() ? 30.0 : 42.0;
        }
        return new double[]{fatLow, fatMiddle, fatHigh, fatUpper};
    }

    /**
     * Wraps populateResult's four cut points with a floor of 1.0 and a top of 1.5 times the last
     * one. Example: age 30 with isFemale() false gives {1, 21, 28, 35, 40, 60}.
     */
    @Override
    protected double[] fatPercentRange() {
        double[] fatBounds = populateResult();
        return new double[]{1.0, fatBounds[0], fatBounds[1], fatBounds[2], fatBounds[3], fatBounds[3] * 1.5};
    }

    /**
     * Turns the same cut points, plus the 1 % floor, into masses by taking each as a percentage of
     * weight. Example: the row {21, 28, 35, 40} at weight 70 gives {0.7, 14.7, 19.6, 24.5, 28,
     * 42}. populateResult runs again here rather than sharing the array with fatPercentRange.
     */
    @Override
    protected double[] fatMassRange() {
        double[] fatBounds = populateResult();
        return new double[]{1.0 * weight / 100.0, fatBounds[0] * weight / 100.0, fatBounds[1] * weight / 100.0, fatBounds[2] * weight / 100.0, fatBounds[3] * weight / 100.0, fatBounds[3] * weight / 100.0 * 1.5};
    }

    /**
     * The three age branches assign the same pair, so the result depends only on the sex flag: {0,
     * 55, 65, 97.5} when isFemale() is true and {0, 45, 60, 90} otherwise.
     */
    @Override
    protected double[] musclePercentRange() {
        double lowMuscle, highMuscle;
        if (age < 6) {
            lowMuscle = isFemale() ? 55.0 : 45.0;
            highMuscle = isFemale() ? 65.0 : 60.0;
        } else if (age <= 80) {
            lowMuscle = isFemale() ? 55.0 : 45.0;
            highMuscle = isFemale() ? 65.0 : 60.0;
        } else {
            lowMuscle = isFemale() ? 55.0 : 45.0;
            highMuscle = isFemale() ? 65.0 : 60.0;
        }
        return new double[]{0, lowMuscle, highMuscle, highMuscle * 1.5};
    }

    /**
     * Applies the same percentage pair as musclePercentRange to weight. Example: weight 60 with
     * isFemale() true gives {0, 33, 39, 58.5}.
     */
    @Override
    protected double[] muscleMassRange() {
        double lowMuscle, highMuscle;
        if (age < 6) {
            lowMuscle = isFemale() ? 55.0 : 45.0;
            highMuscle = isFemale() ? 65.0 : 60.0;
        } else if (age <= 80) {
            lowMuscle = isFemale() ? 55.0 : 45.0;
            highMuscle = isFemale() ? 65.0 : 60.0;
        } else {
            lowMuscle = isFemale() ? 55.0 : 45.0;
            highMuscle = isFemale() ? 65.0 : 60.0;
        }
        return new double[]{0, weight * lowMuscle / 100.0, weight * highMuscle / 100.0, weight * highMuscle / 100.0 * 1.5};
    }

    /**
     * Chooses a low and high value by height band and sex flag, then expresses each as value /
     * weight × 100. The bands are half-open, so height 160 with isFemale() true falls in the 44 to
     * 52.4 band. Example: isFemale() true, height 165, weight 60 gives about {0, 73.3, 87.3, 131}.
     * A weight of 0 makes the last three entries infinite.
     */
    @Override
    protected double[] waterPercentRange() {
        double low, high;
        if (isFemale()) {
            if (height < 160) {
                low = 38.5;
                high = 46.5;
            } else if (height < 170) {
                low = 44;
                high = 52.4f;
            } else {
                low = 49.4f;
                high = 59.4f;
            }
        } else {
            if (height < 150) {
                low = 29.1f;
                high = 34.7f;
            } else if (height < 160) {
                low = 32.9f;
                high = 37.5f;
            } else {
                low = 36.5f;
                high = 42.5f;
            }
        }
        return new double[]{0, low / weight * 100.0, high / weight * 100.0, high / weight * 100.0 * 1.5};
    }

    /**
     * Uses the same height bands and low/high pairs as waterPercentRange, but returns them without
     * scaling by weight. Example: isFemale() false at height 155 gives about {0, 32.9, 37.5,
     * 56.25}. getBodyShape tests water mass against these same pairs but with inclusive height
     * limits, so height 160 with isFemale() true lands in a different band there.
     */
    @Override
    protected double[] boneMassRange() {
        double low, high;
        if (isFemale()) {
            if (height < 160) {
                low = 38.5;
                high = 46.5;
            } else if (height < 170) {
                low = 44;
                high = 52.400000000000006;
            } else {
                low = 49.4;
                high = 59.4;
            }
        } else {
            if (height < 150) {
                low = 29.099999999999998;
                high = 34.699999999999996;
            } else if (height < 160) {
                low = 32.900000000000006;
                high = 37.5;
            } else {
                low = 36.5;
                high = 42.5;
            }
        }
        return new double[]{0, low, high, high * 1.5};
    }

    /**
     * Returns fixed edges that read no field; the top value 45 is 1.5 times 30.
     */
    @Override
    protected double[] fatRangeLow() {
        return new double[]{0.0, 18.5, 25.0, 30.0, 45.0};
    }

    /**
     * Returns the same fixed array as fatRangeLow.
     */
    @Override
    protected double[] fatRangeHigh() {
        return fatRangeLow();
    }

    /**
     * Returns fixed edges that read no field, from a floor of 1.0 up to 22.5, which is 1.5 times
     * 15.
     */
    @Override
    protected double[] visceralRange() {
        return new double[]{1.0, 5.0, 10.0, 15.0, 22.5};
    }

    /**
     * Picks a band by weight and sex flag. The starting 2.0 and 2.7 are replaced on every path,
     * because each side of the sex test ends in an else branch. Upper weight limits are inclusive:
     * with isFemale() true, weight 75 falls in the middle band and gives about {0, 2.7, 3.1,
     * 4.65}.
     */
    @Override
    protected double[] subcutaneousFatRange() {
        double low = 2.0, high = 2.7;
        if (isFemale()) {
            if (weight < 60) {
                low = 2.3;
                high = 2.7;
            } else if (weight <= 75) {
                low = 2.6999999999999997;
                high = 3.1;
            } else {
                low = 3.0;
                high = 3.4000000000000004;
            }
        } else {
            if (weight < 45) {
                low = 1.6;
                high = 2.0;
            } else if (weight <= 60) {
                low = 2.0;
                high = 2.4000000000000004;
            } else {
                low = 2.3;
                high = 2.7;
            }
        }
        return new double[]{0, low, high, high * 1.5};
    }

    /**
     * Sets min to a per-weight factor, chosen by age band and sex flag, times weight, then returns
     * {0, min, 1.5 × min}. The bands break at 18, 30, 50 and 70, and the last two bands use the
     * same factors. Example: age 25, weight 70, isFemale() false gives 23.6f × 70 ≈ 1652, so about
     * {0, 1652, 2478}.
     */
    @Override
    protected double[] bmrRange() {
        double min;
        if (age < 18) min = isFemale() ? 26.0 * weight : 25.6f * weight;
        else if (age < 30) min = isFemale() ? 24.0 * weight : 23.6f * weight;
        else if (age < 50) min = isFemale() ? 22.3f * weight : 21.7f * weight;
        else if (age < 70) min = isFemale() ? 21.5 * weight : 20.7f * weight;
        else min = isFemale() ? 21.5 * weight : 20.7f * weight;
        return new double[]{0, min, min * 1.5};
    }

    /**
     * Returns fixed percentages chosen only by the sex flag: {0, 16, 18, 27} when isFemale() is
     * true, otherwise {0, 14, 16, 24}.
     */
    @Override
    protected double[] proteinRange() {
        double min, max;
        if (isFemale()) {
            min = 16.0;
            max = 18.0;
        } else {
            min = 14.0;
            max = 16.0;
        }
        return new double[]{0, min, max, max * 1.5};
    }

    /**
     * Scales proteinRange's percentages by weight. Example: weight 50 with isFemale() true gives
     * {0, 8, 9, 13.5}.
     */
    @Override
    protected double[] proteinRangeScaled() {
        double proteinMin, proteinMax;
        if (isFemale()) {
            proteinMin = 0.16 * weight;
            proteinMax = 0.18 * weight;
        } else {
            proteinMin = 0.14 * weight;
            proteinMax = 0.16 * weight;
        }
        return new double[]{0, proteinMin, proteinMax, proteinMax * 1.5};
    }

    /**
     * Returns fixed pairs chosen only by the sex flag: {0, 8.6, 16.7, 25.05} when isFemale() is
     * true, otherwise {0, 18.5, 26.7, 40.05}.
     */
    @Override
    protected double[] leanMassRange() {
        double leanMin, leanMax;
        if (isFemale()) {
            leanMin = 8.6;
            leanMax = 16.7;
        } else {
            leanMin = 18.5;
            leanMax = 26.7;
        }
        return new double[]{0, leanMin, leanMax, leanMax * 1.5};
    }

    /**
     * Returns the unscaled percentage pair that waterMassRange applies to weight: {0, 49, 59,
     * 88.5} when isFemale() is true, otherwise {0, 40, 50, 75}.
     */
    protected double[] bmrRangeExt() {
        double waterMin, waterMax;
        if (isFemale()) {
            waterMin = 49.0;
            waterMax = 59.0;
        } else {
            waterMin = 40.0;
            waterMax = 50.0;
        }
        return new double[]{0, waterMin, waterMax, waterMax * 1.5};
    }

    @Override
    protected double[] waterMassRange() {
        double lowPercent;
        if (isFemale()) lowPercent = 49.0;
        else lowPercent = 40.0;
        // The band runs from lowPercent to lowPercent + 10 percent of weight. 60 kg with isFemale()
        // gives {0, 29.4, 35.4, 53.1}.
        return new double[]{0, lowPercent * (weight / 100.0), (lowPercent + 10.0) * (weight / 100.0), (lowPercent + 10.0) * (weight / 100.0) * 1.5};
    }

    /**
     * Forwards every argument unchanged to the base implementation and returns its result.
     */
    @Override
    public BodyAnalysis calculate(UserInfo2 userInfo, double weight, double height, double impedance, int algorithmVersion, String uuid) {
        return super.calculate(userInfo, weight, height, impedance, algorithmVersion, uuid);
    }

    /**
     * Returns 22 × height² / 10000, which getWaistHipValue subtracts from weight; height 0 gives
     * 0.
     */
    @Override
    protected double invalidValue() {
        return 22 * height * height / 10000;
    }

    @Override
    protected double getFatPercent() {
        // Reads userType directly, so the isFemale() override does not apply here. userType 0
        // gives genderf = 1, which subtracts 10.8. userType 1 gives genderf = 0.
        int genderf = (userType + 1) % 2;
        // Example: BMI 22, age 30 and genderf 1 give 26.4 + 6.9 − 10.8 − 5.4 = 17.1. Results at or below
        // zero come back as 0.0, and there is no upper bound.
        double fat = 1.20000004768371582 * getBmi() + 0.23 * age - genderf * 10.8 - 5.4;
        if (fat > 0.0) {
            return fat;
        } else {
            return 0.0;
        }
    }

    /**
     * Takes getFatPercent as a percentage of weight, so it inherits the zero floor there. Example:
     * 17.1 % of 60 gives 10.26.
     */
    @Override
    protected double getFatMass() {
        return getFatPercent() * weight / 100.0;
    }

    /**
     * Linear in height, weight and age. Only the height term is halved, because the division binds
     * to 0.597 × height alone. Example: height 170, weight 60, age 30 gives 1.396 + 50.745 + 5.94
     * − 0.27 = 57.811.
     */
    @Override
    protected double getBoneRate() {
        return 1.396 + 0.597 * height / 2 + 0.099 * weight - 0.009 * age;
    }

    /**
     * Takes getBoneRate as a percentage of weight. The getBoneRate example at weight 60 gives 60 ×
     * 57.811 / 100 ≈ 34.69.
     */
    @Override
    protected double getVisceralLevel() {
        return weight * getBoneRate() / 100;
    }

    /**
     * getWaterMass subtracts this value and getMuscleRatio adds it back. A change here therefore
     * moves the water-based outputs but leaves getMuscleRatio unchanged apart from rounding.
     */
    @Override
    protected double getMetabolicRate() {
        double weightMinus, metabolicRate;
        int ageFactor, offset;
        if (isFemale()) {
            ageFactor = 5;
            offset = 320000;
        } else {
            ageFactor = 8;
            offset = 290000;
        }

        // Each year of age past 30 lowers weightMinus by ageFactor, and ages under 30 raise it.
        weightMinus = 1000.0 - (age - 30.0) * ageFactor;
        // Example with isFemale() true (ageFactor 5, offset 320000), age 30, BMI 22 and 60 kg. weightMinus is
        // 1000. The numerator is 274550 + 18800000 − 320000 = 18754550. The result is 18754550 /
        // 40000 × 60 / 11000 ≈ 2.56.
        metabolicRate = ((getBmi() * 10.0 - 30.0) * 1445.0 + weightMinus * 18800.0 - offset) / 40000.0 * weight / 11000.0;
        return metabolicRate;
    }

    /**
     * Expresses water mass as a percentage of weight; weight 0 gives a non-finite result. Example:
     * 47.18 at weight 60 gives about 78.6.
     */
    @Override
    protected double getWaterPercent() {
        return getWaterMass() / weight * 100.0;
    }

    /**
     * Computes weight minus fat mass minus getMetabolicRate, recomputing both on each call.
     * Example: weight 60, fat 17.1 % and a metabolic value of 2.56 give 60 − 10.26 − 2.56 = 47.18.
     * getWaterPercent, getBodyAgeValue, getLeanValue, getTargetWeight, getMuscleRatio,
     * getSkinValue and getBodyShape all start from this value.
     */
    @Override
    protected double getWaterMass() {
        return weight - weight * getFatPercent() / 100.0 - getMetabolicRate();
    }

    /**
     * Takes 0.35 of water mass, so the getWaterMass example gives about 16.51; getFatIndex builds
     * on this value.
     */
    @Override
    protected double getBodyAgeValue() {
        return 0.35f * getWaterMass();
    }

    /**
     * Takes getBodyAgeValue as a percentage of weight: 16.51 at weight 60 gives about 9.91.
     */
    @Override
    protected double getFatIndex() {
        return getBodyAgeValue() * weight / 100;
    }

    /**
     * Computes a linear base from weight and height with sex-specific coefficients, subtracts
     * ageFactor × age, and truncates toward zero with the int cast. Example: isFemale() false,
     * weight 60, height 165, age 30 gives 655 + 576 + 280.5 − 141 = 1370.5, returned as 1370.
     */
    @Override
    protected int getBodyAge() {
        double bodyAgeBase, ageFactor;
        if (isFemale()) {
            bodyAgeBase = 66.0 + 13.7 * weight + 5.0 * height;
            ageFactor = 6.8;
        } else {
            bodyAgeBase = 655.0 + 9.6 * weight + 1.7 * height;
            ageFactor = 4.7;
        }
        return (int) (bodyAgeBase - ageFactor * age);
    }

    /**
     * p grows with weight × height, fat is fat mass over 80, and boxed adds lowerBoxed / p to fat
     * mass / 0.2. The result blends age and boxed with weights 0.9 and 0.1 × ½ when isFemale() is
     * true, or 0.95 and 0.05 × ½ otherwise, then truncates. Example: isFemale() true, weight 60,
     * height 165, age 30, fat mass 10.26 gives p ≈ 25.89, lowerBoxed ≈ 52.31 and boxed ≈ 2.02 +
     * 51.3 = 53.32, so 27 + 2.67 = 29.67 returns 29.
     */
    @Override
    protected int getSkeletalScore() {
        double p = weight * 0.444 * height * 0.663 * 88.83 / 10000.0;
        double fatMass = getFatMass();
        double fat = fatMass / 80.0;
        double lowerBoxed = (1.0 - fat) * weight;
        double percentage, defaultBoxed;
        if (isFemale()) {
            percentage = 0.1;
        } else {
            percentage = 0.05;
        }
        defaultBoxed = fatMass / 0.2f;
        double boxed = lowerBoxed / p + defaultBoxed;
        return (int) ((1.0 - percentage) * age + percentage * boxed / 2.0);
    }

    /**
     * Builds c1 from height, age and weight with sex-specific coefficients, subtracts height × c2
     * / weight, and floors the difference d1. Results under 1 become 1, and any d1 above 50
     * returns 45, while values from 45 to 50 pass through: d1 48.7 gives 48, and d1 50.2 gives 45.
     * Age 0 makes the last term of c1 infinite for a positive weight, so the path with isFemale()
     * true returns 45 and the other returns 1.
     */
    @Override
    protected int getBodyScore() {
        double c1, c2, cc, d1, dd, res;
        if (isFemale()) {
            c1 = 250.7286 - height * 1.2975 + age * 0.1631 + weight * 0.0114 + height * 0.4436 * height / weight
                    - weight * 0.3007 * age / height + weight * 0.0082 * weight / age;
            c2 = 85.5984;
        } else {
            c1 = 158.6793 - height * 0.9336 - age * 0.4336 + weight * 0.4263 + height * 0.265 * height / weight
                    + weight * 0.7336 * age / height - weight * 0.0786 * weight / age;
            c2 = 45.2435;
        }
        cc = (double) height;
        dd = cc * c2 / weight;
        d1 = c1 - dd;
        res = (int) Math.floor(d1);
        if (res < 1) {
            res = 1;
        }
        if (d1 > 50) {
            res = 45;
        }
        return (int) res;
    }

    /**
     * Builds three fat-mass cut points as percentages of weight by age band and sex flag, then
     * places getFatMass against them with inclusive upper bounds. Example: isFemale() true, age
     * 30, weight 60 gives cut points 10.14, 13.14 and 16.14. Fat mass 10.26 is above the first, so
     * the result is VT_OBESITY_LEVEL_OVERWEIGHT.
     */
    @Override
    protected BodyAnalysis.ObesityLevel getObesityLevel() {
        double ffl1, ffl2, ffl3;
        if (isFemale()) {
            if (age <= 7) {
                ffl1 = weight * 15.9f / 100.0; //normal
                ffl2 = weight * 24.9f / 100.0; //overweight
                ffl3 = weight * 29.9f / 100.0; //mild
            } else if (age <= 11) {
                ffl1 = weight * 15.9f / 100.0; //normal
                ffl2 = weight * 25.9f / 100.0; //overweight
                ffl3 = weight * 29.9f / 100.0; //mild
            } else if (age <= 13) {
                ffl1 = weight * 15.9f / 100.0; //normal
                ffl2 = weight * 24.9f / 100.0; //overweight
                ffl3 = weight * 29.9f / 100.0; //mild
            } else if (age == 14) {
                ffl1 = weight * 14.9f / 100.0; //normal
                ffl2 = weight * 24.9f / 100.0; //overweight
                ffl3 = weight * 28.9f / 100.0; //mild
            } else if (age == 15) {
                ffl1 = weight * 14.9f / 100.0; //normal
                ffl2 = weight * 23.9f / 100.0; //overweight
                ffl3 = weight * 28.9f / 100.0; //mild
            } else if (age == 16) {
                ffl1 = weight * 15.9f / 100.0; //normal
                ffl2 = weight * 23.9f / 100.0; //overweight
                ffl3 = weight * 27.9f / 100.0; //mild
            } else if (age == 17) {
                ffl1 = weight * 15.9f / 100.0; //normal
                ffl2 = weight * 22.9f / 100.0; //overweight
                ffl3 = weight * 27.9f / 100.0; //mild
            } else if (age <= 39) {
                ffl1 = weight * 16.9f / 100.0; //normal
                ffl2 = weight * 21.9f / 100.0; //overweight
                ffl3 = weight * 26.9f / 100.0; //mild
            } else if (age <= 59) {
                ffl1 = weight * 17.9f / 100.0; //normal
                ffl2 = weight * 22.9f / 100.0; //overweight
                ffl3 = weight * 27.9f / 100.0; //mild
            } else {
                ffl1 = weight * 19.9f / 100.0; //normal
                ffl2 = weight * 24.9f / 100.0; //overweight
                ffl3 = weight * 29.9f / 100.0; //mild
            }
        } else {
            if (age <= 6) {
                ffl1 = weight * 15.9f / 100.0; //normal
                ffl2 = weight * 24.9f / 100.0; //overweight
                ffl3 = weight * 28.9f / 100.0; //mild
            } else if (age == 7) {
                ffl1 = weight * 16.9f / 100.0; //normal
                ffl2 = weight * 24.9f / 100.0; //overweight
                ffl3 = weight * 29.9f / 100.0; //mild
            } else if (age == 8) {
                ffl1 = weight * 17.9f / 100.0; //normal
                ffl2 = weight * 25.9f / 100.0; //overweight
                ffl3 = weight * 30.9f / 100.0; //mild
            } else if (age == 9) {
                ffl1 = weight * 18.9f / 100.0; //normal
                ffl2 = weight * 27.9f / 100.0; //overweight
                ffl3 = weight * 31.9f / 100.0; //mild
            } else if (age == 10) {
                ffl1 = weight * 19.9f / 100.0; //normal
                ffl2 = weight * 30.9f / 100.0; //overweight
                ffl3 = weight * 34.9f / 100.0; //mild
            } else if (age == 11) {
                ffl1 = weight * 21.9f / 100.0; //normal
                ffl2 = weight * 30.9f / 100.0; //overweight
                ffl3 = weight * 34.9f / 100.0; //mild
            } else if (age == 12) {
                ffl1 = weight * 22.9f / 100.0; //normal
                ffl2 = weight * 31.9f / 100.0; //overweight
                ffl3 = weight * 35.9f / 100.0; //mild
            } else if (age == 13) {
                ffl1 = weight * 22.9f / 100.0; //normal
                ffl2 = weight * 31.9f / 100.0; //overweight
                ffl3 = weight * 35.9f / 100.0; //mild
            } else if (age == 14) {
                ffl1 = weight * 25.9f / 100.0; //normal
                ffl2 = weight * 34.9f / 100.0; //overweight
                ffl3 = weight * 38.9f / 100.0; //mild
            } else if (age == 15) {
                ffl1 = weight * 25.9f / 100.0; //normal
                ffl2 = weight * 34.9f / 100.0; //overweight
                ffl3 = weight * 38.9f / 100.0; //mild
            } else if (age <= 17) {
                ffl1 = weight * 27.9f / 100.0; //normal
                ffl2 = weight * 36.9f / 100.0; //overweight
                ffl3 = weight * 40.9f / 100.0; //mild
            } else if (age <= 39) {
                ffl1 = weight * 27.9f / 100.0; //normal
                ffl2 = weight * 34.9f / 100.0; //overweight
                ffl3 = weight * 39.9f / 100.0; //mild
            } else if (age <= 59) {
                ffl1 = weight * 28.9f / 100.0; //normal
                ffl2 = weight * 35.9f / 100.0; //overweight
                ffl3 = weight * 40.9f / 100.0; //mild
            } else {
                ffl1 = weight * 29.9f / 100.0; //normal
                ffl2 = weight * 36.9f / 100.0; //overweight
                ffl3 = weight * 41.9f / 100.0; //mild
            }

        }
        double ffp = getFatMass();
        if (ffp <= ffl1) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_NORMAL; //normal

        } else if (ffp <= ffl2) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT; //overweight

        } else if (ffp <= ffl3) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MILD; //mild

        } else if (ffp > ffl3) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MODERATE; //moderate

        } else {
            // Reached only when every comparison above fails, which happens when fat mass or the
            // third cut point is NaN.
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_INVALID; //unknown

        }
    }

    /**
     * Subtracts 0.4 × getBodyScore from the fat percentage, so the result can go negative.
     * Example: fat 17.1 % and body score 20 give 17.1 − 8 = 9.1.
     */
    @Override
    protected double getProteinRatio() {
        return getFatPercent() - getBodyScore() * 0.4f;
    }

    /**
     * Since getWaterMass is weight − fat mass − getMetabolicRate, adding getMetabolicRate back
     * leaves weight minus fat mass, apart from rounding. Example: weight 60 and fat mass 10.26
     * give 49.74.
     */
    @Override
    protected double getMuscleRatio() {
        return getWaterMass() + getMetabolicRate();

    }

    /**
     * Takes 0.68 of water mass; 47.18 gives about 32.08.
     */
    @Override
    protected double getLeanValue() {
        return 0.68f * getWaterMass();
    }

    /**
     * Subtracts invalidValue's 22 × height² / 10000 from weight, so the result is negative when
     * weight is below that value.
     */
    @Override
    protected double getWaistHipValue() {
        return weight - invalidValue();
    }

    /**
     * Picks a share of weight by age and sex flag and returns how far fat mass exceeds it, floored
     * at 0. Example: isFemale() true, age 30, weight 60 gives a share of about 10.14, so fat mass
     * 10.26 returns about 0.12.
     */
    @Override
    protected double getPulseWaveValue() {
        double w1, pr;
        if (isFemale()) {
            if (age <= 13) {
                w1 = weight * 15.9f / 100.0; //normal
            } else if (age == 14 || age == 15) {
                w1 = weight * 14.9f / 100.0; //normal
            } else if (age == 16 || age == 17) {
                w1 = weight * 15.9f / 100.0; //normal
            } else if (age <= 39) {
                w1 = weight * 16.9f / 100.0; //normal
            } else if (age <= 59) {
                w1 = weight * 17.9f / 100.0; //normal
            } else {
                w1 = weight * 19.9f / 100.0; //normal
            }
        } else {
            if (age <= 6) {
                w1 = weight * 15.9f / 100.0; //normal
            } else if (age == 7) {
                w1 = weight * 16.9f / 100.0; //normal
            } else if (age == 8) {
                w1 = weight * 17.9f / 100.0; //normal
            } else if (age == 9) {
                w1 = weight * 18.9f / 100.0; //normal
            } else if (age == 10) {
                w1 = weight * 19.9f / 100.0; //normal
            } else if (age == 11) {
                w1 = weight * 21.9f / 100.0; //normal
            } else if (age == 12) {
                w1 = weight * 22.9f / 100.0; //normal
            } else if (age == 13) {
                w1 = weight * 24.9f / 100.0; //normal
            } else if (age == 14) {
                w1 = weight * 25.9f / 100.0; //normal
            } else if (age == 15) {
                w1 = weight * 26.9f / 100.0; //normal
            } else if (age == 16) {
                w1 = weight * 27.9f / 100.0; //normal
            } else if (age == 17) {
                w1 = weight * 27.9f / 100.0; //normal
            } else if (age <= 39) {
                w1 = weight * 27.9f / 100.0; //normal
            } else if (age <= 59) {
                w1 = weight * 28.9f / 100.0; //normal
            } else {
                w1 = weight * 29.9f / 100.0; //normal
            }
        }
        pr = getFatMass() - w1;
        if (pr < 0) pr = 0;
        return pr;
    }

    /**
     * Returns 0 at once when getFatPercent hit its zero floor. Otherwise it subtracts a
     * height-banded share of weight from water mass and caps the difference at 0, so the result is
     * never positive. Example: isFemale() true, height 165, weight 60 gives a share of 26.4. Water
     * mass 47.18 then gives 20.78, which the cap turns into 0.
     */
    @Override
    protected double getSkinValue() {
        if (getFatPercent() == 0) {
            return 0;
        }
        double w1;
        double s1, s;
        if (isFemale()) {
            if (height <= 160) {
                w1 = weight * 38.5f / 100.0; //normal
            } else if (height <= 169) {
                w1 = weight * 44 / 100.0; //normal
            } else {
                w1 = weight * 49.4f / 100.0; //normal
            }
        } else {
            if (height <= 150) {
                w1 = weight * 29.1f / 100.0; //normal
            } else if (height <= 159) {
                w1 = weight * 32.9f / 100.0; //normal
            } else {
                w1 = weight * 36.5f / 100.0; //normal
            }
        }
        s1 = getWaterMass();
        s = s1 - w1;
        if (s > 0) s = 0;
        return s;
    }

    /**
     * Classifies fat percent into fatType −1, 0 or 1 against an age-and-sex lower and upper bound,
     * and water mass into w1 −1, 0 or 1 against a height-and-sex band, then maps the pair to one
     * of nine shapes. For whole-number ages the fat bounds equal populateResult's first and third
     * entries. The water bands use boneMassRange's pairs with inclusive height limits, so editing
     * one table leaves the other unchanged. Example: isFemale() true, age 30, height 165, fat 17.1
     * %, water 47.18 gives 0 and 0, so VT_BODY_SHAPE_FIT.
     */
    @Override
    protected BodyAnalysis.BodyShape getBodyShape() {
        int fatType;
        double w1;
        double ch = getFatPercent();
        double sj = getWaterMass();//sj：水分（公斤）
        if (isFemale()) {
            if (age <= 7) {
                if (ch < 7) {
                    fatType = -1;
                } else if (ch < 25) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age <= 11) {
                if (ch < 7) {
                    fatType = -1;
                } else if (ch < 26) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age <= 14) {
                if (ch < 7) {
                    fatType = -1;
                } else if (ch < 25) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age <= 16) {
                if (ch < 8) {
                    fatType = -1;
                } else if (ch < 24) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age <= 17) {
                if (ch < 9) {
                    fatType = -1;
                } else if (ch < 23) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age < 40) {
                if (ch < 11) {
                    fatType = -1;
                } else if (ch < 22) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age < 60) {
                if (ch < 12) {
                    fatType = -1;
                } else if (ch < 23) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else {
                if (ch < 14) {
                    fatType = -1;
                } else if (ch < 25) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            }
        } else {
            if (age <= 6) {
                if (ch < 8) {
                    fatType = -1;
                } else if (ch < 25) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 7) {
                if (ch < 9) {
                    fatType = -1;
                } else if (ch < 25) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 8) {
                if (ch < 10) {
                    fatType = -1;
                } else if (ch < 26) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 9) {
                if (ch < 10) {
                    fatType = -1;
                } else if (ch < 28) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 10) {
                if (ch < 11) {
                    fatType = -1;
                } else if (ch < 29) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 11) {
                if (ch < 13) {
                    fatType = -1;
                } else if (ch < 31) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 12) {
                if (ch < 14) {
                    fatType = -1;
                } else if (ch < 32) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 13) {
                if (ch < 15) {
                    fatType = -1;
                } else if (ch < 34) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 14) {
                if (ch < 17) {
                    fatType = -1;
                } else if (ch < 35) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 15) {
                if (ch < 18) {
                    fatType = -1;
                } else if (ch < 36) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 16) {
                if (ch < 19) {
                    fatType = -1;
                } else if (ch < 37) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age == 17) {
                if (ch < 20) {
                    fatType = -1;
                } else if (ch < 37) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age <= 39) {
                if (ch < 21) {
                    fatType = -1;
                } else if (ch < 35) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else if (age <= 59) {
                if (ch < 22) {
                    fatType = -1;
                } else if (ch < 36) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            } else {
                if (ch < 23) {
                    fatType = -1;
                } else if (ch < 37) {
                    fatType = 0;
                } else {
                    fatType = 1;
                }
            }
        }

        // Lower water bounds are exclusive and upper bounds inclusive: with isFemale() true at
        // height 160, sj equal to 46.5 still yields 0.
        if (isFemale()) {
            if (height <= 160) {
                if (sj < 38.5) {
                    w1 = -1;
                } else if (sj <= 46.5) {
                    w1 = 0;
                } else {
                    w1 = 1;
                }
            } else if (height <= 169) {
                if (sj < 44) {
                    w1 = -1;
                } else if (sj <= 52.400000000000006) {
                    w1 = 0;
                } else {
                    w1 = 1;
                }
            } else {
                if (sj < 49.4) {
                    w1 = -1;
                } else if (sj <= 59.4) {
                    w1 = 0;
                } else {
                    w1 = 1;
                }
            }
        } else {
            if (height <= 150) {
                if (sj < 29.099999999999998) {
                    w1 = -1;
                } else if (sj <= 34.699999999999996) {
                    w1 = 0;
                } else {
                    w1 = 1;
                }
            } else if (height <= 159) {
                if (sj < 32.900000000000006) {
                    w1 = -1;
                } else if (sj <= 37.5f) {
                    w1 = 0;
                } else {
                    w1 = 1;
                }
            } else {
                if (sj < 36.5f) {
                    w1 = -1;
                } else if (sj <= 42.5f) {
                    w1 = 0;
                } else {
                    w1 = 1;
                }
            }
        }
        if (fatType == -1 && w1 == -1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLENDER;//纤瘦型体形
        } else if (fatType == -1 && w1 == 0) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_LEAN;//偏瘦型体形
        } else if (fatType == -1 && w1 == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_WELL_BUILT;//健壮型体形
        } else if (fatType == 0 && w1 == -1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLIM;//侧瘦型体形
        } else if (fatType == 0 && w1 == 0) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_FIT;//标准型体形
        } else if (fatType == 0 && w1 == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ATHLETIC;//健美型体形
        } else if (fatType == 1 && w1 == -1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if (fatType == 1 && w1 == 0) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_CHUBBY;//偏胖型体形
        } else if (fatType == 1 && w1 == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_BEEFY;//肥胖型体形
        } else {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ERROR;
        }
    }

    /**
     * Depends only on BMI, not on age or sex, and each upper bound is inclusive. BMI 24 gives
     * VT_NUTRITRUE_STATE_NORMAL, 24.01 gives VT_NUTRITRUE_STATE_OVERNUTRITION, and any BMI of 16
     * or below, including 0, takes the first branch.
     */
    @Override
    protected BodyAnalysis.NutritionState getNutritionState() {
        double p = getBmi();
        if (p <= 16.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;//重度营养不良
        } else if (p <= 17.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;//中度营养不良
        } else if (p <= 18.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;//营养不良
        } else if (p <= 24) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_NORMAL;//正常
        } else if (p <= 28) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;//营养过剩
        } else {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;//重度营养过剩
        }
    }

    /**
     * Scores BMI and fat percent on the same curve, (1 − |peak − x| / |peak − edge|) × span +
     * base, and returns the rounded mean of the two scores. Each stage picks peak, edge, span and
     * base by band, and a score equals span + base when x equals peak. Example: BMI 22 gives 100,
     * and age 30 with fat 17.1 % gives (1 − 2.1 / 3) × 16 + 84 = 88.8, so the mean 94.4 rounds to
     * 94.
     */
    @Override
    protected int getSubcutaneousLevel() {
        double peak, base, edge, span;
        double bmi = getBmi();

        // bmi
        if (bmi <= 18.5) {
            // In the lowest BMI band the edge is the age itself, so age changes the divisor |18.5
            // − age|.
            edge = age;
            span = 34.0;
            peak = 18.5;
            base = 50;
        } else if (bmi < 25) {
            peak = 22;
            edge = 18.5;
            base = 84;
            span = 16;
        } else {
            peak = 25;
            base = 30;
            span = 54;
            edge = 0.0;
        }

        double refValue = (1.0 - Math.abs(peak - bmi) / Math.abs(peak - edge)) * span + base;

        // 体脂率
        double fatPercent = getFatPercent();
        // Defaults for the fat stage, which must stay ahead of the branches. The low branches keep
        // span 34, the middle branches keep base 84 and the top branches keep edge 0.
        span = 34.0;
        base = 84.0;
        edge = 0.0;
        // The bands cover ages 10 to 17, 18 to 30, 31 to 40 and 41 to 60, and ages under 10 reach
        // the final else together with ages over 60.
        if (age >= 10 && age <= 17) {
            if (fatPercent <= 12.1) {
                peak = 12.1f;
                edge = age;
                base = 50;
            } else if (fatPercent < 17) {
                peak = 14.5;
                edge = 17;
                span = 16;
            } else {
                base = 30;
                peak = 17;
                span = 54;
            }
        } else if (age > 17 && age <= 30) {
            if (fatPercent <= 12.5) {
                edge = age;
                base = 50;
                peak = 12.5;
            } else if (fatPercent < 18) {
                peak = 15;
                edge = 18;
                span = 16;
            } else {
                base = 30;
                span = 54;
                peak = 18;
            }
        } else if (age > 30 && age <= 40) {
            if (fatPercent <= 13.1) {
                peak = 13.1f;
                edge = age;
                base = 50;
            } else if (fatPercent < 18.4) {
                peak = 15.5;
                edge = 18.4f;
                span = 16;
            } else {
                span = 54;
                peak = 18.4f;
                base = 30;
            }
        } else if (age > 40 && age <= 60) {
            if (fatPercent <= 13.5) {
                edge = age;
                base = 50;
                peak = 13.5;
            } else if (fatPercent < 19) {
                edge = 19;
                peak = 16;
                span = 16;
            } else {
                span = 54;
                peak = 19;
                base = 30;
            }
        } else {
            if (fatPercent <= 14.1) {
                peak = 14.1f;
                edge = age;
                base = 50;
            } else if (fatPercent < 19.4) {
                peak = 16.5;
                span = 16;
                edge = 19.4f;
            } else {
                span = 54;
                peak = 19.4f;
                base = 30;
            }
        }
        refValue = 0.5 * ((1.0 - Math.abs(peak - fatPercent) / Math.abs(peak - edge)) * span + base) + 0.5 * refValue;
        // Math.round returns a long and rounds halves up, so 94.5 would become 95 before the int
        // cast.
        return (int) Math.round(refValue);
    }

    /**
     * Equals getWaterPercent × 0.68, recomputed from water mass. Example: water 47.18 at weight 60
     * is about 78.63 %, which gives about 53.47.
     */
    @Override
    protected double getTargetWeight() {
        return getWaterMass() / weight * 100.0 * 0.68f;
    }


    // This model reverses the base class's sex flag.
    @Override
    protected boolean isFemale() {
        // Every isFemale() ternary in this class goes through this override, so a base-class true
        // selects the second value of each ternary.
        return !super.isFemale();
    }


}
