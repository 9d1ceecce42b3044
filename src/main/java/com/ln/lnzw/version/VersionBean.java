/*
 * Plain holder for the latest-version reply: three strings, the version, its content text and its
 * URL, each null until its setter runs and reached only through its getter and setter.
 */
package com.ln.lnzw.version;

/**
 * Latest app version (gateway "check"/"version" result).
 */
public class VersionBean {

    private String appVersion;
    private String appContent;
    private String appUrl;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
