/*
 * Response envelope with a numeric code and a message; code is also a public field.
 */
package com.ixvato.ixvato.httplib.model;

public class BaseResponse {

    public int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


}
