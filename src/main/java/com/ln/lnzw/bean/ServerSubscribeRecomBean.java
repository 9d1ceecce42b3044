/*
 * Holds one recommended service entry as seventeen String fields with plain getters and setters,
 * plus a toString that prints all of them. Flag-like values such as isSub, isLogin, recommend and
 * atts are kept as text rather than booleans. ServiceSubscribeServiceBean holds isSub and atts as
 * booleans, so moving data between the two classes needs an explicit conversion for those fields.
 * The class is not Serializable and implements no adapter interface, so it cannot go through Java
 * serialization or be handed directly to a multi-type list adapter.
 */
package com.ln.lnzw.bean;

/**
 * description :服务定阅   服务推荐bean
 */
public class ServerSubscribeRecomBean {

    private String appName;
    private String subscriberIcon;
    private String introduce;
    /**
     * appUrl, appMobileUrl and appPcUrl are stored separately, and no accessor chooses between
     * them; which one to use is decided outside this class.
     */
    private String appUrl;
    /**
     * appMidelIcon, appIcon, appSmallIcon and subscriberIcon are four independent values. Nothing
     * here derives one from another or falls back to another when one is null.
     */
    private String appMidelIcon;
    private String recommend;
    /**
     * isSub is a String, so callers compare it with whatever text marks a subscription instead of
     * testing a boolean, and they must allow for null.
     */
    private String isSub;
    private String appMobileUrl;
    private String isLogin;
    private String appIcon;
    private String appSmallIcon;
    private String linkWay;
    private String appUuid;
    private String appKey;
    private String appPcUrl;
    private String atts;
    private String location;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSubscriberIcon() {
        return subscriberIcon;
    }

    public void setSubscriberIcon(String subscriberIcon) {
        this.subscriberIcon = subscriberIcon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppMidelIcon() {
        return appMidelIcon;
    }

    public void setAppMidelIcon(String appMidelIcon) {
        this.appMidelIcon = appMidelIcon;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getIsSub() {
        return isSub;
    }

    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }

    public String getAppMobileUrl() {
        return appMobileUrl;
    }

    public void setAppMobileUrl(String appMobileUrl) {
        this.appMobileUrl = appMobileUrl;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppSmallIcon() {
        return appSmallIcon;
    }

    public void setAppSmallIcon(String appSmallIcon) {
        this.appSmallIcon = appSmallIcon;
    }

    public String getLinkWay() {
        return linkWay;
    }

    public void setLinkWay(String linkWay) {
        this.linkWay = linkWay;
    }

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

    public String getAppPcUrl() {
        return appPcUrl;
    }

    public void setAppPcUrl(String appPcUrl) {
        this.appPcUrl = appPcUrl;
    }

    public String getAtts() {
        return atts;
    }

    public void setAtts(String atts) {
        this.atts = atts;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Builds the text in field declaration order, quoting every value. A null field appears as
     * 'null' inside quotes, so a null and the literal string "null" print the same way.
     */
    @Override
    public String toString() {
        return "ServerSubscribeRecomBean{" +
                "appName='" + appName + '\'' +
                ", subscriberIcon='" + subscriberIcon + '\'' +
                ", introduce='" + introduce + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appMidelIcon='" + appMidelIcon + '\'' +
                ", recommend='" + recommend + '\'' +
                ", isSub='" + isSub + '\'' +
                ", appMobileUrl='" + appMobileUrl + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", appIcon='" + appIcon + '\'' +
                ", appSmallIcon='" + appSmallIcon + '\'' +
                ", linkWay='" + linkWay + '\'' +
                ", appUuid='" + appUuid + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appPcUrl='" + appPcUrl + '\'' +
                ", atts='" + atts + '\'' +
                ", location='" + location + '\'' +
                '}';
    }
}
