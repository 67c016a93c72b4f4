/*
 * Owns the single SQLite database body_fat_data.db at schema version 8 and hands out OrmLite DAOs
 * for its five entity tables. FoodDao, HistoryDao, RongFriendInfoDao, UserDao and VideoHitoryDao
 * each get the shared instance through getInstance and then call getDao. getDao keeps one DAO per
 * entity class name until close clears that cache. onCreate builds all five tables. onUpgrade,
 * when the target is version 8, drops them and rebuilds them through onCreate, so stored rows do
 * not survive that upgrade.
 */
package com.ixvato.ixvato.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ixvato.ixvato.db.entity.BodyRecord;
import com.ixvato.ixvato.db.entity.FriendInfo;
import com.ixvato.ixvato.db.entity.SearchHistory;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.db.entity.VideoHistory;
import com.ixvato.ixvato.utils.LogHelper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class BodyFatDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "body_fat_data.db";
    private static BodyFatDatabaseHelper instance;

    private Map<String, Dao> daoCache = new HashMap<String, Dao>();


    private BodyFatDatabaseHelper(final Context context) {
        super(context, DB_NAME, null, 8);
    }

    public static synchronized BodyFatDatabaseHelper getInstance(final Context context) {
        // The application context is what gets stored, so the process-wide instance never keeps
        // the caller's Activity or Service alive.
        Context appContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (BodyFatDatabaseHelper.class) {
                if (instance == null) {
                    instance = new BodyFatDatabaseHelper(appContext);
                }
            }
        }
        return instance;
    }


    @Override
    public void close() {
        // Clearing the cache after closing makes the next getDao call fetch a new DAO from OrmLite
        // instead of reusing one built on the closed connection.
        super.close();
        daoCache.clear();
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        // Looks up the cache by simple class name. On a miss or a null entry it asks OrmLite for
        // the DAO and stores it, so repeated calls for the same entity reuse one object.
        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // A SQLException skips every table after the failing one, and the exception is only
            // printed, not rethrown.
            TableUtils.createTable(connectionSource, UserInfo2.class);
            TableUtils.createTable(connectionSource, BodyRecord.class);
            TableUtils.createTable(connectionSource, SearchHistory.class);
            TableUtils.createTable(connectionSource, FriendInfo.class);
            TableUtils.createTable(connectionSource, VideoHistory.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogHelper.logDebugFormat("DatabaseHelper",oldVersion+"");
        LogHelper.logDebugFormat("DatabaseHelper",newVersion+"");
        // Only an upgrade whose target is version 8 does anything. Each table is dropped, with the
        // true flag ignoring tables that are missing, and then all are recreated empty. For
        // example, going from 7 to 8 discards every stored record.
        if(newVersion == 8){
            try {
                LogHelper.logDebugFormat("DatabaseHelper","更新");
                TableUtils.dropTable(connectionSource,UserInfo2.class,true);
                TableUtils.dropTable(connectionSource,BodyRecord.class,true);
                TableUtils.dropTable(connectionSource,SearchHistory.class,true);
                TableUtils.dropTable(connectionSource,FriendInfo.class,true);
                TableUtils.dropTable(connectionSource,VideoHistory.class,true);

                onCreate(sqLiteDatabase,connectionSource);

            }catch (SQLException e){
                LogHelper.logDebugFormat("DatabaseHelper","更新失败");
                e.printStackTrace();
            }
        }

    }
}
