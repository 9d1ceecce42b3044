package com.ln.lnzw.bean;

/**
 * One district row of the city picker, with its area code.
 */
public class CityTreeBean {

    private String city;
    private String areaCode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
