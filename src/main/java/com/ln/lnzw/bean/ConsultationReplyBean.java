/*
 * One page of consultations in the common envelope: result holds totalCount, pageSize and the list
 * for this page. Each ListBean carries an id, title, content, process name and a replys list. Its
 * ReplysBean entries hold only approveContent.
 */
package com.ln.lnzw.bean;

import java.util.List;

/**
 * One page of the published consultations and their replies.
 */
public class ConsultationReplyBean {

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

    public static class ResultBean {

        /**
         * The int fields default to 0 when never set, so a missing count reads as zero rather than
         * null.
         */
        private int totalCount;
        /**
         * If totalCount counts all entries and pageSize the entries per page, 45 and 10 give five
         * pages by ceiling division, the last holding five; a pageSize of 0 must be checked before
         * dividing.
         */
        private int pageSize;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The only identifying field in each entry, held as a string.
             */
            private String id;
            private String applyTitle;
            private String applyContent;
            private String applyProcessName;
            /**
             * Null until set; an entry with no answers may hold either a null list or an empty
             * one.
             */
            private List<ReplysBean> replys;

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

            public String getApplyContent() {
                return applyContent;
            }

            public void setApplyContent(String applyContent) {
                this.applyContent = applyContent;
            }

            public String getApplyProcessName() {
                return applyProcessName;
            }

            public void setApplyProcessName(String applyProcessName) {
                this.applyProcessName = applyProcessName;
            }

            public List<ReplysBean> getReplys() {
                return replys;
            }

            public void setReplys(List<ReplysBean> replys) {
                this.replys = replys;
            }

            /**
             * A reduced reply with only approveContent, so this view offers no approver or time.
             */
            public static class ReplysBean {

                private String approveContent;

                public String getApproveContent() {
                    return approveContent;
                }

                public void setApproveContent(String approveContent) {
                    this.approveContent = approveContent;
                }
            }
        }
    }
}
