package com.ln.lnzw.bean;

/**
 * One entry of the affairs grid.
 */
public class ItemBean {

    private String name;

    public ItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
