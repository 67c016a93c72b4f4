/**
 * Stand-in for 7moor IMKF's RequestUrl (customer-service SDK, not served): where the SDK's TCP link
 * connects. No customer-service server runs here, so the default points at this machine, where
 * nothing answers and the link reports it is broken.
 */
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static String baseTcpHost = "127.0.0.1";
    public static int baseTcpPort = 8006;
}
