/*
 * Holds one page of evaluations in the common envelope: result wraps a list of ListBean rows with
 * the item title, score text and creation time. Each row also holds a select flag that only the
 * app sets, so the same list carries the state of a multi-select edit mode.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * One page of the user's evaluations.
 */
public class EnaluationBean {

    private String code;
    private String msg;
    /**
     * Null until set; check it before calling getList().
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

        /**
         * select is the row's mark in edit mode; it is not sent by the server.
         */
        public static class ListBean {

            private String itemTitle;
            /**
             * The score arrives as text, so any numeric use needs parsing first.
             */
            private String scoreStr;
            private String createdTime;
            /**
             * A primitive boolean, so every row starts unselected (false) when the page is read
             * and stays false until setSelect(true) is called for it.
             */
            private boolean select;

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public String getScoreStr() {
                return scoreStr;
            }

            public void setScoreStr(String scoreStr) {
                this.scoreStr = scoreStr;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
