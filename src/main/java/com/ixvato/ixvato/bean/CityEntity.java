/*
 * Holds one city entry as five independent strings, set and read through plain accessors with no
 * validation or derived values. Nothing here keeps the strings consistent with one another, and
 * any unset field reads as null.
 */
package com.ixvato.ixvato.bean;

/**
 * 城市项实体类
 */

public class CityEntity {
    private String pinyin;
    private String cityCode;
    private String key;
    private String name;
    private String first;

    public String getCityCode() {
        return cityCode;
    }

    public String getFirst() {
        return first;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
