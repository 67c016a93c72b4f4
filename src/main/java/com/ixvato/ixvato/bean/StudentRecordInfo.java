package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * 学员体脂记录: data holds display texts, in order the days, the fat lost and the fat-rate drop.
 */
public class StudentRecordInfo {
    private int code;
    private List<String> data;
    private String message;
    private int time;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
