package com.ln.lnzw.utils;

/** The platform count-down timer, under the name the screens extend. */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
