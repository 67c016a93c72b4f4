/*
 * Keeps one reading's result as plain fields behind getters and setters, with no logic of its own.
 * The three enums map each level name to its int code, and bodyShape, obesityLevel and
 * nutritionState store such codes as plain ints. Those three fields start at 0, as do status,
 * errorCode, weight, bmi and impedance, and each range array is kept as the reference passed in.
 */
package com.quanolin.vtble.model;

import com.quanolin.vtble.body.BodyCompositionCalculator;

/**
 * Stand-in for the quanolin vtble SDK's result model (SDK class absent from the repo): holds what
 * the body calculators write (the figures, the reference ranges, the level codes and the status).
 * status 0 and errorCode 0 mean a valid result; 4006 to 4009 are the calculators' error codes. A
 * figure the calculator does not compute stays -10000 (INVALID).
 */
public class BodyAnalysis {

    public enum BodyShape {
        VT_BODY_SHAPE_INVALID(-1), VT_BODY_SHAPE_ERROR(0), VT_BODY_SHAPE_HIDDEN_FAT(1),
        VT_BODY_SHAPE_CHUBBY(2), VT_BODY_SHAPE_BEEFY(3), VT_BODY_SHAPE_LEAN(4), VT_BODY_SHAPE_FIT(5),
        VT_BODY_SHAPE_ATHLETIC(6), VT_BODY_SHAPE_SLIM(7), VT_BODY_SHAPE_SLENDER(8),
        VT_BODY_SHAPE_WELL_BUILT(9);

        public final int code;

        BodyShape(int code) {
            this.code = code;
        }
    }

    public enum ObesityLevel {
        VT_OBESITY_LEVEL_INVALID(-1), VT_OBESITY_LEVEL_NORMAL(0), VT_OBESITY_LEVEL_OVERWEIGHT(1),
        VT_OBESITY_LEVEL_MILD(2), VT_OBESITY_LEVEL_MODERATE(3), VT_OBESITY_LEVEL_SEVERE(4),
        VT_OBESITY_LEVEL_MORBID(5);

        public final int code;

        ObesityLevel(int code) {
            this.code = code;
        }
    }

    public enum NutritionState {
        VT_NUTRITRUE_STATE_INVALID(-1), VT_NUTRITRUE_STATE_ERROR(0),
        VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION(1), VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION(2),
        VT_NUTRITRUE_STATE_MALNUTRITION(3), VT_NUTRITRUE_STATE_NORMAL(4),
        VT_NUTRITRUE_STATE_OVERNUTRITION(5), VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION(6);

        public final int code;

        NutritionState(int code) {
            this.code = code;
        }
    }

    /** A figure no calculator has set. */
    public static final int INVALID = -10000;

    private int status;
    private int errorCode;
    private double weight;
    private double bmi;
    private double impedance;
    private double invalidValue;
    private double fatPercent = INVALID;
    private double fatMass = INVALID;
    private double boneRate = INVALID;
    private double visceralLevel = INVALID;
    private double metabolicRate = INVALID;
    private double waterPercent = INVALID;
    private double waterMass = INVALID;
    private double fatIndex = INVALID;
    private double bodyAgeValue = INVALID;
    private int bodyAge = INVALID;
    private int skeletalScore = INVALID;
    private int bodyScore = INVALID;
    private double proteinRatio = INVALID;
    private double defaultValue = INVALID;
    private double muscleRatio = INVALID;
    private double targetWeight = INVALID;
    private double leanValue = INVALID;
    private double waistHipValue = INVALID;
    private double pulseWaveValue = INVALID;
    private double skinValue = INVALID;
    private int bodyShape;
    private int obesityLevel;
    private int nutritionState;
    private int subcutaneousLevel = INVALID;
    private BodyCompositionCalculator.Range heartRateZone;

    private double[] bmiRangeNormal25;
    private double[] bmiRangeNormal18;
    private double[] fatRangeLow;
    private double[] fatRangeHigh;
    private double[] fatPercentRange;
    private double[] fatMassRange;
    private double[] musclePercentRange;
    private double[] muscleMassRange;
    private double[] waterPercentRange;
    private double[] boneMassRange;
    private double[] proteinRange;
    private double[] proteinRangeScaled;
    private double[] subcutaneousFatRange;
    private double[] visceralRange;
    private double[] leanMassRange;
    private double[] fatFreeRange;
    private double[] waterMassRange;
    private double[] bmrRange;
    private double[] skeletalMuscleRange;
    private double[] ageRange;
    private int[] breakpoints;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public double getWeight() { return weight; }
    public void setWeight(double weight) { this.weight = weight; }
    public double getBmi() { return bmi; }
    public void setBmi(double bmi) { this.bmi = bmi; }
    public double getImpedance() { return impedance; }
    public void setImpedance(double impedance) { this.impedance = impedance; }
    public void setInvalidValue(double invalidValue) { this.invalidValue = invalidValue; }
    public double getFatPercent() { return fatPercent; }
    public void setFatPercent(double fatPercent) { this.fatPercent = fatPercent; }
    public double getFatMass() { return fatMass; }
    public void setFatMass(double fatMass) { this.fatMass = fatMass; }
    public double getBoneRate() { return boneRate; }
    public void setBoneRate(double boneRate) { this.boneRate = boneRate; }
    public double getVisceralLevel() { return visceralLevel; }
    public void setVisceralLevel(double visceralLevel) { this.visceralLevel = visceralLevel; }
    public double getMetabolicRate() { return metabolicRate; }
    public void setMetabolicRate(double metabolicRate) { this.metabolicRate = metabolicRate; }
    public double getWaterPercent() { return waterPercent; }
    public void setWaterPercent(double waterPercent) { this.waterPercent = waterPercent; }
    public double getWaterMass() { return waterMass; }
    public void setWaterMass(double waterMass) { this.waterMass = waterMass; }
    public double getFatIndex() { return fatIndex; }
    public void setFatIndex(double fatIndex) { this.fatIndex = fatIndex; }
    public double getBodyAgeValue() { return bodyAgeValue; }
    public void setBodyAgeValue(double bodyAgeValue) { this.bodyAgeValue = bodyAgeValue; }
    public int getBodyAge() { return bodyAge; }
    public void setBodyAge(int bodyAge) { this.bodyAge = bodyAge; }
    public int getSkeletalScore() { return skeletalScore; }
    public void setSkeletalScore(int skeletalScore) { this.skeletalScore = skeletalScore; }
    public int getBodyScore() { return bodyScore; }
    public void setBodyScore(int bodyScore) { this.bodyScore = bodyScore; }
    public double getProteinRatio() { return proteinRatio; }
    public void setProteinRatio(double proteinRatio) { this.proteinRatio = proteinRatio; }
    public double getDefaultValue() { return defaultValue; }
    public void setDefaultValue(double defaultValue) { this.defaultValue = defaultValue; }
    public double getMuscleRatio() { return muscleRatio; }
    public void setMuscleRatio(double muscleRatio) { this.muscleRatio = muscleRatio; }
    public double getTargetWeight() { return targetWeight; }
    public void setTargetWeight(double targetWeight) { this.targetWeight = targetWeight; }
    public double getLeanValue() { return leanValue; }
    public void setLeanValue(double leanValue) { this.leanValue = leanValue; }
    public double getWaistHipValue() { return waistHipValue; }
    public void setWaistHipValue(double waistHipValue) { this.waistHipValue = waistHipValue; }
    public double getPulseWaveValue() { return pulseWaveValue; }
    public void setPulseWaveValue(double pulseWaveValue) { this.pulseWaveValue = pulseWaveValue; }
    public double getSkinValue() { return skinValue; }
    public void setSkinValue(double skinValue) { this.skinValue = skinValue; }
    public int getBodyShape() { return bodyShape; }
    public void setBodyShape(int bodyShape) { this.bodyShape = bodyShape; }
    public int getObesityLevel() { return obesityLevel; }
    public void setObesityLevel(int obesityLevel) { this.obesityLevel = obesityLevel; }
    public int getNutritionState() { return nutritionState; }
    public void setNutritionState(int nutritionState) { this.nutritionState = nutritionState; }
    public int getSubcutaneousLevel() { return subcutaneousLevel; }
    public void setSubcutaneousLevel(int subcutaneousLevel) { this.subcutaneousLevel = subcutaneousLevel; }
    public void setHeartRateZone(BodyCompositionCalculator.Range heartRateZone) { this.heartRateZone = heartRateZone; }

    public void setBmiRangeNormal25(double[] r) { this.bmiRangeNormal25 = r; }
    public void setBmiRangeNormal18(double[] r) { this.bmiRangeNormal18 = r; }
    public void setFatRangeLow(double[] r) { this.fatRangeLow = r; }
    public void setFatRangeHigh(double[] r) { this.fatRangeHigh = r; }
    public void setFatPercentRange(double[] r) { this.fatPercentRange = r; }
    public void setFatMassRange(double[] r) { this.fatMassRange = r; }
    public void setMusclePercentRange(double[] r) { this.musclePercentRange = r; }
    public void setMuscleMassRange(double[] r) { this.muscleMassRange = r; }
    public void setWaterPercentRange(double[] r) { this.waterPercentRange = r; }
    public void setBoneMassRange(double[] r) { this.boneMassRange = r; }
    public void setProteinRange(double[] r) { this.proteinRange = r; }
    public void setProteinRangeScaled(double[] r) { this.proteinRangeScaled = r; }
    public void setSubcutaneousFatRange(double[] r) { this.subcutaneousFatRange = r; }
    public void setVisceralRange(double[] r) { this.visceralRange = r; }
    public void setLeanMassRange(double[] r) { this.leanMassRange = r; }
    public void setFatFreeRange(double[] r) { this.fatFreeRange = r; }
    public void setWaterMassRange(double[] r) { this.waterMassRange = r; }
    public void setBmrRange(double[] r) { this.bmrRange = r; }
    public void setSkeletalMuscleRange(double[] r) { this.skeletalMuscleRange = r; }
    public void setAgeRange(double[] r) { this.ageRange = r; }
    public void setBreakpoints(int[] breakpoints) { this.breakpoints = breakpoints; }
}
