/*
 * Wraps a statistics reply as a code, a message and a nested ResultBean of eight counters and
 * ratios. All values are Strings, so numbers and percentages are stored exactly as given. A caller
 * must parse them, handling null and non-numeric text, before doing arithmetic. The outer toString
 * calls into ResultBean's toString, so one call prints the whole tree.
 */
package com.ln.lnzw.bean;

public class StatisticsBean {

    /**
     * code is text, so success checks compare strings; nothing here defines which code means
     * success.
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
     * result is appended by string concatenation, so a null result prints as "null" instead of
     * throwing.
     */
    @Override
    public String toString() {
        return "StatisticsBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * This is a static nested class, so it can be created without a StatisticsBean instance and
     * holds no reference to one.
     */
    public static class ResultBean {

        private String totalFinish;
        /**
         * Nothing here computes the two ratio fields from the month and total counters; every
         * value is stored as given.
         */
        private String declarationRatio;
        private String monthFinish;
        private String monthAppli;
        private String monthAccept;
        private String totalAccept;
        private String totalAppli;
        private String outsideworkRatio;

        /**
         * Prints fields in alphabetical order rather than declaration order, so a new field has to
         * be placed by name here to keep that order.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "declarationRatio='" + declarationRatio + '\'' +
                    ", monthAccept='" + monthAccept + '\'' +
                    ", monthAppli='" + monthAppli + '\'' +
                    ", monthFinish='" + monthFinish + '\'' +
                    ", outsideworkRatio='" + outsideworkRatio + '\'' +
                    ", totalAccept='" + totalAccept + '\'' +
                    ", totalAppli='" + totalAppli + '\'' +
                    ", totalFinish='" + totalFinish + '\'' +
                    '}';
        }

        public String getTotalFinish() {
            return totalFinish;
        }

        public void setTotalFinish(String totalFinish) {
            this.totalFinish = totalFinish;
        }

        public String getDeclarationRatio() {
            return declarationRatio;
        }

        public void setDeclarationRatio(String declarationRatio) {
            this.declarationRatio = declarationRatio;
        }

        public String getMonthFinish() {
            return monthFinish;
        }

        public void setMonthFinish(String monthFinish) {
            this.monthFinish = monthFinish;
        }

        public String getMonthAppli() {
            return monthAppli;
        }

        public void setMonthAppli(String monthAppli) {
            this.monthAppli = monthAppli;
        }

        public String getMonthAccept() {
            return monthAccept;
        }

        public void setMonthAccept(String monthAccept) {
            this.monthAccept = monthAccept;
        }

        public String getTotalAccept() {
            return totalAccept;
        }

        public void setTotalAccept(String totalAccept) {
            this.totalAccept = totalAccept;
        }

        public String getTotalAppli() {
            return totalAppli;
        }

        public void setTotalAppli(String totalAppli) {
            this.totalAppli = totalAppli;
        }

        public String getOutsideworkRatio() {
            return outsideworkRatio;
        }

        public void setOutsideworkRatio(String outsideworkRatio) {
            this.outsideworkRatio = outsideworkRatio;
        }
    }
}
