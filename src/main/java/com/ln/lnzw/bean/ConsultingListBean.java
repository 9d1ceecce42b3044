/*
 * Describes consultations one at a time rather than inside an envelope. The outer class is a list
 * row with an id, a title and a creation time, and the nested ConsultingDetailBean is the full
 * record. The detail adds content, process and department names, and a replys list of ReplysBean
 * entries, each with an approver and content. All values are plain strings.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * One consultation in the user's list (gateway result).
 */
public class ConsultingListBean {

    /**
     * The row's id, the only field here that ConsultingDetailBean lacks, so a detail object alone
     * does not carry it.
     */
    private String id;
    private String applyTitle;
    /**
     * Creation time as a string; comparing two of these compares text, not dates.
     */
    private String applyCreateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyTitle() {
        return applyTitle;
    }

    public void setApplyTitle(String applyTitle) {
        this.applyTitle = applyTitle;
    }

    public String getApplyCreateTime() {
        return applyCreateTime;
    }

    public void setApplyCreateTime(String applyCreateTime) {
        this.applyCreateTime = applyCreateTime;
    }

    /**
     * One consultation with its replies (gateway result).
     */
    public static class ConsultingDetailBean {

        private String applyTitle;
        private String applyContent;
        private String applyCreateTime;
        private String applyProcessName;
        private String applyDepartmentName;
        /**
         * Null until setReplys is called, so callers check before looping.
         */
        private List<ReplysBean> replys;

        public String getApplyTitle() {
            return applyTitle;
        }

        public void setApplyTitle(String applyTitle) {
            this.applyTitle = applyTitle;
        }

        public String getApplyContent() {
            return applyContent;
        }

        public void setApplyContent(String applyContent) {
            this.applyContent = applyContent;
        }

        public String getApplyCreateTime() {
            return applyCreateTime;
        }

        public void setApplyCreateTime(String applyCreateTime) {
            this.applyCreateTime = applyCreateTime;
        }

        public String getApplyProcessName() {
            return applyProcessName;
        }

        public void setApplyProcessName(String applyProcessName) {
            this.applyProcessName = applyProcessName;
        }

        public String getApplyDepartmentName() {
            return applyDepartmentName;
        }

        public void setApplyDepartmentName(String applyDepartmentName) {
            this.applyDepartmentName = applyDepartmentName;
        }

        public List<ReplysBean> getReplys() {
            return replys;
        }

        public void setReplys(List<ReplysBean> replys) {
            this.replys = replys;
        }

        /**
         * Has no time field, unlike the reply in ConsultationCeplydetailBean, so reply times
         * cannot be shown from this type.
         */
        public static class ReplysBean {

            private String approvePerson;
            private String approveContent;

            public String getApprovePerson() {
                return approvePerson;
            }

            public void setApprovePerson(String approvePerson) {
                this.approvePerson = approvePerson;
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
