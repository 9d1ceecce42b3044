/*
 * Holds one shared article's title and publication date, both as plain strings, with the date left
 * unparsed.
 */
package com.ln.lnzw.bean;

/**
 * One shared article.
 */
public class ShareListBean {

    private String title;
    private String pubDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }
}
