/*
 * Serializable record of one complaint and its replies. Five string fields describe the complaint,
 * and replys holds AnswersBean objects, each carrying one reply's content and person. No
 * constructor is declared, so an instance starts with every field null and is filled through
 * setters.
 */
package com.ln.lnzw.bean;

import java.io.Serializable;
import java.util.List;

public class ComplaintBean implements Serializable {

    private String applyCreateTime;
    private String applyDepartmentName;
    private String applyType;
    private String applyTitle;
    private String applyContent;
    /**
     * The list itself is stored and returned, not a copy, so a caller that changes it after
     * setReplys changes this bean's replies too; a null list is kept as null.
     */
    private List<AnswersBean> replys;

    public String getApplyCreateTime() {
        return applyCreateTime;
    }

    public void setApplyCreateTime(String applyCreateTime) {
        this.applyCreateTime = applyCreateTime;
    }

    public String getApplyDepartmentName() {
        return applyDepartmentName;
    }

    public void setApplyDepartmentName(String applyDepartmentName) {
        this.applyDepartmentName = applyDepartmentName;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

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

    public List<AnswersBean> getReplys() {
        return replys;
    }

    public void setReplys(List<AnswersBean> replys) {
        this.replys = replys;
    }


    /**
     * Non-static inner class, so every instance is bound to an enclosing ComplaintBean and,
     * outside it, is created as outer.new AnswersBean(); serializing one also writes that
     * enclosing instance.
     */
    public  class AnswersBean implements Serializable{

        private String approveContent;
        private String approvePerson;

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
