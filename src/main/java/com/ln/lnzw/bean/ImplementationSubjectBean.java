/*
 * Lists types of authority as list_datas, with no code or msg, so a caller cannot read a call
 * status from this object.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Types of authority (list_datas: cname shown, cdesc its key).
 */
public class ImplementationSubjectBean {

    private List<ListDatasBean> list_datas;

    public List<ListDatasBean> getList_datas() {
        return list_datas;
    }

    public void setList_datas(List<ListDatasBean> list_datas) {
        this.list_datas = list_datas;
    }

    /**
     * One type: cname is the text to display and cdesc the key that goes with it.
     */
    public static class ListDatasBean {

        private String cname;
        private String cdesc;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCdesc() {
            return cdesc;
        }

        public void setCdesc(String cdesc) {
            this.cdesc = cdesc;
        }
    }
}
