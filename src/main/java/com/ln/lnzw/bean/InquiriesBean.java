/*
 * Holds the reply to a progress query: code and msg, and a ResultBean with the application number,
 * item title, accepting department, status and apply time. Both classes override toString to print
 * every field, which makes a logged reply readable.
 */
package com.ln.lnzw.bean;

/**
 * Progress of one application; result is null when the number is unknown.
 */
public class InquiriesBean {

    private String code;
    private String msg;
    /**
     * Check for null before calling its getters; in that case only the envelope fields are set.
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

    @Override
    public String toString() {
        // Concatenation calls result's toString or prints "null"; code "200", msg "ok" and no
        // result give InquiriesBean{code='200', msg='ok', result=null}.
        return "InquiriesBean{" + "code='" + code + '\''
            + ", msg='" + msg + '\''
            + ", result=" + result
            + '}';
    }

    public static class ResultBean {

        private String applyNo;
        private String itemTitle;
        private String acceptDept;
        /**
         * The status as text, exactly as set; nothing here maps it to states.
         */
        private String acceptStatus;
        private String applyTime;

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getAcceptDept() {
            return acceptDept;
        }

        public void setAcceptDept(String acceptDept) {
            this.acceptDept = acceptDept;
        }

        public String getAcceptStatus() {
            return acceptStatus;
        }

        public void setAcceptStatus(String acceptStatus) {
            this.acceptStatus = acceptStatus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        @Override
        public String toString() {
            // Each field prints in single quotes and a null one as 'null'; with only applyNo "A1"
            // set this gives ResultBean{applyNo='A1', itemTitle='null', ...}.
            return "ResultBean{" + "applyNo='" + applyNo + '\''
                + ", itemTitle='" + itemTitle + '\''
                + ", acceptDept='" + acceptDept + '\''
                + ", acceptStatus='" + acceptStatus + '\''
                + ", applyTime='" + applyTime + '\''
                + '}';
        }
    }
}
