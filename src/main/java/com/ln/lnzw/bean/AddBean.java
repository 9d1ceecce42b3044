package com.ln.lnzw.bean;

/**
 * An action on the file-upload list, posted on the default EventBus: key names it
 * ("shangchuan", "yulan", "chongmingming", "shanchu"), id the menu or attachment it is about.
 */
public class AddBean {

    private String id;
    private String type;
    private String postion;
    private String key;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
