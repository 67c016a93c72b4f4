/** Stand-in for Umeng share's SHARE_MEDIA (SDK not served): the share/sign-in platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, EMAIL
}
