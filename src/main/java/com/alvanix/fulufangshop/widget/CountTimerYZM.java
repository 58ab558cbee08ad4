package com.alvanix.fulufangshop.widget;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * SMS code countdown on the "get code" button: the button is disabled and shows the seconds left
 * ("59秒"); at the end it gets its text back from the string resource and is enabled again.
 */
public class CountTimerYZM extends CountDownTimer {

    private final Button mButton;
    private final int mTextRes;

    public CountTimerYZM(long millisInFuture, long countDownInterval, Button button, int textRes) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mTextRes = textRes;
        // The button is disabled when the timer is built, not on start(). Only onFinish enables
        // it, so a timer that is never started or is cancelled leaves it disabled.
        mButton.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 59 999 ms shows "59秒", and the last second shows "0秒".
        mButton.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mButton.setText(mTextRes);
        mButton.setEnabled(true);
    }
}
