package com.alvanix.fulufangshop.widget;

import android.widget.Button;

/**
 * SMS code countdown of the company screens; works as CountTimerYZM.
 */
public class CountTimerCompanyYZM extends CountTimerYZM {

    /**
     * Adds no behaviour; every argument goes to CountTimerYZM unchanged.
     */
    public CountTimerCompanyYZM(long millisInFuture, long countDownInterval, Button button, int textRes) {
        super(millisInFuture, countDownInterval, button, textRes);
    }
}
