package com.ln.lnzw.bean;

/**
 * One district row of the city picker.
 */
public class CityTreeBean {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
