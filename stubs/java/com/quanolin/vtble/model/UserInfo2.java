package com.quanolin.vtble.model;

/**
 * Stand-in for the quanolin vtble SDK's user profile (SDK class absent from the repo): the age,
 * height and gender a scale reading is computed for. The calculators read userType, where 0 is
 * female and 1 male (see BodyCompositionCalculator.isFemale); the scale's gender is 0 for male
 * and 1 for female, so setGender maps 0 to userType 1 and any other gender to userType 0.
 */
public class UserInfo2 {
    private double age;
    private double height;
    private int userType = 1;

    public UserInfo2 setAge(double age) {
        this.age = age;
        return this;
    }

    public UserInfo2 setHeight(double height) {
        this.height = height;
        return this;
    }

    public UserInfo2 setGender(int gender) {
        this.userType = gender == 0 ? 1 : 0;
        return this;
    }

    public double getAge() {
        return age;
    }

    public double getHeight() {
        return height;
    }

    public int getUserType() {
        return userType;
    }
}
