/*
 * Hands out random UUID strings through one shared instance; each GetGUID call returns a new
 * 36-character value.
 */
package com.ln.lnzw.utils;

import java.util.UUID;

/** Fresh GUIDs for the registration requests. */
public class TokenUtils {

    private static final TokenUtils INSTANCE = new TokenUtils();

    public static TokenUtils getInstance() {
        return INSTANCE;
    }

    public String GetGUID() {
        return UUID.randomUUID().toString();
    }
}
