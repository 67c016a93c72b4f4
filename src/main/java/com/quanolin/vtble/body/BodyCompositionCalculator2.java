/*
 * Computes body-composition metrics from weight, height, age, impedance, userType and sex, all
 * read from inherited state each time a getter runs. The central value comes from populateResult,
 * a linear formula over one coefficient row. getFatPercent, getBoneRate and getVisceralLevel build
 * directly on it, and water, protein, metabolic and lean figures chain from those, so one
 * coefficient change moves most outputs. The classification methods sort these numbers into enum
 * buckets using threshold tables keyed by sex, age or height. Nothing is cached: every call
 * recomputes its whole chain from the current inputs.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis;

public class BodyCompositionCalculator2 extends BodyCompositionCalculator {
    /**
     * Shared instance created lazily by getInstance and reused by every later caller.
     */
    protected static BodyCompositionCalculator2 instance;
    /**
     * Each row holds six terms for populateResult, in order: a constant, a height-squared factor,
     * a weight factor, then impedance, userType and age factors that are subtracted.
     */
    private static double[][] coefficients = new double[][]{new double[]{1.6619999408721924, 0.0008900000248104334, 0.38999998569488525, 0.0010000000474974513, 3.299999952316284, 0.08100000023841858}, new double[]{2.877000093460083, 0.0008999999845400453, 0.3919999897480011, 0.0009500000160187483, 4.5, 0.0689999982714653}, new double[]{4.826000213623047, 0.0009058000287041068, 0.38999998569488525, 0.0008999999845400453, 6.310999870300293, 0.044199999421834946}, new double[]{6.770999908447266, 0.0009121000184677541, 0.3919999897480011, 0.0008299999753944576, 8.5, 0.01899999938905239}, new double[]{10.659000396728516, 0.0009247999987564981, 0.38999998569488525, 0.0006900000153109431, 12.890000343322754, 0.009999999776482582}};
    /**
     * This private field is assigned only here, so populateResult always reads the third
     * coefficient row.
     */
    private int tableIndex = 2;

    // Estimates lean body mass from the selected coefficient row.
    private double populateResult() {
        // Worked example with row 2, height 170, weight 70, impedance 500, userType 0 and age 30:
        // 4.826 + 0.0009058·28900 (26.18) + 27.3 − 0.45 − 0 − 1.326 gives about 56.53.
        return coefficients[this.tableIndex][0] + (coefficients[this.tableIndex][1] * ((double) this.height)) * ((double) this.height) + (coefficients[this.tableIndex][2] * ((double) this.weight)) - (coefficients[this.tableIndex][3] * ((double) this.impedance)) - (coefficients[this.tableIndex][4] * ((double) this.userType)) - (coefficients[this.tableIndex][5] * ((double) this.age));
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BodyCompositionCalculator2 getInstance() {
        if (instance == null) {
            instance = new BodyCompositionCalculator2();
        }
        return instance;
    }

    /**
     * Picks a lower and upper bound by sex and by age band (below 40, below 60, otherwise) and
     * passes them to makeRange; ages 40 and 60 fall into the next band up.
     */
    protected double[] getAgeBasedRange() {
        double lower;
        double upper;
        if (isFemale()) {
            if (((double) this.age) < 40.0d) {
                lower = 72.9000015258789d;
                upper = 82.0d;
            } else if (((double) this.age) < 60.0d) {
                lower = 69.9000015258789d;
                upper = 79.0d;
            } else {
                lower = 66.9000015258789d;
                upper = 77.0d;
            }
        } else if (((double) this.age) < 40.0d) {
            lower = 67.9000015258789d;
            upper = 77.0d;
        } else if (((double) this.age) < 60.0d) {
            lower = 64.9000015258789d;
            upper = 75.0d;
        } else {
            lower = 61.900001525878906d;
            upper = 72.0d;
        }
        return makeRange(lower, upper);
    }

    /**
     * Picks bounds by sex and height band. The same numbers appear again in getSkinValue and
     * getBodyShape, so a change here must be repeated there to keep them in step.
     */
    protected double[] getWaterMassRange() {
        double lower;
        double upper;
        if (isFemale()) {
            if (((double) this.height) < 160.0d) {
                lower = 38.5d;
                upper = 46.5d;
            } else if (((double) this.height) < 170.0d) {
                lower = 44.0d;
                upper = 52.400001525878906d;
            } else {
                lower = 49.400001525878906d;
                upper = 59.400001525878906d;
            }
        } else if (((double) this.height) < 150.0d) {
            lower = 21.899999618530273d;
            upper = 34.70000076293945d;
        } else if (((double) this.height) < 160.0d) {
            lower = 32.900001525878906d;
            upper = 37.5d;
        } else {
            lower = 36.5d;
            upper = 42.5d;
        }
        return makeRange(lower, upper);
    }

    /**
     * Fat share of weight: with the example above, (70 − 56.53)·100/70 ≈ 19.25. A weight of zero
     * makes the double division non-finite rather than throwing.
     */
    @Override
    protected double getFatPercent() {
        double result = ((((double) this.weight) - populateResult()) * 100.0d) / ((double) this.weight);
        // Any result below 5, including negative ones when populateResult exceeds the weight, is
        // reported as 0.
        if (result < 5.0d) {
            return 0.0d;
        }
        return result;
    }

    /**
     * Returns 73% of the populateResult value as a percentage of weight: 56.53·0.73/70·100 ≈ 58.95
     * in the running example.
     */
    @Override
    protected double getBoneRate() {
        return (populateResult() * 0.73d) / ((double) this.weight) * 100.0d;
    }

    /**
     * Multiplying back by weight cancels the division in getBoneRate, so this equals
     * 0.73·populateResult, about 41.27 kg-scale units in the example.
     */
    @Override
    protected double getVisceralLevel() {
        return ((double) this.weight) * getBoneRate() / 100.0d;
    }

    /**
     * The age term rises with age up to 35 (5·age/35) and then switches to 9 − 4·age/35; each
     * userType unit subtracts 2.
     */
    @Override
    protected double getMetabolicRate() {
        double result;
        // Example at age 30, userType 0: 0.5895·0.18 + 150/35 ≈ 0.11 + 4.29 = 4.40.
        if (((double) this.age) <= 35.0d) {
            result = ((getBoneRate() / 100.0d) * 0.18000000715255737d) - (this.userType * 2.0d) + ((this.age * 5.0d) / 35.0d);
        } else {
            result = ((getBoneRate() / 100.0d) * 0.18000000715255737d) - (this.userType * 2.0d) + 9.0d - ((this.age * 4.0d) / 35.0d);
        }
        // Results under 2 are raised to 2, so this value never falls below 2.
        if (result < 2.0d) {
            return 2.0d;
        }
        return result;
    }

    /**
     * Returns the same constant whatever the inputs.
     */
    @Override
    protected double getProteinRatio() {
        return -10000.0d;
    }

    /**
     * Water mass as a percentage of weight; depends on getFatMass and getMetabolicRate through
     * getWaterMass.
     */
    @Override
    protected double getWaterPercent() {
        return (getWaterMass() * 100.0d) / ((double) this.weight);
    }

    /**
     * Subtracts the inherited fat mass and the getMetabolicRate value from weight; many later
     * methods reuse this result.
     */
    @Override
    protected double getWaterMass() {
        return (((double) this.weight) - getFatMass()) - getMetabolicRate();
    }

    /**
     * Protein mass as a percentage of weight.
     */
    protected double getProteinPercent() {
        return (getProteinMass() * 100.0d) / ((double) this.weight);
    }

    /**
     * Water mass minus 0.73·populateResult (the getVisceralLevel value).
     */
    protected double getProteinMass() {
        return getWaterMass() - getVisceralLevel();
    }

    /**
     * Returns a mass, weight minus fat mass, not a ratio.
     */
    @Override
    protected double getMuscleRatio() {
        return ((double) this.weight) - getFatMass();
    }

    /**
     * Linear in weight, height and age with separate coefficients and constants per sex. Example
     * on the non-female branch with weight 70, height 170, age 30: 672 + 306 − 141 + 655 = 1492.
     */
    @Override
    protected int getBodyAge() {
        double baseValue;
        double constantValue;
        if (isFemale()) {
            baseValue = ((((double) this.weight) * 13.7d) + (((double) this.height) * 5.0d)) - (((double) this.age) * 6.8d);
            constantValue = 66.0d;
        } else {
            baseValue = ((((double) this.weight) * 9.6d) + (((double) this.height) * 1.8d)) - (((double) this.age) * 4.7d);
            constantValue = 655.0d;
        }
        // The cast truncates toward zero, so 1492.9 becomes 1492.
        return (int) (baseValue + constantValue);
    }

    /**
     * Reports only a shortfall: water mass below the band's lower bound gives a negative
     * difference, while anything at or above it, even above the upper bound, gives 0. Example:
     * water mass 35, non-female, height 165, lower bound 36.5, result −1.5.
     */
    @Override
    protected double getSkinValue() {
        double waterMass = getWaterMass();
        double[] temp = new double[2];
        if (isFemale()) {
            if (((double) this.height) < 160.0d) {
                temp[0] = 38.5d;
                temp[1] = 46.5d;
            } else if (((double) this.height) < 170.0d) {
                temp[0] = 44.0d;
                temp[1] = 52.400001525878906d;
            } else {
                temp[0] = 49.400001525878906d;
                temp[1] = 59.400001525878906d;
            }
        } else if (((double) this.height) < 150.0d) {
            temp[0] = 21.899999618530273d;
            temp[1] = 34.70000076293945d;
        } else if (((double) this.height) < 160.0d) {
            temp[0] = 32.900001525878906d;
            temp[1] = 37.5d;
        } else {
            temp[0] = 36.5d;
            temp[1] = 42.5d;
        }
        if (waterMass < temp[0]) {
            return waterMass - temp[0];
        }
        return 0.0d;
    }

    @Override
    protected double getPulseWaveValue() {
        double ratio;
        if (isFemale()) {
            // Ages below 10 fail this first test and fall into the "up to 30" bracket.
            if (this.age >= 10.0d && this.age <= 17.0d) {
                ratio = 17.0d;
            } else if (this.age <= 30.0d) {
                ratio = 18.0d;
            } else if (this.age <= 40.0d) {
                ratio = 18.399999618530273d;
            } else if (this.age <= 60.0d) {
                ratio = 19.0d;
            } else {
                ratio = 19.399999618530273d;
            }
        } else if (this.age >= 10.0d && this.age <= 17.0d) {
            ratio = 22.0d;
        } else if (this.age <= 30.0d) {
            ratio = 23.0d;
        } else if (this.age <= 40.0d) {
            ratio = 23.399999618530273d;
        } else if (this.age <= 60.0d) {
            ratio = 24.0d;
        } else {
            ratio = 24.399999618530273d;
        }
        // The bracket percentage of weight: female, age 25, weight 60 gives 18·60/100 = 10.8.
        double lossValue = (ratio * ((double) this.weight)) / 100.0d;
        double pulseWaveValue = getFatMass() - lossValue;
        // Fat mass below the bracket allowance is reported as 0, never as a negative value.
        if (pulseWaveValue < 0.0d) {
            return 0.0d;
        }
        return pulseWaveValue;
    }

    /**
     * A height-based reference weight: (height − 100)·0.9 for females, ·0.8 otherwise; height 170
     * on the non-female branch gives 56.
     */
    @Override
    protected double invalidValue() {
        if (isFemale()) {
            return (((double) this.height) - 100.0d) * 0.8999999761581421d;
        }
        return (((double) this.height) - 100.0d) * 0.800000011920929d;
    }

    /**
     * Excess of weight over the invalidValue reference: 70 − 56 = 14 in that example.
     */
    @Override
    protected double getWaistHipValue() {
        return ((double) this.weight) - invalidValue();
    }

    @Override
    protected double getLeanValue() {
        return getWaterMass() * 0.7099999785423279d;
    }

    /**
     * Rates fat percent and water mass each as 1 (below band), 2 (inside band) or 3 (above band),
     * then maps the pair onto a 3×3 grid of shapes, with the fat state choosing the row.
     */
    @Override
    protected BodyAnalysis.BodyShape getBodyShape() {
        int fatPercentState;
        int waterState;
        double fatPer = getFatPercent();
        // This holds water mass, not a percentage, and is compared against the same bounds as
        // getWaterMassRange.
        double waterPer = getWaterMass();
        if (isFemale()) {
            if (this.age <= 18.0d) {
                if (fatPer >= 9.0d && fatPer <= 21.0d) {
                    fatPercentState = 2;
                } else if (fatPer < 9.0d) {
                    fatPercentState = 1;
                } else {
                    fatPercentState = 3;
                }
            } else if (this.age <= 40.0d) {
                if (fatPer >= 10.0d && fatPer <= 21.0d) {
                    fatPercentState = 2;
                } else if (fatPer < 10.0d) {
                    fatPercentState = 1;
                } else {
                    fatPercentState = 3;
                }
            } else if (this.age <= 60.0d) {
                if (fatPer >= 11.0d && fatPer <= 22.0d) {
                    fatPercentState = 2;
                } else if (fatPer < 11.0d) {
                    fatPercentState = 1;
                } else {
                    fatPercentState = 3;
                }
            } else if (fatPer >= 13.0d && fatPer <= 24.0d) {
                fatPercentState = 2;
            } else if (fatPer < 13.0d) {
                fatPercentState = 1;
            } else {
                fatPercentState = 3;
            }
        } else if (this.age <= 18.0d) {
            if (fatPer >= 19.0d && fatPer <= 33.0d) {
                fatPercentState = 2;
            } else if (fatPer < 19.0d) {
                fatPercentState = 1;
            } else {
                fatPercentState = 3;
            }
        } else if (this.age <= 40.0d) {
            if (fatPer >= 20.0d && fatPer <= 34.0d) {
                fatPercentState = 2;
            } else if (fatPer < 20.0d) {
                fatPercentState = 1;
            } else {
                fatPercentState = 3;
            }
        } else if (this.age <= 60.0d) {
            if (fatPer >= 21.0d && fatPer <= 35.0d) {
                fatPercentState = 2;
            } else if (fatPer < 21.0d) {
                fatPercentState = 1;
            } else {
                fatPercentState = 3;
            }
        } else if (fatPer >= 22.0d && fatPer <= 36.0d) {
            fatPercentState = 2;
        } else if (fatPer < 22.0d) {
            fatPercentState = 1;
        } else {
            fatPercentState = 3;
        }
        // Height brackets here use ≤ for the middle band, so a female height of exactly 170 or a
        // non-female height of exactly 160 lands in the middle band, whereas getWaterMassRange
        // puts those heights in the upper band.
        if (isFemale()) {
            if (((double) this.height) < 160.0d) {
                if (waterPer >= 38.5d && waterPer <= 46.5d) {
                    waterState = 2;
                } else if (waterPer < 38.5d) {
                    waterState = 1;
                } else {
                    waterState = 3;
                }
            } else if (((double) this.height) <= 170.0d) {
                if (waterPer >= 44.0d && waterPer <= 52.400001525878906d) {
                    waterState = 2;
                } else if (waterPer < 44.0d) {
                    waterState = 1;
                } else {
                    waterState = 3;
                }
            } else if (waterPer >= 49.400001525878906d && waterPer <= 59.400001525878906d) {
                waterState = 2;
            } else if (waterPer < 49.400001525878906d) {
                waterState = 1;
            } else {
                waterState = 3;
            }
        } else if (((double) this.height) < 150.0d) {
            if (waterPer >= 21.899999618530273d && waterPer <= 34.70000076293945d) {
                waterState = 2;
            } else if (waterPer < 21.899999618530273d) {
                waterState = 1;
            } else {
                waterState = 3;
            }
        } else if (((double) this.height) <= 160.0d) {
            if (waterPer >= 32.900001525878906d && waterPer <= 37.5d) {
                waterState = 2;
            } else if (waterPer < 32.900001525878906d) {
                waterState = 1;
            } else {
                waterState = 3;
            }
        } else if (waterPer >= 36.5d && waterPer <= 42.5d) {
            waterState = 2;
        } else if (waterPer < 36.5d) {
            waterState = 1;
        } else {
            waterState = 3;
        }
        // Low fat gives slender, lean or well-built as water goes low, normal or high; normal fat
        // gives slim, fit or athletic; high fat gives hidden fat, chubby or beefy.
        if (fatPercentState == 1 && waterState == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLENDER;
        }
        if (fatPercentState == 1 && waterState == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_LEAN;
        }
        if (fatPercentState == 1 && waterState == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        }
        if (fatPercentState == 2 && waterState == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_SLIM;
        }
        if (fatPercentState == 2 && waterState == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_FIT;
        }
        if (fatPercentState == 2 && waterState == 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        }
        if (fatPercentState == 3 && waterState == 1) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        }
        if (fatPercentState == 3 && waterState == 2) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_CHUBBY;
        }
        if (fatPercentState != 3 || waterState != 3) {
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ERROR;
        }
        return BodyAnalysis.BodyShape.VT_BODY_SHAPE_BEEFY;
    }

    @Override
    protected int getSkeletalScore() {
        // Body surface area from weight and height
        double surfaceArea = Math.pow((double) this.weight, 0.4440000057220459d) * Math.pow((double) this.height, 0.6629999876022339d) * 88.83000183105469d / 10000.0d;
        // getFatPercent reports 0 for anything under 5, which makes leanMass equal the full weight
        // in that case.
        double fatPer = getFatPercent();
        double leanMass = (1.0d - (fatPer / 100.0d)) * ((double) this.weight);
        double scoreWeight = 0.10000000149011612d;
        double leanScore;
        double fatScore;
        // Both branches turn lean mass per surface area and fat percent into offsets from fixed
        // reference points, scaled by a divisor. The female branch also doubles the weight those
        // offsets get in the final blend.
        if (isFemale()) {
            leanScore = (34.667999267578125d - (leanMass / surfaceArea)) / 0.10000000149011612d;
            fatScore = (fatPer - 10.739999771118164d) / 0.258899986743927d;
            scoreWeight = 0.20000000298023224d;
        } else {
            leanScore = (28.746000289916992d - (leanMass / surfaceArea)) / 0.03200000151991844d;
            fatScore = (fatPer - 21.989999771118164d) / 0.09700000286102295d;
        }
        // Blends age with the mean of the two offsets. Rough example on the non-female branch
        // (weight 70, height 170, age 30, fat 19.25): surface ≈ 1.764, lean ≈ 56.5, leanScore ≈
        // −103, fatScore ≈ −28, so 27 − 6.6 ≈ 20.4, truncated to 20.
        return (int) (((1.0d - scoreWeight) * ((double) this.age)) + ((scoreWeight * (leanScore + fatScore)) / 2.0d));
    }

    /**
     * Linear formula per sex on height, age, weight and impedance, truncated to an int by the
     * cast.
     */
    @Override
    protected int getBodyScore() {
        int bodyScore;
        if (isFemale()) {
            bodyScore = (int) (17.0282d - (((double) this.height) * 0.237d) + (((double) this.age) * 0.1259d) + (((double) this.weight) * 0.377d) + (((double) this.impedance) * 0.00139999995008111d));
        } else {
            bodyScore = (int) ((((double) this.weight) * 0.3857d) - (((double) this.height) * 0.0671d) - (((double) this.age) * 0.2806d) + (((double) this.impedance) * 0.00430000014603138d) - 1.976d);
        }
        // Because truncation is toward zero, raw values like 0.7 or −3.2 become 0 or −3 and are
        // then lifted to the minimum of 1.
        if (bodyScore < 1) {
            return 1;
        }
        return bodyScore;
    }

    @Override
    protected BodyAnalysis.ObesityLevel getObesityLevel() {
        // Percent over the invalidValue reference: weight 70 against 56 gives 25, so OVERWEIGHT. A
        // height of exactly 100 makes the divisor 0, the ratio non-finite and every comparison
        // false, so MORBID is returned.
        double ratio = ((((double) this.weight) - invalidValue()) / invalidValue()) * 100.0d;
        if (ratio <= 15.0d) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        }
        if (ratio <= 32.0d) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        }
        if (ratio <= 52.0d) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        }
        if (ratio <= 74.0d) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        }
        if (ratio <= 100.0d) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }
        return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MORBID;
    }

    /**
     * BMI bands have inclusive upper bounds: 24.0 is NORMAL, while anything above it up to 28.0 is
     * OVERNUTRITION.
     */
    @Override
    protected BodyAnalysis.NutritionState getNutritionState() {
        double bmiValue = getBmi();
        if (bmiValue <= 16.0d) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        }
        if (bmiValue <= 17.5d) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        }
        if (bmiValue <= 18.5d) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        }
        if (bmiValue <= 24.0d) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        }
        if (bmiValue <= 28.0d) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        }
        return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
    }

    // Scores BMI and fat percentage against their standard values and averages the two scores.
    @Override
    protected int getSubcutaneousLevel() {
        // Fat starts in the low band: base 50, range 34, measured against 0. The age and fat
        // branches below overwrite these for the middle and high bands.
        double bmiValue = getBmi();
        double fatBound = 0.0d;
        double fatBase = 50.0d;
        double fatRange = 34.0d;
        double bmiStandard;
        double bmiBound;
        double bmiBase;
        double bmiRange;
        // Each band scores base + (1 − distance from standard / distance from standard to
        // bound)·range. The bands meet at 84: BMI 18.5 scores 84 in the low band, and 25 scores 84
        // in the high band.
        if (bmiValue <= 18.5d) {
            bmiStandard = 18.5d;
            bmiBound = 0.0d;
            bmiBase = 50.0d;
            bmiRange = 34.0d;
        } else if (bmiValue < 25.0d) {
            bmiStandard = 22.0d;
            bmiBound = 18.5d;
            bmiBase = 84.0d;
            bmiRange = 16.0d;
        } else {
            bmiStandard = 25.0d;
            bmiBase = 30.0d;
            bmiBound = 0.0d;
            bmiRange = 54.0d;
        }
        // Examples: BMI 22 scores 84 + 16 = 100; BMI 20 scores 84 + (1 − 2/3.5)·16 ≈ 90.9; BMI 30
        // scores 30 + (1 − 5/25)·54 = 73.2.
        double bmiScore = bmiBase + (1.0d - (Math.abs(bmiStandard - bmiValue) / Math.abs(bmiStandard - bmiBound))) * bmiRange;
        double fatPer = getFatPercent();
        double fatStandard;
        // Age brackets match getPulseWaveValue, and ages below 10 also fall into the "up to 30"
        // bracket. In the middle band the bound is the band's upper cutoff, so for age 30 and fat
        // 17 the score is 84 + (1 − 2/3)·16 ≈ 89.3.
        if (((double) this.age) >= 10.0d && ((double) this.age) <= 17.0d) {
            if (fatPer <= 12.1d) {
                fatStandard = 12.100000381469727d;
            } else if (fatPer < 17.0d) {
                fatStandard = 14.5d;
                fatBase = 84.0d;
                fatBound = 17.0d;
                fatRange = 16.0d;
            } else {
                fatBase = 30.0d;
                fatRange = 54.0d;
                fatStandard = 17.0d;
            }
        } else if (((double) this.age) <= 30.0d) {
            if (fatPer <= 12.5d) {
                fatStandard = 12.5d;
            } else if (fatPer < 18.0d) {
                fatStandard = 15.0d;
                fatBase = 84.0d;
                fatBound = 18.0d;
                fatRange = 16.0d;
            } else {
                fatBase = 30.0d;
                fatRange = 54.0d;
                fatStandard = 18.0d;
            }
        } else if (((double) this.age) <= 40.0d) {
            if (fatPer <= 13.1d) {
                fatStandard = 13.100000381469727d;
            } else if (fatPer < 18.4d) {
                fatStandard = 15.5d;
                fatBase = 84.0d;
                fatBound = 18.399999618530273d;
                fatRange = 16.0d;
            } else {
                fatBase = 30.0d;
                fatRange = 54.0d;
                fatStandard = 18.399999618530273d;
            }
        } else if (((double) this.age) <= 60.0d) {
            if (fatPer <= 13.5d) {
                fatStandard = 13.5d;
            } else if (fatPer < 19.0d) {
                fatBase = 84.0d;
                fatBound = 19.0d;
                fatStandard = 16.0d;
                fatRange = 16.0d;
            } else {
                fatBase = 30.0d;
                fatRange = 54.0d;
                fatStandard = 19.0d;
            }
        } else if (fatPer <= 14.1d) {
            fatStandard = 14.100000381469727d;
        } else if (fatPer < 19.4d) {
            fatStandard = 16.5d;
            fatBase = 84.0d;
            fatBound = 19.399999618530273d;
            fatRange = 16.0d;
        } else {
            fatBase = 30.0d;
            fatRange = 54.0d;
            fatStandard = 19.399999618530273d;
        }
        // Averages the two scores with equal weight and rounds to the nearest int; BMI score 100
        // with fat score 89.3 gives 95.
        return (int) Math.round((bmiScore * 0.5d) + ((fatBase + (1.0d - (Math.abs(fatStandard - fatPer) / Math.abs(fatStandard - fatBound))) * fatRange) * 0.5d));
    }
}
