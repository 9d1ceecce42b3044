/*
 * Envelope of a gateway reply, in the form CommonUtils.getBase64 returns it to
 * SingleMaterisActivity.
 */
package com.ln.lnzw.bean;

/**
 * Gateway reply envelope: code "0000" on success, msg, and result holding a JSON text.
 */
public class BaseTokenBean {

    private String code;
    private String msg;
    /**
     * Still a JSON string that callers decode themselves; e.g. SingleMaterisActivity turns it into
     * a FileListBean list with CommonUtils.jsonToList.
     */
    private String result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // For logs; null fields print as "null".
        return "BaseTokenBean{" + "code='" + code + '\''
            + ", msg='" + msg + '\''
            + ", result='" + result + '\''
            + '}';
    }
}
