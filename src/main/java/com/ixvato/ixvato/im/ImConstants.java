/*
 * Holds three fixed string keys for the im package, referenced by name.
 */
package com.ixvato.ixvato.im;

public class ImConstants {
    public static final String SYS_FRIEND_REQUEST = "sysfrdreq";
    public static final String SYS_TRIBE = "sysTribe";
    public static final String RELATED_ACCOUNT = "relatedAccount";
}
