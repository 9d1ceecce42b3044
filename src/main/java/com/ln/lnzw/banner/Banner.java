package com.ln.lnzw.banner;

/**
 * One banner page of the home page (the element type of its banner list).
 */
public class Banner {
}
