/*
 * Holds the parsed problem list: a code plus list_datas, whose entries each carry a title and the
 * doccontent text stored with it.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Common problems, read from the portal's published JSON (list_datas).
 */
public class CommonProblemBean {

    private String code;
    /**
     * Keeps the underscore name list_datas, the same as the JSON key; the list is null until
     * setList_datas is called.
     */
    private List<ListDatasBean> list_datas;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ListDatasBean> getList_datas() {
        return list_datas;
    }

    public void setList_datas(List<ListDatasBean> list_datas) {
        this.list_datas = list_datas;
    }

    /**
     * One problem: title is its heading and doccontent the text that goes with that title, both
     * plain strings.
     */
    public static class ListDatasBean {

        private String title;
        private String doccontent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDoccontent() {
            return doccontent;
        }

        public void setDoccontent(String doccontent) {
            this.doccontent = doccontent;
        }
    }
}
