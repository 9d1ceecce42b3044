/*
 * Holds a published content list: list_datas carries one ListDatasBean per item with title, update
 * date, url, cname, curl and a list of image strings.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * A published content list (list_datas).
 */
public class WcmBean {

    /**
     * The snake-case name is kept in the field and in both accessors. The list is null until set.
     */
    private List<ListDatasBean> list_datas;

    public List<ListDatasBean> getList_datas() {
        return list_datas;
    }

    public void setList_datas(List<ListDatasBean> list_datas) {
        this.list_datas = list_datas;
    }

    public static class ListDatasBean {

        private String title;
        /**
         * The date is kept as the received text, not parsed.
         */
        private String updatedate;
        private String url;
        private String cname;
        private String curl;
        /**
         * A list rather than one string, so an item can carry any number of images, including
         * none. It is null when unset.
         */
        private List<String> cimgs;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCurl() {
            return curl;
        }

        public void setCurl(String curl) {
            this.curl = curl;
        }

        public List<String> getCimgs() {
            return cimgs;
        }

        public void setCimgs(List<String> cimgs) {
            this.cimgs = cimgs;
        }
    }
}
