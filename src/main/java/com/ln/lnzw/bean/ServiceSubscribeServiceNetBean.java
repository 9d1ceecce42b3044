/*
 * Wraps a reply whose result is a list of ServiceSubscribeServiceBean entries, next to the reply's
 * code and msg.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * The user's subscribed services.
 */
public class ServiceSubscribeServiceNetBean {

    private String code;
    private String msg;
    /**
     * Null until set, so a caller must tell an unset list apart from an empty one before
     * iterating.
     */
    private List<ServiceSubscribeServiceBean> result;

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

    public List<ServiceSubscribeServiceBean> getResult() {
        return result;
    }

    public void setResult(List<ServiceSubscribeServiceBean> result) {
        this.result = result;
    }
}
