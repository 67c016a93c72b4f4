/*
 * Mirrors a three-level place tree: provinces hold cities and cities hold areas. Each level has a
 * string id and a name. The outer list is read through getCitylist, and each level's children
 * through getChild.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The bundled city_selector.json: provinces, their cities and the cities' areas, each with id and
 * name.
 */
public class AreaDataBean {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    /**
     * A province, holding its cities in child.
     */
    public static class CitylistBean {

        private String id;
        private String name;
        private List<ChildBeanX> child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        /**
         * A city, holding its areas in child.
         */
        public static class ChildBeanX {

            private String id;
            private String name;
            private List<ChildBean> child;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * An area, the last level with no children.
             */
            public static class ChildBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
