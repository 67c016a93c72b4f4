/*
 * Holds the scale's body-composition result as a code and message plus one DetailsBean of figures:
 * weight, BMI, the fat, muscle, water, protein and subcutaneous fat ratios, visceral fat level,
 * bone weight, BMR, body age and rValue. Every field is readable and settable. ageOfBody is the
 * only int figure; the rest are doubles.
 */
package com.ixvato.ixvato.bean;

/**
 * The scale's body-composition reply: code 0 with the figures in details (msg and details, like
 * GetWeightBean). -10000 marks a figure the scale could not compute.
 */
public class GetWeightDataInfo {
    private int code;
    /**
     * The text field is named msg here, not message as in most replies of this package.
     */
    private String msg;
    private DetailsBean details;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    /**
     * Each figure may hold the marker value instead of a reading, so check every figure before
     * showing it or using it in arithmetic; for example, a ratioOfWater of -10000 averaged with
     * two readings of 55.0 gives about -3296.7.
     */
    public static class DetailsBean {
        private double weight;
        private double bmi;
        /**
         * Ratios are doubles as returned by the scale; no rounding happens here.
         */
        private double ratioOfFat;
        private double ratioOfMuscle;
        private double ratioOfWater;
        private double ratioOfProtein;
        private double ratioOfSubcutaneousFat;
        private double levelOfVisceralFat;
        private double weightOfBone;
        private double bmr;
        /**
         * The only int figure; the marker value fits in an int just as in the doubles.
         */
        private int ageOfBody;
        /**
         * Its accessors are named getrValue and setrValue, keeping the field's lowercase r.
         */
        private double rValue;

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getBmi() {
            return bmi;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }

        public double getRatioOfFat() {
            return ratioOfFat;
        }

        public void setRatioOfFat(double ratioOfFat) {
            this.ratioOfFat = ratioOfFat;
        }

        public double getRatioOfMuscle() {
            return ratioOfMuscle;
        }

        public void setRatioOfMuscle(double ratioOfMuscle) {
            this.ratioOfMuscle = ratioOfMuscle;
        }

        public double getRatioOfWater() {
            return ratioOfWater;
        }

        public void setRatioOfWater(double ratioOfWater) {
            this.ratioOfWater = ratioOfWater;
        }

        public double getRatioOfProtein() {
            return ratioOfProtein;
        }

        public void setRatioOfProtein(double ratioOfProtein) {
            this.ratioOfProtein = ratioOfProtein;
        }

        public double getRatioOfSubcutaneousFat() {
            return ratioOfSubcutaneousFat;
        }

        public void setRatioOfSubcutaneousFat(double ratioOfSubcutaneousFat) {
            this.ratioOfSubcutaneousFat = ratioOfSubcutaneousFat;
        }

        public double getLevelOfVisceralFat() {
            return levelOfVisceralFat;
        }

        public void setLevelOfVisceralFat(double levelOfVisceralFat) {
            this.levelOfVisceralFat = levelOfVisceralFat;
        }

        public double getWeightOfBone() {
            return weightOfBone;
        }

        public void setWeightOfBone(double weightOfBone) {
            this.weightOfBone = weightOfBone;
        }

        public double getBmr() {
            return bmr;
        }

        public void setBmr(double bmr) {
            this.bmr = bmr;
        }

        public int getAgeOfBody() {
            return ageOfBody;
        }

        public void setAgeOfBody(int ageOfBody) {
            this.ageOfBody = ageOfBody;
        }

        public double getrValue() {
            return rValue;
        }

        public void setrValue(double rValue) {
            this.rValue = rValue;
        }
    }
}
