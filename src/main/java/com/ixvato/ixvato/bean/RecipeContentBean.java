/*
 * Holds one recipe line as three Strings (a food, its weight and its calory), set through the only
 * constructor or the setters; nothing is parsed or checked.
 */
package com.ixvato.ixvato.bean;

public class RecipeContentBean {

    private String food;
    private String weight;
    private String calory;

    /**
     * Argument order is food, weight, calory; all are Strings, so a swap compiles.
     */
    public RecipeContentBean(String food, String weight, String calory) {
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
