/*
 * Plain JUnit checks with fixed inputs for the ID-card number rule, the unified social credit code
 * rule and MD5Util. Each failing input is a valid one with a single property broken, as its line
 * comment says.
 */
package com.ln.lnzw.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VerifyRulesTest {

    @Test
    public void idCardNumbers() {
        assertTrue(IDCardUtil.isIDCard("11010519491231002X"));
        assertTrue(IDCardUtil.isIDCard("210102199003071233"));
        assertFalse(IDCardUtil.isIDCard("110105194912310021"));   // wrong check digit
        assertFalse(IDCardUtil.isIDCard("110105194902300020"));   // 30 February, check digit right
        assertFalse(IDCardUtil.isIDCard("11010519491231002"));    // too short
        assertFalse(IDCardUtil.isIDCard("990105194912310023"));   // no such region
    }

    @Test
    public void unifiedSocialCreditCodes() {
        assertTrue(VerifyUtils.CheckCreditCode("91350100M000100Y43"));
        assertTrue(VerifyUtils.CheckCreditCode("91210100MA0P4XY01N"));
        // The three failing codes come from the first valid code, changed only in the last
        // character, in length, or by putting the letter O in place of a digit 0.
        assertFalse(VerifyUtils.CheckCreditCode("91350100M000100Y44"));   // wrong check character
        assertFalse(VerifyUtils.CheckCreditCode("91350100M000100Y4"));    // 17 characters
        assertFalse(VerifyUtils.CheckCreditCode("91350100M0001O0Y43"));   // letter O is not used
    }

    @Test
    public void md5OfKnownInput() {
        // Both expectations are the widely published MD5 digests of these inputs, in lowercase
        // hex; the empty input must still give its digest.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.encrypt("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.encrypt(""));
    }
}
