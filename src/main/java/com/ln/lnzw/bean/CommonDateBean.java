package com.ln.lnzw.bean;

/**
 * Home page data item.
 */
public class CommonDateBean {

}
