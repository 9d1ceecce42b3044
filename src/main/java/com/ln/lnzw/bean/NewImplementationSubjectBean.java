/*
 * Carries a reply listing implementing departments, each a ResultBean pairing an id with a display
 * name, under the shared code and msg fields.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * Implementing departments (groupName shown, groupId its key).
 */
public class NewImplementationSubjectBean {

    private String code;
    private String msg;
    /**
     * A plain list here, unlike the page replies that nest a list inside a result object. It is
     * null until set, so callers check it before iterating.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String groupId;
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
