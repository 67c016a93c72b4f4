/*
 * Holds the choice list for a urine-ketone entry: a list of DataBean levels, each with an int id,
 * a name, an img String and a select flag, inside the code, message and time envelope. Each select
 * flag is an independent boolean that starts false; nothing here keeps at most one level chosen,
 * so choosing one level means clearing the others in the caller.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The urine-ketone levels to choose from.
 */
public class KetonuriaCheckInfo {
    private int code;
    private String message;
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * A urine-ketone level: name, colour ("#RRGGBB") and whether it is chosen.
     */
    public static class DataBean {
        /**
         * An int id that reads 0 when never set, so a 0 cannot be told apart from an id that was
         * never set.
         */
        private int id;
        private String name;
        private String img;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
