/*
 * Wraps a reply whose result is a list of CategoryBean categories, beside the reply's code and
 * msg.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Service categories.
 */
public class ServiceCategoryBean {

    private String code;
    private String msg;
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<CategoryBean> result;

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

    public List<CategoryBean> getResult() {
        return result;
    }

    public void setResult(List<CategoryBean> result) {
        this.result = result;
    }
}
