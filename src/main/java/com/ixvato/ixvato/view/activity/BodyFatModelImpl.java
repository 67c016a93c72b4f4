/*
 * Implements the model by building a HistoryDao or UserDao from MyApplication.instance on every
 * call and passing the subId straight through. saveBodyFat turns a BodyFatData into a new
 * BodyRecord, storing every measurement as text, then adds it through HistoryDao.
 */
package com.ixvato.ixvato.view.activity;

import com.ixvato.ixvato.MyApplication;
import com.ixvato.ixvato.bean.BodyFatData;
import com.ixvato.ixvato.db.Dao.HistoryDao;
import com.ixvato.ixvato.db.Dao.UserDao;
import com.ixvato.ixvato.db.entity.BodyRecord;
import com.ixvato.ixvato.db.entity.UserInfo2;

public class BodyFatModelImpl implements BodyFatContract.BodyFatModel {
    @Override
    public BodyRecord queryHistory(String subId) {
        HistoryDao dao = new HistoryDao(MyApplication.instance);
        BodyRecord record = dao.findLatestBySubId(subId);
        return record;
    }

    @Override
    public void saveBodyFat(BodyFatData data,String subId,String syncType) {
        BodyRecord bodyRecord = new BodyRecord();
        // Appending an empty string stores each value as its String.valueOf text, as in every
        // setter below.
        bodyRecord.setAdc(data.getAdc()+"");
        // Seconds since the epoch, truncated and narrowed to int; 1234567 ms becomes 1234.
        bodyRecord.setAddTime((int)(System.currentTimeMillis() / 1000));
        bodyRecord.setBmi(data.getBmi()+"");
        bodyRecord.setBmr(data.getBmr()+"");
        bodyRecord.setBoneMass(data.getBm()+"");
        bodyRecord.setFatRate(data.getBfr()+"");
        bodyRecord.setMoisture(data.getVwc()+"");
        bodyRecord.setMuscleRate(data.getRom()+"");
        bodyRecord.setPhysicalAge(data.getBodyAge()+"");
        bodyRecord.setProteinRate(data.getPp()+"");
        bodyRecord.setWeight(data.getWeight()+"");
        bodyRecord.setSubcutaneousFat(data.getSfr()+"");
        bodyRecord.setVisceralFat(data.getUvi()+"");
        bodyRecord.setSSubId(subId);
        bodyRecord.setSyncType(syncType);
        bodyRecord.setAge(data.getAge()+"");
        bodyRecord.setHeight(data.getHeight()+"");
        bodyRecord.setSex(data.getSex()+"");
        bodyRecord.setHealthNum("");
        HistoryDao dao = new HistoryDao(MyApplication.instance);
        dao.add(bodyRecord);
    }

    /**
     * Not part of BodyFatModel, so callers need this concrete class to reach it.
     */
    public UserInfo2 queryUser(String subId) {
        UserDao dao = new UserDao(MyApplication.instance);
        return dao.findBySubId(subId);
    }
}
