/*
 * Reads and writes BodyRecord rows, mostly filtered by the s_sub_id column. The time-based queries
 * are ordered newest first by add_time. Query methods return null when the query throws, so
 * callers check for null as well as for an empty list.
 */
package com.ixvato.ixvato.db.Dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.ixvato.ixvato.db.BodyFatDatabaseHelper;
import com.ixvato.ixvato.db.entity.BodyRecord;

import java.sql.SQLException;
import java.util.List;

public class HistoryDao {

    private Dao<BodyRecord, Integer> dao;
    private BodyFatDatabaseHelper dbHelper;
    private Context context;

    public HistoryDao(Context context) {
        this.context = context;
        this.dbHelper = BodyFatDatabaseHelper.getInstance(context);
        try {
            dao = dbHelper.getDao(BodyRecord.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    public BodyRecord findLatestBySubId(String subId) {
        List<BodyRecord> bodyRecordList = null;
        try {
            // Sorting add_time descending and limiting to one row yields the newest record for the
            // sub id. An empty result and a SQLException both give null.
            bodyRecordList = dao.queryBuilder().orderBy("add_time", false).limit(1l).where().eq("s_sub_id", subId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (bodyRecordList != null) {
            if (bodyRecordList.size() < 1) {
                return null;
            }
            return bodyRecordList.get(0);
        } else {
            return null;
        }
    }

    public List<BodyRecord> findByUserId(int userId) {
        List<BodyRecord> bodyRecordList = null;
        try {
            // Returns the matching rows, possibly an empty list, or null if the query throws.
            bodyRecordList = dao.queryBuilder().where().eq("user_id", userId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return bodyRecordList;
    }

    public List<BodyRecord> findRecent(String subId, long limit) {
        try {
            // Newest first, at most limit rows. For example, limit 7 with 10 stored records for
            // subId returns the 7 latest.
            return dao.queryBuilder().orderBy("add_time", false).limit(limit).where().eq("s_sub_id", subId).query();
        } catch (SQLException e) {

        }
        return null;
    }

    public void add(BodyRecord bodyRecord) {
        try {
            // create inserts a new row. Errors are printed, not thrown.
            dao.create(bodyRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateAll(List<BodyRecord> bodyRecordList) {
        for (BodyRecord bodyRecord : bodyRecordList) {
            try {
                // Each record is updated separately, and a record whose update throws is passed
                // over silently.
                dao.update(bodyRecord);
            } catch (SQLException e) {
            }
        }
    }

    public List<BodyRecord> findSyncedBySubId(String subId) {
        try {
            // sync_type is compared with the string "1" and joined by AND with the sub id filter.
            return dao.queryBuilder().where().eq("s_sub_id", subId).and().eq("sync_type", "1").query();
        } catch (SQLException e) {
        }
        return null;
    }


    public void delete(BodyRecord bodyRecord) {
        try {
            dao.delete(bodyRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
