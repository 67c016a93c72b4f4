package com.tencent.mm.opensdk.modelpay;

/**
 * Stand-in for the WeChat open SDK's PayReq (a billing service, not taken into the build: the
 * served SDK's bytecode fails verification on this JVM): the prepaid order the app hands to WeChat.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
