/*
 * Holds one recipe plan: an int id, a calory total and a List of RecipePlanBean foods, each with
 * food, weight and calory Strings. The total is passed in separately and never computed from the
 * list.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class ReducedFatRecipePlan {

    private int id;
    /**
     * Stored as given, so it can differ from the sum of the entries' calory values, e.g. "500"
     * with entries "200" and "250".
     */
    private String calory;
    private List<RecipePlanBean> recipePlanBeanList;

    public ReducedFatRecipePlan(int id, String calory, List<RecipePlanBean> recipePlanBeanList) {
        this.id = id;
        this.calory = calory;
        this.recipePlanBeanList = recipePlanBeanList;
    }

    public String getCalory() {
        return calory;
    }

    public int getId() {
        return id;
    }

    public List<RecipePlanBean> getRecipePlanBeanList() {
        return recipePlanBeanList;
    }

    public void setCalory(String calory) {
        this.calory = calory;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecipePlanBeanList(List<RecipePlanBean> recipePlanBeanList) {
        this.recipePlanBeanList = recipePlanBeanList;
    }

    /**
     * Same fields as RecipeContentBean but a separate type, so a list of one cannot be passed
     * where a list of the other is required.
     */
    public static class RecipePlanBean {
        private String food;
        private String weight;
        private String calory;

        public RecipePlanBean(String food, String weight, String calory) {
            this.food = food;
            this.weight = weight;
            this.calory = calory;
        }

        public String getCalory() {
            return calory;
        }

        public String getFood() {
            return food;
        }

        public String getWeight() {
            return weight;
        }

        public void setCalory(String calory) {
            this.calory = calory;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
