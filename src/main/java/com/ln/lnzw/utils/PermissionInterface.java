package com.ln.lnzw.utils;

/** What a screen tells {@link PermissionHelper}: which permissions, its request code, and what to do after. */
public interface PermissionInterface {

    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
