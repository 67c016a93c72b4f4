/*
 * Holds the detail reply for one health figure: DataBean carries a title, colour, url, dep and
 * content text, the figure in DetailBean, and its scale as a list of InfoBean entries. Every field
 * has a setter. InfoBean also has a one-argument constructor that builds a scale entry on the
 * phone from a name alone.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The detail of one figure of a health analysis: its level, explanation, advice and scale.
 */
public class HealthAnalysisDetailInfo2 {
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
        private String title;
        /**
         * Colour kept as the string sent, in whatever form the server uses.
         */
        private String colour;
        private String url;
        private String dep;
        private String content;
        private DetailBean detail;
        /**
         * Scale entries in received order; nothing in this class limits how many carry flag 1, so
         * zero or several may.
         */
        private List<InfoBean> info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDep() {
            return dep;
        }

        public void setDep(String dep) {
            this.dep = dep;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * The figure: its name and value.
         */
        public static class DetailBean {
            private String name;
            /**
             * The value is a string, so it keeps any units or formatting the server adds.
             */
            private String val;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        /**
         * One level of the figure's scale: name (a level or a boundary value), colour, and flag 1 on the
         * user's level.
         */
        public static class InfoBean {
            private String name;
            private String colour;
            /**
             * An int rather than a boolean; the class comment gives 1 its meaning.
             */
            private int flag;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

        /**
         * Declared because the one-argument constructor below would otherwise remove Java's
         * implicit no-argument one.
         */
        public InfoBean() {
        }

        /**
         * Sets only the name; colour stays null and flag 0 until their setters are called.
         */
        public InfoBean(String name) {
            this.name = name;
        }
        }
    }
}
