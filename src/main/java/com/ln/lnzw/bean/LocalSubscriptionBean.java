/*
 * A subscribed application held as name, image and url strings; the fields and accessors keep
 * snake_case names, unlike the camelCase fields of HomePageBean's app types.
 */
package com.ln.lnzw.bean;

/**
 * One of the user's subscribed applications (gateway result).
 */
public class LocalSubscriptionBean {

    private String application_name;
    private String application_img;
    /**
     * Stored unchecked as any string, null included.
     */
    private String application_url;

    public String getApplication_name() {
        return application_name;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public String getApplication_img() {
        return application_img;
    }

    public void setApplication_img(String application_img) {
        this.application_img = application_img;
    }

    public String getApplication_url() {
        return application_url;
    }

    public void setApplication_url(String application_url) {
        this.application_url = application_url;
    }
}
