/*
 * Carries five text values for one report row (userUrl, userName, weight, date and numPic) with no
 * parsing or checks.
 */
package com.ixvato.ixvato.bean;

public class MedicalReportInfo {
    private String userUrl;
    private String userName;
    /**
     * Weight stays a String; arithmetic needs a parse such as Double.parseDouble, which throws
     * NumberFormatException on non-numeric text.
     */
    private String weight;
    private String date;
    private String numPic;

    public MedicalReportInfo() {
    }

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles; the
     * order is userUrl, userName, weight, date, numPic.
     */
    public MedicalReportInfo(String userUrl, String userName, String weight, String date, String numPic) {
        this.userUrl = userUrl;
        this.userName = userName;
        this.weight = weight;
        this.date = date;
        this.numPic = numPic;
    }

    public String getDate() {
        return date;
    }

    public String getNumPic() {
        return numPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getWeight() {
        return weight;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumPic(String numPic) {
        this.numPic = numPic;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
