/*
 * Plain serializable holder for one list entry: the seven-argument constructor fills every field
 * at once. Each getter and setter only reads or replaces a single field with no checks, so null
 * values pass through unchanged.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;

/**
 * Only the seven-argument constructor is declared, so Java supplies no no-argument constructor,
 * and every instance must be built with all seven values.
 */
public class ChildBean implements Serializable {
    private String name;
    private String listStar;
    private String title;
    private int header;
    private String titleSub;
    private String titleOrg;

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }

    public String getTtime() {
        return ttime;
    }

    /**
     * Declared after its own accessors, which still refer to it normally because field order does
     * not matter in Java; the constructor sets it last, from its final argument.
     */
    private String ttime;
public String getName() {
    return name;
}

    public void setName(String name) {
        this.name = name;
    }

    public String getListStar() {
    return listStar;
}

    public void setListStar(String listStar) {
        this.listStar = listStar;
    }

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

    public String getTitleOrg() {
    return titleOrg;
}

    public void setTitleOrg(String titleOrg) {
        this.titleOrg = titleOrg;
    }

    public ChildBean(String name, String listStar, String title, int header, String titleSub, String titleOrg,String ttime) {
        this.name = name;
        this.listStar = listStar;
        this.title = title;
        this.header = header;
        this.titleSub = titleSub;
        this.titleOrg = titleOrg;
        this.ttime=ttime;
    }





}
