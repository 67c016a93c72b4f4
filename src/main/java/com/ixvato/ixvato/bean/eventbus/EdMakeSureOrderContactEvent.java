/*
 * Pairs a text value with a key string.
 */
package com.ixvato.ixvato.bean.eventbus;

public class EdMakeSureOrderContactEvent {

    public String key;

    public String textStr;

    /**
     * Takes textStr first and key second, the reverse of field order.
     */
    public EdMakeSureOrderContactEvent(String textStr, String key) {
        this.textStr = textStr;
        this.key = key;
    }
}
