/*
 * A hand-written bean tree for one response: an envelope holding code, message, time and a
 * DataBean. The DataBean holds the user's info and a ListBean, and the ListBean holds a personal
 * and an official entry. Nothing is initialised, so every object and String reference stays null
 * and every int stays 0 until its setter runs. Field and accessor names keep snake_case, for
 * example getUser_info and getNum_people.
 */
package com.ixvato.ixvato.bean;

public class EasyWorldInfo2 {

    private int code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before walking into user_info or
     * list.
     */
    private DataBean data;
    /**
     * Stored as an int, not a long, so any value must fit in a signed 32-bit range.
     */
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

    /**
     * Joins the user block and the list block. Either reference can be null independently.
     */
    public static class DataBean {

        private UserInfoBean user_info;
        private ListBean list;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public ListBean getList() {
            return list;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Carries the nickname, head image address and gender as given. Gender is a raw int whose
         * values are not defined here.
         */
        public static class UserInfoBean {

            private String nick_name;
            private String head_url;
            private int gender;

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getGender() {
                return gender;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }
        }

        /**
         * Holds one PersonalBean and one OfficialBean.
         */
        public static class ListBean {

            private PersonalBean personal;
            private OfficialBean official;

            public PersonalBean getPersonal() {
                return personal;
            }

            public OfficialBean getOfficial() {
                return official;
            }

            public void setPersonal(PersonalBean personal) {
                this.personal = personal;
            }

            public void setOfficial(OfficialBean official) {
                this.official = official;
            }

            /**
             * Six raw fields with no checks. For example, count and num_people are separate ints,
             * and nothing here relates one to the other.
             */
            public static class PersonalBean {

                private String name;
                private String flag;
                private int type;
                private int num_people;
                private int status;
                private int count;

                public String getName() {
                    return name;
                }

                public String getFlag() {
                    return flag;
                }

                public int getType() {
                    return type;
                }

                public int getNum_people() {
                    return num_people;
                }

                public int getStatus() {
                    return status;
                }

                public int getCount() {
                    return count;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setNum_people(int num_people) {
                    this.num_people = num_people;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }

            /**
             * Has the same six fields as PersonalBean but is a separate type. A change to one
             * class does not carry over to the other, and an instance of one cannot be passed
             * where the other is expected.
             */
            public static class OfficialBean {

                private String name;
                private String flag;
                private int type;
                private int num_people;
                private int status;
                private int count;

                public String getName() {
                    return name;
                }

                public String getFlag() {
                    return flag;
                }

                public int getType() {
                    return type;
                }

                public int getNum_people() {
                    return num_people;
                }

                public int getStatus() {
                    return status;
                }

                public int getCount() {
                    return count;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setNum_people(int num_people) {
                    this.num_people = num_people;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }
    }
}
