/*
 * One page of collected items in the common envelope; result wraps a list of ListBean rows, each
 * with a title, an update time and a url. Unlike MineCollectionListNetbean, these rows carry no
 * uuid or item code.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * One page of the user's collected items.
 */
public class MineCollectionNetbean {

    private String code;
    private String msg;
    /**
     * Null until set, so check it before reading the list.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String itemTitle;
            /**
             * Update time as a string, exactly as received.
             */
            private String updatedTime;
            /** The matter's online-declaration page. */
            private String url;

            /**
             * url has only a getter, so callers cannot change it once the object exists.
             */
            public String getUrl() {
                return url;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }
        }
    }
}
