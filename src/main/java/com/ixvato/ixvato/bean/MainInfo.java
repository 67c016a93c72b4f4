/*
 * Carries the answer of a weighing query: a code, message and time around a DataBean with the body
 * figures of one weighing. It also holds, in curve_fat, the list of daily points that make up the
 * weight curve. Almost every figure is text, so callers parse it before comparing or plotting;
 * only score is an int. Nothing is validated or computed here.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The latest weighing of an account (or of one weighing / date range) with its body figures and
 * the weight curve of the period.
 */
public class MainInfo {
    private int code;
    private String message;
    /**
     * Null until set; check it before reading any body figure.
     */
    private DataBean data;
    private int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Figures are kept as strings exactly as stored, so a weight of "62.5" stays the text "62.5"
     * until a caller parses it.
     */
    public static class DataBean {
        private String addTime;
        private String bmi;
        private String bmr;
        private String company;
        /**
         * Points of the weight curve; the list is null when never set, and its order is whatever
         * order it was stored in, since nothing here sorts it.
         */
        private List<CurveFatBean> curve_fat;
        private String fatRate;
        private String nick_name;
        private String physicalAge;
        /**
         * An int defaulting to 0, so a missing score reads the same as a score of 0.
         */
        private int score;
        private String weight;
        /**
         * weight_best and weight_standard are separate texts beside weight, and no relation
         * between the three is enforced.
         */
        private String weight_best;
        private String weight_standard;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getBmr() {
            return bmr;
        }

        public void setBmr(String bmr) {
            this.bmr = bmr;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public List<CurveFatBean> getCurve_fat() {
            return curve_fat;
        }

        public void setCurve_fat(List<CurveFatBean> curve_fat) {
            this.curve_fat = curve_fat;
        }

        public String getFatRate() {
            return fatRate;
        }

        public void setFatRate(String fatRate) {
            this.fatRate = fatRate;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPhysicalAge() {
            return physicalAge;
        }

        public void setPhysicalAge(String physicalAge) {
            this.physicalAge = physicalAge;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeight_best() {
            return weight_best;
        }

        public void setWeight_best(String weight_best) {
            this.weight_best = weight_best;
        }

        public String getWeight_standard() {
            return weight_standard;
        }

        public void setWeight_standard(String weight_standard) {
            this.weight_standard = weight_standard;
        }

        /**
         * One day of the curve: day as yyyyMMdd, weight in kg.
         */
        public static class CurveFatBean {
            /**
             * Day as eight fixed-width digits in year, month, day order, so comparing two such
             * texts as strings also orders them by date.
             */
            private String day;
            /**
             * Weight as text; it must be parsed before it can be plotted.
             */
            private String weight;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
