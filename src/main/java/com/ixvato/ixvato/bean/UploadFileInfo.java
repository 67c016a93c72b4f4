/*
 * Holds the reply to a file upload: a status code, a message and a time, plus data as a list of
 * strings naming the stored files.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

/**
 * Answer of the file upload: the URLs of the stored files.
 */
public class UploadFileInfo {

    private int code;
    private String message;
    private int time;
    /**
     * Null when the reply carried no data; an empty list is a separate case that callers must
     * check too.
     */
    private List<String> data;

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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
