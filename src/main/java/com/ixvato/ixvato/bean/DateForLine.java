/*
 * Pairs a time string with a value string, both kept as text.
 */
package com.ixvato.ixvato.bean;

public class DateForLine {
    private String time;
    private String value;

    public DateForLine() {
    }

    // A time shorter than 12 characters is replaced by all zeros
    public DateForLine(String time, String value) {
        // A null time throws NullPointerException. A time of 12 or more characters is kept whole.
        this.time = time.length()<12 ? "000000000000": time;
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    /**
     * setTime skips the length check.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
