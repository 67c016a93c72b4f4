/*
 * A read-only tree for the points mall home page. DataBean holds three lists: banners with an
 * image, title and link; categories with an id, name, image and type; and goods sections whose own
 * list holds the goods. Each goods row carries an id, name, image, a String price and int score
 * and sale. Nothing here sets fields, so any list may be null.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The points mall home: banners, categories and goods sections (each with its goods).
 */
public class EdExchangeMallInfo {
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
        private List<BannerListBean> banner_list;
        private List<CateListBean> cate_list;
        private List<GoodsListBean> goods_list;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class BannerListBean {
            private String img;
            private String title;
            /**
             * A String kept as sent; nothing here checks that it is present or well formed.
             */
            private String url;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class CateListBean {
            private int cate_id;
            private String name;
            private String img;
            /**
             * An int code for each category, 0 if unset; nothing here gives the values a meaning.
             */
            private int type;

            public int getCate_id() {
                return cate_id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }
        }

        public static class GoodsListBean {
            private String title;
            private String img;
            /**
             * A String here, unlike the int type of categories, so callers compare it as text, for
             * example "1" rather than 1.
             */
            private String home_type;
            /**
             * Holds this section's goods only, so a caller walks goods_list and then each
             * section's list to reach every item.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getHome_type() {
                return home_type;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Has the summary fields of EdExchangeDetailInfo.DataBean but is a separate class, so
             * a row cannot be passed where that type is expected.
             */
            public static class ListBean {
                private int goods_id;
                private String goods_name;
                private String img;
                /**
                 * A String price next to an int score, the same pairing the detail type uses, so
                 * list and detail show the same text.
                 */
                private String price;
                private int score;
                /**
                 * An int that reads as 0 when absent.
                 */
                private int sale;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getImg() {
                    return img;
                }

                public String getPrice() {
                    return price;
                }

                public int getScore() {
                    return score;
                }

                public int getSale() {
                    return sale;
                }
            }
        }
    }
}
