/*
 * Wraps a reply whose result is a list of ServerSubscribeRecomBean service entries, beside the
 * usual code and msg.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Services of a category or recommended ones.
 */
public class ServerSubscribeRecomNetBean {

    private String code;
    private String msg;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ServerSubscribeRecomBean> result;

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

    public List<ServerSubscribeRecomBean> getResult() {
        return result;
    }

    public void setResult(List<ServerSubscribeRecomBean> result) {
        this.result = result;
    }
}
