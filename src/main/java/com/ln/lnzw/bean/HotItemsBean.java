/*
 * Popular approval items in the common envelope; unlike the paged replies, result is a list
 * directly, with one ResultBean per item holding its code and process name.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Popular approval items.
 */
public class HotItemsBean {

    private String code;
    private String msg;
    /**
     * A list rather than a wrapper object, so getResult().get(i) reaches an item directly; check
     * for null and size first.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The item code is kept as a string and pairs with processName in each entry.
         */
        private String itemCode;
        private String processName;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }
    }
}
