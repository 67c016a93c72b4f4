/*
 * Wraps one page of find-tab posts. DataBeanX holds a ListBean with the last page number and the
 * posts as DataBean entries. A caller walks getData().getList().getData() to reach the posts, and
 * each step can be null if it was never set. Only the like and share counts and the reader's like
 * flag have setters, so those are the fields that can change after the page is filled.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * One page of find-tab posts of a category (also the search results), with the last page number.
 */
public class RecommendFindInfo {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when no list was set; check it before calling getLast_page().
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Number of the last page; it reads 0 when never set.
             */
            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One post: an article, a picture post or a video, with its counts and whether the reader
             * liked it.
             */
            public static class DataBean {
                private int id;
                private String title;
                private String thumbnail;
                private String cover_url;
                private String video_url;
                private String share_url;
                private String author_name;
                private String author_headurl;
                private String created_at;
                /**
                 * show_mode and is_big_show are ints kept as received, and nothing here maps them
                 * to a layout.
                 */
                private int show_mode;
                private int is_big_show;
                private int clicks;
                private int comments;
                /**
                 * likes and isLikes each have a setter and nothing links them, so a caller that
                 * changes one must change the other itself; changing the flag leaves the count as
                 * it was.
                 */
                private int likes;
                private int isLikes;
                /**
                 * Share count with a setter, so it can be raised locally; it is an int that reads
                 * 0 when never set.
                 */
                private int shares;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public String getShare_url() {
                    return share_url;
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

                public int getShow_mode() {
                    return show_mode;
                }

                public int getIs_big_show() {
                    return is_big_show;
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

                public void setLikes(int likes) {
                    this.likes = likes;
                }

                public int getIsLikes() {
                    return isLikes;
                }

                public void setIsLikes(int isLikes) {
                    this.isLikes = isLikes;
                }

                public int getShares() {
                    return shares;
                }

                public void setShares(int shares) {
                    this.shares = shares;
                }
            }
        }
    }
}
