/*
 * Serializable group entry: it carries its own heading fields plus a child list of ChildBean
 * entries, and the nine-argument constructor sets all of them at once. Getters and setters only
 * read or replace single fields; nothing here checks values or keeps the group's title or header
 * consistent with those of its children.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;
import java.util.List;

public class DoThingBean implements Serializable{
    private String title;
    private int header;
    private String titleSub;
    private String mainStar;
    private String tfwzt;
    private String tsydy;
    private String tgnjs;
    private String tpjdf;
    /**
     * Holds the caller's list itself, not a copy, through both the constructor and setChild;
     * serializing this bean also needs that list and its ChildBean elements to be serializable,
     * and ChildBean is.
     */
    private List<ChildBean> child;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeader() {
        return header;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public void setTitleSub(String titleSub) {
        this.titleSub = titleSub;
    }

    public String getMainStar() {
        return mainStar;
    }

    public void setMainStar(String mainStar) {
        this.mainStar = mainStar;
    }

    public String getTfwzt() {
        return tfwzt;
    }

    public void setTfwzt(String tfwzt) {
        this.tfwzt = tfwzt;
    }

    public String getTsydy() {
        return tsydy;
    }

    public void setTsydy(String tsydy) {
        this.tsydy = tsydy;
    }

    public String getTgnjs() {
        return tgnjs;
    }

    public void setTgnjs(String tgnjs) {
        this.tgnjs = tgnjs;
    }

    public String getTpjdf() {
        return tpjdf;
    }

    public void setTpjdf(String tpjdf) {
        this.tpjdf = tpjdf;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * The only constructor, so no no-argument instance can be made; its parameters follow field
     * order, with child last.
     */
    public DoThingBean(String title, int header, String titleSub, String mainStar, String tfwzt, String tsydy, String tgnjs, String tpjdf, List<ChildBean> child) {
        this.title = title;
        this.header = header;
        this.titleSub = titleSub;
        this.mainStar = mainStar;
        this.tfwzt = tfwzt;
        this.tsydy = tsydy;
        this.tgnjs = tgnjs;
        this.tpjdf = tpjdf;
        this.child = child;
    }
}
