/*
 * Carries a single flat reply with no row list: a success flag, an int MONEY_TOTAL_SIX, an
 * unparsed date string and a double MONEY_IN_JE, each read and written only through its own
 * accessor, with false, 0, null and 0.0 as the values of anything never set.
 */
package com.alvanix.fulufangshop.modle;

public class CompanyCaiWuBean {

    private boolean success;
    private int MONEY_TOTAL_SIX;
    private String MONEY_IN_DATE;
    private double MONEY_IN_JE;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getMONEY_TOTAL_SIX() {
        return MONEY_TOTAL_SIX;
    }

    public void setMONEY_TOTAL_SIX(int MONEY_TOTAL_SIX) {
        this.MONEY_TOTAL_SIX = MONEY_TOTAL_SIX;
    }

    public String getMONEY_IN_DATE() {
        return MONEY_IN_DATE;
    }

    public void setMONEY_IN_DATE(String MONEY_IN_DATE) {
        this.MONEY_IN_DATE = MONEY_IN_DATE;
    }

    public double getMONEY_IN_JE() {
        return MONEY_IN_JE;
    }

    public void setMONEY_IN_JE(double MONEY_IN_JE) {
        this.MONEY_IN_JE = MONEY_IN_JE;
    }
}
