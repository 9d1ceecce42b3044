/*
 * One page of material folders in the common envelope; result holds a list of ListBean entries,
 * each a folder name and its uuid.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * One page of the user's material folders.
 */
public class MaterialDirBean {

    private String code;
    private String msg;
    /**
     * Null until set; check it before calling getList().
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

        /**
         * Null until setList is called.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * dirName has a setter but dirUuid does not, so callers can change only the name.
             */
            private String dirName;
            private String dirUuid;

            public String getDirUuid() {
                return dirUuid;
            }

            public String getDirName() {
                return dirName;
            }

            public void setDirName(String dirName) {
                this.dirName = dirName;
            }
        }
    }
}
