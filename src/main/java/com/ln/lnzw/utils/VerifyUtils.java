/*
 * Validates a code in two steps: the regex fixes the length at 18 and the alphabet to the letters
 * in CHARS, and then the first 17 characters, each weighted by its index in CHARS, give a check
 * index that must match the last character.
 */
package com.ln.lnzw.utils;

/** Unified social credit code check (GB 32100-2015): 18 characters and the check character. */
public class VerifyUtils {

    private static final String CHARS = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    private static final int[] WEIGHTS = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};

    public static boolean CheckCreditCode(String code) {
        if (code == null || !code.matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += CHARS.indexOf(code.charAt(i)) * WEIGHTS[i];
        }
        // For example, sum % 31 == 5 gives index 26, which is 'T', and a remainder of 0 gives '0';
        // because the regex admits only letters in CHARS, indexOf never returns -1 above.
        int check = (31 - sum % 31) % 31;
        return CHARS.charAt(check) == code.charAt(17);
    }
}
