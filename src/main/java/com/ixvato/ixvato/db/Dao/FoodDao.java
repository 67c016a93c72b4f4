/*
 * Stores and reads SearchHistory rows through the shared helper's cached DAO. Lookups return null
 * or an empty list when nothing matches or when a SQLException occurs. Write failures are caught
 * inside each method and never reach the caller.
 */
package com.ixvato.ixvato.db.Dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.ixvato.ixvato.db.BodyFatDatabaseHelper;
import com.ixvato.ixvato.db.entity.SearchHistory;
import com.ixvato.ixvato.utils.LogHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FoodDao {

    private Dao<SearchHistory, Integer> dao;
    private BodyFatDatabaseHelper dbHelper;

    public FoodDao(Context context) {
        this.dbHelper = BodyFatDatabaseHelper.getInstance(context);
        try {
            dao = dbHelper.getDao(SearchHistory.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public SearchHistory findBySearchField(String searchField){
        try {
            // Matches the search_field column exactly. When several rows match, the first one the
            // query returns is used, and no match gives null.
            List<SearchHistory> recentRecordList = dao.queryBuilder().where().eq("search_field",searchField).query();
            if (recentRecordList.isEmpty()){
                return null;
            }
            return recentRecordList.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<SearchHistory> listFoods(int number) {
        List<SearchHistory> searchFoodList = new ArrayList<>();
        try {
            // All rows are loaded first and trimmed afterwards. For example, 12 stored rows with
            // number 5 return the first 5, while 3 rows with number 5 return all 3.
            searchFoodList.addAll(dao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return searchFoodList.size() > number ? searchFoodList.subList(0, number) : searchFoodList;
    }

    public void deleteAll(){
        try {
            // A DeleteBuilder with no where clause removes every SearchHistory row.
            DeleteBuilder builder = dao.deleteBuilder();
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void save(SearchHistory searchHistory) {
        try {
            // createOrUpdate inserts when the id is not yet stored and updates the existing row
            // otherwise. The returned created and updated flags are logged.
            Dao.CreateOrUpdateStatus status = dao.createOrUpdate(searchHistory);
            LogHelper.logErrorFormat("status", status.isCreated() + ", " + status.isUpdated());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void updateAll(List<SearchHistory> searchHistoryList) {
        for (SearchHistory searchHistory : searchHistoryList) {
            try {
                // Each row is updated on its own, so a row that throws is skipped and the loop
                // goes on with the rest.
                dao.update(searchHistory);
            } catch (SQLException e) {
            }
        }
    }



    public void delete(SearchHistory searchHistory) {
        try {
            dao.delete(searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
