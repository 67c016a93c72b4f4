/*
 * Holds the health test result as a list of DataBean conditions, each with a name, a pathogeny
 * text and a harm text, inside the usual code, message and time envelope. Only DataBean is
 * Serializable, and its three fields are Strings, so writing one needs nothing more. The envelope
 * is not Serializable, so Java serialization can write the items, or a serializable list of them,
 * but not the whole response.
 */
package com.ixvato.ixvato.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The result of the health test: the conditions found.
 */
public class HealthTestResult2 {
    private int code;
    private String message;
    /**
     * Stays null until set and may also be empty, so check both before reading items.
     */
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * A condition the answers point to: its name, causes and harm. Passed in an intent, so Serializable.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String pathogeny;
        private String harm;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPathogeny() {
            return pathogeny;
        }

        public void setPathogeny(String pathogeny) {
            this.pathogeny = pathogeny;
        }

        public String getHarm() {
            return harm;
        }

        public void setHarm(String harm) {
            this.harm = harm;
        }
    }
}
