/*
 * ORMLite entity for the "video_history" table. Each row stores, for one user and one video, the
 * last playback position as a long. The two id constants let queries find the row for a given user
 * and video pair, whose position is then read or overwritten.
 */
package com.ixvato.ixvato.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 该类功能：用户上次播放某个视频的记录
 */
@DatabaseTable(tableName = "video_history")
public class VideoHistory {
    /**
     * Generated by ORMLite on create.
     */
    @DatabaseField(generatedId = true)
    private int id;
    //用户唯一编号
    @DatabaseField(columnName = S_SUB_ID_COLUMN,defaultValue = "-1")
    private String sSubId;
    //视频ID
    @DatabaseField(columnName = S_VIDEO_ID_COLUMN,defaultValue = "-1")
    private String sVideoId;
    //用户上次播放视频的位置
    @DatabaseField(columnName = "position")
    private long position;

    public static final String S_SUB_ID_COLUMN = "s_sub_id";
    /**
     * This constant's string is the actual stored column name, so queries should reference the
     * constant rather than retyping the name.
     */
    public static final String S_VIDEO_ID_COLUMN = "s_viedo_id";
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A long, so positions beyond the int range fit.
     */
    public void setPosition(long position) {
        this.position = position;
    }

    public void setSSubId(String sSubId) {
        this.sSubId = sSubId;
    }

    public String getSSubId() {
        return sSubId;
    }

    public void setSVideoId(String sVideoId) {
        this.sVideoId = sVideoId;
    }

    public String getSVideoId() {
        return sVideoId;
    }

    public long getPosition() {
        return position;
    }

}
