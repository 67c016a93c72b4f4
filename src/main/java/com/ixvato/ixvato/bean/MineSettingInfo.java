/*
 * Groups settings rows for display: each MineSettingInfo pairs a section name with a List of
 * MineSettingTypeInfo rows, and each row holds an int imgUrl, a name and an int type. Both classes
 * are built only through their full constructors, since neither declares a no-argument one.
 */
package com.ixvato.ixvato.bean;

import java.util.List;

public class MineSettingInfo {
    private String setTypeName;
    /**
     * Stored by reference and not copied, so later changes to the passed list show up through the
     * getter.
     */
    private List<MineSettingTypeInfo> mineSettingTypeInfoList;

    public MineSettingInfo(String setTypeName, List<MineSettingTypeInfo> mineSettingTypeInfoList) {
        this.setTypeName = setTypeName;
        this.mineSettingTypeInfoList = mineSettingTypeInfoList;
    }

    public List<MineSettingTypeInfo> getMineSettingTypeInfoList() {
        return mineSettingTypeInfoList;
    }

    public String getSetTypeName() {
        return setTypeName;
    }

    public void setMineSettingTypeInfoList(List<MineSettingTypeInfo> mineSettingTypeInfoList) {
        this.mineSettingTypeInfoList = mineSettingTypeInfoList;
    }

    public void setSetTypeName(String setTypeName) {
        this.setTypeName = setTypeName;
    }

    public static class MineSettingTypeInfo {
        private int imgUrl;
        private String setName;
        /**
         * Plain int tag with no range check; any int is accepted.
         */
        private int type;

        public MineSettingTypeInfo(int imgUrl, String setName, int type) {
            this.imgUrl = imgUrl;
            this.setName = setName;
            this.type = type;
        }

        public int getImgUrl() {
            return imgUrl;
        }

        public String getSetName() {
            return setName;
        }

        public int getType() {
            return type;
        }

        public void setImgUrl(int imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSetName(String setName) {
            this.setName = setName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
