/*
 * Holds one row of a two-food comparison, filled by the constructor in left-to-right order: the
 * first food's value, the nutrient name, then the second food's value.
 */
package com.ixvato.ixvato.bean;

/**
 * 食物对比的一行: 营养素名称和两种食物各自的值 (没有的一边为空)
 */
public class FoodNutritionBean {
    private String foodOne;
    private String foodNutrition;
    private String foodTwo;

    public FoodNutritionBean(String foodOne, String foodNutrition, String foodTwo) {
        this.foodOne = foodOne;
        this.foodNutrition = foodNutrition;
        this.foodTwo = foodTwo;
    }

    public String getFoodOne() {
        return foodOne;
    }

    /**
     * Only the two food values have setters; the nutrient name is fixed once the row is built.
     */
    public void setFoodOne(String foodOne) {
        this.foodOne = foodOne;
    }

    public String getFoodNutrition() {
        return foodNutrition;
    }

    public String getFoodTwo() {
        return foodTwo;
    }

    public void setFoodTwo(String foodTwo) {
        this.foodTwo = foodTwo;
    }
}
