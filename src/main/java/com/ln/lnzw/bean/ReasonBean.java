/*
 * Adds one rejection-reason string to what BaseBean provides, with a plain getter and setter.
 */
package com.ln.lnzw.bean;

public class ReasonBean extends BaseBean {

    private String reject_reason;

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }
}
