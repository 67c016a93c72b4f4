/*
 * A read-only page of evaluations: DataBean gives all_page and the entries. Each entry has the
 * reviewer's nick_name and head_url, a String score, add_time, content and a list of picture
 * strings.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Evaluation page of a goods, ticket or course: page count and the evaluations.
 */
public class EdEvaluationListInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Counts pages, not entries, and reads as 0 when absent.
         */
        private int all_page;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nick_name;
            private String head_url;
            /**
             * Text, not a number, so a caller must parse it before numeric use, for example "4.5"
             * to 4.5; a null score fails that parse.
             */
            private String score;
            private String add_time;
            private String content;
            /**
             * May be null when unset, or empty, so check both before indexing into it.
             */
            private List<String> pic;

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getScore() {
                return score;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getContent() {
                return content;
            }

            public List<String> getPic() {
                return pic;
            }
        }
    }
}
