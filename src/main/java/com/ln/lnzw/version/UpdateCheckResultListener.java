/*
 * Callback with a success method taking a version id and an exception method.
 */
package com.ln.lnzw.version;

//版本更新的回调接口
public interface UpdateCheckResultListener {
    void checkVersionSuccess(String vid);
    void checkVersionException();
}
