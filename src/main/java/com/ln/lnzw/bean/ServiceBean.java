/*
 * Holds one application entry for the service page: alias, area code, name, image, link and
 * subscription status, all kept as strings with no checking.
 */
package com.ln.lnzw.bean;

/**
 * One application of the service page (gateway result). status "1" when subscribed, "0" when not.
 */
public class ServiceBean {

    private String alias;
    private String areaCode;
    private String applicationName;
    /**
     * Only the image reference is stored, and nothing in this class loads it.
     */
    private String applicationImg;
    /**
     * Not validated as a URL, so any string is stored as given.
     */
    private String applicationUrl;
    /**
     * Stored as received. The setter accepts any string, so values other than the two documented
     * ones pass through unchanged.
     */
    private String status;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationImg() {
        return applicationImg;
    }

    public void setApplicationImg(String applicationImg) {
        this.applicationImg = applicationImg;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
