/*
 * Models a paged list of course orders: an envelope with code, message and time wraps a DataBean.
 * The DataBean pairs an all_page count with a list of order rows. Every reference starts as null
 * and every int as 0, and the accessors only store and return values, with no validation or
 * copying in this code.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class EdCourseOrderListInfo {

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

        /**
         * Kept apart from list. Nothing here ties list.size() to this count or checks that it is
         * positive.
         */
        private int all_page;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order row. The order number, course image, name, length, dep and fee are all
         * Strings, while status and course_id are ints.
         */
        public static class ListBean {

            private int status;
            private String order_no;
            private int course_id;
            private String img_url;
            private String goods_name;
            /**
             * Both length_time and fee are Strings, so any numeric use has to parse them first.
             */
            private String length_time;
            private String dep;
            private String fee;
            /**
             * Labels given as plain Strings and kept separate from the int status. This class does
             * not derive one from the other, and the list is null until set.
             */
            private List<String> status_button;

            public int getStatus() {
                return status;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getCourse_id() {
                return course_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getLength_time() {
                return length_time;
            }

            public String getDep() {
                return dep;
            }

            public String getFee() {
                return fee;
            }

            public List<String> getStatus_button() {
                return status_button;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setLength_time(String length_time) {
                this.length_time = length_time;
            }

            public void setDep(String dep) {
                this.dep = dep;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setStatus_button(List<String> status_button) {
                this.status_button = status_button;
            }
        }
    }
}
