/*
 * Holds a test response whose data is a list of questions, each with a key, a name, a ticked flag
 * and a list of answers that carry their own chosen flags. The flags are plain booleans that start
 * false and change only through setSelect, so the chosen state lives in these objects while the
 * user answers. Nothing links a question's flag to its answers' flags, and nothing limits how many
 * answers are chosen; any single-choice rule has to be kept by the caller.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The questions of a health test.
 */
public class HealthTestInfo {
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
     * A question (or, for test type 1, a condition to tick): key, name, whether it is ticked, and its
     * answers.
     */
    public static class DataBean {
        private String key;
        private String name;
        /**
         * Exposed as getSelect rather than isSelect; it is false until setSelect(true) is called.
         */
        private boolean select;
        private List<ListBean> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ListBean> getValue() {
            return value;
        }

        public void setValue(List<ListBean> value) {
            this.value = value;
        }

        /**
         * An answer: key, text, whether it is chosen.
         */
        public static class ListBean {
            private String key;
            private String valData;
            /**
             * Each answer keeps its own flag; choosing one answer leaves the other answers' flags
             * unchanged unless the caller clears them.
             */
            private boolean select;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValData() {
                return valData;
            }

            public void setValData(String valData) {
                this.valData = valData;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
