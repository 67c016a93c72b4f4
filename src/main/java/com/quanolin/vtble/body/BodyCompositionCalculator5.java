/*
 * Turns one scale response into body-composition readings for a user. parseResponse copies the
 * bytes as unsigned values into data, hands the user info and raw bytes to the superclass, then
 * sets the invalid flag and the result error code from bytes 6 and 7. The overridden getters
 * either read big-endian byte pairs from data or derive values from those readings and the
 * inherited weight, height, age and sex; most byte-based readings are forced to 0 once invalid is
 * set. Mass getters multiply weight by a percentage getter, and category getters band a ratio.
 * getInstance hands out one shared object, so data and invalid keep the latest parse until the
 * next one replaces them.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis.BodyShape;
import com.quanolin.vtble.model.BodyAnalysis.NutritionState;
import com.quanolin.vtble.model.BodyAnalysis.ObesityLevel;
import com.quanolin.vtble.model.UserInfo2;

/**
 * Body composition values taken from the raw bytes reported by the scale.
 */
public class BodyCompositionCalculator5 extends BodyCompositionCalculator {

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares its data and invalid fields.
     */
    public static BodyCompositionCalculator5 getInstance() {
        if (instance12 == null) {
            instance12 = new BodyCompositionCalculator5();
            return instance12;
        }
        return instance12;
    }

    protected static BodyCompositionCalculator5 instance12;

    /**
     * Unsigned copy of the latest response. Getters index up to 16, so a response shorter than 17
     * bytes makes those getters throw ArrayIndexOutOfBoundsException; parseResponse itself already
     * needs at least 8 bytes.
     */
    private int[] data;

    /**
     * Set by parseResponse from bytes 6 and 7; while true, the byte-based getters return 0 instead
     * of the decoded value.
     */
    private boolean invalid = false;

    @Override
    public BodyCompositionCalculator initFromBytes(UserInfo2 userInfo, byte[] scaleData) {
        // Delegates to parseResponse, which returns this same instance with its fields filled.
        return parseResponse(userInfo, scaleData);
    }

    @Override
    protected double invalidValue() {
        // Computes factor × height² / 10000 with a larger factor for females. For height 170 this
        // gives 24.2 × 2.89 = 69.938 for a female and 20 × 2.89 = 57.8 for a male.
        if (isFemale()) {
            return 24.2f * height * height / 10000f;
        } else {
            return 20f * height * height / 10000f;
        }
    }

    public BodyCompositionCalculator5 parseResponse(UserInfo2 otherData, byte[] scaleData) {
        // Masking with 0xFF turns Java's signed bytes into 0..255, so a byte of 0xC8 becomes 200
        // rather than -56.
        data = new int[scaleData.length];
        for (int i = 0; i < scaleData.length; i++) {
            data[i] = (0xFF & scaleData[i]);
        }
        // The explicit super call reaches the parent implementation rather than this override,
        // which would loop back into parseResponse. The invalid flag is only updated after this
        // call returns, so during the call it still holds the previous parse's value.
        super.initFromBytes(otherData, scaleData);
        // 0xFF in either fat byte marks an invalid measurement
        if (data[6] != 0xFF && data[7] != 0xFF) {
            // A valid response resets both the flag and the error code, so the shared instance
            // does not carry an earlier failure forward.
            invalid = false;
            result.setErrorCode(0);
        } else {
            invalid = true;
            result.setErrorCode(4009);
        }
        return this;
    }

    @Override
    protected double getFatPercent() {
        // Bytes 6 and 7 form a big-endian tenth-of-a-percent value. For example, 0x01 and 0x2C
        // give 1 × 256 + 44 = 300, which becomes 30.0.
        double fatPercent = (data[6] * 256 + data[7]) / 10.0;
        if (invalid) {
            fatPercent = 0;
        }
        return fatPercent;
    }

    @Override
    protected double getFatMass() {
        // With weight 70 and a fat percent of 30.0, this gives 21.0. It is 0 when invalid, because
        // the fat percent is then 0.
        return weight * getFatPercent() / 100f;
    }

    protected double calcBaseEstimate(double weight, double height) {
        // Computes weight^0.444 × height^0.663 × 88.83 / 10000. For weight 70 and height 170 this
        // is about 6.595 × 30.11 × 88.83 / 10000 ≈ 1.764.
        double weightFactor = Math.pow(weight, 0.444);
        double heightFactor = Math.pow(height, 0.663);

        return weightFactor * heightFactor * 88.83 / 10000f;
    }

    protected double estimateByPercent(double fatPercent) {
        double est = 0;
        double x = 0;
        double k = 0;
        // Only userType 0 and 1 use the fat percent and body size. In each case, x comes from a
        // size-based term and est from a linear fat term, and both feed the final blend.
        switch (userType) {
            case 0:
                // This first est value only serves to derive x before est is overwritten. For
                // weight 70, height 170 and fat 20, it is 34.668 − 0.8 × 70 / 1.764 ≈ 2.92, so x ≈
                // 29.2 and the next line gives est ≈ 35.77.
                est = 34.668 - (1.0f - fatPercent / 100f) * weight / calcBaseEstimate(weight, height);
                x = est / 0.1f;
                est = (fatPercent - 10.74) / 0.2589;
                k = 0.2f;
                break;
            case 1:
                est = 28.746 - (1.0f - fatPercent / 100f) * weight / calcBaseEstimate(weight, height);
                x = est / 0.032f;
                est = (fatPercent - 21.99) / 0.097;
                k = 0.1f;
                break;
            // Any other userType ignores the measurement, so the result reduces to 0.8 × age +
            // 0.02.
            default:
                x = 0.1;
                est = 0.1;
                k = 0.2;
                break;
        }
        // Weights age by 1−k and the mean of x and est by k. With the userType 0 example above and
        // age 30, this gives 24 + 0.2 × 32.48 ≈ 30.5.
        est = (1 - k) * age + k * (x + est) / 2f;
        return est;
    }

    @Override
    protected double getBoneRate() {
        // Bytes 8 and 9 are decoded in tenths, the same way as the fat bytes.
        double theBoneRate = (data[8] * 256 + data[9]) / 10.0;
        if (invalid) {
            theBoneRate = 0;
        }
        return theBoneRate;
    }

    @Override
    protected double getVisceralLevel() {
        // Scales weight by the bytes 8–9 reading as a percentage, so it is also 0 when invalid.
        return weight * getBoneRate() / 100f;
    }

    @Override
    protected double getMetabolicRate() {
        // Bytes 10 and 11 are decoded in tenths.
        double theBmr = (data[10] * 256 + data[11]) / 10.0;
        if (invalid) {
            theBmr = 0;
        }
        return theBmr;
    }

    @Override
    protected double getWaterPercent() {
        // Bytes 12 and 13 are decoded in tenths; the water mass, lean and skin getters build on
        // this value.
        double aMuscleRate = (data[12] * 256 + data[13]) / 10.0;
        if (invalid) {
            aMuscleRate = 0;
        }
        return aMuscleRate;
    }

    @Override
    protected double getWaterMass() {
        // For weight 70 and a reading of 55.0, this gives 38.5.
        return weight * getWaterPercent() / 100f;
    }

    @Override
    protected double getBodyAgeValue() {
        // Reads the same bytes 12 and 13 as getWaterPercent and scales them by 0.625. For example,
        // 500 becomes 50.0 and then 31.25.
        double aValue = (data[12] * 256 + data[13]) / 10.0;
        aValue *= 0.625;
        if (invalid) {
            aValue = 0;
        }
        return aValue;
    }

    @Override
    protected double getFatIndex() {
        // Returns the fixed −10000 regardless of the response or the invalid flag.
        double fatIdx = -10000;
        return fatIdx;
    }

    @Override
    protected int getBodyAge() {
        // Bytes 15 and 16 are taken as a plain integer with no tenths scaling; byte 14 between the
        // pairs is read on its own elsewhere.
        int aBodyAge = data[15] * 256 + data[16];
        if (invalid) {
            aBodyAge = 0;
        }
        return aBodyAge;
    }

    @Override
    protected int getSkeletalScore() {
        // When invalid, this returns 0 without running the estimate. Otherwise the cast truncates
        // toward zero, so an estimate of 30.5 becomes 30.
        int aSkeletalScore = 0;
        if (invalid) {
            return aSkeletalScore;
        } else {
            double est = estimateByPercent(getFatPercent());
            aSkeletalScore = (int) est;
            return aSkeletalScore;
        }
    }

    @Override
    protected int getBodyScore() {
        // Byte 14 is used raw, and the clamp below keeps the result at least 1, so an invalid
        // response scores 1 rather than 0.
        int aBodyScore = data[14];
        if (invalid) {
            aBodyScore = 0;
        }
        if (aBodyScore < 1) {
            aBodyScore = 1;
        }
        return aBodyScore;
    }

    @Override
    protected ObesityLevel getObesityLevel() {
        // Gives the percentage by which weight exceeds invalidValue(). For a male of height 170
        // and weight 70: (70 − 57.8) / 57.8 × 100 ≈ 21.1, which is OVERWEIGHT.
        double overPercent = (weight - invalidValue()) / invalidValue() * 100f;
        if (overPercent <= 15.0f) {
            return ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (overPercent <= 32.0f) {
            return ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (overPercent <= 52.0f) {
            return ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (overPercent <= 74.0f) {
            return ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (overPercent <= 100.0f) {
            return ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        } else {
            // Only a NaN ratio, such as weight 0 with height 0, fails every comparison and reaches
            // INVALID.
            return overPercent > 100.0f ? ObesityLevel.VT_OBESITY_LEVEL_MORBID : ObesityLevel.VT_OBESITY_LEVEL_INVALID;
        }
    }

    @Override
    protected double getProteinRatio() {
        // Subtracts the raw byte 14 from the fat percent, so the result can be negative.
        double proteinRatio = getFatPercent() - data[14];
        if (invalid) {
            proteinRatio = 0;
        }
        return proteinRatio;
    }

    @Override
    protected double getMuscleRatio() {
        // This is weight minus fat mass: 70 kg at 20% gives 56.
        double muscleRatio = weight * (1 - getFatPercent() / 100f);
        if (invalid) {
            muscleRatio = 0;
        }
        return muscleRatio;
    }

    @Override
    protected double getLeanValue() {
        // Takes 0.71 of the water mass, so it is 0 whenever that mass is 0.
        return getWaterMass() * 0.71f;
    }

    @Override
    protected double getWaistHipValue() {
        // For a male of height 170 and weight 70, this gives 70 − 57.8 = 12.2; it can be negative.
        return weight - invalidValue();
    }

    @Override
    protected double getPulseWaveValue() {
        // The starting 17 is always replaced below. Ages under 10 fail the first test of each
        // chain and land in the last band, 19.4 or 24.4.
        double factor = 17f;
        if (isFemale()) {
            if (age >= 10 && age <= 17) {
                factor = 17;
            } else if (age > 17 && age <= 30) {
                factor = 18;
            } else if (age > 30 && age <= 40) {
                factor = 18.4f;
            } else if (age > 40 && age <= 60) {
                factor = 19;
            } else {
                factor = 19.4f;
            }
        } else {
            if (age >= 10 && age <= 17) {
                factor = 22;
            } else if (age > 17 && age <= 30) {
                factor = 23;
            } else if (age > 30 && age <= 40) {
                factor = 23.4f;
            } else if (age > 40 && age <= 60) {
                factor = 24;
            } else {
                factor = 24.4f;
            }
        }
        // Subtracts factor × weight / 100 from fat mass and floors the result at 0. For a female
        // aged 25 weighing 60 kg with 30% fat: 18 − 10.8 = 7.2.
        double surpass_value = factor * weight / 100;
        return (getFatMass() - surpass_value) < 0 ? 0 : (getFatMass() - surpass_value);
    }

    @Override
    protected double getSkinValue() {
        // The threshold is 20–30% of weight, chosen by sex and whether age is under 18.
        double aSkinValue;
        if (isFemale()) {
            if (age < 18) {
                aSkinValue = 0.3f * weight;
            } else {
                aSkinValue = 0.25f * weight;
            }
        } else {
            if (age < 18) {
                aSkinValue = 0.25f * weight;
            } else {
                aSkinValue = 0.2f * weight;
            }
        }

        // Returns the shortfall as a negative number when water mass is below the threshold, and 0
        // otherwise. For an adult male of 70 kg with 15% water: 10.5 − 14 = −3.5.
        if (getWaterMass() < aSkinValue) {
            return getWaterMass() - aSkinValue;
        }

        return 0;
    }

    @Override
    protected BodyShape getBodyShape() {
        // Grades fat and water from 1 to 3 using sex- and age-banded limits; the second and third
        // bands include their upper limit.
        double fatPercent = getFatPercent();
        double waterPercent = getWaterPercent();
        int fatGrade;
        int waterGrade;
        if (isFemale()) {
            if (age <= 18) {
                if (fatPercent < 9) {
                    fatGrade = 1;
                } else if (fatPercent <= 21) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            } else if (age <= 40) {
                if (fatPercent < 10) {
                    fatGrade = 1;
                } else if (fatPercent <= 21) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            } else if (age <= 60) {
                if (fatPercent < 11) {
                    fatGrade = 1;
                } else if (fatPercent <= 22) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            } else {
                if (fatPercent < 13) {
                    fatGrade = 1;
                } else if (fatPercent <= 24) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            }

            if (age <= 18) {
                if (waterPercent < 30) {
                    waterGrade = 1;
                } else if (waterPercent <= 75) {
                    waterGrade = 2;
                } else {
                    waterGrade = 3;
                }
            } else {
                if (waterPercent < 25) {
                    waterGrade = 1;
                } else if (waterPercent <= 55) {
                    waterGrade = 2;
                } else {
                    waterGrade = 3;
                }
            }
        } else {
            if (age <= 18) {
                if (fatPercent < 19) {
                    fatGrade = 1;
                } else if (fatPercent <= 33) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            } else if (age <= 40) {
                if (fatPercent < 20) {
                    fatGrade = 1;
                } else if (fatPercent <= 34) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            } else if (age <= 60) {
                if (fatPercent < 21) {
                    fatGrade = 1;
                } else if (fatPercent <= 35) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            } else {
                if (fatPercent < 22) {
                    fatGrade = 1;
                } else if (fatPercent <= 36) {
                    fatGrade = 2;
                } else {
                    fatGrade = 3;
                }
            }

            if (age <= 18) {
                if (waterPercent < 25) {
                    waterGrade = 1;
                } else if (waterPercent <= 65) {
                    waterGrade = 2;
                } else {
                    waterGrade = 3;
                }
            } else {
                if (waterPercent < 20) {
                    waterGrade = 1;
                } else if (waterPercent <= 55) {
                    waterGrade = 2;
                } else {
                    waterGrade = 3;
                }
            }
        }

        // The two grades index a 3 × 3 table. For a female aged 30 with fat 15 and water 40, both
        // grades are 2, giving FIT.
        if (fatGrade == 1 && waterGrade == 1) {
            return BodyShape.VT_BODY_SHAPE_SLENDER;
        } else if (fatGrade == 1 && waterGrade == 2) {
            return BodyShape.VT_BODY_SHAPE_LEAN;
        } else if (fatGrade == 1 && waterGrade == 3) {
            return BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        } else if (fatGrade == 2 && waterGrade == 1) {
            return BodyShape.VT_BODY_SHAPE_SLIM;
        } else if (fatGrade == 2 && waterGrade == 2) {
            return BodyShape.VT_BODY_SHAPE_FIT;
        } else if (fatGrade == 2 && waterGrade == 3) {
            return BodyShape.VT_BODY_SHAPE_ATHLETIC;
        } else if (fatGrade == 3 && waterGrade == 1) {
            return BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if (fatGrade == 3 && waterGrade == 2) {
            return BodyShape.VT_BODY_SHAPE_CHUBBY;
        } else if (fatGrade == 3 && waterGrade == 3) {
            return BodyShape.VT_BODY_SHAPE_BEEFY;
        }
        return BodyShape.VT_BODY_SHAPE_ERROR;
    }

    @Override
    protected NutritionState getNutritionState() {
        // Bands the inherited BMI with upper limits included: 22 is NORMAL and 26 is
        // OVERNUTRITION.
        double bmi = getBmi();
        if (bmi <= 16.0) {
            return NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi <= 17.5f) {
            return NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi <= 18.5f) {
            return NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi <= 24.0f) {
            return NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else {
            return bmi <= 28.0f ? NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION : NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
    }

    @Override
    protected int getSubcutaneousLevel() {

        // massmax and massF are reused: first for the BMI half, then overwritten for the fat half.
        double massmax = 0.0;
        double massF = 0.0;

        double minMode = 0.0;
        double minFat = 0.0;

        double myBmi = getBmi();
        double point_modeBmi = 0.0;
        // Each band sets a peak, a base, a span and a reference point. The score falls off
        // linearly from base + span at the peak, in proportion to the distance from the peak over
        // |peak − reference|.
        if (myBmi <= 18.5) {
            point_modeBmi = 18.5;
            massmax = 50.0;
            massF = 34;
            minMode = 0.0;

        } else if (myBmi < 25) {
            point_modeBmi = 22;
            massmax = 84.0;
            massF = 16;
            minMode = 18.5;

        } else {
            point_modeBmi = 25.0;
            massmax = 30.0;
            massF = 54;
            minMode = 0.0;
        }
        // For a BMI of 22 this is 84 + 16 = 100, halved to 50. For a BMI of 20 it is 84 + (1 − 2 /
        // 3.5) × 16 ≈ 90.9, halved to about 45.4.
        double sumFirst = massmax + (1 - Math.abs(point_modeBmi - myBmi) / Math.abs(point_modeBmi - minMode)) * massF;
        sumFirst *= 0.5;
        double myFat = getFatPercent();
        double point_modeFat = 0.0;
        // Ages under 10 fail this test and are scored with the 18–30 limits.
        if (age >= 10 && age <= 17) {
            if (myFat <= 12.1) {
                point_modeFat = 12.1f;
                massmax = 50.0;
                massF = 34;
                minFat = 0.0;
            } else if (myFat < 17) {
                point_modeFat = 14.5;
                massmax = 84.0;
                massF = 16;
                minFat = 17;
            } else {
                point_modeFat = 17.0;
                massmax = 30.0;
                massF = 54;
                minFat = 0.0;
            }

        } else if (age <= 30) {
            if (myFat <= 12.5) {
                point_modeFat = 12.5;
                massmax = 50.0;
                massF = 34;
                minFat = 0.0;
            } else if (myFat < 18) {
                point_modeFat = 15;
                massmax = 84.0;
                massF = 16;
                minFat = 18;
            } else {
                point_modeFat = 18;
                massmax = 30.0;
                massF = 54;
                minFat = 0.0;
            }
        } else if (age <= 40) {
            if (myFat <= 13.1) {
                point_modeFat = 13.1f;
                massmax = 50.0;
                massF = 34;
                minFat = 0.0;
            } else if (myFat < 18.4) {
                point_modeFat = 15.5;
                massmax = 84.0;
                massF = 16;
                minFat = 18.4f;

            } else {
                point_modeFat = 18.4f;
                massmax = 30.0;
                massF = 54;
                minFat = 0.0;
            }

        } else if (age <= 60) {
            if (myFat <= 13.5) {
                point_modeFat = 13.5;
                massmax = 50.0;
                massF = 34;
                minFat = 0.0;
            } else if (myFat < 19.0) {
                point_modeFat = 16;
                massmax = 84.0;
                massF = 16;
                minFat = 19;

            } else {
                point_modeFat = 19;
                massmax = 30.0;
                massF = 54;
                minFat = 0.0;
            }

        } else {
            if (myFat <= 14.1) {
                point_modeFat = 14.1f;
                massmax = 50.0;
                massF = 34;
                minFat = 0.0;
            } else if (myFat < 19.4) {
                point_modeFat = 16.5;
                massmax = 84.0;
                massF = 16;
                minFat = 19.4f;

            } else {
                point_modeFat = 19.4f;
                massmax = 30.0;
                massF = 54;
                minFat = 0.0;
            }
        }
        // For age 25 and fat 20, the upper band gives 30 + (1 − 2 / 18) × 54 = 78, halved to 39.
        double sumSecond = (massmax + (1 - Math.abs(point_modeFat - myFat) / Math.abs(point_modeFat - minFat))
                * massF);
        sumSecond *= 0.5;

        // The int cast truncates the sum of the two halves: 50 + 39 gives 89, and a single half
        // can reach at most 50.
        int sum = (int) (sumFirst + sumSecond);
        return sum;
    }
}
