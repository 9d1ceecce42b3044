/*
 * Holds the app's custom push message permission name as a constant.
 */
package com.ln.lnzw;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ln.lnzw.permission.JPUSH_MESSAGE";
    }
}
