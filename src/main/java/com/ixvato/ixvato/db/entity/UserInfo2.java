/*
 * ORMLite entity for the "user" table, holding one account's profile. This covers the identifiers,
 * nickname and avatar, contact details, sex, birthday, height, weight, age, type and coach, plus
 * several int counters and flags. Many String columns declare "-1" as their default, as an unset
 * marker. Height, weight and age are kept as text rather than numbers. Some of the public
 * constants feed the annotations below, so those constants are also the real column names used in
 * queries.
 */
package com.ixvato.ixvato.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 该类功能：用户信息
 */
@DatabaseTable(tableName = "user")
public class UserInfo2 {

    /**
     * Generated by ORMLite on create; setId lets callers set it explicitly, for example before an
     * update.
     */
    @DatabaseField(generatedId = true)
    private int id;
    //用户唯一编号
    @DatabaseField(columnName = S_SUB_ID_COLUMN,defaultValue = "-1")
    private String sSubId;
    /**
     * A second String identifier, stored apart from s_sub_id, with the same "-1" default.
     */
    @DatabaseField(columnName = "s_uid",defaultValue = "-1")
    private String sUid;
    //用户昵称
    @DatabaseField(columnName = "nick_name",defaultValue = "匿名用户")
    private String nickName;
    //用户头像
    @DatabaseField(columnName = "head_icon",defaultValue = "-1")
    private String headIcon;
    //用户手机号码
    @DatabaseField(columnName = "phone",defaultValue = "")
    private String phone;
    //用户电子邮箱地址
    @DatabaseField(columnName = "email",defaultValue = "")
    private String email;
    //用户性别
    @DatabaseField(columnName = SEX_COLUMN,defaultValue = "0")
    private String sex;
    //用户生日
    @DatabaseField(columnName = "birthday",defaultValue = "1900-01-01")
    private String birthday;
    //用户身高
    @DatabaseField(columnName = HEIGHT_COLUMN,defaultValue = "0")
    private String height;
    //用户体重
    @DatabaseField(columnName = WEIGHT_COLUMN,defaultValue = "0")
    private String weight;
    //用户类型
    @DatabaseField(columnName = "type",defaultValue = "-1")
    private String type;
    /**
     * This int and the counter, time and device columns below declare no default, so their value
     * depends on what the code writes.
     */
    @DatabaseField(columnName = "is_on")
    private int isOn;
    /**
     * The next two columns are independent ints, and nothing in this class keeps them consistent
     * with each other.
     */
    @DatabaseField(columnName = "sub_count")
    private int subCount;
    @DatabaseField(columnName = "now_sub_count")
    private int nowSubCount;
    //账号注册时间
    @DatabaseField(columnName = "register_time")
    private int registerTime;
    @DatabaseField(columnName = "device_num")
    private int deviceNum;
    //用户年龄
    @DatabaseField(columnName = "age",defaultValue = "-1")
    private String age;

    //教练ID
    @DatabaseField(columnName = "coachId",defaultValue = "-1")
    private String coachId;
    @DatabaseField(columnName = "salt")
    private int salt;
    /**
     * Stored as a String that defaults to "1", not as a boolean.
     */
    @DatabaseField(columnName = "master",defaultValue = "1")
    private String master;

    /**
     * The sex, height, weight and s_sub_id constants are used directly by the annotations above.
     * Renaming any of them renames the column in the schema.
     */
    public static final String SEX_COLUMN = "sex";
    public static final String HEIGHT_COLUMN = "height";
    public static final String WEIGHT_COLUMN = "weight";
    /**
     * Matches the literal "age" used on the age field, so queries built with it hit that column.
     */
    public static final String AGE_COLUMN = "age";
    public static final String S_SUB_ID_COLUMN = "s_sub_id";
    public static final String MAIN_S_SUB_ID_COLUMN = "main_s_sub_id";
    public static final String BIRDAY_COLUMN = "birday";

    public String getMaster() {
        return master;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setNowSubCount(int nowSubCount) {
        this.nowSubCount = nowSubCount;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setRegisterTime(int registerTime) {
        this.registerTime = registerTime;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSex() {
        return sex;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getId() {
        return id;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSubCount() {
        return subCount;
    }

    public void setSSubId(String sSubId) {
        this.sSubId = sSubId;
    }

    public int getNowSubCount() {
        return nowSubCount;
    }

    public void setSUid(String sUid) {
        this.sUid = sUid;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getRegisterTime() {
        return registerTime;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public int getIsOn() {
        return isOn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSalt() {
        return salt;
    }

    public String getSSubId() {
        return sSubId;
    }

    public String getSUid() {
        return sUid;
    }

    public String getEmail() {
        return email;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getType() {
        return type;
    }

    public String getAge() {
        return age;
    }
}
