/*
 * Holds one popular-service entry: nine String values and one boolean, atts, each with a plain
 * getter and setter, plus a toString that prints all ten. It shares appUuid, appKey, appName,
 * linkWay, the three URL fields and isLogin with the other two service beans. It adds topimg and
 * has no icon or introduce fields, so converting between these classes means copying the shared
 * fields one by one.
 */
package com.ln.lnzw.bean;

/**
 * description :服务定阅热门服务Bean
 */
public class ServiceTopRecomBean {

    private String appUuid;
    private String appKey;
    private String appName;
    private String linkWay;
    private String appMobileUrl;
    private String appUrl;
    private String appPcUrl;
    /**
     * topimg has no counterpart in ServiceSubscribeServiceBean or ServerSubscribeRecomBean, so its
     * value is lost when an entry is copied into either of them.
     */
    private String topimg;
    private String isLogin;
    /**
     * atts is a boolean here, as in ServiceSubscribeServiceBean, but a String in
     * ServerSubscribeRecomBean; it defaults to false until set.
     */
    private boolean atts;

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLinkWay() {
        return linkWay;
    }

    public void setLinkWay(String linkWay) {
        this.linkWay = linkWay;
    }

    public String getAppMobileUrl() {
        return appMobileUrl;
    }

    public void setAppMobileUrl(String appMobileUrl) {
        this.appMobileUrl = appMobileUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppPcUrl() {
        return appPcUrl;
    }

    public void setAppPcUrl(String appPcUrl) {
        this.appPcUrl = appPcUrl;
    }

    public String getTopimg() {
        return topimg;
    }

    public void setTopimg(String topimg) {
        this.topimg = topimg;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isAtts() {
        return atts;
    }

    public void setAtts(boolean atts) {
        this.atts = atts;
    }

    @Override
    public String toString() {
        return "ServiceTopRecomBean{" +
                "appUuid='" + appUuid + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appName='" + appName + '\'' +
                ", linkWay='" + linkWay + '\'' +
                ", appMobileUrl='" + appMobileUrl + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appPcUrl='" + appPcUrl + '\'' +
                ", topimg='" + topimg + '\'' +
                ", isLogin=" + isLogin +
                ", atts=" + atts +
                '}';
    }
}
