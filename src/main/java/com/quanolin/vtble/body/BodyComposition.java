/*
 * Computes body-composition figures and category results from the height, weight, age, sex and
 * user type held by the inherited calculator, with one override per figure. Most figures are built
 * from getBmi() and getFatPercent(). Others chain through each other, for example getBoneRate into
 * getWaterPercent into getBodyAgeValue and getBodyShape. The mass figures take rates from
 * BodyRates instead. No method here stores a result, so each call recomputes from the current
 * fields, and those inputs must be set before any figure is read.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.model.BodyAnalysis;

/**
 * Concrete calculator whose overrides are reached through one shared instance.
 */
public class BodyComposition extends BodyCompositionCalculator {
    /**
     * Holds the shared object; it stays null until the first getInstance call.
     */
    protected static BodyComposition instance;

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static BodyComposition getInstance() {
        if (instance == null) {
            instance = new BodyComposition();
        }
        return instance;
    }

    /**
     * 无效值
     *
     * @return 无效值
     */
    @Override
    protected double invalidValue() {
        // Picks 24.2 for women and 20.0 otherwise, then scales by height squared over 10000. For a
        // 170 man this gives 20*170*170/10000 = 57.8. That figure is the reference weight used by
        // getObesityLevel and getWaistHipValue.
        double factor = this.isFemale() ? 24.2F : 0.0;
        factor = !this.isFemale() ? 20.0 : factor;
        return factor * this.height * this.height / 10000.0D;
    }

    /**
     * 脂肪率
     *
     * @return 脂肪率
     */
    @Override
    protected double getFatPercent() {
        // bmiOffset is 30 for user types 0 and 1, 45 for types 2 and 3, and 0 for any other type.
        // typeOffset below is 0 for any type outside 0..3.
        int bmiOffset = this.userType != 0 && this.userType != 1 ? 0 : 30;
        bmiOffset = this.userType != 2 && this.userType != 3 ? bmiOffset : 45;
        int typeOffset = 0;
        if (this.userType == 0) {
            typeOffset = 100;
        } else if (this.userType == 1) {
            typeOffset = 1;
        } else if (this.userType == 2) {
            typeOffset = 120;
        } else if (this.userType == 3) {
            typeOffset = 45;
        }

        // Below the threshold (22.5 women, 32.5 men), the estimate is pulled further down by half
        // (women) or a quarter (men) of its gap to that threshold.
        double threshold = this.isFemale() ? 22.5 : 32.5;
        int divisor = this.isFemale() ? 2 : 4;
        // Worked example for a man of type 0, BMI 22, age 30: (220-30)*1.44-100+5 = 178.6. Divided
        // by 11 that is about 16.24. It sits below 32.5, so it drops by (32.5-16.24)/4 to about
        // 12.17. Times 1.08 it becomes about 13.14.
        double percent = (this.getBmi() * 10.0 - bmiOffset) * 1.44F - typeOffset + Math.abs(this.age - 25.0);
        percent /= 11.0;
        // The clamp to [4, 50] runs before the pull-down, so only values strictly between 4 and
        // the threshold are lowered, and those never go below 2.
        if (percent >= 50.0) {
            percent = 50.0;
        } else if (percent <= 4.0) {
            percent = 4.0;
        } else if (percent < threshold) {
            percent -= (threshold - percent) / divisor;
            if (percent <= 2.0) {
                percent = 2.0;
            }
        }

        // Scaling runs after clamping, so finite inputs return between 2.16 and 54. A NaN input
        // fails every comparison and comes out as 0 through the final check.
        percent *= 1.08;
        return percent > 0.0 ? percent : 0.0;
    }

    /**
     * 脂肪量
     *
     * @return 脂肪量
     */
    @Override
    protected double getFatMass() {
        // Scales weight by the rate BodyRates reports, not by getFatPercent, so this mass follows
        // whatever rate was stored there.
        return this.weight * BodyRates.getFatRate() / 100.0;
    }

    /**
     * 骨质率
     *
     * @return 骨质率
     */
    @Override
    protected double getBoneRate() {
        // The base is 725 for women and 772 for men.
        int base = this.isFemale() ? 725 : 0;
        base = !this.isFemale() ? 772 : base;
        double fatPercent = this.getFatPercent();
        if (!(fatPercent > 0.01)) {
            fatPercent = this.getFatPercent();
        }
        // Example for a man with BMI 22, age 30 and fat 13.14: ((190*0.289) + 772 - 30)/10 =
        // 79.69, minus 13.14 gives about 66.55.
        return ((this.getBmi() * 10.0 - 30.0) * 0.289F + base - (this.age + 30.0) / 2.0) / 10.0 - fatPercent;
    }

    /**
     * 内脏等级
     *
     * @return 内脏等级
     */
    @Override
    protected double getVisceralLevel() {
        // Weight times the visceral rate from BodyRates, divided by 100.
        return this.weight * BodyRates.getVisceralRate() / 100.0;
    }

    /**
     * 基础代谢率
     *
     * @return 基础代谢率
     */
    @Override
    protected double getMetabolicRate() {
        // The age term loses 5 (women) or 8 (men) per year away from 30.
        int ageFactor = this.isFemale() ? 5 : 8;
        int offset = this.isFemale() ? 320000 : 290000;
        // Example for a man with BMI 22, age 30, weight 70: (190*1445 + 1000*18800 - 290000)/40000
        // = 469.6. Times 70 and divided by 10000, that is about 3.29.
        return ((this.getBmi() * 10.0 - 30.0) * 1445.0 + (1000.0 - Math.abs(this.age - 30.0) * ageFactor) * 18800.0 - offset) / 40000.0 * this.weight / 10000.0;
    }

    /**
     * 水率
     *
     * @return 水率
     */
    @Override
    protected double getWaterPercent() {
        // A bone rate under 0.01 short-circuits to 0. getBoneRate is evaluated again below, and
        // each evaluation recomputes the fat percentage.
        if (this.getBoneRate() < 0.01) {
            return 0.0;
        } else {
            // Example with height 170, weight 70 and bone rate 66.55: (22100+2800-14700)/700 =
            // 14.57, leaving about 51.98.
            double value = this.getBoneRate() - (130.0 * this.height + 40.0 * this.weight - 14700.0) / (this.weight * 10.0);
            // The correction factor is 0.188 for women and 0.25 for men.
            double factor = this.isFemale() ? 0.188F : 0.0;
            factor = !this.isFemale() ? 0.25 : factor;
            // Continuing the example: 51.98/1.05 = 49.50, minus (100-66.55)*0.25 = 8.36, gives
            // about 41.14.
            return value / 1.05F - (100.0 - this.getBoneRate()) * factor;
        }
    }

    /**
     * 水量
     *
     * @return 水量
     */
    @Override
    protected double getWaterMass() {
        // Weight times the water rate from BodyRates over 100, independent of getWaterPercent.
        return this.weight * BodyRates.getWaterRate() / 100.0;
    }

    /**
     * 身体年龄值
     *
     * @return 身体年龄值
     */
    @Override
    protected double getBodyAgeValue() {
        // For a water percentage of 41.14 this returns about 26.74.
        return this.getWaterPercent() * 0.65F;
    }

    /**
     * 脂肪指数
     *
     * @return 脂肪指数
     */
    @Override
    protected double getFatIndex() {
        // Returns the same constant whatever the inputs.
        return -1.0E4D;
    }

    /**
     * 体年龄
     *
     * @return 体年龄
     */
    @Override
    protected int getBodyAge() {
        int weightFactor;
        int heightFactor;
        int offset;
        int divisor;
        // Coefficients are chosen by sex and four age bands: up to 17, above 17 to 29, above 29 to
        // 59, and above 59. Ages are doubles, so 17.5 falls in the second band.
        if (this.isFemale()) {
            if (this.age <= 17.0) {
                weightFactor = 166;
                heightFactor = 77;
                offset = 57200;
            } else if (this.age > 17.0 && this.age <= 29.0) {
                weightFactor = 154;
                heightFactor = 27;
                offset = 71700;
            } else if (this.age > 29.0 && this.age <= 59.0) {
                weightFactor = 113;
                heightFactor = 16;
                offset = 90100;
            } else {
                weightFactor = 88;
                heightFactor = 1128;
                offset = 107100;
            }

            divisor = 108;
        } else {
            if (this.age <= 17.0) {
                weightFactor = 74;
                heightFactor = 482;
                offset = 21700;
            } else if (this.age > 17.0 && this.age <= 29.0) {
                weightFactor = 133;
                heightFactor = 334;
                offset = 3500;
            } else if (this.age > 29.0 && this.age <= 59.0) {
                weightFactor = 87;
                heightFactor = 25;
                offset = 86500;
            } else {
                weightFactor = 92;
                heightFactor = 637;
                offset = 30200;
            }

            divisor = 93;
        }

        // Example for a man of 30 (third band), weight 70, height 170: 87*10*70 + 25*170 = 65150.
        // Adding 86500 gives 151650, and dividing by 93 gives 1630.
        double value = weightFactor * 10 * this.weight + heightFactor * this.height;
        // The offset is added below 60 and subtracted from 60 up. An age between 59 and 60
        // therefore takes the last band's coefficients but still adds its offset.
        value = this.age < 60.0 ? value + offset : value - offset;
        // The int cast truncates toward zero.
        return (int) (value / divisor);
    }

    /**
     * 骨骼评分
     *
     * @return 骨骼评分
     */
    @Override
    protected int getSkeletalScore() {
        // Example for weight 70 and height 170: 70^0.444 is about 6.60 and 170^0.663 is about
        // 30.12. Their product times 88.83/10000 is about 1.76.
        double bodySurface = Math.pow(this.weight, 0.444F) * Math.pow(this.height, 0.663F) * 88.83F / 1.0E4D;
        double fatPercent = this.getFatPercent();
        // Same lean mass that getMuscleRatio returns. For fat 13.14 and weight 70 it is about
        // 60.80.
        double leanMass = (1.0 - fatPercent / 100.0) * this.weight;
        double ageWeight = 0.1F;
        double massAge;
        double fatAge;
        if (this.isFemale()) {
            massAge = (34.668F - leanMass / bodySurface) / 0.1F;
            fatAge = (fatPercent - 10.74F) / 0.2589F;
            // Women give the two derived ages twice the weight that men do (0.2 against 0.1).
            ageWeight = 0.2F;
        } else {
            // For the example man: (28.746 - 60.80/1.76)/0.032 is about -179, and
            // (13.14-21.99)/0.097 is about -91.
            massAge = (28.746F - leanMass / bodySurface) / 0.032F;
            fatAge = (fatPercent - 21.99F) / 0.097F;
        }

        // Blends real age with the mean of the two derived ages. Example: 0.9*30 + 0.1*(-179-91)/2
        // is about 13.5, truncated to 13.
        return (int) ((1.0 - ageWeight) * this.age + ageWeight * (massAge + fatAge) / 2.0);
    }

    /**
     * 身体评分
     *
     * @return 身体评分
     */
    @Override
    protected int getBodyScore() {
        int factor = this.isFemale() ? 15 : 18;
        int offset = this.isFemale() ? 90000 : 0;
        // Example for a man with BMI 22, age 30: 22*100*22*18 = 871200, plus 45000, gives 916200.
        // Women subtract 90000.
        double raw = (int) (this.getBmi() * 100.0 * this.getBmi() * factor) + this.age * 1500.0 - offset;
        double score = 0.0;
        // A negative raw value leaves the score at 0 instead of dividing it.
        if (raw >= 0.0) {
            score = raw / 100000.0;
        }

        double fatPercent = this.getFatPercent();
        // For the example, 131.4 - 91.62 is about 39.8, which takes the branch above 10 and
        // returns 9.
        double difference = fatPercent * 10.0 - score * 10.0;
        int result;
        // The order matters: a fat percentage of 25.6 or more always keeps the score. Otherwise a
        // gap of 0 to 10 lowers it by one. A fat percentage below the score replaces it with
        // floor(fat) minus one.
        if (fatPercent >= 25.6) {
            result = (int) score;
        } else if (difference >= 0.0 && difference <= 10.0) {
            --score;
            result = (int) score;
        } else if (difference > 10.0) {
            result = (int) score;
        } else {
            result = (int) (Math.floor(fatPercent) - 1.0);
        }

        // Any result below 1 is raised to 1.
        return result < 1 ? 1 : result;
    }

    /**
     * 肥胖极度
     *
     * @return 肥胖极度
     */
    @Override
    protected BodyAnalysis.ObesityLevel getObesityLevel() {
        // Measures excess over the reference weight. A man of 170 weighing 70 is (70-57.8)/57.8,
        // about 21.1 percent, which gives OVERWEIGHT.
        double overPercent = (this.weight - this.invalidValue()) / this.invalidValue() * 100.0;
        if (overPercent <= 15.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (overPercent <= 32.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (overPercent <= 52.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (overPercent <= 74.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (overPercent <= 100.0) {
            return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        } else {
            // INVALID is reached only when the percentage is NaN. A height of 0 gives that with a
            // weight of 0, while a positive weight over a zero reference becomes infinite and
            // falls to MORBID.
            return overPercent > 100.0 ? BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_MORBID : BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
        }
    }

    /**
     * 蛋白率
     *
     * @return 蛋白率
     */
    @Override
    protected double getProteinRatio() {
        // Example with body score 9 and fat 13.14: (1 - 0.2403)*13.14 is about 9.98.
        return (1.0F - this.getBodyScore() * 0.0267F) * this.getFatPercent();
    }

    /**
     * 肌肉率
     *
     * @return 肌肉率
     */
    @Override
    protected double getMuscleRatio() {
        // Weight less its fat share. For weight 70 and fat 13.14 this gives about 60.80.
        return this.weight * (100.0 - this.getFatPercent()) / 100.0;
    }

    /**
     * 瘦体值
     *
     * @return 瘦体值
     */
    @Override
    protected double getLeanValue() {
        // Scales the BodyRates-based water mass by 0.71, so it follows that stored rate.
        return 0.71F * this.getWaterMass();
    }

    /**
     * 腰臀
     *
     * @return 腰臀
     */
    @Override
    protected double getWaistHipValue() {
        // Weight minus the reference weight. It is negative when the user is under the reference,
        // for example 70 - 57.8 = 12.2.
        return this.weight - this.invalidValue();
    }

    /**
     * 脉搏波
     *
     * @return 脉搏波
     */
    @Override
    protected double getPulseWaveValue() {
        // The ratio steps up with age: 17 to 19.4 for women and 22 to 24.4 for men. Ages under 10
        // match no band and take the top ratio.
        double ratio = 17.0;
        if (this.isFemale()) {
            if (this.age >= 10.0 && this.age <= 17.0) {
                ratio = 17.0;
            } else if (this.age > 17.0 && this.age <= 30.0) {
                ratio = 18.0;
            } else if (this.age > 30.0 && this.age <= 40.0) {
                ratio = 18.4F;
            } else if (this.age > 40.0 && this.age <= 60.0) {
                ratio = 19.0;
            } else {
                ratio = 19.4F;
            }
        } else if (this.age >= 10.0 && this.age <= 17.0) {
            ratio = 22.0;
        } else if (this.age > 17.0 && this.age <= 30.0) {
            ratio = 23.0;
        } else if (this.age > 30.0 && this.age <= 40.0) {
            ratio = 23.4F;
        } else if (this.age > 40.0 && this.age <= 60.0) {
            ratio = 24.0;
        } else {
            ratio = 24.4F;
        }

        // The result is the fat mass above ratio percent of weight, floored at zero. With ratio
        // 23.4 and weight 70 the allowance is 16.38.
        double value = this.getFatMass() - ratio * this.weight / 100.0;
        if (value < 0.0) {
            value = 0.0;
        }

        return value;
    }

    /**
     * 皮肤
     *
     * @return 皮肤
     */
    @Override
    protected double getSkinValue() {
        double result = 0.0;
        // The result is 0 when the fat percentage is exactly 0. Otherwise it is 0 unless water
        // mass is under the limit, in which case it is that negative shortfall.
        if (this.getFatPercent() != 0.0) {
            double limit;
            // The limit is 0.3 or 0.25 of weight for women and 0.25 or 0.2 for men, with the
            // larger share under 18. An adult man of 70 gets a limit of 14, so a water mass of 12
            // yields -2.
            if (this.isFemale()) {
                if (this.age < 18.0) {
                    limit = this.weight * 0.3;
                } else {
                    limit = 0.25 * this.weight;
                }
            } else if (this.age < 18.0) {
                limit = 0.25 * this.weight;
            } else {
                limit = this.weight * 0.2;
            }

            if (this.getWaterMass() < limit) {
                result = this.getWaterMass() - limit;
            }
        }

        return result;
    }

    /**
     * 体型
     *
     * @return 体型
     */
    @Override
    protected BodyAnalysis.BodyShape getBodyShape() {
        double fatPercent = this.getFatPercent();
        double waterPercent = this.getWaterPercent();
        // Every branch sets fatLevel to 1, 2 or 3, and the middle range includes both ends. The
        // age bands are up to 18, 18 to 40, 40 to 60 and above, and the bounds rise with each
        // band.
        int fatLevel;
        if (this.isFemale()) {
            if (this.age <= 18.0) {
                if (fatPercent < 9.0) {
                    fatLevel = 1;
                } else if (fatPercent >= 9.0 && fatPercent <= 21.0) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else if (this.age > 18.0 && this.age <= 40.0) {
                if (fatPercent < 10.0) {
                    fatLevel = 1;
                } else if (fatPercent >= 10.0 && fatPercent <= 21.0) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else if (this.age > 40.0 && this.age <= 60.0) {
                if (fatPercent < 11.0) {
                    fatLevel = 1;
                } else if (fatPercent >= 11.0 && fatPercent <= 22.0) {
                    fatLevel = 2;
                } else {
                    fatLevel = 3;
                }
            } else if (fatPercent < 13.0) {
                fatLevel = 1;
            } else if (fatPercent >= 13.0 && fatPercent <= 24.0) {
                fatLevel = 2;
            } else {
                fatLevel = 3;
            }
        } else if (this.age <= 18.0) {
            if (fatPercent < 19.0) {
                fatLevel = 1;
            } else if (fatPercent >= 19.0 && fatPercent <= 33.0) {
                fatLevel = 2;
            } else {
                fatLevel = 3;
            }
        } else if (this.age > 18.0 && this.age <= 40.0) {
            if (fatPercent < 20.0) {
                fatLevel = 1;
            } else if (fatPercent >= 20.0 && fatPercent <= 34.0) {
                fatLevel = 2;
            } else {
                fatLevel = 3;
            }
        } else if (this.age > 40.0 && this.age <= 60.0) {
            if (fatPercent < 21.0) {
                fatLevel = 1;
            } else if (fatPercent >= 21.0 && fatPercent <= 35.0) {
                fatLevel = 2;
            } else {
                fatLevel = 3;
            }
        } else if (fatPercent < 22.0) {
            fatLevel = 1;
        } else if (fatPercent >= 22.0 && fatPercent <= 36.0) {
            fatLevel = 2;
        } else {
            fatLevel = 3;
        }

        // waterLevel uses only two age bands, up to 18 and above. A NaN percentage fails every
        // comparison and lands on level 3.
        int waterLevel;
        if (this.isFemale()) {
            if (this.age <= 18.0) {
                if (waterPercent < 30.0) {
                    waterLevel = 1;
                } else if (waterPercent >= 30.0 && waterPercent <= 75.0) {
                    waterLevel = 2;
                } else {
                    waterLevel = 3;
                }
            } else if (waterPercent < 25.0) {
                waterLevel = 1;
            } else if (waterPercent >= 25.0 && waterPercent <= 55.0) {
                waterLevel = 2;
            } else {
                waterLevel = 3;
            }
        } else if (this.age <= 18.0) {
            if (waterPercent < 25.0) {
                waterLevel = 1;
            } else if (waterPercent >= 25.0 && waterPercent <= 65.0) {
                waterLevel = 2;
            } else {
                waterLevel = 3;
            }
        } else if (waterPercent < 20.0) {
            waterLevel = 1;
        } else if (waterPercent >= 20.0 && waterPercent <= 55.0) {
            waterLevel = 2;
        } else {
            waterLevel = 3;
        }

        // The two levels index a three-by-three grid of shapes. The example man has fat 13.14
        // (level 1) and water 41.14 (level 2), giving LEAN.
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
            return BodyAnalysis.BodyShape.VT_BODY_SHAPE_ERROR;
        }
    }

    /**
     * 营养状态
     *
     * @return 营养状态
     */
    @Override
    protected BodyAnalysis.NutritionState getNutritionState() {
        // Bands are up to 16, 17.5, 18.5, 24, 28 and above. Each upper bound is inclusive, and
        // ERROR comes back only for a NaN BMI. A BMI of 22 is NORMAL.
        double bmi = this.getBmi();
        if (bmi <= 16.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi > 16.0 && bmi <= 17.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi > 17.5 && bmi <= 18.5) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi > 18.5 && bmi <= 24.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (bmi > 24.0 && bmi <= 28.0) {
            return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else {
            return bmi > 28.0 ? BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION : BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_ERROR;
        }
    }

    /**
     * 皮下等级
     *
     * @return 皮下等级
     */
    @Override
    protected int getSubcutaneousLevel() {
        double bmi = this.getBmi();
        double fatBase = 50.0;
        double fatRange = 34.0;
        double bmiPivot;
        double bmiBase;
        double bmiRange;
        double bmiEdge;
        // Each branch defines a linear score: 84 at 18.5 falling to 50 at 0, a peak of 100 at 22,
        // and 84 at 25 falling to 30 at 50. Beyond 50 the score goes negative.
        if (bmi <= 18.5) {
            bmiPivot = 18.5;
            bmiBase = 50.0;
            bmiRange = 34.0;
            bmiEdge = 0.0;
        } else if (bmi < 25.0) {
            bmiPivot = 22.0;
            bmiEdge = 18.5;
            bmiBase = 84.0;
            bmiRange = 16.0;
        } else {
            bmiPivot = 25.0;
            bmiBase = 30.0;
            bmiRange = 54.0;
            bmiEdge = 0.0;
        }

        // Example: BMI 22 equals the pivot, so the score is 84 + 16 = 100.
        double bmiScore = bmiBase + (1.0 - Math.abs(bmiPivot - bmi) / Math.abs(bmiPivot - bmiEdge)) * bmiRange;
        double fatPercent = this.getFatPercent();
        double fatPivot;
        double fatEdge;
        // The fat score uses the same three-segment shape with bounds chosen by age band. Ages
        // under 10 match no band and take the oldest band's bounds.
        if (this.age >= 10.0 && this.age <= 17.0) {
            if (fatPercent <= 12.1) {
                fatPivot = 12.1F;
                fatEdge = 0.0;
            } else if (fatPercent < 17.0) {
                fatPivot = 14.5;
                fatBase = 84.0;
                fatEdge = 17.0;
                fatRange = 16.0;
            } else {
                fatBase = 30.0;
                fatRange = 54.0;
                fatPivot = 17.0;
                fatEdge = 0.0;
            }
        } else if (this.age > 17.0 && this.age <= 30.0) {
            if (fatPercent <= 12.5) {
                fatPivot = 12.5;
                fatEdge = 0.0;
            } else if (fatPercent < 18.0) {
                fatPivot = 15.0;
                fatBase = 84.0;
                fatEdge = 18.0;
                fatRange = 16.0;
            } else {
                fatBase = 30.0;
                fatRange = 54.0;
                fatPivot = 18.0;
                fatEdge = 0.0;
            }
        } else if (this.age > 30.0 && this.age <= 40.0) {
            if (fatPercent <= 13.1) {
                fatPivot = 13.1F;
                fatEdge = 0.0;
            } else if (fatPercent < 18.4) {
                fatPivot = 15.5;
                fatBase = 84.0;
                fatEdge = 18.4F;
                fatRange = 16.0;
            } else {
                fatBase = 30.0;
                fatRange = 54.0;
                fatPivot = 18.4F;
                fatEdge = 0.0;
            }
        } else if (this.age > 40.0 && this.age <= 60.0) {
            if (fatPercent <= 13.5) {
                fatPivot = 13.5;
                fatEdge = 0.0;
            } else if (fatPercent < 19.0) {
                fatBase = 84.0;
                fatEdge = 19.0;
                fatPivot = 16.0;
                fatRange = 16.0;
            } else {
                fatBase = 30.0;
                fatRange = 54.0;
                fatPivot = 19.0;
                fatEdge = 0.0;
            }
        } else if (fatPercent <= 14.1) {
            fatPivot = 14.1F;
            fatEdge = 0.0;
        } else if (fatPercent < 19.4) {
            fatPivot = 16.5;
            fatBase = 84.0;
            fatRange = 16.0;
            fatEdge = 19.4F;
        } else {
            fatBase = 30.0;
            fatRange = 54.0;
            fatPivot = 19.4F;
            fatEdge = 0.0;
        }

        // Example for age 30 with fat 13.14: pivot 15 and edge 18 give 84 + (1 - 1.86/3)*16, about
        // 90.1.
        double fatScore = fatBase + (1.0 - Math.abs(fatPivot - fatPercent) / Math.abs(fatPivot - fatEdge)) * fatRange;
        // Averages both scores and truncates. With 100 and 90.1 the result is 95.
        return (int) (bmiScore * 0.5 + fatScore * 0.5);
    }

    /**
     * 目标体重
     *
     * @return 目标体重
     */
    @Override
    protected double getTargetWeight() {
        // Expresses the lean value as a percentage of weight. A weight of 0 divides by zero and
        // yields an infinite or NaN result.
        return this.getLeanValue() / this.weight * 100.0;
    }
}
