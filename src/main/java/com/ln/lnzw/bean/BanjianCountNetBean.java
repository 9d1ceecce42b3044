/*
 * Holds a reply made of a String code, a String msg and a nested ResultBean of seven int counters,
 * each filled and read only through its setter and getter. Nothing is computed or checked, so
 * every value is returned exactly as it was last set.
 */
package com.ln.lnzw.bean;

public class BanjianCountNetBean {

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
     * Static nested class, so it can be created without an outer instance. All seven counters
     * start at 0, so an unset counter cannot be told apart from a real zero. wdsqAll is not
     * recomputed from the other six when they change.
     */
    public static class ResultBean {

        private int wdsqAll;
        private int wdsqdsh;
        private int wdsqbypz;
        private int wdsqYpz;
        private int wdsqzzbl;
        private int wdsqBzcl;
        private int wdsqWtj;

        public int getWdsqAll() {
            return wdsqAll;
        }

        public void setWdsqAll(int wdsqAll) {
            this.wdsqAll = wdsqAll;
        }

        public int getWdsqdsh() {
            return wdsqdsh;
        }

        public void setWdsqdsh(int wdsqdsh) {
            this.wdsqdsh = wdsqdsh;
        }

        public int getWdsqbypz() {
            return wdsqbypz;
        }

        public void setWdsqbypz(int wdsqbypz) {
            this.wdsqbypz = wdsqbypz;
        }

        public int getWdsqYpz() {
            return wdsqYpz;
        }

        public void setWdsqYpz(int wdsqYpz) {
            this.wdsqYpz = wdsqYpz;
        }

        public int getWdsqzzbl() {
            return wdsqzzbl;
        }

        public void setWdsqzzbl(int wdsqzzbl) {
            this.wdsqzzbl = wdsqzzbl;
        }

        public int getWdsqBzcl() {
            return wdsqBzcl;
        }

        public void setWdsqBzcl(int wdsqBzcl) {
            this.wdsqBzcl = wdsqBzcl;
        }

        public int getWdsqWtj() {
            return wdsqWtj;
        }

        public void setWdsqWtj(int wdsqWtj) {
            this.wdsqWtj = wdsqWtj;
        }
    }
}
