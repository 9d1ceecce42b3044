/*
 * A single evaluation as returned by the gateway: the item's title and application number, the
 * satisfaction level, the free-text content and when it was created, all as strings.
 */
package com.ln.lnzw.bean;

/**
 * One evaluation (gateway result). applyStatus "1" to "5" is the satisfaction.
 */
public class EvaluateListBean {

    private String itemTitle;
    private String applyNo;
    /**
     * A string, not a number: compare it against "1" to "5", for example equals("5"), or parse it
     * before doing arithmetic.
     */
    private String applyStatus;
    private String content;
    private String createdTime;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
