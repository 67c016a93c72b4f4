/*
 * Holds one coach's profile as a plain bean, built through a single seven-argument constructor and
 * adjusted afterwards through setters.
 */
package com.ixvato.ixvato.bean;

import com.google.gson.annotations.SerializedName;

public class CoachsInfo {

    private int fat;
    /**
     * Gson reads and writes this field under the JSON key weight. Renaming weightX in Java
     * therefore leaves the key unchanged, while removing the annotation would make Gson use the
     * key weightX.
     */
    @SerializedName("weight")
    private int weightX;
    private int fat_scale;
    private String head_url;
    private int user_id;
    private String nick_name;
    private String last_login;

    /**
     * The arguments come in a different order from the field declarations: head_url, user_id,
     * nick_name and last_login first, then fat, weightX and fat_scale. Because fat, weightX and
     * fat_scale are all ints, swapping them still compiles but stores the wrong values.
     */
    public CoachsInfo(String head_url, int user_id, String nick_name, String last_login, int fat, int weightX, int fat_scale) {
        this.head_url = head_url;
        this.user_id = user_id;
        this.nick_name = nick_name;
        this.last_login = last_login;
        this.fat = fat;
        this.weightX = weightX;
        this.fat_scale = fat_scale;
    }

    public int getFat() {
        return fat;
    }

    public int getFat_scale() {
        return fat_scale;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getLast_login() {
        return last_login;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getWeightX() {
        return weightX;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public void setFat_scale(int fat_scale) {
        this.fat_scale = fat_scale;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWeightX(int weight) {
        this.weightX = weight;
    }
}
