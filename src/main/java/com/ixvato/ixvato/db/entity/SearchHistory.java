/*
 * ORMLite entity for the "food_history" table. Each row holds one search term, how many times it
 * was searched and the last search time, which is stored as a String. The column-name constants
 * let queries look up or update a row by its term, count or time.
 */
package com.ixvato.ixvato.db.entity;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;

/**
 * 搜索记录实体类
 */
@DatabaseTable(tableName = "food_history")
public class SearchHistory implements Comparator{
    /**
     * Generated by ORMLite on create.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = SEARCH_FIELD_COLUMN)
    private String searchField;
    /**
     * A plain int with no declared default, so callers must increment it themselves when a term is
     * searched again.
     */
    @DatabaseField(columnName = SEARCH_COUNT_COLUMN)
    private int searchCount;
    @DatabaseField(columnName = LAST_SEARCH_TIME_COLUMN)
    private String lastSearchTime;
    public static final String SEARCH_FIELD_COLUMN="search_field";
    public static final String SEARCH_COUNT_COLUMN="search_count";
    public static final String LAST_SEARCH_TIME_COLUMN="last_search_time";


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public String getSearchField(){
        // TextUtils.isEmpty covers both null and a zero-length string, so callers never receive
        // null from this getter.
        if(TextUtils.isEmpty(searchField)){
            return "";
        }
        return searchField;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setLastSearchTime(String lastSearchTime) {
        this.lastSearchTime = lastSearchTime;
    }

    public int getSearchCount() {
        return searchCount;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return 0;
    }

    public String getLastSearchTime() {
        return lastSearchTime;
    }
}
