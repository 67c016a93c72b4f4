/*
 * Holds three shared string constants: two type values and one key name.
 */
package com.ixvato.ixvato.im;

public class SystemMessageKeys {
    public static final String FRIEND_REQUEST_TYPE = "sysfrdreq";
    public static final String TRIBE_TYPE = "sysTribe";
    public static final String RELATED_ACCOUNT_KEY = "relatedAccount";
}
