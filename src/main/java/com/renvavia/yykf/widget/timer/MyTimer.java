package com.renvavia.yykf.widget.timer;

import android.os.CountDownTimer;

/**
 * Countdown on the main thread that reports the whole seconds left on every tick, e.g. a
 * (60000, 1000) timer reports 60, 59, ... and then calls onComplete.
 */
public abstract class MyTimer extends CountDownTimer {

    public MyTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        onCurrentTime(Math.round(millisUntilFinished / 1000.0));
    }

    @Override
    public final void onFinish() {
        onComplete();
    }

    /** Seconds left, rounded. */
    public abstract void onCurrentTime(long sec);

    public abstract void onComplete();
}
