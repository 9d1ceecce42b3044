/*
 * Holds a reply with one page of approval publicity: code and msg, then a result whose list has
 * one row per case with its run number, applicant, department, process name, and received and
 * completed times.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * One page of approval publicity.
 */
public class PublicityBean {

    private String code;
    private String msg;
    /**
     * Rows are reached as getResult().getList(). Either step is null until set, so a caller
     * reading a row must check both.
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
         * Every column, including the two times, is a plain string, so any ordering or formatting
         * of the times is left to the reader of the row.
         */
        public static class ListBean {

            private String runnumber;
            private String appPersonName;
            private String departmentName;
            private String processName;
            /**
             * Spelt receviedTime in the field and in both accessors, so a rename must change all
             * three together.
             */
            private String receviedTime;
            private String completeTime;

            public String getRunnumber() {
                return runnumber;
            }

            public void setRunnumber(String runnumber) {
                this.runnumber = runnumber;
            }

            public String getAppPersonName() {
                return appPersonName;
            }

            public void setAppPersonName(String appPersonName) {
                this.appPersonName = appPersonName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getProcessName() {
                return processName;
            }

            public void setProcessName(String processName) {
                this.processName = processName;
            }

            public String getReceviedTime() {
                return receviedTime;
            }

            public void setReceviedTime(String receviedTime) {
                this.receviedTime = receviedTime;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(String completeTime) {
                this.completeTime = completeTime;
            }
        }
    }
}
