package com.ixvato.ixvato.bean.eventbus;

/**
 * The account (main account "0" or a visitor) whose data the screens now show, with the age, sex
 * and height the scale computes for.
 */
public class GetDbEvent {

    private String visitorId;
    private int age;
    private int sex;
    private int height;

    public GetDbEvent(String visitorId, int age, int sex, int height) {
        this.visitorId = visitorId;
        this.age = age;
        this.sex = sex;
        this.height = height;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
    }
}
