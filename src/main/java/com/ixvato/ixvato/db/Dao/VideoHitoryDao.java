/*
 * Looks up and saves VideoHistory rows, found by the pair of s_sub_id and s_viedo_id, through the
 * shared helper's cached DAO.
 */
package com.ixvato.ixvato.db.Dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.ixvato.ixvato.db.BodyFatDatabaseHelper;
import com.ixvato.ixvato.db.entity.VideoHistory;

import java.sql.SQLException;

public class VideoHitoryDao {
    private Dao<VideoHistory, Integer> dao;
    private BodyFatDatabaseHelper dbHelper;
    private Context context;

    public VideoHitoryDao(Context context) {
        this.context = context;
        try {
            this.dbHelper = BodyFatDatabaseHelper.getInstance(context);
            dao = dbHelper.getDao(VideoHistory.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public VideoHistory findByIds(String subId,String videoId){
        try {
            // queryForFirst gives the first row matching both columns, or null when none match. A
            // SQLException also yields null.
            return dao.queryBuilder().where().eq("s_sub_id",subId).and().eq("s_viedo_id",videoId).queryForFirst();
        } catch (SQLException e) {

        }
        return null;
    }
    public boolean save(VideoHistory videoHistory){
        try {
            // Returns true after createOrUpdate succeeds and false when any exception is caught.
            dao.createOrUpdate(videoHistory);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;

    }


}
