/*
 * Holds the record texts as a list under data, with the code, message and time beside it.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * The student's reduce-fat record as two texts: how long ("N天内") and how much ("减脂Nkg").
 */
public class StudentRecordInfo {
    private int code;
    private String message;
    /**
     * Nothing here checks the list's size, so a caller reading the second text must first confirm
     * that the list holds at least two entries.
     */
    private List<String> data;
    private int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
