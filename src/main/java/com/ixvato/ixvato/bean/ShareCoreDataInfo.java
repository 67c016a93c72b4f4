/*
 * Carries the data for a before-and-after share: two weighings as RecordBean, each a date plus a
 * list of ListDataBean figures, along with the span between them and the amounts lost. It also
 * holds the user as UserInfoBean and a share link. Callers reach everything through getData(),
 * then read worstOne and bestOne to compare the figures. All values are text with getters and
 * setters, and nothing checks that the two weighings have matching figures. Unset parts read null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Core data before and after reducing fat: the two weighings compared, the days between them, the fat and weight lost,
 * the user and the share link.
 */
public class ShareCoreDataInfo {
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
         * worstOne and bestOne are independent records, and nothing ensures their lists have the
         * same length or order, so pairing figures by index only works when both were stored that
         * way.
         */
        private RecordBean worstOne;
        private RecordBean bestOne;
        private String share_url;
        /**
         * dateLen, fat and weight are text; an amount such as "3.2" is stored as those characters
         * and must be parsed before use.
         */
        private String dateLen;
        private String fat;
        private String weight;
        private UserInfoBean userInfo;

        public RecordBean getWorstOne() {
            return worstOne;
        }

        public void setWorstOne(RecordBean worstOne) {
            this.worstOne = worstOne;
        }

        public RecordBean getBestOne() {
            return bestOne;
        }

        public void setBestOne(RecordBean bestOne) {
            this.bestOne = bestOne;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getDateLen() {
            return dateLen;
        }

        public void setDateLen(String dateLen) {
            this.dateLen = dateLen;
        }

        public String getFat() {
            return fat;
        }

        public void setFat(String fat) {
            this.fat = fat;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * A weighing: its date and its core figures.
         */
        public static class RecordBean {
            /**
             * Date of the weighing as text; it is not parsed here.
             */
            private String createdAt;
            /**
             * Figures of this weighing; null when never set.
             */
            private List<ListDataBean> list;

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public List<ListDataBean> getList() {
                return list;
            }

            public void setList(List<ListDataBean> list) {
                this.list = list;
            }
        }

        /**
         * One core figure: name, value, level title and level colour.
         */
        public static class ListDataBean {
            private String name;
            /**
             * Value as text, so "21.5" and "21.50" are different strings even though they parse to
             * the same number.
             */
            private String dataNum;
            private String title;
            /**
             * Colour is text held as received; nothing here turns it into a colour value.
             */
            private String colour;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDataNum() {
                return dataNum;
            }

            public void setDataNum(String dataNum) {
                this.dataNum = dataNum;
            }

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
        }

        /**
         * The sharing user's picture, name and id, all held as text.
         */
        public static class UserInfoBean {
            private String head_url;
            private String nick_name;
            /**
             * User id as text, unlike the int ids in other answers.
             */
            private String u_id;

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getU_id() {
                return u_id;
            }

            public void setU_id(String u_id) {
                this.u_id = u_id;
            }
        }
    }
}
