/*
 * Holds an address reply whose data is a list of addresses. Each DataBean can be written to a
 * Parcel and read back, so one address can travel between screens in an intent. Its getters are
 * read-only apart from setDefault, which changes the default flag in place.
 */
package com.ixvato.ixvato.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of the address list / address detail calls: "data" is the user's addresses.
 */
public class AddressInfo {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One address; passed between screens as a Parcelable extra.
     */
    public static class DataBean implements Parcelable {

        /**
         * Field order here matches the Parcel order used below.
         */
        private int address_id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String address;
        private int is_china;
        private int is_default;

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: the id, six strings,
         * then the two flags. Changing one side without the other shifts every later value.
         */
        protected DataBean(Parcel in) {
            address_id = in.readInt();
            name = in.readString();
            mobile = in.readString();
            province = in.readString();
            city = in.readString();
            county = in.readString();
            address = in.readString();
            is_china = in.readInt();
            is_default = in.readInt();
        }

        /**
         * Android finds this field by name when it rebuilds a DataBean from a Parcel. newArray
         * only makes an empty array of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * 0 means the Parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(address_id);
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(county);
            dest.writeString(address);
            dest.writeInt(is_china);
            dest.writeInt(is_default);
        }

        public int getAddressId() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        /** 1 in China, 0 overseas. */
        public int isChina() {
            return is_china;
        }

        /** 1 for the default address. */
        public int isDefault() {
            return is_default;
        }

        /**
         * Changes only this local copy; the value sent to the server comes from elsewhere.
         */
        public void setDefault(int is_default) {
            this.is_default = is_default;
        }
    }
}
