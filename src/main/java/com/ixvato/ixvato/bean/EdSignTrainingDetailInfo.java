/*
 * Holds a mutable detail record. The outer object carries an int code, String message, int time
 * and one DataBean. That DataBean describes a single item with an int id, several text fields, a
 * String fee, three int counters and a list of ExtendBean entries with color, title and value. All
 * three types implement Serializable. Nothing here computes or checks values: readers get exactly
 * what the setters stored, or 0 and null when nothing was set.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

public class EdSignTrainingDetailInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        private String create_time;
        private String title;
        private String img;
        /**
         * id is an int here, while EdSignTrainingDetailOrderInfo.DataBean keeps id as a String;
         * moving it between them needs a conversion such as String.valueOf.
         */
        private int id;
        private String tips_msg;
        /**
         * Kept as a String, so any arithmetic on the fee requires the caller to parse it.
         */
        private String fee;
        /**
         * surplus_people, is_buy and buy_max are plain ints with no bounds or relation enforced
         * here; nothing stops buy_max from exceeding surplus_people, for example.
         */
        private int surplus_people;
        private int is_buy;
        private int buy_max;
        /**
         * Null until setExtend runs, and getExtend returns the stored list itself rather than a
         * copy.
         */
        private List<ExtendBean> extend;

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getId() {
            return id;
        }

        public String getTips_msg() {
            return tips_msg;
        }

        public String getFee() {
            return fee;
        }

        public int getSurplus_people() {
            return surplus_people;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getBuy_max() {
            return buy_max;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTips_msg(String tips_msg) {
            this.tips_msg = tips_msg;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setSurplus_people(int surplus_people) {
            this.surplus_people = surplus_people;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setBuy_max(int buy_max) {
            this.buy_max = buy_max;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        /**
         * Implements Serializable like its enclosing types, which Java serialization of a DataBean
         * with a non-empty extend list requires.
         */
        public static class ExtendBean implements Serializable {

            private String color;
            private String title;
            private String value;

            public String getColor() {
                return color;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
