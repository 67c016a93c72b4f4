package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Answer of the area tree call: provinces, their cities and the cities' counties. Each level's
 * toString() is its name (an empty text for the blank placeholder), which the picker shows and
 * the address screen joins into "province-city-county".
 */
public class CityInfo {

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

        private List<ProvinceBean> citylist;

        public List<ProvinceBean> getCitylist() {
            return citylist;
        }

        public static class ProvinceBean {

            private String id;
            private String name;
            private List<CityBean> child;

            public List<CityBean> getChild() {
                return child;
            }

            @Override
            public String toString() {
                return name == null ? "" : name;
            }

            public static class CityBean {

                private String id;
                private String name;
                private List<CountryBean> child;

                public List<CountryBean> getChild() {
                    return child;
                }

                @Override
                public String toString() {
                    return name == null ? "" : name;
                }

                public static class CountryBean {

                    private String id;
                    private String name;

                    @Override
                    public String toString() {
                        return name == null ? "" : name;
                    }
                }
            }
        }
    }
}
