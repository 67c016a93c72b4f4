/*
 * ORMLite entity for the "rongfriendsinfo" table, caching one friend's profile as a String subject
 * id, a nickname and an avatar value. Declared column defaults fill in "-1" for the id and avatar
 * and a fixed placeholder nickname.
 */
package com.ixvato.ixvato.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 该类功能：融云朋友信息
 */
@DatabaseTable(tableName = "rongfriendsinfo")
public class FriendInfo {
    /**
     * Generated by ORMLite when the row is created.
     */
    @DatabaseField(generatedId = true)
    private int id;
    //用户唯一编号
    @DatabaseField(columnName = S_SUB_ID_COLUMN,defaultValue = "-1")
    private String sSubId;
    //用户昵称
    @DatabaseField(columnName = "nick_name",defaultValue = "匿名用户")
    private String nickName;
    //用户头像
    @DatabaseField(columnName = "head_icon",defaultValue = "-1")
    private String headIcon;

    /**
     * Returns the same string as the public S_SUB_ID_COLUMN constant.
     */
    public static String getSSubIdColumn() {
        return S_SUB_ID_COLUMN;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSSubId(String sSubId) {
        this.sSubId = sSubId;
    }

    public String getSSubId() {
        return sSubId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }
    /**
     * This is a compile-time constant, so the annotation above can use it even though it is
     * declared after the field.
     */
    public static final String S_SUB_ID_COLUMN="s_sub_id";

}
