/*
 * Wraps the cached DAO for UserInfo2 rows, which are found by s_sub_id and deleted by id or by
 * object. add only inserts, while save picks insert or update and returns whether it succeeded.
 * Exceptions are printed inside each method instead of reaching the caller.
 */
package com.ixvato.ixvato.db.Dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.ixvato.ixvato.db.BodyFatDatabaseHelper;
import com.ixvato.ixvato.db.entity.UserInfo2;

import java.sql.SQLException;
import java.util.List;

public class UserDao {

    private Dao<UserInfo2, Integer> dao;
    private BodyFatDatabaseHelper dbHelper;
    private Context context;

    public UserDao(Context context) {
        this.context = context;
        try {
            this.dbHelper = BodyFatDatabaseHelper.getInstance(context);
            dao = dbHelper.getDao(UserInfo2.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public UserInfo2 findBySubId(String subId) {
        List<UserInfo2> userInfo2List = null;
        try {
            // Every row with this s_sub_id comes back, and only the first is returned. An empty
            // result or a SQLException produces null.
            userInfo2List = dao.queryForEq("s_sub_id", subId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (userInfo2List == null || userInfo2List.isEmpty()) {
            return null;
        } else {
            return userInfo2List.get(0);
        }
    }

    public void deleteById(int id) {
        try {
            // Removes the row with this primary key. Any Exception is caught and printed.
            dao.deleteById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(UserInfo2 userInfo2) {
        try {
            dao.create(userInfo2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean save(UserInfo2 userInfo2) {
        try {
            // createOrUpdate decides between insert and update by whether the id already exists.
            // false is returned only when a SQLException is caught.
            dao.createOrUpdate(userInfo2);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delete(UserInfo2 userInfo2) {
        try {
            dao.delete(userInfo2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
