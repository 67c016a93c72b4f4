/*
 * Holds the response for a shared fat-reduction report as plain mutable holders: an outer envelope
 * with a status code, message, time and one data object. The data object nests a before/now
 * contrast, a start/end time range, the user's profile and a list of per-day curve points. Nothing
 * is computed here, so each getter returns exactly what its setter or a field-filling mapper
 * stored. Absent values read as null for objects and strings and as 0 for ints. Most measurements
 * are kept as strings, so callers must parse them before doing arithmetic and must handle null or
 * non-numeric text themselves.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ShareReduceFatInfo2 {

    /**
     * Stays 0 when never set, so a caller cannot tell an unset code from a literal 0.
     */
    private int code;
    /**
     * Null until set, so every nested read such as getData().getCurve() must check it first.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as an int, so a value above Integer.MAX_VALUE cannot be held; nothing here fixes its
     * unit.
     */
    private int time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Payload of the report; its field names use snake_case as they stand, and a mapper that
     * matches by field or accessor name relies on that spelling, so renaming a field or its getter
     * and setter pair can leave it unfilled.
     */
    public static class DataBean {

        private String company;
        private ContrastBean contrast;
        /**
         * Fat rate and weight are strings, not numbers, so any formatting such as decimal places
         * or a unit suffix passes through untouched and must be parsed by the caller.
         */
        private String fat_rate;
        private String share_url;
        private TimeBean time;
        private UserInfoBean user_info;
        private String weight;
        /**
         * Null when never set, not an empty list, so callers that iterate must check for null
         * first; entries keep whatever order the source supplied, since nothing here sorts them.
         */
        private List<CurveBean> curve;

        public String getCompany() {
            return company;
        }

        public ContrastBean getContrast() {
            return contrast;
        }

        public String getFat_rate() {
            return fat_rate;
        }

        public String getShare_url() {
            return share_url;
        }

        public TimeBean getTime() {
            return time;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public String getWeight() {
            return weight;
        }

        public List<CurveBean> getCurve() {
            return curve;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setContrast(ContrastBean contrast) {
            this.contrast = contrast;
        }

        public void setFat_rate(String fat_rate) {
            this.fat_rate = fat_rate;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setCurve(List<CurveBean> curve) {
            this.curve = curve;
        }

        /**
         * Pairs a starting snapshot (initial_*) with a current one (now_*) of day, rate and
         * weight, so a view can show initial_weight "70" against now_weight "65"; the change of 5
         * must be computed by the caller after parsing both strings.
         */
        public static class ContrastBean {

            private String initial_day;
            private String initial_rate;
            private String initial_weight;
            private String now_day;
            private String now_rate;
            private String now_weight;

            public String getInitial_day() {
                return initial_day;
            }

            public String getInitial_rate() {
                return initial_rate;
            }

            public String getInitial_weight() {
                return initial_weight;
            }

            public String getNow_day() {
                return now_day;
            }

            public String getNow_rate() {
                return now_rate;
            }

            public String getNow_weight() {
                return now_weight;
            }

            public void setInitial_day(String initial_day) {
                this.initial_day = initial_day;
            }

            public void setInitial_rate(String initial_rate) {
                this.initial_rate = initial_rate;
            }

            public void setInitial_weight(String initial_weight) {
                this.initial_weight = initial_weight;
            }

            public void setNow_day(String now_day) {
                this.now_day = now_day;
            }

            public void setNow_rate(String now_rate) {
                this.now_rate = now_rate;
            }

            public void setNow_weight(String now_weight) {
                this.now_weight = now_weight;
            }
        }

        /**
         * Bounds of the reported period as two strings; nothing here checks that start_time comes
         * before end_time.
         */
        public static class TimeBean {

            private String end_time;
            private String start_time;

            public String getEnd_time() {
                return end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }

        /**
         * User profile carried inside the report; int fields such as gender, disabled, is_z_user
         * and type hold raw codes that are not decoded here, and any absent one reads as 0.
         */
        public static class UserInfoBean {

            private int account_id;
            /**
             * Age is an int while birthday is a separate string, so the two are stored
             * independently and nothing keeps them consistent.
             */
            private int age;
            private String birthday;
            private String create_time;
            private String created_at;
            private int disabled;
            private String email;
            private int gender;
            private String grade;
            private String head_url;
            /**
             * Height and weight are strings here, unlike age, so they need parsing before use.
             */
            private String height;
            private int id;
            private int is_z_user;
            private String mobile;
            private String nick_name;
            private String password;
            private String rong_cloud_token;
            private String salt;
            private int type;
            private String weight;

            public int getAccount_id() {
                return account_id;
            }

            public int getAge() {
                return age;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getEmail() {
                return email;
            }

            public int getGender() {
                return gender;
            }

            public String getGrade() {
                return grade;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getHeight() {
                return height;
            }

            public int getId() {
                return id;
            }

            public int getIs_z_user() {
                return is_z_user;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPassword() {
                return password;
            }

            public String getRong_cloud_token() {
                return rong_cloud_token;
            }

            public String getSalt() {
                return salt;
            }

            public int getType() {
                return type;
            }

            public String getWeight() {
                return weight;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_z_user(int is_z_user) {
                this.is_z_user = is_z_user;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setRong_cloud_token(String rong_cloud_token) {
                this.rong_cloud_token = rong_cloud_token;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }

        //曲线天数数据个体
        public static class CurveBean {

            /**
             * Each entry is one day's point on the curve, with day, fat, fatRate and weight all as
             * strings, so plotting requires parsing each value, for example turning fatRate "25.3"
             * into the number 25.3.
             */
            private String day;
            private String fat;
            private String fatRate;
            private String weight;

            public String getDay() {
                return day;
            }

            public String getFat() {
                return fat;
            }

            public String getFatRate() {
                return fatRate;
            }

            public String getWeight() {
                return weight;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setFat(String fat) {
                this.fat = fat;
            }

            public void setFatRate(String fatRate) {
                this.fatRate = fatRate;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
