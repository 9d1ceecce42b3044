package com.ln.lnzw.bean;

/**
 * Argument a page passes to the JavaScript bridge.
 */
public class DataCallBackBean {

    private String callback;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
