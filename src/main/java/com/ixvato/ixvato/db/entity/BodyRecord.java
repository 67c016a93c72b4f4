/*
 * ORMLite entity for the "history" table: each row is one body-measurement record, with a
 * generated key, two subject identifiers, a week serial number, an add time and a sync flag. Apart
 * from the identifiers, week serial and add time, every measurement and profile value is held as a
 * String. Any parsing into numbers is therefore left to the code that reads the rows. The public
 * column-name constants let DAO queries name the subject, add-time and sync columns without
 * retyping the literals.
 */
package com.ixvato.ixvato.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "history")
public class BodyRecord {

    /**
     * ORMLite fills this in when the row is created; objects built in memory keep 0 until they are
     * saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The subject is identified twice: once as an int in sub_id and once as a String in s_sub_id.
     * Only the String column has a public name constant for queries.
     */
    @DatabaseField(columnName = "sub_id")
    private int subId;
    @DatabaseField(columnName = S_SUB_ID_COLUMN)
    private String sSubId;
    @DatabaseField(columnName = "weekSerial")
    private int weekSerial;
    /**
     * Because these columns hold text, SQL ordering or comparison on them is lexical. For example,
     * "9.5" sorts after "10.2" because '9' comes after '1'.
     */
    @DatabaseField(columnName = "weight")
    private String weight;
    @DatabaseField(columnName = "bmi")
    private String bmi;
    @DatabaseField(columnName = "fatRate")
    private String fatRate;
    @DatabaseField(columnName = "muscleRate")
    private String muscleRate;
    @DatabaseField(columnName = "moisture")
    private String moisture;
    @DatabaseField(columnName = "boneMass")
    private String boneMass;
    @DatabaseField(columnName = "subcutaneousFat")
    private String subcutaneousFat;
    @DatabaseField(columnName = "bmr")
    private String bmr;
    @DatabaseField(columnName = "proteinRate")
    private String proteinRate;
    @DatabaseField(columnName = "visceralFat")
    private String visceralFat;
    @DatabaseField(columnName = "physicalAge")
    private String physicalAge;
    @DatabaseField(columnName = "adc")
    private String adc;
    @DatabaseField(columnName = "age")
    private String age;
    @DatabaseField(columnName = "sex")
    private String sex;
    @DatabaseField(columnName = "height")
    private String height;
    @DatabaseField(columnName = "health_num")
    private String healthNum;
    /**
     * A plain int column, so any time value written here has to fit in 32 bits.
     */
    @DatabaseField(columnName = ADD_TIME_COLUMN)
    private int addTime;
    /**
     * The schema declares "0" as the default for this column, and the value is held as a String
     * rather than a number.
     */
    @DatabaseField(columnName = SYNC_TYPE_COLUMN,defaultValue = "0")
    private String syncType;

    public String extraText1;
    public String extraText2;
    public String extraText3;
    public String extraText4;

    /**
     * The annotations above reference these constants. Changing a constant's value renames the
     * real column, so existing databases would need a migration.
     */
    public static final String S_SUB_ID_COLUMN = "s_sub_id";
    public static final String ADD_TIME_COLUMN = "add_time";
    public static final String SYNC_TYPE_COLUMN = "sync_type";

    public String getSyncType() {
        return syncType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
    }

    public String getSSubId() {
        return sSubId;
    }

    public int getId() {
        return id;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setSSubId(String sSubId) {
        this.sSubId = sSubId;
    }

    public void setWeekSerial(int weekSerial) {
        this.weekSerial = weekSerial;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getSubId() {
        return subId;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public int getWeekSerial() {
        return weekSerial;
    }

    public void setFatRate(String fatRate) {
        this.fatRate = fatRate;
    }

    public String getWeight() {
        return weight;
    }

    public void setMuscleRate(String muscleRate) {
        this.muscleRate = muscleRate;
    }

    public String getBmi() {
        return bmi;
    }

    public void setMoisture(String moisture) {
        this.moisture = moisture;
    }

    public String getFatRate() {
        return fatRate;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    public String getMuscleRate() {
        return muscleRate;
    }

    public void setSubcutaneousFat(String subcutaneousFat) {
        this.subcutaneousFat = subcutaneousFat;
    }

    public String getMoisture() {
        return moisture;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBoneMass() {
        return boneMass;
    }

    public void setProteinRate(String proteinRate) {
        this.proteinRate = proteinRate;
    }

    public String getSubcutaneousFat() {
        return subcutaneousFat;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }

    public String getBmr() {
        return bmr;
    }

    public void setPhysicalAge(String physicalAge) {
        this.physicalAge = physicalAge;
    }

    public String getProteinRate() {
        return proteinRate;
    }

    public void setAdc(String adc) {
        this.adc = adc;
    }

    public String getVisceralFat() {
        return visceralFat;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPhysicalAge() {
        return physicalAge;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAdc() {
        return adc;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setHealthNum(String healthNum) {
        this.healthNum = healthNum;
    }

    public String getHeight() {
        return height;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getHealthNum() {
        return healthNum;
    }
}
