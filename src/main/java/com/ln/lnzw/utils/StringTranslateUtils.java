package com.ln.lnzw.utils;

/** Readable text of the state codes of consultations and complaints. */
public class StringTranslateUtils {

    public static String getApplyState(String state) {
        if ("0".equals(state)) {
            return "未受理";
        } else if ("1".equals(state)) {
            return "待回复";
        } else if ("2".equals(state)) {
            return "已回复";
        }
        return state == null ? "" : state;
    }
}
