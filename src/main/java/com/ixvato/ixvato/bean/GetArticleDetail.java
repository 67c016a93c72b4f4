/*
 * Models the reply for one article page as nested data: the post, the reader's like flag, a share
 * link and the comment list. Each comment carries its author, text, time, like count, the reader's
 * own like flag, and a parent list whose entries hold only a nickname and text. The like count and
 * like flag of a comment are the only values with setters, so they can be changed in place while
 * everything else stays as received.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Article detail response: the post, the reader's like state, the share link and the comments with
 * their replies.
 */
public class GetArticleDetail {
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
         * The post itself; its own comments field is a count, separate from the comment list
         * beside it.
         */
        private DiscoverPostBean discoverPost;
        private String share_link;
        /**
         * The reader's like state of the post, kept as an int rather than a boolean.
         */
        private int isLike;
        /**
         * Comment list as received; its size need not equal the post's comments count, since the
         * two come from different fields.
         */
        private List<CommentsBean> comments;

        public DiscoverPostBean getDiscoverPost() {
            return discoverPost;
        }

        public String getShare_link() {
            return share_link;
        }

        public int getIsLike() {
            return isLike;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class DiscoverPostBean {
            /**
             * Display mode as an int chosen by the server; cover_url and video_url are read
             * independently of it.
             */
            private int show_mode;
            private String title;
            private String cover_url;
            private String video_url;
            private String content;
            private String author_name;
            private String author_headurl;
            private String created_at;
            /**
             * Views, comments and likes as counters from the server; nothing here changes them
             * after a like or a new comment.
             */
            private int clicks;
            private int comments;
            private int likes;

            public int getShow_mode() {
                return show_mode;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getContent() {
                return content;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getAuthor_headurl() {
                return author_headurl;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getClicks() {
                return clicks;
            }

            public int getComments() {
                return comments;
            }

            public int getLikes() {
                return likes;
            }
        }

        public static class CommentsBean {
            private int id;
            private UserBean user;
            private String created_at;
            private String content;
            private int likes;
            /**
             * The reader's own like on this comment, separate from the post-level isLike in
             * DataBean.
             */
            private int isLike;
            /**
             * Entries shown under this comment, each with only the writer's nickname and the text.
             */
            private List<ParentBean> parent;

            public int getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public int getLikes() {
                return likes;
            }

            /**
             * Setting likes leaves isLike unchanged and the other way round, so toggling a like on
             * screen needs both setters called.
             */
            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public List<ParentBean> getParent() {
                return parent;
            }

            public static class UserBean {
                private String head_url;
                private String nick_name;

                public String getHead_url() {
                    return head_url;
                }

                public String getNick_name() {
                    return nick_name;
                }
            }

            public static class ParentBean {
                private UserBeanX user;
                private String content;

                public UserBeanX getUser() {
                    return user;
                }

                public String getContent() {
                    return content;
                }

                /**
                 * A separate type from UserBean that has only a nickname, because these entries
                 * carry no picture URL.
                 */
                public static class UserBeanX {
                    private String nick_name;

                    public String getNick_name() {
                        return nick_name;
                    }
                }
            }
        }
    }
}
