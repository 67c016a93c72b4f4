/*
 * Produces body-composition reference ranges and estimates from the inherited weight, height, age
 * and userType values by overriding hooks of BodyCompositionCalculator, while calculate passes its
 * arguments straight to the superclass. Each range method returns a fresh array of ascending cut
 * points that ends at 1.5 times the bound before it, and most of these arrays start at 0. The
 * estimates form a chain: getFatPercent, built on getBmi, feeds getFatMass, getWaterMass and
 * getBodyScore, and getWaterMass in turn feeds water percent, lean value, body shape and target
 * weight. Nothing is cached, so every call recomputes from the current field values, and
 * getInstance hands out one shared object.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.UserInfo2;

public class
FemaleBodyCalculator extends BodyCompositionCalculator {
    /**
     * Holds the shared object: getInstance creates it only while this field is null and returns
     * the same reference afterwards.
     */
    protected static FemaleBodyCalculator instance3;

    public static FemaleBodyCalculator getInstance() {
        if (instance3 == null) {
            instance3 = new FemaleBodyCalculator();
        }
        return instance3;
    }
    /**
     * Returns the negation of the superclass answer, so every isFemale() test in this class takes
     * its first branch exactly when the superclass would report false.
     */
    @Override
    protected boolean isFemale() {
        return !super.isFemale();
    }

    @Override
    protected double[] bmiRangeNormal18() {
        // base is a reference weight derived from height: 0.7 × (height − 80) in the isFemale()
        // branch and 0.6 × (height − 70) otherwise. Because the factors are float literals, they
        // are close to 0.7 and 0.6 but not exact.
        double base;
        if (isFemale()) {
            base = (height - 80) * 0.7f;
        } else {
            base = (height - 70) * 0.6f;
        }
        // Six cut points at 0, 80%, 90%, 110% and 120% of base, then 1.5 × the 120% point. Height
        // 170 in the isFemale() branch gives base ≈ 63 and points ≈ 0, 50.4, 56.7, 69.3, 75.6,
        // 113.4. A height of 80 makes every point 0, and a lower height makes base negative, so
        // the points fall instead of rise.
        return  new double[] {
                0,
                base - base * 0.2f,
                base - base * 0.1f,
                base + base * 0.1f,
                base + base * 0.2f,
                1.5f * (base + base * 0.2f)
        };
    }

    @Override
    protected double[] bmiRangeNormal25() {
        // Returns exactly the table of bmiRangeNormal18, so a change there changes both.
        return bmiRangeNormal18();
    }

    /**
     * Looks up four body-fat percentage bounds {low, middle, high, upper} by age: one row covers
     * age 6 and below, there is one row for each year from 7 to 17, then rows for 18–39, 40–59 and
     * 60 up. Age 30 in the isFemale() branch gives {11, 17, 22, 27}. fatPercentRange and
     * fatMassRange read this array by position, so its order must stay fixed.
     */
    protected double[] populateResult() {
        double fatLow, fatMiddle, fatHigh, fatUpper;
        if (age <= 6) {
            fatLow = isFemale() ? 7 : 8;
            // Where both arms of a ternary hold the same number, as here, that bound does not
            // depend on the branch.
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
        return new double[] {fatLow, fatMiddle, fatHigh, fatUpper};
    }

    @Override
    protected double[] fatPercentRange() {
        // Wraps the four bounds with 1 below and 1.5 × upper above, so the age-30 row {11, 17, 22,
        // 27} becomes {1, 11, 17, 22, 27, 40.5}.
        double[] fatBounds = populateResult();
        double fatLow = fatBounds[0], fatMiddle = fatBounds[1], fatHigh = fatBounds[2], fatUpper = fatBounds[3];
        return new double[] {
                1, fatLow, fatMiddle, fatHigh, fatUpper, 1.5f * fatUpper
        };
    }

    @Override
    protected double[] fatMassRange() {
        double[] fatBounds = populateResult();
        // Turns each percentage into kilograms of the current weight, and uses 1% of weight as the
        // floor where fatPercentRange uses the constant 1. Weight 60 with the age-30 row gives
        // {0.6, 6.6, 10.2, 13.2, 16.2, 24.3}.
        double fatFloor = weight * 1 / 100, fatLow = fatBounds[0] * weight / 100, fatMiddle = fatBounds[1] * weight / 100,
                fatHigh = fatBounds[2] * weight / 100, fatUpper = fatBounds[3] * weight / 100;
        return new double[] {
                fatFloor, fatLow, fatMiddle, fatHigh, fatUpper, 1.5f * fatUpper
        };
    }

    @Override
    protected double[] musclePercentRange() {
        // All three age branches assign the same pair, so only isFemale() changes the result: {0,
        // 55, 65, 97.5} in that branch and {0, 45, 60, 90} otherwise.
        double lowMuscle, highMuscle;
        if (age < 6) {
            lowMuscle = isFemale() ? 55 : 45;
            highMuscle = isFemale() ? 65 : 60;
        } else if (age <= 80) {
            lowMuscle = isFemale() ? 55 : 45;
            highMuscle = isFemale() ? 65 : 60;
        } else {
            lowMuscle = isFemale() ? 55 : 45;
            highMuscle = isFemale() ? 65 : 60;
        }
        return new double[] {
            0, lowMuscle, highMuscle, 1.5f * highMuscle
        };
    }

    @Override
    protected double[] muscleMassRange() {
        double lowMuscle, highMuscle;
        if (age < 6) {
            lowMuscle = isFemale() ? 55 : 45;
            highMuscle = isFemale() ? 65 : 60;
        } else if (age <= 80) {
            lowMuscle = isFemale() ? 55 : 45;
            highMuscle = isFemale() ? 65 : 60;
        } else {
            lowMuscle = isFemale() ? 55 : 45;
            highMuscle = isFemale() ? 65 : 60;
        }
        // Applies the same percentages to weight; weight 60 in the isFemale() branch gives {0, 33,
        // 39, 58.5}.
        double min = weight * lowMuscle / 100, max = weight * highMuscle / 100;
        return new double[] {
                0, min, max, 1.5f * max
        };
    }

    @Override
    protected double[] waterPercentRange() {
        double low, high;
        // low and high are fixed amounts chosen by height band with strict < bounds. Height 160
        // therefore uses the middle band of the isFemale() branch and the top band of the other
        // branch.
        if (isFemale()) {
            if (height < 160) {
                low = 38.5f;
                high = 46.5f;
            } else if (height < 170) {
                low = 44f;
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
        // Expresses those amounts as a share of weight. Height 165 and weight 60 in the isFemale()
        // branch give about 73.3 and 87.3, with a top point of about 131. Weight 0 makes both
        // values infinite rather than throwing an exception.
        double lowPercent = low / weight * 100, highPercent = high / weight * 100;
        return new double[] {
                0, lowPercent, highPercent, 1.5f * highPercent
        };
    }

    @Override
    protected double[] boneMassRange() {
        // Uses the same height bands as waterPercentRange and, within float rounding, the same
        // amounts, but returns them without scaling by weight. getBodyShape uses these same
        // numbers as its water-mass cut points.
        double low, high;
        if (isFemale()) {
            if (height < 160) {
                low = 38.5f;
                high = 46.5f;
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
                high = 37.5f;
            } else {
                low = 36.5f;
                high = 42.5f;
            }
        }
        return new double[] {
                0, low, high, 1.5f * high
        };
    }

    @Override
    protected double[] fatRangeLow() {
        // Returns the same fixed table as fatRangeHigh.
        return fatRangeHigh();
    }

    @Override
    protected double[] fatRangeHigh() {
        // Five fixed points; the last, 45, is 1.5 × 30.
        return new double[] {
                0, 18.5, 25, 30, 45
        };
    }

    @Override
    protected double[] visceralRange() {
        // Fixed table that starts at 1 rather than 0; the last point, 22.5, is 1.5 × 15.
        return new double[] {
                1, 5, 10, 15, 22.5
        };
    }

    @Override
    protected double[] subcutaneousFatRange() {
        double low, high;
        // Bands by weight. The isFemale() branch splits at under 60 and up to 75, and the other
        // branch splits at under 45 and up to 60; both include the upper split. Weight 60
        // therefore gives about {2.7, 3.1} in the first branch and about {2.0, 2.4} in the second.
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
        return new double[] {
                0, low, high, 1.5f * high
        };
    }

    @Override
    protected double[] bmrRange() {
        double min;
        // min is a per-kilogram factor chosen by age band, multiplied by weight, and this array
        // has only three entries. Age 25 and weight 60 in the isFemale() branch give 24 × 60 =
        // 1440 and a top point of 2160. Ages 70 and above reuse the factors for 50–69.
        if (age < 18) {
            if (isFemale()) {
                min = 26 * weight;
            } else {
                min = 25.6f * weight;
            }
        } else if (age < 30) {
            if (isFemale()) {
                min = 24 * weight;
            } else {
                min = 23.6f * weight;
            }
        } else if (age < 50) {
            if (isFemale()) {
                min = 22.3f * weight;
            } else {
                min = 21.7f * weight;
            }
        } else if (age < 70) {
            if (isFemale()) {
                min = 21.5 * weight;
            } else {
                min = 20.7f * weight;
            }
        } else {
            if (isFemale()) {
                min = 21.5 * weight;
            } else {
                min = 20.7f * weight;
            }
        }
        return new double[] {
                0, min, 1.5f * min
        };
    }

    @Override
    protected double[] proteinRange() {
        double min, max;
        // Fixed percentage pair: 16–18 in the isFemale() branch and 14–16 otherwise.
        // proteinRangeScaled applies the same pair to weight.
        if (isFemale()) {
            min = 16;
            max = 18;
        } else {
            min = 14;
            max = 16;
        }
        return new double[] {
                0, min, max, 1.5f * max
        };
    }

    @Override
    protected double[] proteinRangeScaled() {
        double proteinMin, proteinMax;
        if (isFemale()) {
            // Weight 60 in the isFemale() branch gives {0, 9.6, 10.8, 16.2}.
            proteinMin = weight * 0.16;
            proteinMax = weight * 0.18;
        } else {
            proteinMin = weight * 0.14;
            proteinMax = weight * 0.16;
        }
        return new double[] {
                0, proteinMin, proteinMax, 1.5f * proteinMax
        };
    }

    @Override
    protected double[] leanMassRange() {
        // Fixed bounds per branch that depend on neither weight nor age. The top point is 1.5 ×
        // 16.7 ≈ 25.05 in the isFemale() branch and 1.5 × 26.7 ≈ 40.05 otherwise.
        double leanMin, leanMax;
        if (isFemale()) {
            leanMin = 8.6;
            leanMax = 16.7;
        } else {
            leanMin = 18.5f;
            leanMax = 26.7;
        }
        return new double[] {
                0, leanMin, leanMax, 1.5f * leanMax
        };
    }

    protected double[] waterAbsoluteRange() {
        // Returns the same 49–59 or 40–50 pair that waterMassRange scales by weight, left here as
        // raw numbers; this method carries no @Override.
        double waterMin, waterMax;
        if (isFemale()) {
            waterMin = 49;
            waterMax = 59;
        } else {
            waterMin = 40;
            waterMax = 50;
        }
        return new double[] {
                0, waterMin, waterMax, 1.5f * waterMax
        };
    }

    @Override
    protected double[] waterMassRange() {
        double lowPercent, highPercent;
        if (isFemale()) {
            lowPercent = 49;
            highPercent = 59;
        } else {
            lowPercent = 40;
            highPercent = 50;
        }
        // weight / 100 is computed first. Weight 60 in the isFemale() branch gives 49 × 0.6 = 29.4
        // and 59 × 0.6 = 35.4, with a top point of 53.1.
        double waterMin = lowPercent * (weight / 100), waterMax = highPercent  * (weight / 100);
        return new double[] {
                0, waterMin, waterMax, 1.5f * waterMax
        };
    }

    @Override
    public BodyAnalysis calculate(UserInfo2 userInfo, double weight, double height, double istance, int male, String name) {
        // Adds nothing to the superclass call; every argument passes through unchanged.
        return super.calculate(userInfo, weight, height, istance, male, name);
    }

    @Override
    protected double invalidValue() {
        // Gives the weight that yields BMI 22 at the current height, treating height as
        // centimetres: height 170 gives 22 × 170 × 170 / 10000 = 63.58. getWaistHipValue subtracts
        // this from weight.
        return 22 * height * height / 10000;
    }

    @Override
    protected double getFatPercent() {
        // Even userType gives genderf = 1 and subtracts 10.8, odd gives 0. Java's % keeps the sign, so
        // a negative even userType such as -2 gives -1 and adds 10.8 instead.
        int genderf =  (userType + 1) % 2;
        // Example: BMI 22, age 30, genderf 0 gives 26.4 + 6.9 - 5.4 = 27.9. A non-positive estimate is
        // clamped to 0, which makes getSkinValue return 0.
        double percent = getBmi() * 1.2f + age * 0.23 - genderf * 10.8 - 5.4;
        if (percent > 0) {
            return percent;
        }
        return 0;
    }

    @Override
    protected double getFatMass() {
        // Fat percent applied to weight in kilograms; the clamp in getFatPercent keeps the result
        // at or above 0 when weight is positive. BMI 22, age 30, genderf 0 and weight 60 give 27.9
        // × 60 / 100 = 16.74.
        return getFatPercent() * weight / 100;
    }

    @Override
    protected double getBoneRate() {
        double heightTerm, offset;
        // Linear in height, weight and age: height 170, weight 60 and age 30 give 101.49 / 2 +
        // 1.396 + 5.94 − 0.27 ≈ 57.81.
        heightTerm = height * 0.597;
        offset = 1.396;
        return heightTerm / 2 + offset + weight * 0.099 - age * 0.009;
    }

    @Override
    protected double getVisceralLevel() {
        // Scales getBoneRate by weight as a percentage; the figures above with weight 60 give
        // about 34.69.
        return weight * getBoneRate() / 100;
    }

    @Override
    protected double getMetabolicRate() {
        int ageFactor, offset;
        if (isFemale()) {
            ageFactor = 5;
            offset = 320000;
        } else {
            ageFactor = 8;
            offset = 290000;
        }
        // Example in the isFemale() branch with BMI 22, age 30 and weight 60: (190 × 1445 + 1000 ×
        // 18800 − 320000) / 40000 ≈ 468.86, then × 60 / 11000 ≈ 2.56. Each year of age above 30
        // shrinks the middle term by ageFactor.
        return ((getBmi() * 10 - 30) * 1445 + (1000 - (age - 30) * ageFactor) * 18800 - offset) / 40000 * weight / 11000;
    }

    @Override
    protected double getWaterPercent() {
        // Water mass as a percentage of weight; with the figures below, 40.70 / 60 × 100 ≈ 67.84.
        // Weight 0 divides by zero and gives a non-finite double rather than an exception.
        return getWaterMass() / weight * 100;
    }

    @Override
    protected double getWaterMass() {
        // Weight minus fat mass minus the getMetabolicRate value: weight 60, fat 27.9% and
        // metabolic rate ≈ 2.56 give 60 − 16.74 − 2.56 ≈ 40.70. getMuscleRatio adds the metabolic
        // term back.
        return weight - weight * getFatPercent() / 100 - getMetabolicRate();
    }

    @Override
    protected double getBodyAgeValue() {
        // 0.35 × water percent, which is ≈ 23.74 for the 67.84% example; getFatIndex converts it
        // to kilograms of weight.
        return  getWaterPercent() * 0.35f;
    }
    @Override
    protected double getFatIndex() {
        // Example: 23.74 × 60 / 100 ≈ 14.25.
        return getBodyAgeValue() * weight / 100;
    }

    @Override
    protected int getBodyAge() {
        double bodyAgeBase, ageFactor;
        if (isFemale()) {
            // Linear formula in weight, height and age; the int cast truncates the result toward
            // zero. Weight 60, height 170 and age 30 in the isFemale() branch give 66 + 822 + 850
            // − 204 = 1534.
            bodyAgeBase = 66 + 13.7 * weight + 5 * height;
            ageFactor = 6.8;
        } else {
            bodyAgeBase = 655 + 9.6 * weight + 1.7 * height;
            ageFactor = 4.7;
        }
        return (int)(bodyAgeBase - ageFactor * age);
    }

    @Override
    protected int getSkeletalScore() {
        double fatMass = getFatMass();
        // Example: weight 60, height 170, fat mass 16.74, age 30 gives divisor ≈ 26.67, f ≈ 47.45,
        // bodyTerm ≈ 12.82 and ageTerm = 21, so 33.82 truncates to 33.
        double divisor = weight * 0.444 * height * 0.663 * 88.83 / 10000;
        // f falls linearly as fat mass grows and becomes negative once fat mass exceeds 80.
        double f = weight * (1 - fatMass / 80);
        double bodyTerm = (f / divisor + fatMass / 0.2f) * 0.3 / 2;
        double ageTerm = 0.7 * age;
        return (int)(bodyTerm + ageTerm);
    }

    @Override
    protected int getBodyScore() {
        int fatFactor, offset;
        double score;
        if (isFemale()) {
            fatFactor = 10;
            offset = 60000;
        } else {
            fatFactor = 7;
            offset = 80000;
        }
        // Raw score from BMI, fat percent and age, scaled down by 100000 and floored at 0. BMI 22,
        // fat 27.9 and age 30 in the isFemale() branch give 613800 + 45000 − 60000 = 598800, so
        // score ≈ 5.99.
        score = getBmi() * 100 * getFatPercent() * fatFactor + age * 1500 - offset;
        if (score >= 0) {
            score = score / 100000;
        } else {
            score = 0;
        }
        double fat = getFatPercent();
        double fatScaled =  getFatPercent() * 10, scoreScaled = score * 10;
        // Fat at or below 25.6 keeps the score unchanged. Above that, the tenfold values compare
        // fat with score: a gap of 0 to 1 point lowers the score by 1, a larger gap keeps it, and
        // a score above fat is replaced by fat − 1. In the example fat 27.9 is far above 5.99, so
        // the score stays.
        if (fat <= 25.6) {

        } else if (fatScaled - scoreScaled >= 0 && fatScaled - scoreScaled <= 10){
            score = score - 1;
        } else if (fatScaled - scoreScaled > 10) {

        } else {
            score = getFatPercent() - 1;
        }
        // Math.round rounds halves up, and anything below 1 is raised to 1, so the result is at
        // least 1; the example gives 6.
        int scoreN = (int)Math.round(score);
        if (scoreN < 1) {
            scoreN = 1;
        }
        return scoreN;
    }

    @Override
    protected BodyAnalysis.ObesityLevel getObesityLevel() {
        double gate1, gate2, gate3;
        // Each gate is a fat-mass limit in kilograms, taken as a percentage of weight chosen by
        // age row and branch. gate3 is not divided by 100 inside the rows; the division after the
        // table completes it, so all three gates end up as weight × percent / 100.
        if (isFemale()) {
            if (age <= 7) {
                gate1 = weight * 15.9f / 100;
                gate2 = weight * 24.9f / 100;
                gate3 = weight * 29.9f;
            } else if (age <= 11) {
                gate1 = weight * 15.9f / 100;
                gate2 = weight * 25.9f / 100;
                gate3 = weight * 29.9f;
            } else if (age <= 13) {
                gate1 = weight * 15.9f / 100;
                gate2 = weight * 24.9f / 100;
                gate3 = weight * 29.9f;
            } else if (age == 14) {
                gate1 = weight * 14.9f / 100;
                gate2 = weight * 24.9f / 100;
                gate3 = weight * 28.9f;
            } else if (age == 15) {
                gate1 = weight * 14.9f / 100;
                gate2 = weight * 23.9f / 100;
                gate3 = weight * 28.9f;
            } else if (age == 16) {
                gate1 = weight * 15.9f / 100;
                gate2 = weight * 23.9f / 100;
                gate3 = weight * 27.9f;
            } else if (age == 17) {
                gate1 = weight * 15.9f / 100;
                gate2 = weight * 22.9f / 100;
                gate3 = weight * 27.9f;
            } else if (age <= 39) {
                gate1 = weight * 16.9f / 100;
                gate2 = weight * 21.9f / 100;
                gate3 = weight * 26.9f;
            } else if (age <= 59) {
                gate1 = weight * 17.9f / 100;
                gate2 = weight * 22.9f / 100;
                gate3 = weight * 27.9f;
            } else {
                gate1 = weight * 19.9f / 100;
                gate2 = weight * 24.9f / 100;
                gate3 = weight * 29.9f;
            }
        } else {
            if (age <= 6) {
                gate1 = weight * 15.9f / 100;
                gate2 = weight * 24.9f / 100;
                gate3 = weight * 28.9f;
            } else if (age == 7) {
                gate1 = weight * 16.9f / 100;
                gate2 = weight * 24.9f/ 100;
                gate3 = weight * 29.9f;
            } else if (age == 8) {
                gate1 = weight * 17.9f / 100;
                gate2 = weight * 25.9f/ 100;
                gate3 = weight * 30.9f;
            } else if (age == 9) {
                gate1 = weight * 18.9f / 100;
                gate2 = weight * 27.9f/ 100;
                gate3 = weight * 31.9f;
            } else if (age == 10) {
                gate1 = weight * 19.9f / 100;
                gate2 = weight * 30.9f/ 100;
                gate3 = weight * 34.9f;
            } else if (age == 11) {
                gate1 = weight * 21.9f / 100;
                gate2 = weight * 30.9f/ 100;
                gate3 = weight * 34.9f;
            } else if (age == 12) {
                gate1 = weight * 22.9f / 100;
                gate2 = weight * 31.9f/ 100;
                gate3 = weight * 35.9f;
            } else if (age == 13) {
                gate1 = weight * 22.9f / 100;
                gate2 = weight * 31.9f/ 100;
                gate3 = weight * 35.9f;
            } else if (age == 14) {
                gate1 = weight * 25.9f / 100;
                gate2 = weight * 34.9f/ 100;
                gate3 = weight * 38.9f;
            } else if (age == 15) {
                gate1 = weight * 25.9f / 100;
                gate2 = weight * 34.9f/ 100;
                gate3 = weight * 38.9f;
            } else if (age <= 17) {
                gate1 = weight * 27.9f / 100;
                gate2 = weight * 36.9f/ 100;
                gate3 = weight * 40.9f;
            } else if (age <= 39) {
                gate1 = weight * 27.9f / 100;
                gate2 = weight * 34.9f/ 100;
                gate3 = weight * 39.9f;
            } else if (age <= 59) {
                gate1 = weight * 28.9f / 100;
                gate2 = weight * 35.9f/ 100;
                gate3 = weight * 40.9f;
            } else {
                gate1 = weight * 29.9f / 100;
                gate2 = weight * 36.9f/ 100;
                gate3 = weight * 41.9f;
            }
        }

        // Completes gate3 for every row at once; without this step the MODERATE threshold would be
        // a hundred times too high.
        gate3 = gate3 / 100;
        double fatMass = getFatMass();
        // The checks run from the lowest gate up. Weight 60 and age 30 in the isFemale() branch
        // give gates ≈ 10.14, 13.14 and 16.14, so a fat mass of 16.74 is MODERATE. A NaN fat mass
        // fails every comparison and reaches INVALID.
        if (fatMass <= gate1) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (fatMass <= gate2) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (fatMass <= gate3) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (fatMass > gate3) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        }
        return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }

    @Override
    protected double getProteinRatio() {
        // Fat percent minus 0.4 × body score: with the earlier figures, 27.9 − 6 × 0.4 ≈ 25.5.
        return getFatPercent() - getBodyScore() * 0.4f;
    }

    @Override
    protected double getMuscleRatio() {
        // Adding the metabolic term back to getWaterMass leaves weight − fat mass, for example 60
        // − 16.74 = 43.26.
        return getWaterMass() + getMetabolicRate();
    }

    @Override
    protected double getLeanValue() {
        // 0.68 × water mass, which is ≈ 27.68 for a water mass of 40.70; getTargetWeight applies
        // the same factor to water percent.
        return getWaterMass() * 0.68f;
    }

    @Override
    protected double getWaistHipValue() {
        // Difference between weight and the BMI-22 weight from invalidValue. Weight 60 at height
        // 170 gives 60 − 63.58 = −3.58, so the result can be negative.
        return weight - invalidValue();
    }

    @Override
    protected double getPulseWaveValue() {
        double limit;
        if (isFemale()) {
            // limit is a fat mass in kilograms at an age-dependent percentage of weight; in the
            // isFemale() branch these percentages equal gate1 in getObesityLevel. Weight 60 at age
            // 30 in that branch gives limit ≈ 10.14 and an excess of 16.74 − 10.14 = 6.6.
            if (age <= 13) {
                limit = weight * 15.9f / 100;
            } else if (age == 14 || age == 15) {
                limit = weight * 14.9f / 100;
            } else if (age == 16 || age == 17) {
                limit = weight * 15.9f / 100;
            } else if (age <= 39) {
                limit = weight * 16.9f / 100;
            } else if (age <= 59) {
                limit = weight * 17.9f / 100;
            } else {
                limit = weight * 19.9f / 100;
            }
        } else {
            if (age <= 6) {
                limit = weight * 15.9f / 100;
            } else if (age == 7) {
                limit = weight * 16.9f / 100;
            } else if (age == 8) {
                limit = weight * 17.9f / 100;
            } else if (age == 9) {
                limit = weight * 18.9f / 100;
            } else if (age == 10) {
                limit = weight * 19.9f / 100;
            } else if (age == 11) {
                limit = weight * 21.9f / 100;
            } else if (age == 12) {
                limit = weight * 22.9f / 100;
            } else if (age == 13) {
                limit = weight * 24.9f / 100;
            } else if (age == 14) {
                limit = weight * 25.9f / 100;
            } else if (age == 15) {
                limit = weight * 26.9f / 100;
            } else if (age == 16) {
                limit = weight * 27.9f / 100;
            } else if (age == 17) {
                limit = weight * 27.9f / 100;
            } else if (age <= 39) {
                limit = weight * 27.9f / 100;
            } else if (age <= 59) {
                limit = weight * 28.9f / 100;
            } else {
                limit = weight * 29.9f / 100;
            }
        }
        // 只取超出部分, 不返回负值
        double excess = getFatMass() - limit;
        return excess < 0 ? 0 : excess;
    }

    @Override
    protected double getSkinValue() {
        // getFatPercent yields 0 for every non-positive or NaN estimate, so this guard returns 0
        // in all of those cases before any band is chosen.
        if (getFatPercent() == 0) {
            return 0;
        }
        double limit;
        if (isFemale()) {
            // Heights band with <= here, so height 160 uses the lowest band, whereas
            // waterPercentRange uses strict < bands. The limit is a percentage of weight compared
            // with water mass: height 170 and weight 60 in the isFemale() branch give limit ≈
            // 29.64, and a water mass of 40.70 exceeds it, so the result is 0.
            if (height <= 160) {
                limit = weight * 38.5f / 100;
            } else if (height <= 169) {
                limit = weight * 44.0f / 100;
            } else {
                limit = weight * 49.4f / 100;
            }
        } else {
            if (height <= 150) {
                limit = weight * 29.1f / 100;
            } else if (height <= 159) {
                limit = weight * 32.9f / 100;
            } else {
                limit = weight * 36.5f / 100;
            }
        }
        // 只取不足部分, 超出时返回 0
        double shortage = getWaterMass() - limit;
        return shortage > 0 ? 0 : shortage;
    }

    @Override
    protected BodyAnalysis.BodyShape getBodyShape() {
        int fat, water;
        // fat gets the 1–3 class of fat percent and water the 1–3 class of water mass. A fat percent
        // equal to a cut lands in the higher class, and NaN lands in 3. Water exactly at the upper
        // bound stays in class 2.
        double fatPercent = getFatPercent();
        double waterMass = getWaterMass();

        // 体脂率
        if (isFemale()) {
            // These fat cut points equal fatLow and fatHigh of populateResult for each age and
            // branch. Changing one table without the other makes the body shape disagree with the
            // reported ranges.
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
            } else if (age == 7 ) {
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
            } else if (age >= 18 && age <= 39) {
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

        // 水份
        if (isFemale()) {
            // The water cut points are the boneMassRange amounts, checked with a strict lower
            // bound and an inclusive upper bound. Heights band with <=, so height 160 falls in the
            // lowest band.
            if (height <= 160) {
                if (waterMass < 38.5f) {
                    water = 1;
                } else if (waterMass <= 46.5f) {
                    water = 2;
                } else {
                    water = 3;
                }
            } else if (height <= 169) {
                if (waterMass < 44) {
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
                } else if (waterMass <= 37.5f) {
                    water = 2;
                } else {
                    water = 3;
                }
            } else {
                if (waterMass < 36.5f) {
                    water = 1;
                } else if (waterMass <= 42.5f) {
                    water = 2;
                } else {
                    water = 3;
                }
            }
        }

        // The fat class selects the row and the water class the column of this 3 × 3 map.
        if (fat == 1 && water == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLENDER;
        } else if (fat == 1 && water == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_LEAN;
        } else if (fat == 1 && water == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        } else if (fat == 2 && water == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLIM;
        } else if (fat == 2 && water == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_FIT;
        } else if (fat == 2 && water == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        } else if (fat == 3 && water == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if (fat == 3 && water == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_CHUBBY;
        } else if (fat == 3 && water == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_BEEFY;
        }
        return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ERROR;
    }

    @Override
    protected BodyAnalysis.NutritionState getNutritionState() {
        double bmi = getBmi();
        // Upper bounds are inclusive: BMI 18.5 is MALNUTRITION, 24 is NORMAL and 28 is
        // OVERNUTRITION. A NaN BMI fails every test and reaches the final branch.
        if (bmi <= 16f) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi <= 17.5f) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi <= 18.5f) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi <= 24f) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (bmi <= 28f) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
    }

    @Override
    protected int getSubcutaneousLevel() {
        double base = 0, span = 0, edge = 0, peak = 0;
        double bmi = getBmi();
        double bmiScore, fatScore, score, fatPercent = getFatPercent();
        // BMI exactly 18.5 takes the low band, and exactly 25 takes the high band.
        if (bmi <= 18.5f) {
            base = 50;
            span = 34;
            peak = 18.5f;
            edge = age;
        } else if (bmi < 25) {
            base = 84;
            span = 16;
            peak = 22;
            edge = 18.5f;
        } else {
            base = 30;
            span = 54;
            peak = 25;
            edge = 0;
        }
        // Maps the distance of BMI from peak onto base..base + span within the band. BMI 22 in the
        // middle band gives 84 + 16 = 100, and 20.25 gives 84 + 8 = 92. In the lowest band edge is the age,
        // so the divisor depends on age.
        bmiScore = base + (1 - Math.abs(peak - bmi) / Math.abs(peak - edge)) * span;

        // Ages below 10 match none of the age tests and fall through to the last table, the one
        // for ages over 60.
        if (age >= 10 && age <= 17) {
            if (fatPercent <= 12.1) {
                base = 50;
                span = 34;
                peak = 12.1f;
                edge = age;
            } else if (fatPercent < 17) {
                base = 84;
                span = 16;
                peak = 14.5f;
                edge = 17;
            } else {
                base = 30;
                span = 54;
                peak = 17;
                edge = 0;
            }

        } else if (age > 17 && age <= 30) {
            if (fatPercent <= 12.5f) {
                base = 50;
                span = 34;
                peak = 12.5f;
                edge = age;
            } else if (fatPercent < 18) {
                base = 84;
                span = 16;
                peak = 15f;
                edge = 18f;
            } else {
                base = 30;
                span = 54;
                peak = 18;
                edge = 0;
            }

        } else if (age > 30 && age <= 40) {
            if (fatPercent <= 13.1) {
                base = 50;
                span = 34;
                peak = 13.1f;
                edge = age;
            } else if (fatPercent < 18.4) {
                base = 84;
                span = 16;
                peak = 15.5f;
                edge = 18.4f;
            } else {
                base = 30;
                span = 54;
                peak = 18.4f;
                edge = 0;
            }

        } else if (age > 40 && age <= 60) {
            if (fatPercent <= 13.5f) {
                base = 50;
                span = 34;
                peak = 13.5f;
                edge = age;
            } else if (fatPercent < 19) {
                base = 84;
                span = 16;
                peak = 16;
                edge = 19;
            } else {
                base = 30;
                span = 54;
                peak = 19;
                edge = 0;
            }

        } else {
            if (fatPercent <= 14.1) {
                base = 50;
                span = 34;
                peak = 14.1f;
                edge = age;
            } else if (fatPercent < 19.4) {
                base = 84;
                span = 16;
                peak = 16.5f;
                edge = 19.4f;
            } else {
                base = 30;
                span = 54;
                peak = 19.4f;
                edge = 0;
            }

        }
        // Applies the same mapping as bmiScore to fat percent. Age 30 with fat 27.9 uses the top
        // band: 30 + (1 − 9.9 / 18) × 54 = 54.3. Nothing clamps the result, so a fat percent more
        // than twice peak drives fatScore below base.
        fatScore = base + (1 - Math.abs(peak - fatPercent) / Math.abs(peak - edge)) * span;

        // The two scores count equally: bmiScore 100 and fatScore 54.3 average to 77.15, which
        // rounds to 77.
        score = bmiScore * 0.5f + fatScore * 0.5f;
        return (int)Math.round(score);
    }

    @Override
    protected double getTargetWeight() {
        // Water percent times 0.68, which equals getLeanValue / weight × 100; the 67.84% example
        // gives ≈ 46.13.
        return getWaterMass() / weight * 100 * 0.68f;
    }
}
