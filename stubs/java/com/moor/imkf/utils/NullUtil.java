/**
 * Stand-in for 7moor IMKF's NullUtil (customer-service SDK, not served): null text shown as empty.
 */
package com.moor.imkf.utils;

public class NullUtil {

    public static String checkNull(String text) {
        return text == null ? "" : text;
    }
}
