/*
 * Holds a weight reading: a code and msg envelope around details, which carry the weight as a
 * double and a record of the device that produced it. Unlike the other response beans, this
 * envelope has no time field and uses the names details and msg, so code written for those shapes
 * does not fit here. The classes only store and return values.
 */
package com.ixvato.ixvato.bean;

public class GetWeightBean {

    private int code;
    /**
     * The payload is named details rather than data, and an unset value reads as null, so callers
     * must check it before asking for the weight.
     */
    private DetailsBean details;
    private String msg;

    public int getCode() {
        return code;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DetailsBean {

        private DeviceInfoBean deviceInfo;
        /**
         * Stored as a double, so a missing weight reads as 0.0 and cannot be told apart from an
         * actual zero by this class alone.
         */
        private double weight;

        public DeviceInfoBean getDeviceInfo() {
            return deviceInfo;
        }

        public double getWeight() {
            return weight;
        }

        public void setDeviceInfo(DeviceInfoBean deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Describes the device behind the reading; every field apart from dataScale is free-form
         * text.
         */
        public static class DeviceInfoBean {

            /**
             * Held as a plain int with no range check; this class does not apply it to weight, so
             * any use of it is up to the caller.
             */
            private int dataScale;
            private String deviceMac;
            private String deviceSubType;
            private String deviceType;
            private String deviceVendor;

            public int getDataScale() {
                return dataScale;
            }

            public String getDeviceMac() {
                return deviceMac;
            }

            public String getDeviceSubType() {
                return deviceSubType;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getDeviceVendor() {
                return deviceVendor;
            }

            public void setDataScale(int dataScale) {
                this.dataScale = dataScale;
            }

            public void setDeviceMac(String deviceMac) {
                this.deviceMac = deviceMac;
            }

            public void setDeviceSubType(String deviceSubType) {
                this.deviceSubType = deviceSubType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setDeviceVendor(String deviceVendor) {
                this.deviceVendor = deviceVendor;
            }
        }
    }


}
