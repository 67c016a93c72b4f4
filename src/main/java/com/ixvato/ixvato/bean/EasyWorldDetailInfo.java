/*
 * Models a response envelope: code, message and time are inherited from BaseRequestInfo and read
 * through getCode(), getMessage() and getTime() in toString(), while the payload sits in a nested
 * DataBean. Lombok generates the plain getters and setters. Gson's @SerializedName maps snake_case
 * JSON keys onto camelCase fields. Two flags have hand-written accessors instead of Lombok ones.
 */
package com.ixvato.ixvato.bean;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class EasyWorldDetailInfo extends BaseRequestInfo<EasyWorldDetailInfo.DataBean> {

    /**
     * Starts as an empty DataBean, so getData() on a freshly constructed instance returns an
     * object rather than null until setData replaces it.
     */
    private DataBean data = new DataBean();

    @Override
    public String toString() {
        return "EasyWorldDetailInfo(code=" + getCode() + ", message='" + getMessage() + "', data=" + getData()
                + ", time=" + getTime() + ")";
    }

    @Getter
    @Setter
    public static final class DataBean {
        private String name = "";
        private String flag = "";
        private int status;
        /**
         * Reads the JSON key activity_date. Without the annotation, Gson would look for a key
         * named activityDate.
         */
        @SerializedName(value = "activity_date")
        private String activityDate = "";
        @SerializedName(value = "num_people")
        private int numPeople;
        private String fat = "";
        private String weight = "";
        private String price = "";
        private String explain = "";
        private String rule = "";
        @SerializedName(value = "surplus_day")
        private String surplusDay = "";
        // Accessors are written out below as isIn() / setIn(int)
        @Getter(AccessLevel.NONE)
        @Setter(AccessLevel.NONE)
        @SerializedName(value = "is_in")
        private int isIn;
        // Accessors are written out below as is_participate_in() / set_participate_in(int)
        @Getter(AccessLevel.NONE)
        @Setter(AccessLevel.NONE)
        private int is_participate_in;
        /**
         * Gets Lombok accessors from the class-level annotations, named after the field as
         * written, not after the JSON key.
         */
        @SerializedName(value = "is_me_launch")
        private int ismelaunch;
        private String img = "";
        private String unit = "";
        private String explain_html="";
        private String participate_date="";
        private int limit_people;

        public int isIn() {
            return isIn;
        }

        public void setIn(int isIn) {
            this.isIn = isIn;
        }

        public int is_participate_in() {
            return is_participate_in;
        }

        public void set_participate_in(int is_participate_in) {
            this.is_participate_in = is_participate_in;
        }

        /**
         * Prints the payload fields except explain_html, participate_date and limit_people, so
         * those never appear in logs built from this string.
         */
        @Override
        public String toString() {
            return "DataBean(name='" + name + "', flag='" + flag + "', status=" + status + ", activityDate='"
                    + activityDate + "', numPeople=" + numPeople + ", fat='" + fat + "', weight='" + weight
                    + "', price='" + price + "', explain='" + explain + "', rule='" + rule + "', surplusDay='"
                    + surplusDay + "', isIn=" + isIn + ", is_participate_in=" + is_participate_in + ", ismelaunch="
                    + ismelaunch + ", img='" + img + "', unit='" + unit + "')";
        }
    }
}
