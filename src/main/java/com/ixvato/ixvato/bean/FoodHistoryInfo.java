/*
 * Holds one day's meal record as read from the server: the day's total calories and, for each
 * meal, its calories and the foods eaten. Only the meal level (ArrBean) and the food level
 * (ListBean) implement Parcelable, so a meal with its foods can go into an Intent or Bundle while
 * the outer response and DataBean cannot. ArrBean writes its two strings and then its food list,
 * and its CREATOR reads them back in that order, rebuilding each food through ListBean.CREATOR.
 * ListBean writes and reads its id and three strings in one fixed order.
 */
package com.ixvato.ixvato.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一天的饮食记录 (api/food/meal_list): 总热量, 每个餐别的热量和所吃的食物.
 * 餐别和食物可放进 Intent 传给饮食分析页.
 */
public class FoodHistoryInfo {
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
         * The day total is kept as the string sent by the server, apart from the per-meal calorie
         * strings; nothing here sums the meals or checks them against it.
         */
        private String allCalorie;
        private List<ArrBean> arr;

        public String getAllCalorie() {
            return allCalorie;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        public static class ArrBean implements Parcelable {
            private String foodClassName;
            private String calorie;
            private List<ListBean> list;

            public String getFoodClassName() {
                return foodClassName;
            }

            public String getCalorie() {
                return calorie;
            }

            public List<ListBean> getList() {
                return list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(foodClassName);
                dest.writeString(calorie);
                // A null list is written as a count of -1, and reading that count adds nothing, so
                // a meal sent without a list arrives with an empty list rather than null.
                dest.writeTypedList(list);
            }

            public static final Creator<ArrBean> CREATOR = new Creator<ArrBean>() {
                @Override
                public ArrBean createFromParcel(Parcel source) {
                    ArrBean bean = new ArrBean();
                    bean.foodClassName = source.readString();
                    bean.calorie = source.readString();
                    // readTypedList fills a list it is given rather than creating one, so the list
                    // must exist first; passing null would throw a NullPointerException.
                    bean.list = new ArrayList<>();
                    source.readTypedList(bean.list, ListBean.CREATOR);
                    return bean;
                }

                @Override
                public ArrBean[] newArray(int size) {
                    return new ArrBean[size];
                }
            };

            public static class ListBean implements Parcelable {
                private int id;
                private String foodName;
                private String unitPerIntake;
                private String unitPerCalorie;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getFoodName() {
                    return foodName;
                }

                public void setFoodName(String foodName) {
                    this.foodName = foodName;
                }

                public String getUnitPerIntake() {
                    return unitPerIntake;
                }

                public void setUnitPerIntake(String unitPerIntake) {
                    this.unitPerIntake = unitPerIntake;
                }

                public String getUnitPerCalorie() {
                    return unitPerCalorie;
                }

                public void setUnitPerCalorie(String unitPerCalorie) {
                    this.unitPerCalorie = unitPerCalorie;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The int id goes first, then foodName, unitPerIntake and unitPerCalorie;
                    // createFromParcel below reads them back in exactly this order.
                    dest.writeInt(id);
                    dest.writeString(foodName);
                    dest.writeString(unitPerIntake);
                    dest.writeString(unitPerCalorie);
                }

                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        ListBean bean = new ListBean();
                        bean.id = source.readInt();
                        bean.foodName = source.readString();
                        bean.unitPerIntake = source.readString();
                        bean.unitPerCalorie = source.readString();
                        return bean;
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }
        }
    }
}
