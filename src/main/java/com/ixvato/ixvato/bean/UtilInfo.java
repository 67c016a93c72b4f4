/*
 * Holds a result envelope whose defaults describe a failure: code -1, a failure message, time 0
 * and null data, so an object counts as successful only once those are overwritten. The data
 * object wraps a list of item entries and one shop entry, and its two-argument constructor derives
 * rvType from that list. Item entries have several constructors that each fill a different subset
 * of fields, so which getters return non-null depends on the constructor used.
 */
package com.ixvato.ixvato.bean;

import java.util.ArrayList;
import java.util.List;

public class UtilInfo {

    /**
     * The -1 stays until setCode runs, so both constructors yield a failed-looking envelope even
     * when data is passed in.
     */
    private int code = -1;
    private String message = "请求失败";
    private long time = 0;
    private DataBean data = null;

    public UtilInfo() {
    }

    public UtilInfo(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static class DataBean {

        private int rvType; //列表为空时为1，否则为0
        private UtilShopInfo utilShopinfo;
        /**
         * Starts as an empty ArrayList under the no-argument constructor, but the two-argument
         * constructor and setUtilList can replace it with null.
         */
        private List<UtilImgInfo> utilList = new ArrayList<>();

        public DataBean() {
        }

        /**
         * RvType is computed once here from the list passed in: null or empty gives 1 and anything
         * else gives 0, so a two-item list yields 0; later setUtilList calls or changes to the
         * list do not update it.
         */
        public DataBean(List<UtilImgInfo> utilList, UtilShopInfo utilShopinfo) {
            this.utilList = utilList;
            this.utilShopinfo = utilShopinfo;
            rvType = (utilList == null || utilList.isEmpty()) ? 1 : 0;
        }

        public int getRvType() {
            return rvType;
        }

        public List<UtilImgInfo> getUtilList() {
            return utilList;
        }

        public UtilShopInfo getUtilShopInfo() {
            return utilShopinfo;
        }

        public void setRvType(int rvType) {
            this.rvType = rvType;
        }

        public void setUtilList(List<UtilImgInfo> utilList) {
            this.utilList = utilList;
        }

        public void setUtilShopInfo(UtilShopInfo utilShopinfo) {
            this.utilShopinfo = utilShopinfo;
        }
    }

    public static class UtilShopInfo {
        private String banner;
        private String name;
        private int type;
        /**
         * Starts empty under the no-argument constructor; the four-argument constructor stores
         * whatever list it is given, including null.
         */
        private List<UtilImgInfo> exampleList = new ArrayList<>();

        public UtilShopInfo() {
        }

        public UtilShopInfo(String name, String banner, int type, List<UtilImgInfo> exampleList) {
            this.name = name;
            this.banner = banner;
            this.type = type;
            this.exampleList = exampleList;
        }

        public String getBanner() {
            return banner;
        }

        public List<UtilImgInfo> getExampleList() {
            return exampleList;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setExampleList(List<UtilImgInfo> exampleList) {
            this.exampleList = exampleList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class UtilImgInfo {

        private String count;
        private int id;
        private String img;
        private String name;
        private String price;
        private String trainName;  //类型名称
        private String trainTime;  //训练时间

        public UtilImgInfo() {
        }

        /**
         * Stores the int as decimal text in img, so passing 42 sets img to "42"; price, count and
         * the training fields stay null and id stays 0.
         */
        public UtilImgInfo(String name, int i) {
            this.name = name;
            this.img = String.valueOf(i);
        }

        /**
         * Fills only the training name and time; name, img, price and count stay null and id stays
         * 0.
         */
        public UtilImgInfo(String trainName, String trainTime) {
            this.trainName = trainName;
            this.trainTime = trainTime;
        }

        public UtilImgInfo(String name, String price, String count, String img,  int id) {
            this.name = name;
            this.price = price;
            this.count = count;
            this.img = img;
            this.id = id;
        }

        public String getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTrainName() {
            return trainName;
        }

        public String getTrainTime() {
            return trainTime;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public void setTrainTime(String trainTime) {
            this.trainTime = trainTime;
        }
    }
}
