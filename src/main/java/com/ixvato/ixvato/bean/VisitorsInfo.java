/*
 * Holds one visitor entry for display: avatar url, name, weight, a data value and a degree, all
 * strings. They are set together by the five-argument constructor or one by one through setters.
 * The class implements Serializable, so it can pass through Java object serialization; its
 * serialized form depends on the computed serialVersionUID, which changes when fields are added or
 * renamed.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;

public class VisitorsInfo implements Serializable {
    private String userHeadUrl;  //用户头像
    private String userName;  //用户名称
    private String weight;  //用户体重
    private String data;  //数据
    private String degree;  //程度

    public VisitorsInfo() {
    }

    public VisitorsInfo(String userHeadUrl, String userName, String weight, String data, String degree) {
        this.userHeadUrl = userHeadUrl;
        this.userName = userName;
        this.weight = weight;
        this.data = data;
        this.degree = degree;
    }

    public String getData() {
        return data;
    }

    public String getDegree() {
        return degree;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeight() {
        return weight;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
