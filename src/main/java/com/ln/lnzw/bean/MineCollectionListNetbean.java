/*
 * A collected item as four strings: its collection uuid, the item code and title, and the time the
 * entry was created.
 */
package com.ln.lnzw.bean;

/**
 * One collected item.
 */
public class MineCollectionListNetbean {

    /**
     * collUuid names the collection record itself, separate from itemCode, which names the item.
     */
    private String collUuid;
    private String itemCode;
    private String itemTitle;
    private String createdTime;

    public String getCollUuid() {
        return collUuid;
    }

    public void setCollUuid(String collUuid) {
        this.collUuid = collUuid;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
