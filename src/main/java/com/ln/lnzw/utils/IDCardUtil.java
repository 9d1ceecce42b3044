/*
 * Checks the form of an ID number. A 15-digit number needs a known region prefix and a valid
 * 19yyMMdd birth date; an 18-character one also needs its weighted check character to match.
 */
package com.ln.lnzw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Mainland-China resident ID number check (GB 11643): 18 characters, region, birth date, check digit; or the old 15 digits. */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * Each code is wrapped in commas and searched for as ",xx,", so only whole entries match.
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("\\d{15}")) {
            // The old form carries a two-digit year, so "19" is put in front; for example, 800101
            // becomes 19800101.
            return PROVINCES.contains("," + id.substring(0, 2) + ",") && isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dXx]") || !PROVINCES.contains("," + id.substring(0, 2) + ",")
                || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits mod 11 picks the expected last character; for
        // example, a remainder of 2 requires X, in lower or upper case.
        return CHECK[sum % 11] == Character.toUpperCase(id.charAt(17));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Non-lenient parsing rejects dates such as 19990230; dates in the future or before
            // 18000101 also fail, the latter by plain text comparison of the eight digits.
            return date.getTime() <= System.currentTimeMillis() && yyyyMMdd.compareTo("18000101") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
