/*
 * Produces a BodyAnalysis from a user's height, age, type, weight and impedance. calculate
 * validates these inputs, fills a reference-range array for each body metric, and then copies
 * measured values from overridable getters. forCode picks one shared calculator per numeric
 * algorithm code and keeps it in the static instance, which later calculate calls run on. The
 * range methods read the height, age, userType and weight fields, so calculate assigns those
 * before populateResult runs. initFromParams or initFromBytes may be called just before calculate
 * so that it fills their BodyAnalysis, and calculate clears that state when it returns.
 */
package com.quanolin.vtble.body;

import android.util.Log;

import com.quanolin.vtble.ByteUtils;
import com.quanolin.vtble.model.BodyAnalysis;
import com.quanolin.vtble.model.UserInfo2;

/**
 * 计算身体数据的基类
 *
 * 设置各项身体检测指标参数范围，其中范围按0，正常，警戒，危险划分，计算BMI
 *
 */

public class BodyCompositionCalculator {

  /**
   * Shared calculator chosen by forCode. Because it is static, every caller of forCode and reset
   * sees the same object until it is replaced or cleared.
   */
  protected static BodyCompositionCalculator instance;

  /**
   * Output of the current calculate call. Each call replaces it with a new BodyAnalysis unless an
   * init method created one just before.
   */
  protected BodyAnalysis result;
  /**
   * Height in centimetres: getBmi divides by its square and scales by 10,000, so 175 puts 30,625
   * in the divisor.
   */
  protected double height;
  /**
   * Age as given by UserInfo2. The baby checks compare age × 100 against 42 and lookupTable uses
   * it as a row index, while the adult ranges use whole-number bands such as below 19.
   */
  protected double age;
  /**
   * Types 0 and 2 count as female in isFemale, and 4 and 5 select the baby tables. calculate
   * rejects values outside 0 to 5.
   */
  protected int userType;
  /**
   * Body weight in kg, the factor for all weight-scaled ranges.
   */
  protected double weight;
  /**
   * Set by initFromParams and cleared at the end of calculate. While it is set, calculate keeps
   * the existing result, re-runs populateResult when the status is nonzero, and skips the 0/65535
   * impedance check.
   */
  private boolean fromRawParams = false;
  /**
   * Set by initFromBytes and cleared at the end of calculate. While it is set, calculate writes
   * into the result created there.
   */
  private boolean fromBytes = false;
  protected double resistance;
  protected double impedance;
  /**
   * Reset at the start of each calculate call, since the calculator is shared and the flag would
   * otherwise carry over. When it is true, calculate ends with error code 4008.
   */
  private boolean impedanceInvalid = false;

  /**
   * Reference rows for userType 4: 43 rows of five ascending values, indexed by (int)(age × 100).
   * lookupTable zeroes column 0 and multiplies column 4 by 1.5.
   */
  private double[][] percentileTableFour = {{10.2, 11.1, 14.8, 16.3, 18.1},
      {11.3, 12.4, 16.3, 17.8, 19.4},
      {12.5, 13.7, 17.8, 19.4, 21.1},
      {13.1, 14.3, 18.4, 20.0, 21.8},
      {13.4, 14.5, 18.7, 20.3, 22.1},
      {13.5, 14.7, 18.8, 20.5, 22.3},
      {13.6, 14.7, 18.8, 20.5, 22.3},
      {13.7, 14.8, 18.8, 20.5, 22.3},
      {13.6, 14.7, 18.7, 20.4, 22.2},
      {13.6, 14.7, 18.6, 20.3, 22.1},
      {13.5, 14.6, 18.5, 20.1, 22.0},
      {13.4, 14.5, 18.4, 20.0, 21.8},
      {13.4, 14.4, 18.2, 19.8, 21.6},
      {13.3, 14.3, 18.1, 19.7, 21.5},
      {13.2, 14.2, 18.0, 19.6, 21.3},
      {13.1, 14.1, 17.8, 19.4, 21.2},
      {13.1, 14.0, 17.7, 19.3, 21.0},
      {13.0, 13.9, 17.6, 19.1, 20.9},
      {12.9, 13.9, 17.5, 19.0, 20.8},
      {12.9, 13.8, 17.4, 18.9, 20.7},
      {12.8, 13.7, 17.3, 18.8, 20.6},
      {12.8, 13.7, 17.2, 18.7, 20.5},
      {12.7, 13.6, 17.2, 18.7, 20.4},
      {12.7, 13.6, 17.1, 18.6, 20.3},
      {12.7, 13.6, 17.0, 18.5, 20.3},
      {12.8, 13.8, 17.3, 18.8, 20.5},
      {12.8, 13.7, 17.3, 18.8, 20.5},
      {12.7, 13.7, 17.2, 18.7, 20.4},
      {12.7, 13.6, 17.2, 18.7, 20.4},
      {12.7, 13.6, 17.1, 18.6, 20.3},
      {12.6, 13.6, 17.1, 18.6, 20.2},
      {12.6, 13.5, 17.1, 18.5, 20.2},
      {12.5, 13.5, 17.0, 18.5, 20.1},
      {12.5, 13.5, 17.0, 18.5, 20.1},
      {12.5, 13.4, 17.0, 18.4, 20.0},
      {12.4, 13.4, 16.9, 18.4, 20.0},
      {12.4, 13.4, 16.9, 18.4, 20.0},
      {12.4, 13.3, 16.9, 18.3, 19.9},
      {12.3, 13.3, 16.8, 18.3, 19.9},
      {12.3, 13.3, 16.8, 18.3, 19.9},
      {12.3, 13.2, 16.8, 18.2, 19.9},
      {12.2, 13.2, 16.8, 18.2, 19.9},
      {12.2, 13.2, 16.8, 18.2, 19.8}};

  /**
   * Same layout as percentileTableFour, used for userType 5.
   */
  private double[][] percentileTableFive = {{10.1, 11.1, 14.6, 16.1, 17.7},
      {10.8, 12.0, 16.0, 17.5, 19.1},
      {11.8, 13.0, 17.3, 19.0, 20.7},
      {12.4, 13.6, 17.9, 19.7, 21.5},
      {12.7, 13.9, 18.3, 20.0, 22.0},
      {12.9, 14.1, 18.4, 20.2, 22.2},
      {13.0, 14.1, 18.5, 20.3, 22.3},
      {13.0, 14.2, 18.5, 20.3, 22.3},
      {13.0, 14.1, 18.4, 20.2, 22.2},
      {12.9, 14.1, 18.3, 20.1, 22.1},
      {12.9, 14.0, 18.2, 19.9, 21.9},
      {12.8, 13.9, 18.0, 19.8, 21.8},
      {12.7, 13.8, 17.9, 19.6, 21.6},
      {12.6, 13.7, 17.7, 19.5, 21.4},
      {12.6, 13.6, 17.6, 19.3, 21.3},
      {12.5, 13.5, 17.5, 19.2, 21.1},
      {12.4, 13.5, 17.4, 19.1, 21.0},
      {12.4, 13.4, 17.3, 18.9, 20.9},
      {12.3, 13.3, 17.2, 18.8, 20.8},
      {12.3, 13.3, 17.1, 18.8, 20.7},
      {12.2, 13.2, 17.0, 18.7, 20.6},
      {12.2, 13.2, 17.0, 18.6, 20.5},
      {12.2, 13.1, 16.9, 18.5, 20.4},
      {12.2, 13.1, 16.9, 18.5, 20.4},
      {12.1, 13.1, 16.8, 18.4, 20.3},
      {12.4, 13.3, 17.1, 18.7, 20.6},
      {12.3, 13.3, 17.0, 18.7, 20.6},
      {12.3, 13.3, 17.0, 18.6, 20.5},
      {12.3, 13.3, 17.0, 18.6, 20.5},
      {12.3, 13.2, 17.0, 18.6, 20.4},
      {12.3, 13.2, 16.9, 18.5, 20.4},
      {12.2, 13.2, 16.9, 18.5, 20.4},
      {12.2, 13.2, 16.9, 18.5, 20.4},
      {12.2, 13.1, 16.9, 18.5, 20.3},
      {12.2, 13.1, 16.8, 18.5, 20.3},
      {12.1, 13.1, 16.8, 18.4, 20.3},
      {12.1, 13.1, 16.8, 18.4, 20.3},
      {12.1, 13.1, 16.8, 18.4, 20.3},
      {12.1, 13.0, 16.8, 18.4, 20.3},
      {12.0, 13.0, 16.8, 18.4, 20.3},
      {12.0, 13.0, 16.8, 18.2, 19.9},
      {12.0, 13.0, 16.8, 18.4, 20.4},
      {12.0, 12.9, 16.8, 18.4, 20.4}};

  /**
   * Each listed code replaces the shared instance with the getInstance() result of its class. Any
   * other code, such as 1010, returns whatever instance an earlier call chose, and creates a plain
   * BodyCompositionCalculator only when none is stored. So after forCode(1001), forCode(9999)
   * still returns the 1001 calculator; call reset first to get the base class.
   */
  public static BodyCompositionCalculator forCode(int code) {
    Log.d("0000calc", code + "");
    BodyCompositionCalculator source = null;
    switch (code) {
      case 1000:
        source = BodyCompositionCalculator2.getInstance();
        break;
      case 1001:
        source = AthleteCalculator.getInstance();
        break;
      case 1002:
        source = BodyMetricsCalculator.getInstance();
        break;
      case 1003:
        source = TeenCalculator.getInstance();
        break;
      case 1004:
        source = ChildCalculator.getInstance();
        break;
      case 1005:
        source = PregnantCalculator.getInstance();
        break;
      case 1006:
        source = BodyCompositionCalculator4.getInstance();
        break;
      case 1007:
        source = BodyCompositionCalculator5.getInstance();
        break;
      case 1008:
        source = BodyMetricsEstimator.getInstance();
        break;
      case 1009:
        source = BodyDataDecoder.getInstance();
        break;
      case 1011:
        source = BodyCompositionCalculator3.getInstance();
        break;
      case 1012:
        source = BodyMetricsCalculator3.getInstance();
        break;
      case 1013:
        source = BodyComposition.getInstance();
        break;
      case 1014:
        source = BodyMetricsCalculator2.getInstance();
        break;
      case 1015:
        source = FemaleBodyCalculator.getInstance();
        break;
      default:
        if (instance == null) {
          source = new BodyCompositionCalculator();
        } else {
          return instance;
        }
    }
    instance = source;
    return instance;
  }

  /**
   * True only for userType 4 or 5 with age in [0, 1). For example, type 4 at age 0.07 is a baby,
   * but type 1 at the same age is not.
   */
  private boolean isBaby() {
    if ((userType == 4
        || userType == 5) && (age >= 0 && age < 1)) {
      Log.d("0000Calc", "Baby");
      return true;
    }
    Log.d("0000Calc", "not Baby");
    return false;
  }

  /**
   * Drops the shared instance, so the next forCode call with an unlisted code builds a fresh base
   * calculator.
   */
  public static void reset() {
    instance = null;
  }


  /**
   * Fills each reference range from the current fields, so height, age, userType and weight must
   * be set first. For babies, the fat-low slot takes the raw lookupTable row and the normal-18 BMI
   * slot takes that row converted by bmiWeightRange. Everyone else gets fatRangeLow and
   * bmiRangeNormal18.
   */
  private void populateResult() {
    result.setBmiRangeNormal25(bmiRangeNormal25());
    result.setFatRangeLow(isBaby() ? lookupTable() : fatRangeLow());
    result.setBmiRangeNormal18(isBaby() ? bmiWeightRange() : bmiRangeNormal18());
    result.setFatRangeHigh(fatRangeHigh());
    result.setFatPercentRange(fatPercentRange());
    result.setFatMassRange(fatMassRange());
    result.setMusclePercentRange(musclePercentRange());
    result.setMuscleMassRange(muscleMassRange());
    result.setWaterPercentRange(waterPercentRange());
    result.setBoneMassRange(boneMassRange());
    result.setProteinRange(proteinRange());
    result.setProteinRangeScaled(proteinRangeScaled());
    result.setSubcutaneousFatRange(subcutaneousFatRange());
    result.setVisceralRange(visceralRange());
    result.setLeanMassRange(leanMassRange());
    result.setFatFreeRange(fatFreeRange());
    result.setWaterMassRange(waterMassRange());
    result.setBmrRange(bmrRange());
    result.setSkeletalMuscleRange(skeletalMuscleRange());
    result.setAgeRange(ageRange());
    result.setBreakpoints(getBreakpoints());
  }

  /**
   * Multiplies each lookupTable value by height squared over 10,000. A height of 70 turns 14.8
   * into 14.8 × 4,900 / 10,000 = 7.252, and the leading 0 stays 0.
   */
  private double[] bmiWeightRange() {

    double[] weightRange = lookupTable();
    double[] bmiRange = new double[weightRange.length];
    for (int i = 0; i < weightRange.length; i++) {
      bmiRange[i] =  weightRange[i] * height * height / (100 * 100);
    }
    return bmiRange;
  }

  public BodyAnalysis createResult() {
    return new BodyAnalysis();
  }

  /**
   * Same as calculate with a resistance of 0.
   */
  public BodyAnalysis calculateWithDefaultResistance(UserInfo2 info,
      double weight,
      double impedance, int legthType, String algorithmId) {

    return calculate(info, weight, impedance, 0, legthType, algorithmId);
  }

  /**
   * Only creates a fresh result and raises fromRawParams; its arguments are not read here. The
   * next calculate call fills this result instead of a new one.
   */
  public BodyCompositionCalculator initFromParams(UserInfo2 info, double weight, int resType,
      int fat, int bone, int protein, int water, int errorCode, boolean hasBYTES) {

    result = new BodyAnalysis();
    fromRawParams = true;
    return this;
  }

  /**
   * Only creates a fresh result and raises fromBytes; info and data are not read here. Call
   * calculate next to fill it.
   */
  public BodyCompositionCalculator initFromBytes(UserInfo2 info,
      byte[] data) {

    result = new BodyAnalysis();
    fromBytes = true;

    return this;
  }

  /**
   * Builds {0, min, boundary2, boundary2 × 1.5}, and only the last entry goes through
   * ByteUtils.round. So makeRange(2.0, 6.0) gives {0, 2.0, 6.0, 9.0}, and float arguments keep
   * their widening error in the middle entries.
   */
  public double[] makeRange(double min, double boundary2) {
    return new double[]{
        0,
        min,
        boundary2,
        ByteUtils.round(boundary2 * 1.5, 1)
    };
  }

  /**
   * Like makeRange, but it also passes limit1 and limit3 through ByteUtils.round, while the last
   * entry is computed from the unrounded limit3. For example, 60 kg × 0.3905 gives about 23.43 for
   * the third entry, and about 35.145 feeds the fourth.
   */
  public double[] makeRangeByLimits(double limit1, double limit3) {
    double min = ByteUtils.round(limit1, 1);
    double boundary2 = ByteUtils.round(limit3, 1);
    return new double[]{
        0,
        min,
        boundary2,
        ByteUtils.round(limit3 * 1.5, 1)
    };
  }

  /**
   * Produces the same array as makeRangeByLimits for the same two inputs.
   */
  public double[] makeRangeByBounds(double min, double boundary2) {

    return new double[]{0,
        ByteUtils.round(min, 1),
        ByteUtils.round(boundary2, 1),
        ByteUtils.round(boundary2 * 1.5, 1),
    };
  }

  /**
   * 各数值保留一位小数，最后一项为上限的1.5倍
   */
  public double[] makeRangeWithStep(double sub, double med, double obs) {

    // Five entries because three bounds are given; the last entry comes from the unrounded obs.
    return new double[]{0,
        ByteUtils.round(sub, 1),
        ByteUtils.round(med, 1),
        ByteUtils.round(obs, 1),
        ByteUtils.round(obs * 1.5, 1)
    };
  }

  /**
   * Weight in kg over height in cm squared, times 10,000 to convert cm² to m². For example, 70 kg
   * at 175 cm gives 700,000 / 30,625 ≈ 22.86. calculate calls this only after checking that height
   * is between 50 and 226, so the divisor is nonzero there.
   */
  public double getBmi() {
    return weight * 10_000 / (height * height);
  }

  /**
   * Fixed breakpoints that populateResult copies into the result.
   */
  protected int[] getBreakpoints() {
    return new int[]{0, 60, 70, 80, 90, 100};
  }

  /**
   * Picks one base rate by age band (below 19, 30, 50, 70, then the rest) from the female or male
   * row, and returns three entries {0, rate, rate × 1.5}. For example, the isFemale group at age
   * 25 gets 1560, giving {0, 1560, 2340}.
   */
  protected double[] bmrRange() {

    int[] female = new int[]{1620, 1560, 1561, 1501, 1398};
    int[] male = new int[]{1265, 1298, 1302, 1242, 1035};

    int[] bmrBounds = isFemale() ? female : male;
    int bmr =
        age < 19 ? bmrBounds[0] : age < 30 ? bmrBounds[1] : age < 50 ? bmrBounds[2] :
            age < 70 ? bmrBounds[3] : bmrBounds[4];

    return new double[]{0, bmr, bmr * 1.5};
  }

  /**
   * Bands by weight with different cut-offs per sex: below 60 and 75 for the isFemale group, and
   * below 45 and 60 otherwise. The 1.8f and 4.2f literals widen to doubles with float error, which
   * makeRange leaves in the middle entries.
   */
  protected double[] subcutaneousFatRange() {
    if (isFemale()) {
      if (weight < 60) {
        return makeRange(0.5, 4.5);
      } else if (weight < 75) {
        return makeRange(2.0, 6.0);
      } else {
        return makeRange(2.5, 7.5);
      }
    } else {
      if (weight < 45) {
        return makeRange(0.5, 3.0);
      } else if (weight < 60) {
        return makeRange(1.8f, 4.2f);
      } else {
        return makeRange(2.0, 6.5);
      }
    }
  }

  /**
   * Three entries: 0, the age itself and 1.5 times it, so age 40 gives {0, 40, 60}.
   */
  protected double[] ageRange() {
    return new double[]{
        0,
        age,
        age * 1.5
    };
  }

  /**
   * Fractions of weight chosen by sex and age band (below 19, 31, 41, 61). Here min, sub and med
   * decrease in that order, and only the final med × 1.5 entry rises again. For example, the
   * isFemale group at age 25 and 60 kg gets about 52.56, 49.2 and 46.2, then 69.3.
   */
  protected double[] skeletalMuscleRange() {

    double min, sub, med;

    if (isFemale()) {
      if (age < 19) {
        min = weight * 0.88f;
        sub = weight * 0.83f;
        med = weight * 0.78f;
      } else if (age < 31) {
        min = weight * 0.876f;
        sub = weight * 0.82f;
        med = weight * 0.77f;
      } else if (age < 41) {
        min = weight * 0.87f;
        sub = weight * 0.816f;
        med = weight * 0.77f;
      } else if (age < 61) {
        min = weight * 0.866f;
        sub = weight * 0.81f;
        med = weight * 0.766f;
      } else {
        min = weight * 0.86f;
        sub = weight * 0.806f;
        med = weight * 0.76f;
      }
    } else {
      if (age < 19) {
        min = weight * 0.85f;
        sub = weight * 0.78f;
        med = weight * 0.736f;
      } else if (age < 31) {
        min = weight * 0.846f;
        sub = weight * 0.77f;
        med = weight * 0.73f;
      } else if (age < 41) {
        min = weight * 0.84f;
        sub = weight * 0.766f;
        med = weight * 0.726f;
      } else if (age < 61) {
        min = weight * 0.836f;
        sub = weight * 0.76f;
        med = weight * 0.72f;
      } else {
        min = weight * 0.83f;
        sub = weight * 0.756f;
        med = weight * 0.716f;
      }
    }

    return makeRangeWithStep(min, sub, med);
  }

  protected double[] leanMassRange() {
    return new double[]{0, 10.0, 15.0, 22.5};
  }

  /**
   * Fixed arrays chosen by isFemale, each with the last entry at 1.5 times the third (59 → 88.5,
   * 50 → 75).
   */
  protected double[] fatFreeRange() {

    double[] female = new double[]{0, 49.0, 59.0, 88.5};
    double[] male = new double[]{0, 40.0, 50.0, 75.0};
    return isFemale() ? female : male;
  }

  /**
   * Fractions of weight split by sex and by age below 19. For example, an adult outside the
   * isFemale group at 80 kg gets about 11.36 and 31.24, with 46.86 as the top entry before
   * rounding.
   */
  protected double[] waterMassRange() {

    if (isFemale()) {

      if (age < 19) {
        return makeRangeByLimits(weight * 0.213f, weight * 0.5325f);
      } else {
        return makeRangeByLimits(weight * 0.1775f, weight * 0.3905f);
      }
    } else {

      if (age < 19) {
        return makeRangeByLimits(weight * 0.1775f, weight * 0.4615f);
      } else {
        return makeRangeByLimits(weight * 0.142f, weight * 0.3905f);
      }
    }
  }

  /**
   * Each factor is the matching proteinRange constant divided by 100, so the bounds scale with
   * weight. An adult in the isFemale group at 60 kg gets 9.375 and 20.625.
   */
  protected double[] proteinRangeScaled() {
    if (isFemale()) {
      if (age < 19) {
        return makeRangeByLimits(weight * 0.1075f, weight * 0.46875);
      } else {
        return makeRangeByLimits(weight * 0.15625, weight * 0.34375);
      }
    } else {
      if (age < 19) {
        return makeRangeByLimits(weight * 0.15625, weight * 0.40625);
      } else {
        return makeRangeByLimits(weight * 0.125, weight * 0.34375);
      }
    }
  }

  /**
   * Weight-independent bounds, chosen by sex and by age below 19.
   */
  protected double[] proteinRange() {
    if (isFemale()) {
      if (age < 19) {
        return makeRangeByLimits(10.75, 46.875);
      } else {
        return makeRangeByLimits(15.625, 34.375);
      }
    } else {
      if (age < 19) {
        return makeRangeByLimits(15.625, 40.625);
      } else {
        return makeRangeByLimits(12.5, 34.375);
      }
    }
  }

  /**
   * Fixed five-entry range; populateResult puts the lookupTable row in its place for babies.
   */
  protected double[] fatRangeLow() {
    return new double[]{0, 18.5, 24.0, 28.0, 42.0};
  }

  protected double[] visceralRange() {

    return new double[]{0, 10.0, 15.0, 23.0};
  }

  /**
   * Fixed range; unlike fatRangeLow, it has no baby substitute in populateResult.
   */
  protected double[] fatRangeHigh() {
    return new double[]{0, 18.5, 25.0, 30.0, 45.0};
  }

  /**
   * Percentage thresholds by sex and age band (below 19, 41, 61), where the isFemale group gets
   * the lower set. At age 30 that is 10/21/26 versus 20/34/39 otherwise, with a top entry of 1.5 ×
   * threshold3 (39 or 58.5).
   */
  protected double[] fatPercentRange() {

    double threshold1;
    double threshold2;
    double threshold3;

    if (isFemale()) {
      if (age < 19) {
        threshold1 = 9;
        threshold2 = 20;
        threshold3 = 25;
      } else if (age < 41) {
        threshold1 = 10;
        threshold2 = 21;
        threshold3 = 26;
      } else if (age < 61) {
        threshold1 = 11;
        threshold2 = 22;
        threshold3 = 27;
      } else {
        threshold1 = 13;
        threshold2 = 24;
        threshold3 = 29;
      }
    } else {
      if (age < 19) {
        threshold1 = 19;
        threshold2 = 33;
        threshold3 = 38;
      } else if (age < 41) {
        threshold1 = 20;
        threshold2 = 34;
        threshold3 = 39;
      } else if (age < 61) {
        threshold1 = 21;
        threshold2 = 35;
        threshold3 = 40;
      } else {
        threshold1 = 22;
        threshold2 = 36;
        threshold3 = 41;
      }
    }

    return new double[]{
        0,
        threshold1,
        threshold2,
        threshold3,
        threshold3 * 1.5
    };
  }

  /**
   * Weight bounds for BMI 18.5 and 25 at the current height. A height of 170 gives 2.89 × 18.5 =
   * 53.465 and 2.89 × 25 = 72.25, then 108.375 before rounding.
   */
  protected double[] bmiRangeNormal25() {
    double threshold1 = Math.pow(height / 100, 2) * 18.5;
    double threshold2 = Math.pow(height / 100, 2) * 25;
    return new double[]{
        0,
        ByteUtils.round(threshold1, 1),
        ByteUtils.round(threshold2, 1),
        ByteUtils.round(threshold2 * 1.5, 1)
    };
  }

  /**
   * Weight range in kg for BMI 18.5 and 24 at the current height in cm.
   */
  protected double[] bmiRangeNormal18() {
    // At a height of 170 the bounds are 53.465 and 2.89 × 24 = 69.36, topped by 104.04 before
    // rounding.
    double threshold1 = Math.pow((height / 100), 2) * 18.5;
    double threshold2 = Math.pow((height / 100), 2) * 24;
    return new double[]{
        0,
        ByteUtils.round(threshold1, 1),
        ByteUtils.round(threshold2, 1),
        ByteUtils.round(threshold2 * 1.5, 1),
    };
  }

  /**
   * The factors are fatPercentRange's thresholds divided by 100, so this is the same range
   * expressed in kg. The isFemale group at age 30 and 70 kg gets 7.0, 14.7 and 18.2, then 27.3
   * from the unrounded 18.2 × 1.5.
   */
  protected double[] fatMassRange() {

    double min, sub, med;

    if (isFemale()) {
      if (age < 19) {
        min = weight * 0.09f;
        sub = weight * 0.2f;
        med = weight * 0.25f;
      } else if (age < 41) {
        min = weight * 0.1f;
        sub = weight * 0.21f;
        med = weight * 0.26f;
      } else if (age < 61) {
        min = weight * 0.11f;
        sub = weight * 0.22f;
        med = weight * 0.27f;
      } else {
        min = weight * 0.13f;
        sub = weight * 0.24f;
        med = weight * 0.29f;
      }
    } else {
      if (age < 19) {
        min = weight * 0.19f;
        sub = weight * 0.33f;
        med = weight * 0.38f;
      } else if (age < 41) {
        min = weight * 0.20f;
        sub = weight * 0.34f;
        med = weight * 0.39f;
      } else if (age < 61) {
        min = weight * 0.21f;
        sub = weight * 0.35f;
        med = weight * 0.40f;
      } else {
        min = weight * 0.22f;
        sub = weight * 0.36f;
        med = weight * 0.41f;
      }
    }

    return new double[]{
        0,
        ByteUtils.round(min, 1),
        ByteUtils.round(sub, 1),
        ByteUtils.round(med, 1),
        ByteUtils.round(med * 1.5, 1)
    };
  }

  /**
   * Percent bounds by sex and age band (below 19, 31, 41, 61). muscleMassRange applies the same
   * numbers, divided by 100, to weight.
   */
  protected double[] musclePercentRange() {

    double min, sub;

    if (isFemale()) {
      if (age < 19) {
        min = 57.0;
        sub = 62.0;
      } else if (age < 31) {
        min = 56.5;
        sub = 61.5;
      } else if (age < 41) {
        min = 56;
        sub = 61;
      } else if (age < 61) {
        min = 55.5;
        sub = 60.5;
      } else {
        min = 55;
        sub = 60;
      }
    } else {
      if (age < 19) {
        min = 54;
        sub = 60;
      } else if (age < 31) {
        min = 53.5;
        sub = 59.5;
      } else if (age < 41) {
        min = 53;
        sub = 59;
      } else if (age < 61) {
        min = 52.5;
        sub = 58.5;
      } else {
        min = 52;
        sub = 58;
      }
    }

    return makeRangeByBounds(min, sub);
  }

  /**
   * Same bands and numbers as musclePercentRange, scaled to kg. For example, outside the isFemale
   * group at age 45 and 80 kg, 0.525 and 0.585 give about 42 and 46.8, with a top entry of 70.2.
   */
  protected double[] muscleMassRange() {

    double min, sub;

    if (isFemale()) {
      if (age < 19) {
        min = weight * 0.57f;
        sub = weight * 0.62f;
      } else if (age < 31) {
        min = weight * 0.565f;
        sub = weight * 0.615f;
      } else if (age < 41) {
        min = weight * 0.56f;
        sub = weight * 0.61f;
      } else if (age < 61) {
        min = weight * 0.555f;
        sub = weight * 0.605f;
      } else {
        min = weight * 0.55f;
        sub = weight * 0.6f;
      }
    } else {
      if (age < 19) {
        min = weight * 0.54f;
        sub = weight * 0.6f;
      } else if (age < 31) {
        min = weight * 0.535f;
        sub = weight * 0.595f;
      } else if (age < 41) {
        min = weight * 0.53f;
        sub = weight * 0.59f;
      } else if (age < 61) {
        min = weight * 0.525f;
        sub = weight * 0.585f;
      } else {
        min = weight * 0.52f;
        sub = weight * 0.58f;
      }
    }

    return makeRangeByBounds(min, sub);
  }

  /**
   * Percent bounds split by sex and by age below 19. boneMassRange uses these same numbers,
   * divided by 100, as weight factors.
   */
  protected double[] waterPercentRange() {

    double min, sub;
    if (isFemale()) {
      if (age < 19) {
        min = 30.0;
        sub = 75.0;
      } else {
        min = 25.0;
        sub = 55.0;
      }
    } else {
      if (age < 19) {
        min = 25.0;
        sub = 65.0;
      } else {
        min = 20.0;
        sub = 55.0;
      }
    }
    return makeRangeByLimits(min, sub);
  }

  /**
   * Weight times waterPercentRange's bounds over 100. For example, the isFemale group at age 16
   * and 50 kg gets 15 and 37.5, with a top entry of 56.25 before rounding.
   */
  protected double[] boneMassRange() {

    double min, sub;
    if (isFemale()) {
      if (age < 19) {
        min = weight * 0.3f;
        sub = weight * 0.75;
      } else {
        min = weight * 0.25;
        sub = weight * 0.55f;
      }
    } else {
      if (age < 19) {
        min = weight * 0.25;
        sub = weight * 0.65f;
      } else {
        min = weight * 0.2f;
        sub = weight * 0.55f;
      }
    }
    return makeRangeByLimits(min, sub);
  }

  /**
   * 婴儿按月龄查表，type 4 与 type 5 各用一张表
   */
  protected double[] lookupTable() {
    double[] rangeBase = new double[5];
    // Truncates age × 100 to a row index, so age 0.07 picks row 7. calculate reaches this only
    // with age × 100 in (0, 42], which lies within the 43 rows; a larger index would throw
    // ArrayIndexOutOfBoundsException.
    int bracket = (int) (age * 100);
    // Type 4 takes its row here and type 5 is picked on the next step; any other type keeps the
    // zero array.
    rangeBase = userType == 4 ? percentileTableFour[bracket] : rangeBase;
    // Sets entry 0 to 0.0 so the range starts at zero like the other ranges.
    rangeBase = ByteUtils
        .replaceAt(userType == 5 ? percentileTableFive[bracket] : rangeBase, 0, 0.0);
    // Scales the last entry by 1.5, so row 7 of the type 4 table becomes {0, 14.8, 18.8, 20.5,
    // 33.45}.
    return ByteUtils.replaceAt(rangeBase, rangeBase.length - 1,
        rangeBase[rangeBase.length - 1] * 1.5);
  }

  /**
   * Returns -10000, the same number as invalidValue, as do the other measurement getters in this
   * class. calculate copies their results into the result only when getFatPercent() is positive.
   */
  protected double getTargetWeight() {
    return -10000.0;
  }

  /**
   * Delegates to invalidValue, so it follows any change to that sentinel.
   */
  protected double getDefaultValue() {
    return invalidValue();
  }

  protected double getMuscleRatio() {
    return -10000.0;
  }

  /**
   * Acts as the gate in calculate: with this -10000, the whole measurement block is skipped.
   */
  protected double getFatPercent() {
    return -10000.0;
  }

  /**
   * Derived from getFatPercent, so 20 percent at 70 kg gives 14. With the base -10000 it yields
   * -100 × weight, not the sentinel itself, though calculate does not store it in that case.
   */
  protected double getFatMass() {
    return getFatPercent() * weight / 100.0;
  }

  protected BodyAnalysis.BodyShape getBodyShape() {
    return BodyAnalysis.BodyShape.VT_BODY_SHAPE_INVALID;
  }


  protected double getBoneRate() {
    return -10000.0;
  }

  protected double getVisceralLevel() {
    return -10000.0;
  }

  protected double getMetabolicRate() {
    return -10000.0;
  }

  protected double getWaterPercent() {
    return -10000.0;
  }

  /**
   * Same derivation as getFatMass but from getWaterPercent, so 55 percent of 70 kg is 38.5.
   */
  protected double getWaterMass() {
    return getWaterPercent() * weight / 100;
  }

  protected double getBodyAgeValue() {
    return -10000.0;
  }

  protected double getFatIndex() {
    return -10000.0;
  }


  protected int getSkeletalScore() {
    return -10000;
  }

  protected int getBodyScore() {
    return -10000;
  }

  protected int getSubcutaneousLevel() {
    return -10000;
  }


  protected BodyAnalysis.ObesityLevel getObesityLevel() {
    return BodyAnalysis.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
  }

  protected int getBodyAge() {
    return -10000;
  }

  protected double getLeanValue() {

    return -10000.0;
  }

  protected double getWaistHipValue() {

    return -10000.0;
  }

  protected double getPulseWaveValue() {

    return -10000.0;
  }

  protected double getSkinValue() {

    return -10000.0;
  }

  protected BodyAnalysis.NutritionState getNutritionState() {

    return BodyAnalysis.NutritionState.VT_NUTRITRUE_STATE_INVALID;
  }

  /**
   * Heart-rate bounds at 60 and 80 percent of 220 minus age, truncated toward zero by the int
   * cast. Age 30 gives 114 and 152.
   */
  protected Range createHeartRateZone() {

    return new Range((int) ((220 - age) * 0.6), (int) ((220 - age) * 0.8));
  }

  /**
   * Types 0 and 2 take the first branch of every sex-split range, and all other types take the
   * second.
   */
  protected boolean isFemale() {
    return this.userType == 0
        || this.userType == 2;
  }

  /**
   * Sentinel -10000 that calculate stores with setInvalidValue alongside the measured values.
   */
  protected double invalidValue() {
    return -10000;
  }

  protected double getProteinRatio() {
    return -10000.0;
  }

  /**
   * Pair of ints that createHeartRateZone fills with its lower and upper bound.
   */
  public static class Range {

    private int low;
    private int high;

    public Range(int low, int high) {

      this.low = low;
      this.high = high;
    }

    public int getLow() {

      return low;
    }

    public int getHigh() {

      return high;
    }
  }

  /**
   * Records errors as 4006 (bad user data or height), 4008 (no impedance) or 4007 (BMI outside 6
   * to 50). Ages in (0, 10] stop after BMI and nutrition state, before any impedance check.
   */
  public BodyAnalysis calculate(UserInfo2 info, double weight,
      double impedance, double resistance, int legthType, String algorithmId) {

    this.impedanceInvalid = false;
    // fat12 reports 0xFFFFFF or 0 when no impedance was measured
    if("fat12".equals(algorithmId)) {

      if(impedance == 0xFFFFFF || impedance == 0) {
       this.impedanceInvalid = true;
      }
    }

    // Right after initFromParams or initFromBytes, this call writes into the BodyAnalysis created
    // there instead of a new one; the flag is cleared before returning, so later calls get their own.
    if (!fromBytes && !fromRawParams) {
      result = new BodyAnalysis();
    }

    // A null info leaves the result with only status 4006; nothing else is set.
    if (info == null) {
      result.setStatus(4006);
    } else {
      // These fields are assigned before populateResult because the range methods read them.
      this.height = info.getHeight();
      this.age = info.getAge();
      this.userType = info.getUserType();
      this.weight = weight;
      this.impedance = impedance;
      this.resistance = resistance;
      result.setWeight(weight);
      // Rejects mismatched age and type: types 4 and up need age × 100 in (0, 42], and types below
      // 4 must not have it there. Type 4 at age 0.3 passes, while type 4 at age 5 and type 1 at
      // age 0.3 both fail.
      if ((userType >= 4 && !((age * 100) > 0 && (age * 100) <= 42)) || ((age * 100) > 0
          && (age * 100) <= 42 && userType < 4)) {

        result.setErrorCode(4006);
      } else {
        // Ranges are filled before the height check, so a height error still returns populated
        // ranges.
        populateResult();
        // Babies skip the height and BMI-limit checks and get a fixed BMI of 15.
        if (isBaby()) {
          result.setBmi(15);
          result.setErrorCode(0);
        } else if (height < 50 || height > 226) {
          result.setErrorCode(4006);
        } else {
          result.setBmi(getBmi());
          // With raw parameters and a nonzero status, the ranges are filled a second time and no
          // further checks or measurements run.
          if (fromRawParams && result.getStatus() != 0) {
            populateResult();
          } else if ((age < 0 || age > 100)
              || (userType > 5 || userType < 0)) {
            result.setErrorCode(4006);
          } else if (age > 0 && age <= 10) {
            result.setBmi(getBmi());
            result.setNutritionState(getNutritionState().code);
            result.setErrorCode(0);
          } else {
            result.setHeartRateZone(createHeartRateZone());
            result.setImpedance(this.impedance);
            // An impedance of 0 or 65535 counts as not measured unless raw parameters are in use.
            if (!fromRawParams && (this.impedance == 0 || this.impedance == 65535)) {
              this.impedanceInvalid = true;
            }
            if(this.impedanceInvalid){
              result.setErrorCode(4008);
            }else if (getBmi() > 50 || getBmi() < 6) {
              result.setErrorCode(4007);
            } else {
              result.setInvalidValue(invalidValue());
              result.setObesityLevel(getObesityLevel().code);

              // Measurements are copied only when no status was set and the fat percent is
              // positive. In this class getFatPercent returns -10000, so none are copied.
              if (result.getStatus() == 0 && getFatPercent() > 0) {
                result.setFatPercent(getFatPercent());
                result.setFatMass(getFatMass());
                result.setBoneRate(getBoneRate());
                result.setVisceralLevel(getVisceralLevel());
                result.setMetabolicRate(getMetabolicRate());
                result.setWaterPercent(getWaterPercent());
                result.setWaterMass(getWaterMass());
                result.setFatIndex(getFatIndex());
                result.setBodyAgeValue(getBodyAgeValue());
                result.setBodyAge(getBodyAge());
                result.setSkeletalScore(getSkeletalScore());
                result.setBodyScore(getBodyScore());
                result.setProteinRatio(getProteinRatio());
                result.setDefaultValue(getDefaultValue());
                result.setMuscleRatio(getMuscleRatio());
                result.setTargetWeight(getTargetWeight());
                result.setLeanValue(getLeanValue());
                result.setWaistHipValue(getWaistHipValue());
                result.setPulseWaveValue(getPulseWaveValue());
                result.setSkinValue(getSkinValue());
                result.setBodyShape(getBodyShape().code);
                result.setNutritionState(getNutritionState().code);
                result.setSubcutaneousLevel(getSubcutaneousLevel());
              }
            }
          }
        }
      }
    }

    // Clears both init flags so the next call builds its own result.
    fromBytes = fromRawParams = false;
    return result;
  }
}
