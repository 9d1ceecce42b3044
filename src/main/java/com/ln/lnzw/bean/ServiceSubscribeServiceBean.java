/*
 * Holds one subscribed service for a list that mixes item kinds. It implements MultiItemEntity
 * from BaseRecyclerViewAdapterHelper, so a multi-type adapter calls getItemType to pick each row's
 * layout. Every instance starts as TYPE_NORMAL; to mark the add entry, a caller assigns TYPE_ADD
 * to the public itemType field, since there is no setter. Besides the service values and their
 * getters and setters, it keeps a selection flag, isSeclected, which toString leaves out.
 */
package com.ln.lnzw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * description :我的订阅 服务bean
 */
public class ServiceSubscribeServiceBean implements MultiItemEntity {
    /**
     * The two type constants only need to differ from each other and from any other view type
     * registered in the same adapter. Nothing in this class depends on their numeric values.
     */
    public static final int TYPE_NORMAL = 9527;
    public static final int TYPE_ADD = 9528;
    /**
     * This field is public and mutable with no setter. getItemType returns whatever value it holds
     * at the time of the call, including values other than the two constants.
     */
    public int itemType = TYPE_NORMAL;

    private String appUuid;
    private String appKey;
    private String appName;
    private String linkWay;
    private String appMobileUrl;
    private String appUrl;
    private String appPcUrl;
    private String appIcon;
    private String introduce;
    /**
     * isSub and atts are booleans here, while ServerSubscribeRecomBean keeps fields of the same
     * names as Strings; both booleans default to false.
     */
    private boolean isSub;
    private String isLogin;
    private boolean atts;
    private String subscriberIcon;
    private boolean isSeclected;

    public boolean isSeclected() {
        return isSeclected;
    }

    public void setSeclected(boolean seclected) {
        isSeclected = seclected;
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

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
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

    public String getSubscriberIcon() {
        return subscriberIcon;
    }

    public void setSubscriberIcon(String subscriberIcon) {
        this.subscriberIcon = subscriberIcon;
    }

    /**
     * Leaves out itemType and isSeclected, so two items that print alike can still differ in list
     * type or selection state.
     */
    @Override
    public String toString() {
        return "ServiceSubscribeServiceBean{" +
                "appUuid='" + appUuid + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appName='" + appName + '\'' +
                ", linkWay='" + linkWay + '\'' +
                ", appMobileUrl='" + appMobileUrl + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appPcUrl='" + appPcUrl + '\'' +
                ", appIcon='" + appIcon + '\'' +
                ", introduce='" + introduce + '\'' +
                ", isSub=" + isSub +
                ", isLogin='" + isLogin + '\'' +
                ", atts=" + atts +
                ", subscriberIcon='" + subscriberIcon + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
