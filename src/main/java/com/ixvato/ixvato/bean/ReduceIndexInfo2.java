/*
 * Models a fat-reduction plan reply: the envelope holds code, message, time and one DataBean,
 * which pairs a PlanBean holding the plan's current figures with a List of CurveBean points, each
 * a day and a weight. Every value passes through its setter and getter unchanged; the only
 * accessor pair that does not share its field's name is getCreated_at/setCreated_at, which reads
 * and writes start_time.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ReduceIndexInfo2 {

    private int code;
    private String message;
    private DataBean data;
    private int time;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class DataBean {

        private PlanBean plan;
        /**
         * Points are kept in the order they were set; the class never sorts them by day.
         */
        private List<CurveBean> curve;

        public PlanBean getPlan() {
            return plan;
        }

        public List<CurveBean> getCurve() {
            return curve;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public void setCurve(List<CurveBean> curve) {
            this.curve = curve;
        }

        public static class PlanBean {

            /**
             * id, user_id and account_id are ints, so unset values read as 0 and an id of 0 cannot
             * be told apart from an unset one.
             */
            private int id;
            private int user_id;
            private int account_id;
            private String target_value;
            /**
             * An int while start_time and end_time are Strings, so comparing them needs a parse or
             * conversion on the caller's side.
             */
            private int target_time;
            /**
             * No getter or setter uses this name; it is read through getCreated_at and written
             * through setCreated_at.
             */
            private String start_time;
            private String end_time;
            /**
             * first_weight, now_weight, completed_fat and target_fat are all Strings; for example
             * a drop from "80" to "76" gives 4 only after both are parsed, and the class stores no
             * such difference.
             */
            private String first_weight;
            /**
             * Int with no named constants here; any int is stored.
             */
            private int status;
            private String now_weight;
            private String completed_fat;
            private String target_fat;
            /**
             * Kept as text like day and dep; it is not derived from end_time.
             */
            private String surplus_day;
            private String day;
            private String dep;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getAccount_id() {
                return account_id;
            }

            public String getTarget_value() {
                return target_value;
            }

            public int getTarget_time() {
                return target_time;
            }

            // The plan's creation time is its "start_time" field
            public String getCreated_at() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getFirst_weight() {
                return first_weight;
            }

            public int getStatus() {
                return status;
            }

            public String getNow_weight() {
                return now_weight;
            }

            public String getCompleted_fat() {
                return completed_fat;
            }

            public String getTarget_fat() {
                return target_fat;
            }

            public String getSurplus_day() {
                return surplus_day;
            }

            public String getDay() {
                return day;
            }

            public String getDep() {
                return dep;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public void setTarget_value(String target_value) {
                this.target_value = target_value;
            }

            public void setTarget_time(int target_time) {
                this.target_time = target_time;
            }

            /**
             * Parameter is named start_time because that is the field it fills; calling it after
             * construction replaces the earlier start time.
             */
            public void setCreated_at(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setFirst_weight(String first_weight) {
                this.first_weight = first_weight;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setNow_weight(String now_weight) {
                this.now_weight = now_weight;
            }

            public void setCompleted_fat(String completed_fat) {
                this.completed_fat = completed_fat;
            }

            public void setTarget_fat(String target_fat) {
                this.target_fat = target_fat;
            }

            public void setSurplus_day(String surplus_day) {
                this.surplus_day = surplus_day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setDep(String dep) {
                this.dep = dep;
            }
        }

        public static class CurveBean {

            /**
             * Both day and weight are Strings, so charting them means parsing each point; a point
             * that fails to parse does not change the others stored in the list.
             */
            private String day;
            private String weight;
            public String getDay() {
                return day;
            }

            public String getWeight() {
                return weight;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
