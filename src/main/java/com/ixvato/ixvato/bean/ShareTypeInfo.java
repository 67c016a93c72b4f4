/*
 * Describes one share target as a display name, an image resource id and the SHARE_MEDIA value
 * that selects the platform to share to; the no-argument constructor leaves the name and type null
 * and the image id 0.
 */
package com.ixvato.ixvato.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareTypeInfo {

    private String name;  //名称
    private int  typeImgId; //分享类型标题图片资源id
    private SHARE_MEDIA type;  //枚举类型

    public ShareTypeInfo(){

    }

    public ShareTypeInfo(String name, int typeImgId, SHARE_MEDIA type) {
        this.name = name;
        this.typeImgId = typeImgId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public SHARE_MEDIA getType() {
        return type;
    }

    public int getTypeImgId() {
        return typeImgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(SHARE_MEDIA type) {
        this.type = type;
    }

    public void setTypeImgId(int typeImgId) {
        this.typeImgId = typeImgId;
    }
}
