/*
 * Carries one consultation in the common envelope: code and msg report the call, and result holds
 * its fields. ResultBean holds who asked and when, the department, the title, the process name and
 * the content. It also holds a replys list with one ReplysBean per answer, giving the approver,
 * the time and the content. Times are kept as strings as received, and nothing here parses or
 * orders them.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * One consultation with its replies.
 */
public class ConsultationCeplydetailBean {

    private String code;
    private String msg;
    /**
     * Null until set; reading getResult().getReplys() needs both levels checked for null.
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

    /**
     * Fields for the consultation itself; applyCreateTime stays a string, so any date formatting
     * or comparison is left to the caller.
     */
    public static class ResultBean {

        /**
         * Kept as text, so the search number is held exactly as received and is never treated as a
         * number.
         */
        private String applySearchNumber;
        private String applyCreateTime;
        private String applyUsername;
        private String applyDepartmentName;
        private String applyTitle;
        /**
         * The process name as text; unlike the entries in ConsultationReplyBean, this result holds
         * no id.
         */
        private String applyProcessName;
        private String applyContent;
        /**
         * Null until set; a null list and an empty one are separate states that a caller looping
         * over replies may need to treat alike.
         */
        private List<ReplysBean> replys;

        public String getApplySearchNumber() {
            return applySearchNumber;
        }

        public void setApplySearchNumber(String applySearchNumber) {
            this.applySearchNumber = applySearchNumber;
        }

        public String getApplyCreateTime() {
            return applyCreateTime;
        }

        public void setApplyCreateTime(String applyCreateTime) {
            this.applyCreateTime = applyCreateTime;
        }

        public String getApplyUsername() {
            return applyUsername;
        }

        public void setApplyUsername(String applyUsername) {
            this.applyUsername = applyUsername;
        }

        public String getApplyDepartmentName() {
            return applyDepartmentName;
        }

        public void setApplyDepartmentName(String applyDepartmentName) {
            this.applyDepartmentName = applyDepartmentName;
        }

        public String getApplyTitle() {
            return applyTitle;
        }

        public void setApplyTitle(String applyTitle) {
            this.applyTitle = applyTitle;
        }

        public String getApplyProcessName() {
            return applyProcessName;
        }

        public void setApplyProcessName(String applyProcessName) {
            this.applyProcessName = applyProcessName;
        }

        public String getApplyContent() {
            return applyContent;
        }

        public void setApplyContent(String applyContent) {
            this.applyContent = applyContent;
        }

        public List<ReplysBean> getReplys() {
            return replys;
        }

        public void setReplys(List<ReplysBean> replys) {
            this.replys = replys;
        }

        /**
         * One answer to the consultation: approvePerson gave approveContent at approveTime, all
         * three held as strings.
         */
        public static class ReplysBean {

            private String approvePerson;
            private String approveTime;
            private String approveContent;

            public String getApprovePerson() {
                return approvePerson;
            }

            public void setApprovePerson(String approvePerson) {
                this.approvePerson = approvePerson;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
            }

            public String getApproveContent() {
                return approveContent;
            }

            public void setApproveContent(String approveContent) {
                this.approveContent = approveContent;
            }
        }
    }
}
