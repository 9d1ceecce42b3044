/*
 * Wraps a reply about a user suggestion as a code, a message and one nested ResultBean holding the
 * submission. ResultBean keeps thirteen fields as Strings and four as Object: applyProcessName,
 * itemCode, applyDepartmentId and replys. Those four can hold any kind of value, so a caller has
 * to check the runtime type before casting. Both classes have only getters, setters and a
 * toString; the outer toString includes the ResultBean's, so one call prints every field.
 */
package com.ln.lnzw.bean;

public class UserSuggestionBean {

    /**
     * code and msg are plain text that nothing here checks or interprets, so a reply with a null
     * result is held as it is.
     */
    private String code;
    private String msg;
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
     * A null result is appended as "null" by string concatenation rather than causing an
     * exception.
     */
    @Override
    public String toString() {
        return "UserSuggestionBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * This is a static nested class, so it can be built and passed on without a UserSuggestionBean
     * and keeps no reference to one.
     */
    public static class ResultBean {

        /**
         * Declared as Object, so its setter accepts any value and its getter returns it uncast.
         * For example, reading itemCode as a String needs an instanceof check, or String.valueOf,
         * which turns a null into "null".
         */
        private Object applyProcessName;
        private Object itemCode;
        private String applyContent;
        private String applyTelephone;
        private String applyAdress;
        private Object applyDepartmentId;
        private String applyIdcard;
        private String applyUsername;
        /**
         * replys is an Object rather than a typed list, so a caller must inspect its runtime type
         * before treating it as a collection of replies.
         */
        private Object replys;
        private String applySearchNumber;
        private String standy;
        /**
         * applyCreateState and applyCreateTime are text: states are compared as strings, and times
         * are not parsed here.
         */
        private String applyCreateState;
        private String applyCreateTime;
        private String applyEmail;
        private String id;
        private String applyTitle;
        private String applyUseruuid;

        /**
         * Prints all seventeen fields in an order of its own, with the four Object fields unquoted
         * and the rest quoted. The output includes applyIdcard, applyTelephone and applyEmail, so
         * anything that logs the result writes those values out.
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
                    ", applyDepartmentId=" + applyDepartmentId +
                    ", itemCode=" + itemCode +
                    ", applyProcessName=" + applyProcessName +
                    ", applyTitle='" + applyTitle + '\'' +
                    ", applyContent='" + applyContent + '\'' +
                    ", applyCreateTime='" + applyCreateTime + '\'' +
                    ", standy='" + standy + '\'' +
                    ", applyCreateState='" + applyCreateState + '\'' +
                    ", applyUseruuid='" + applyUseruuid + '\'' +
                    ", replys=" + replys +
                    '}';
        }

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

        public Object getApplyDepartmentId() {
            return applyDepartmentId;
        }

        public void setApplyDepartmentId(Object applyDepartmentId) {
            this.applyDepartmentId = applyDepartmentId;
        }

        public Object getItemCode() {
            return itemCode;
        }

        public void setItemCode(Object itemCode) {
            this.itemCode = itemCode;
        }

        public Object getApplyProcessName() {
            return applyProcessName;
        }

        public void setApplyProcessName(Object applyProcessName) {
            this.applyProcessName = applyProcessName;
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

        /**
         * Returns the stored reference itself, so any change a caller makes to a mutable reply
         * object shows through this bean.
         */
        public Object getReplys() {
            return replys;
        }

        public void setReplys(Object replys) {
            this.replys = replys;
        }
    }
}
