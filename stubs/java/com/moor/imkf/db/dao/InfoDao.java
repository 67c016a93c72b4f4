/**
 * Stand-in for 7moor IMKF's InfoDao (customer-service SDK, not served): the account the SDK logs
 * in with. Nothing in the app stores one, so each value is empty.
 */
package com.moor.imkf.db.dao;

public class InfoDao {
    private static final InfoDao instance = new InfoDao();
    private String loginName = "";
    private String userId = "";
    private String accessId = "";

    public static InfoDao getInstance() {
        return instance;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessId() {
        return accessId;
    }
}
