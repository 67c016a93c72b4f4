/*
 * Holds one food's detail in a code and message envelope. data has the id, picture, calories and
 * intake per portion, a health type, a description, an is_collection int, the nutrient list and
 * the weight units to choose from. Values stay as text. Only the two nested lists have a mutable
 * show flag, which starts false unless it is received. A weight unit can be passed alone through
 * Java serialization, but a nutrient entry cannot.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 食物详情 (api/food/detail): 热量、营养元素、可选的重量单位
 */
public class FoodDetailInfo {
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
        private int id;
        private String localImage;
        /**
         * perCalorie and perIntake are strings as received, so a caller must parse them before
         * scaling by a portion.
         */
        private String perCalorie;
        private String perIntake;
        private int healthType;
        private String description;
        /**
         * An int flag. Absence reads as 0.
         */
        private int is_collection;
        private List<NutritionBean> nutritions;
        private List<UnitTypeBean> unitType;

        public int getId() {
            return id;
        }

        public String getLocalImage() {
            return localImage;
        }

        public String getPerCalorie() {
            return perCalorie;
        }

        public String getPerIntake() {
            return perIntake;
        }

        public int getHealthType() {
            return healthType;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public List<NutritionBean> getNutritions() {
            return nutritions;
        }

        public List<UnitTypeBean> getUnitType() {
            return unitType;
        }

        /**
         * A nutrient with its value text and its own health type. show is the only field that can
         * change.
         */
        public static class NutritionBean {
            private String name;
            private String value;
            private int healthType;
            private boolean show;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public int getHealthType() {
                return healthType;
            }

            public boolean getShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }

        /**
         * The only Serializable type in this file, so a chosen unit can go through Java
         * serialization on its own.
         */
        public static class UnitTypeBean implements Serializable {
            private String name;
            private String perIntake;
            private String perCalorie;
            /**
             * This can be toggled to mark the unit currently shown. Keeping just one unit marked
             * at a time is left to the caller.
             */
            private boolean show;

            public String getName() {
                return name;
            }

            public String getPerIntake() {
                return perIntake;
            }

            public String getPerCalorie() {
                return perCalorie;
            }

            public boolean getShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
