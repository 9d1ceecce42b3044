/*
 * Wraps a reply whose result is a list of ServiceTopRecomBean entries, beside the reply's code and
 * msg.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Top recommended services.
 */
public class ServiceTopRecomNetBean {

    private String code;
    private String msg;
    /**
     * Null until set, so callers check it before iterating over the entries.
     */
    private List<ServiceTopRecomBean> result;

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

    public List<ServiceTopRecomBean> getResult() {
        return result;
    }

    public void setResult(List<ServiceTopRecomBean> result) {
        this.result = result;
    }
}
