/*
 * Holds four String values, cateKey, cateId, appName and cateIcon. They are set either all at once
 * through the four-argument constructor or one by one through setters. The no-argument constructor
 * leaves all four null.
 */
package com.ln.lnzw.bean;

public class CategoryBean {

    private String cateKey;
    private String cateId;
    private String appName;
    private String cateIcon;

    public CategoryBean(){

    }

    /**
     * Arguments go in the order key, id, name, icon. All four are Strings, so passing two of them
     * in swapped order still compiles, and the mix-up only shows up at run time.
     */
    public CategoryBean(String cateKey, String cateId, String appName, String cateIcon) {
        this.cateKey = cateKey;
        this.cateId = cateId;
        this.appName = appName;
        this.cateIcon = cateIcon;
    }

    public String getCateKey() {
        return cateKey;
    }

    public void setCateKey(String cateKey) {
        this.cateKey = cateKey;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCateIcon() {
        return cateIcon;
    }

    public void setCateIcon(String cateIcon) {
        this.cateIcon = cateIcon;
    }

    @Override
    public String toString() {
        return "CategoryBean{" +
                "cateKey='" + cateKey + '\'' +
                ", cateId='" + cateId + '\'' +
                ", appName='" + appName + '\'' +
                ", cateIcon='" + cateIcon + '\'' +
                '}';
    }
}
