/*
 * Holds the home-screen response as a tree of plain data objects: a top-level envelope with a
 * status code, message and time, and a single payload in data. The payload groups an activity, a
 * fat-loss summary, the user's coach, an official offer, a list of coaches and a list of courses,
 * each in its own nested static class. No method does more than read or write one field, so
 * nothing here checks, copies or converts values. Whatever fills the tree decides what is present,
 * and callers must expect defaults where a value was never set.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Envelope around the payload. Because every getter returns the stored field unchanged, an unset
 * int reads as 0 and an unset object as null, so callers should check data for null before walking
 * into it.
 */
public class GetHomeUtilInfo {

    private int code;
    private DataBean data;
    private String message;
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
     * Payload of the envelope; each of its nine fields is independent, and none of the setters
     * checks or links one value to another.
     */
    public static class DataBean {

        private int activity_id;
        private String activity_image;
        private String course_message;
        private FatLossBean fat_loss;
        private String fat_loss_message;
        private MyCoachBean my_coach;
        private OfficialBean official;
        /**
         * Both list getters return the very List instance that was set, not a copy, so a caller
         * that adds or removes items changes what every later reader of this bean sees; either
         * list is null if never set.
         */
        private List<CoachesBean> coaches;
        private List<CoursesBean> courses;

        public int getActivity_id() {
            return activity_id;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public String getCourse_message() {
            return course_message;
        }

        public FatLossBean getFat_loss() {
            return fat_loss;
        }

        public String getFat_loss_message() {
            return fat_loss_message;
        }

        public MyCoachBean getMy_coach() {
            return my_coach;
        }

        public OfficialBean getOfficial() {
            return official;
        }

        public List<CoachesBean> getCoaches() {
            return coaches;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public void setCourse_message(String course_message) {
            this.course_message = course_message;
        }

        public void setFat_loss(FatLossBean fat_loss) {
            this.fat_loss = fat_loss;
        }

        public void setFat_loss_message(String fat_loss_message) {
            this.fat_loss_message = fat_loss_message;
        }

        public void setMy_coach(MyCoachBean my_coach) {
            this.my_coach = my_coach;
        }

        public void setOfficial(OfficialBean official) {
            this.official = official;
        }

        public void setCoaches(List<CoachesBean> coaches) {
            this.coaches = coaches;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        /**
         * Both weights are kept as Strings, so any arithmetic on them (for example init_weight
         * "80.5" minus current_weight "78.0" giving 2.5) needs parsing first and must cope with
         * null or non-numeric text.
         */
        public static class FatLossBean {

            private String current_weight;
            private String init_weight;

            public String getCurrent_weight() {
                return current_weight;
            }

            public String getInit_weight() {
                return init_weight;
            }

            public void setCurrent_weight(String current_weight) {
                this.current_weight = current_weight;
            }

            public void setInit_weight(String init_weight) {
                this.init_weight = init_weight;
            }
        }

        /**
         * Coach tied to the current user; its id is an int here, while the coach inside
         * OfficialBean keeps its id as a String, so comparing the two needs an explicit
         * conversion.
         */
        public static class MyCoachBean {

            private String head_url;
            private int id;
            private String nick_name;

            public String getHead_url() {
                return head_url;
            }

            public int getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }

        /**
         * Official offer with a nested coach; price is held as text, so it is shown as given and
         * must be parsed before any calculation.
         */
        public static class OfficialBean {

            private CoachBean coach;
            private String price;
            private String url;

            public CoachBean getCoach() {
                return coach;
            }

            public String getPrice() {
                return price;
            }

            public String getUrl() {
                return url;
            }

            public void setCoach(CoachBean coach) {
                this.coach = coach;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Same three field names as MyCoachBean but a separate class, with id typed as String
             * rather than int, so the two cannot be used in place of each other.
             */
            public static class CoachBean {

                private String head_url;
                private String id;
                private String nick_name;

                public String getHead_url() {
                    return head_url;
                }

                public String getId() {
                    return id;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setHead_url(String head_url) {
                    this.head_url = head_url;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }
            }
        }

        /**
         * One entry in the coaches list; help_fat is stored as text and is not tied to any other
         * field by this code.
         */
        public static class CoachesBean {

            private String head_url;
            private String help_fat;
            private int id;
            private String nick_name;

            public String getHead_url() {
                return head_url;
            }

            public String getHelp_fat() {
                return help_fat;
            }

            public int getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setHelp_fat(String help_fat) {
                this.help_fat = help_fat;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }

        /**
         * One entry in the courses list; id is numeric while vid is a separate String, and
         * length_time is text, so durations need parsing before they are summed or compared.
         */
        public static class CoursesBean {

            private int id;
            private String img_url;
            private String length_time;
            private String title;
            private String vid;

            public int getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getLength_time() {
                return length_time;
            }

            public String getTitle() {
                return title;
            }

            public String getVid() {
                return vid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setLength_time(String length_time) {
                this.length_time = length_time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }
        }
    }
}
