/*
 * Wraps a complaint-detail result: msg and code sit beside a nested ResultBean that carries the
 * complaint itself, and both levels override toString for printing. The outer toString embeds the
 * result's own toString, so one printed wrapper shows every result field as well. Neither class is
 * Serializable, unlike ComplaintBean, and neither declares a constructor, so both start with null
 * references and a code of zero.
 */
package com.ln.lnzw.bean;

import java.util.List;

public class ComplaintDetailBean {

    private String msg;
    private ResultBean result;
    /**
     * Primitive int, so it reads 0 until setCode runs, and a code that was never set cannot be
     * told apart from a real 0.
     */
    private int code;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * String concatenation turns a null msg or result into the text null instead of throwing; a
     * non-null result contributes the output of ResultBean.toString.
     */
    @Override
    public String toString() {
        return "ComplaintDetailBean{" +
                "msg='" + msg + '\'' +
                ", result=" + result +
                ", code=" + code +
                '}';
    }

    /**
     * Static nested class, so unlike ComplaintBean.AnswersBean it needs no enclosing instance and
     * can be created as new ComplaintDetailBean.ResultBean().
     */
    public static class ResultBean {

        /**
         * Every field except replys is a String, including applyCreateTime and applyRunnumber, and
         * this class does no parsing or validation of any of them.
         */
        private String id;
        private String applySearchNumber;
        private String applyUsername;
        private String applyIdcard;
        private String applyTelephone;
        private String applyEmail;
        private String applyAdress;
        private String applyDepartmentName;
        private String applyDepartmentId;
        private String applyRunnumber;
        private String applyTitle;
        private String applyContent;
        private String applyCreateTime;
        private String applyType;
        private String standy;
        private String applyCreateState;
        private String applyUseruuid;
        /**
         * Wildcard element type: a reader must cast each element to use it, and nothing except
         * null can be added to the list through this reference.
         */
        private List<?> replys;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplySearchNumber() {
            return applySearchNumber;
        }

        public void setApplySearchNumber(String applySearchNumber) {
            this.applySearchNumber = applySearchNumber;
        }

        public String getApplyUsername() {
            return applyUsername;
        }

        public void setApplyUsername(String applyUsername) {
            this.applyUsername = applyUsername;
        }

        public String getApplyIdcard() {
            return applyIdcard;
        }

        public void setApplyIdcard(String applyIdcard) {
            this.applyIdcard = applyIdcard;
        }

        public String getApplyTelephone() {
            return applyTelephone;
        }

        public void setApplyTelephone(String applyTelephone) {
            this.applyTelephone = applyTelephone;
        }

        public String getApplyEmail() {
            return applyEmail;
        }

        public void setApplyEmail(String applyEmail) {
            this.applyEmail = applyEmail;
        }

        public String getApplyAdress() {
            return applyAdress;
        }

        public void setApplyAdress(String applyAdress) {
            this.applyAdress = applyAdress;
        }

        public String getApplyDepartmentName() {
            return applyDepartmentName;
        }

        public void setApplyDepartmentName(String applyDepartmentName) {
            this.applyDepartmentName = applyDepartmentName;
        }

        public String getApplyDepartmentId() {
            return applyDepartmentId;
        }

        public void setApplyDepartmentId(String applyDepartmentId) {
            this.applyDepartmentId = applyDepartmentId;
        }

        public String getApplyRunnumber() {
            return applyRunnumber;
        }

        public void setApplyRunnumber(String applyRunnumber) {
            this.applyRunnumber = applyRunnumber;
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

        public String getApplyCreateTime() {
            return applyCreateTime;
        }

        public void setApplyCreateTime(String applyCreateTime) {
            this.applyCreateTime = applyCreateTime;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getStandy() {
            return standy;
        }

        public void setStandy(String standy) {
            this.standy = standy;
        }

        public String getApplyCreateState() {
            return applyCreateState;
        }

        public void setApplyCreateState(String applyCreateState) {
            this.applyCreateState = applyCreateState;
        }

        public String getApplyUseruuid() {
            return applyUseruuid;
        }

        public void setApplyUseruuid(String applyUseruuid) {
            this.applyUseruuid = applyUseruuid;
        }

        public List<?> getReplys() {
            return replys;
        }

        public void setReplys(List<?> replys) {
            this.replys = replys;
        }

        /**
         * Prints all eighteen fields in declaration order; each of the seventeen strings is
         * wrapped in single quotes, so a null one shows as id='null', while replys is printed
         * unquoted through the list's own toString, or as replys=null.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", applySearchNumber='" + applySearchNumber + '\'' +
                    ", applyUsername='" + applyUsername + '\'' +
                    ", applyIdcard='" + applyIdcard + '\'' +
                    ", applyTelephone='" + applyTelephone + '\'' +
                    ", applyEmail='" + applyEmail + '\'' +
                    ", applyAdress='" + applyAdress + '\'' +
                    ", applyDepartmentName='" + applyDepartmentName + '\'' +
                    ", applyDepartmentId='" + applyDepartmentId + '\'' +
                    ", applyRunnumber='" + applyRunnumber + '\'' +
                    ", applyTitle='" + applyTitle + '\'' +
                    ", applyContent='" + applyContent + '\'' +
                    ", applyCreateTime='" + applyCreateTime + '\'' +
                    ", applyType='" + applyType + '\'' +
                    ", standy='" + standy + '\'' +
                    ", applyCreateState='" + applyCreateState + '\'' +
                    ", applyUseruuid='" + applyUseruuid + '\'' +
                    ", replys=" + replys +
                    '}';
        }

    }
}
