/*
 * Carries one body-fat measurement and the profile it was computed for as fifteen independent
 * mutable fields, with no checks and no derived values. Each setter stores its argument as given,
 * and each getter returns it unchanged. toString() prints every field in declaration order.
 */
package com.ixvato.ixvato.bean;

/**
 * One body-fat measurement: weight (kg), bmi, bfr body-fat rate, sfr subcutaneous-fat rate, uvi
 * visceral-fat level, rom muscle rate, bmr basal metabolism, bm bone mass, vwc water rate, bodyAge,
 * pp protein rate, adc impedance, and the sex, age and height it was computed for.
 */
public class BodyFatData {
    /**
     * Stored as a plain double; nothing here converts units, rounds or rejects negative values.
     */
    private double weight;
    private double bmi;
    private double bfr;
    private double sfr;
    private double uvi;
    private double rom;
    private double bmr;
    private double bm;
    private double vwc;
    /**
     * bodyAge, sex, age and height are ints, so a caller holding a fractional value has to round
     * or truncate it before calling the setter.
     */
    private int bodyAge;
    private double pp;
    /**
     * A double like the rate fields, so it can hold a non-integer reading.
     */
    private double adc;
    /**
     * A plain int code; no value is checked or named here, and an unset sex reads as 0.
     */
    private int sex;
    private int age;
    private int height;

    /**
     * Returns 0.0 until setWeight is called, as every double getter here does for its own field.
     */
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getBfr() {
        return bfr;
    }

    public void setBfr(double bfr) {
        this.bfr = bfr;
    }

    public double getSfr() {
        return sfr;
    }

    public void setSfr(double sfr) {
        this.sfr = sfr;
    }

    public double getUvi() {
        return uvi;
    }

    public void setUvi(double uvi) {
        this.uvi = uvi;
    }

    public double getRom() {
        return rom;
    }

    public void setRom(double rom) {
        this.rom = rom;
    }

    public double getBmr() {
        return bmr;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public double getBm() {
        return bm;
    }

    public void setBm(double bm) {
        this.bm = bm;
    }

    public double getVwc() {
        return vwc;
    }

    public void setVwc(double vwc) {
        this.vwc = vwc;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public double getPp() {
        return pp;
    }

    public void setPp(double pp) {
        this.pp = pp;
    }

    public double getAdc() {
        return adc;
    }

    public void setAdc(double adc) {
        this.adc = adc;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Builds the text by string concatenation, so doubles appear in Java's default form, for
     * example 70.5, or 0.0 for a field never set. An unset int field such as sex, age or height
     * prints as 0.
     */
    @Override
    public String toString() {
        return "BodyFatData{weight=" + weight + ", bmi=" + bmi + ", bfr=" + bfr + ", sfr=" + sfr + ", uvi=" + uvi
                + ", rom=" + rom + ", bmr=" + bmr + ", bm=" + bm + ", vwc=" + vwc + ", bodyAge=" + bodyAge + ", pp=" + pp
                + ", adc=" + adc + ", sex=" + sex + ", age=" + age + ", height=" + height + "}";
    }
}
