/*
 * Wraps the cached DAO for FriendInfo rows, which are looked up by s_sub_id and removed by id or
 * by object. add only inserts, while save inserts or updates and reports success as a boolean. The
 * other write methods print any exception and carry on.
 */
package com.ixvato.ixvato.db.Dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.ixvato.ixvato.db.BodyFatDatabaseHelper;
import com.ixvato.ixvato.db.entity.FriendInfo;

import java.sql.SQLException;
import java.util.List;

public class RongFriendInfoDao {

    private Dao<FriendInfo, Integer> dao;
    private BodyFatDatabaseHelper dbHelper;
    private Context context;

    public RongFriendInfoDao(Context context) {
        this.context = context;
        try {
            this.dbHelper = BodyFatDatabaseHelper.getInstance(context);
            dao = dbHelper.getDao(FriendInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public FriendInfo findBySubId(String subId) {
        List<FriendInfo> userInfoList = null;
        try {
            // queryForEq returns every row with this s_sub_id and the first one is used. No rows,
            // or a query error, gives null.
            userInfoList = dao.queryForEq("s_sub_id", subId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (userInfoList == null || userInfoList.isEmpty()) {
            return null;
        } else {
            return userInfoList.get(0);
        }

    }

    public void deleteById(int id) {
        try {
            // Deletes by primary key. Any exception, not only SQLException, is caught and printed.
            dao.deleteById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(FriendInfo friendInfo) {
        try {
            dao.create(friendInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean save(FriendInfo friendInfo) {
        try {
            // Inserts when the object's id is not stored yet and updates the row otherwise. A
            // result of false means a SQLException was caught.
            dao.createOrUpdate(friendInfo);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delete(FriendInfo friendInfo) {
        try {
            dao.delete(friendInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
