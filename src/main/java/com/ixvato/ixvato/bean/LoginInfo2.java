/*
 * Holds the parsed answer of a user-info request: a status code, message and time at the top
 * level, and the profile nested in DataBean, reached through getData(). Every field has a getter
 * and a setter, and nothing is checked or converted, so each value comes back exactly as stored.
 * Unset numeric fields read 0, and unset text and data read null.
 */
package com.ixvato.ixvato.bean;

/**
 * Answer of the user-info call: one user's profile.
 */
public class LoginInfo2 {

    /**
     * An int that defaults to 0, so an answer that never set it cannot be told apart from one that
     * set 0.
     */
    private int code;
    private String message;
    /**
     * Time of the answer as a plain int; no unit or conversion is applied here.
     */
    private int time;
    /**
     * Null until set, so callers reading the profile through getData() must check it first.
     */
    private DataBean data;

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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user's profile as the server names its fields.
     */
    public static class DataBean {

        private int id;
        private String mobile;
        private String email;
        private String nick_name;
        private String head_url;
        /**
         * sex and gender are kept as two separate ints with no link between them; setting one
         * leaves the other unchanged.
         */
        private int sex;
        private int gender;
        private int age;
        private String birthday;
        /**
         * Height is a float while weight below is text, so weight must be parsed by the caller
         * before any arithmetic, and a null or non-numeric string never becomes a number here.
         */
        private float height;
        private String weight;
        private int type;
        /**
         * The coach id is held as text, unlike the int id above.
         */
        private String my_coach_id;
        /**
         * is_edit_coach and is_admin are int flags with no range check; any int value is accepted
         * and stored.
         */
        private int is_edit_coach;
        private int is_admin;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMy_coach_id() {
            return my_coach_id;
        }

        public void setMy_coach_id(String my_coach_id) {
            this.my_coach_id = my_coach_id;
        }

        public int getIs_edit_coach() {
            return is_edit_coach;
        }

        public void setIs_edit_coach(int is_edit_coach) {
            this.is_edit_coach = is_edit_coach;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }
    }
}
