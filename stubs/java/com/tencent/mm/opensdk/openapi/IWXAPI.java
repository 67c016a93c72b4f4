package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat open SDK's IWXAPI (a billing service): no WeChat app is reached, so a
 * payment request is not sent (answers false) and nothing is paid.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
