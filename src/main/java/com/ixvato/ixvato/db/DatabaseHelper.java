/*
 * Supplies one shared ORMLite helper for the body-fat SQLite database. getInstance builds it once
 * from the application context. getDao caches DAOs by entity simple name until close clears them.
 * onCreate creates the five entity tables; onUpgrade to version 8 rebuilds them, discarding stored
 * rows. SQL errors in both methods are printed, not rethrown.
 */
package com.ixvato.ixvato.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ixvato.ixvato.db.entity.SearchHistory;
import com.ixvato.ixvato.db.entity.BodyRecord;
import com.ixvato.ixvato.db.entity.FriendInfo;
import com.ixvato.ixvato.db.entity.UserInfo2;
import com.ixvato.ixvato.db.entity.VideoHistory;
import com.ixvato.ixvato.utils.LogHelper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "body_fat_data.db";
    /**
     * Setting this above the installed version makes ORMLite call onUpgrade, which acts only when
     * the target is 8.
     */
    private static final int VERSION = 8;
    private static DatabaseHelper instance;
    /**
     * Keyed by simple class name, for example BodyRecord; entries stay until close runs.
     */
    private Map<String, Dao> daoMap = new HashMap<>();

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // The application context is kept, so the singleton does not hold the activity passed in.
        Context c = context.getApplicationContext();
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(c);
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
        // Once the cache is cleared, the next getDao call fetches fresh DAOs from the superclass.
        daoMap.clear();
    }


    //获取dao
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoMap.containsKey(className)) {
            dao = daoMap.get(className);
        }
        // A miss, or a stored null, falls through to super.getDao, and that result is cached under
        // the simple name.
        if (dao == null) {
            dao = super.getDao(clazz);
            daoMap.put(className, dao);
        }
        return dao;
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Tables are created in order. A failure skips the rest, and the exception is only
            // printed, so onCreate returns normally with some tables missing.
            TableUtils.createTable(connectionSource, UserInfo2.class);
            TableUtils.createTable(connectionSource, BodyRecord.class);
            TableUtils.createTable(connectionSource, SearchHistory.class);
            TableUtils.createTable(connectionSource, FriendInfo.class);
            TableUtils.createTable(connectionSource, VideoHistory.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    /**
     * Drops and recreates all tables when upgrading to version 8.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogHelper.logDebugFormat("DatabaseHelper" , "" + oldVersion);
        LogHelper.logDebugFormat("DatabaseHelper", "" + newVersion);
        // oldVersion is only logged, so every earlier version takes the same path. Any target
        // other than 8 leaves the schema untouched.
        switch (newVersion) {
            case 8:
                LogHelper.logDebugFormat("DatabaseHelper", "更新");
                try {
                    // dropTable with ignoreErrors true tolerates a table that does not exist, so
                    // an older schema lacking some table still upgrades.
                    TableUtils.dropTable(connectionSource, UserInfo2.class, true);
                    TableUtils.dropTable(connectionSource, BodyRecord.class, true);
                    TableUtils.dropTable(connectionSource, SearchHistory.class, true);
                    TableUtils.dropTable(connectionSource, FriendInfo.class, true);
                    TableUtils.dropTable(connectionSource, VideoHistory.class, true);
                    // Rebuilding through onCreate leaves every table empty.
                    onCreate(db, connectionSource);

                } catch (SQLException e) {
                    LogHelper.logDebugFormat("DatabaseHelper", "更新失败");
                    e.printStackTrace();
                }

        }
    }






}
