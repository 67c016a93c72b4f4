/*
 * Holds a response envelope of code, message and time around one DataBean, which nests a text tip,
 * a UserInfoBean and a list of NowInfoBean figures. Every figure, and the user's weight and
 * created time, is a String, so any arithmetic or comparison needs parsing first, and a value
 * stays null until it is set. Only NowInfoBean implements Serializable; the envelope, DataBean and
 * UserInfoBean do not, so Java serialization can write the figure objects, or a serializable list
 * of them, but not a whole response.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A health analysis: the tip, the user and the figures of one weighing.
 */
public class HealthAnalysisInfo {
    /**
     * Status code of the response; as a primitive it reads 0 until set, so a 0 cannot be told
     * apart from a code that was never set.
     */
    private int code;
    private String message;
    private DataBean data;
    /**
     * A plain int, read as 0 when never set.
     */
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
        private String content;
        private UserInfoBean userInfo;
        /**
         * Stays null until set and may also be empty, so check both before iterating or indexing;
         * entries keep the order in which they were set.
         */
        private List<NowInfoBean> nowInfo;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<NowInfoBean> getNowInfo() {
            return nowInfo;
        }

        public void setNowInfo(List<NowInfoBean> nowInfo) {
            this.nowInfo = nowInfo;
        }

        public static class UserInfoBean {
            /**
             * gender is an int here while weight below is a String, so each must be read in its
             * own type.
             */
            private int gender;
            private String headUrl;
            private String nickName;
            private String id;
            private String createdTime;
            private String weight;

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }

        /**
         * One figure of the analysis: key (fat, bonemass, ...), name, value and level title. Passed
         * between screens in intents, so it is Serializable.
         */
        public static class NowInfoBean implements Serializable {
            /**
             * Each field is a String, and String is serializable, so writing a NowInfoBean needs
             * nothing more; a field of a non-serializable type added here would make writing it
             * throw NotSerializableException.
             */
            private String key;
            private String name;
            /**
             * The figure as text, for example "22.5"; parse it before comparing two figures, since
             * as Strings "9.0" sorts after "22.5".
             */
            private String valData;
            private String title;
            /**
             * Held as text exactly as set; nothing here checks its format.
             */
            private String colour;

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

            public String getValData() {
                return valData;
            }

            public void setValData(String valData) {
                this.valData = valData;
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
    }
}
