/*
 * Wraps a report response: the code, message and time envelope around one DataBean, which carries
 * a score, a CurveBean, a ContrastBean and a share link. ContrastBean keeps each figure twice, as
 * a now value and a best value. HealthReportBean is a standalone pair of now and best for one row,
 * so each now/best pair of ContrastBean can be carried as one HealthReportBean. All figures are
 * Strings, left null until set.
 */
package com.ixvato.ixvato.bean;

/**
 * The health report: score, health type, body figures and the comparison with the best weighing.
 */
public class HealthReportInfo {
    private int code;
    private String message;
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

    public static class DataBean {
        /**
         * The score as text; parse it before any arithmetic, and expect null when it was never
         * set.
         */
        private String score;
        private CurveBean curve;
        private ContrastBean contrast;
        /**
         * Held as text exactly as set; nothing here checks that it is a well-formed link.
         */
        private String share_url;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public CurveBean getCurve() {
            return curve;
        }

        public void setCurve(CurveBean curve) {
            this.curve = curve;
        }

        public ContrastBean getContrast() {
            return contrast;
        }

        public void setContrast(ContrastBean contrast) {
            this.contrast = contrast;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * The health type, body age, basal metabolism and lean weight.
         */
        public static class CurveBean {
            /**
             * The health type as text; each of the four values is set on its own, and none is
             * derived from the others here.
             */
            private String healthy;
            private String age;
            private String basalMetabolic;
            private String defattedWeight;

            public String getHealthy() {
                return healthy;
            }

            public void setHealthy(String healthy) {
                this.healthy = healthy;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getBasalMetabolic() {
                return basalMetabolic;
            }

            public void setBasalMetabolic(String basalMetabolic) {
                this.basalMetabolic = basalMetabolic;
            }

            public String getDefattedWeight() {
                return defattedWeight;
            }

            public void setDefattedWeight(String defattedWeight) {
                this.defattedWeight = defattedWeight;
            }
        }

        /**
         * The user's figures now and at their best.
         */
        public static class ContrastBean {
            /**
             * Each figure is a now/best pair of Strings, and any gap needs both parsed first:
             * nowWeight "70.5" and bestWeight "68.0" give a gap of 2.5.
             */
            private String nowBmi;
            private String bestBmi;
            private String nowWeight;
            private String bestWeight;
            private String nowFatRate;
            private String bestFatRate;
            private String nowFat;
            private String bestFat;

            public String getNowBmi() {
                return nowBmi;
            }

            public void setNowBmi(String nowBmi) {
                this.nowBmi = nowBmi;
            }

            public String getBestBmi() {
                return bestBmi;
            }

            public void setBestBmi(String bestBmi) {
                this.bestBmi = bestBmi;
            }

            public String getNowWeight() {
                return nowWeight;
            }

            public void setNowWeight(String nowWeight) {
                this.nowWeight = nowWeight;
            }

            public String getBestWeight() {
                return bestWeight;
            }

            public void setBestWeight(String bestWeight) {
                this.bestWeight = bestWeight;
            }

            public String getNowFatRate() {
                return nowFatRate;
            }

            public void setNowFatRate(String nowFatRate) {
                this.nowFatRate = nowFatRate;
            }

            public String getBestFatRate() {
                return bestFatRate;
            }

            public void setBestFatRate(String bestFatRate) {
                this.bestFatRate = bestFatRate;
            }

            public String getNowFat() {
                return nowFat;
            }

            public void setNowFat(String nowFat) {
                this.nowFat = nowFat;
            }

            public String getBestFat() {
                return bestFat;
            }

            public void setBestFat(String bestFat) {
                this.bestFat = bestFat;
            }
        }
    }

    /**
     * One row of the report: a figure now and at its best.
     */
    public static class HealthReportBean {
        /**
         * Both values are Strings set together by the constructor; with no no-argument constructor
         * declared, every instance starts with its two values given.
         */
        private String now;
        private String best;

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String getBest() {
            return best;
        }

        public void setBest(String best) {
            this.best = best;
        }

    /**
     * Stores both arguments as given, null included; nothing is parsed or checked.
     */
    public HealthReportBean(String now, String best) {
        this.now = now;
        this.best = best;
    }
    }
}
