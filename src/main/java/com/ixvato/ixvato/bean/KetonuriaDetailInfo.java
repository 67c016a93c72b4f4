/*
 * Holds one urine-ketone report in the code, message and time envelope. DataBean and its nested
 * ResultBean both implement Serializable, so a report can be written whole; ResultBean has to stay
 * Serializable, because a non-serializable member makes writing the DataBean throw
 * NotSerializableException. KetonuriaInfo reuses this DataBean for its list items, so any field
 * change here changes that page too.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One urine-ketone report.
 */
public class KetonuriaDetailInfo {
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

    /**
     * A urine-ketone report: date, place, result level and pictures. Passed in an intent, so
     * Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * No serialVersionUID is declared, so Java computes one from the class's members; adding
         * or renaming a field changes that value.
         */
        private int id;
        private String examinationTime;
        private String hospital;
        private ResultBean result;
        /**
         * Writing the report succeeds only when the List object set here is itself serializable,
         * as ArrayList is; it stays null until set.
         */
        private List<String> img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExaminationTime() {
            return examinationTime;
        }

        public void setExaminationTime(String examinationTime) {
            this.examinationTime = examinationTime;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        /**
         * The ketone level: name and colour.
         */
        public static class ResultBean implements Serializable {
            private String name;
            /**
             * The level's img as a String; nothing here checks its form.
             */
            private String img;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
