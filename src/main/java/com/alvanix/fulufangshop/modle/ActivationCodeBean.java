/*
 * Holds one list response: a success flag, an int total and a list of row objects, where each row
 * is a flat set of commodity and grade fields with one getter and one setter per field. No method
 * computes anything. Every getter returns its stored field and every setter overwrites it, so an
 * instance is filled field by field and then read back in any order. Unset fields keep Java
 * defaults: false for success, 0 for ints, 0.0 for doubles, and null for Strings and for the rows
 * list. Nothing checks that total agrees with the size of rows, so the two can disagree.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * The outer wrapper's three fields are independent, so setting one never updates another; for
 * example, setRows does not change total or success.
 */
public class ActivationCodeBean {
    private boolean success;
    /**
     * Stored apart from rows, so calling setRows with a three-element list still leaves total at 0
     * until setTotal is called.
     */
    private int total;
    /**
     * Stays null until setRows runs, so iterating getRows() on a fresh instance fails with a
     * NullPointerException instead of looping zero times.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes the contents this object reports.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here; passing null puts the field back to its unset state.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the list. Being static, it can be built without an outer instance and holds no
     * link back to the wrapper whose list contains it.
     */
    public static class RowsBean {
        /**
         * Accessor names repeat the field name exactly after get or set, so GRADE_NAME pairs with
         * getGRADE_NAME and setGRADE_NAME, and a rename has to touch all three to keep the pair
         * matching.
         */
        private String GRADE_NAME;
        private String GRADE_UP_NAME;
        private String DELETE_NAME;
        /**
         * An int, so an unset value reads as 0, and 0 cannot be told apart from an id that was
         * really set to 0.
         */
        private int GRADE_UP_ID;
        private String COMMODITY_ACTIVATE_IS_NAME;
        /**
         * Stands beside COMMODITY_INTEGRAL_1 to _3 further down; each is a separate int that
         * defaults to 0, and none is computed from the others.
         */
        private int COMMODITY_INTEGRAL;
        private int COMMODITY_NUM;
        /**
         * Also an int defaulting to 0; no uniqueness across rows is kept here, so two rows in the
         * same list may carry the same value.
         */
        private int COMMODITY_ID;
        private String COMMODITY_NAME;
        private String COMMODITY_IMG;
        private String COMMODITY_IMGS;
        private String COMMODITY_MS;
        private String COMMODITY_FW_TS;
        /**
         * The three COMMODITY_MONEY values are doubles that default to 0.0; the setters store
         * whatever they get, with no rounding and no sign or range check.
         */
        private double COMMODITY_MONEY_PT1;
        private double COMMODITY_MONEY_YJ;
        private double COMMODITY_MONEY_CB;
        /**
         * Plain String with no fixed set of values enforced, so any text or null can be stored;
         * the same holds for COMMODITY_ZT.
         */
        private String DELETE_ZT;
        private int COMMODITY_SELL_NUM;
        private String COMMODITY_ZT;
        private String COMMODITY_BIGIMG;
        /**
         * Set on its own and never matched against GRADE_NAME, so the id and the name can refer to
         * different things if the setters are fed inconsistent values.
         */
        private int GRADE_ID;
        /**
         * The start and end values are Strings, not date types, so this class does no parsing, no
         * format check and no check that one comes before the other.
         */
        private String COMMODITY_DATE_S;
        private String COMMODITY_DATE_E;
        private String COMMODITY_JJ;
        private String COMMODITY_CD;
        private int COMMODITY_OVER_NUM;
        private String COMMODITY_URL;
        private int COMMODITY_SHORT;
        /**
         * Eight backup amounts, three YJE and five JE, are kept as numbered fields instead of an
         * array; each has its own accessor, so adding another means adding a field, a getter and a
         * setter.
         */
        private double COMMODITY_BAK_YJE_1;
        private double COMMODITY_BAK_YJE_2;
        private double COMMODITY_BAK_YJE_3;
        private double COMMODITY_BAK_JE_1;
        private double COMMODITY_BAK_JE_2;
        private double COMMODITY_BAK_JE_3;
        private double COMMODITY_BAK_JE_4;
        private double COMMODITY_BAK_JE_5;
        private int COMMODITY_SEND_NUM;
        /**
         * Set separately from COMMODITY_ACTIVATE_IS_NAME, and nothing keeps the two in step.
         */
        private String COMMODITY_ACTIVATE_IS;
        private int COMMODITY_INTEGRAL_1;
        private int COMMODITY_INTEGRAL_2;
        private int COMMODITY_INTEGRAL_3;

        public String getGRADE_NAME() {
            return GRADE_NAME;
        }

        public void setGRADE_NAME(String GRADE_NAME) {
            this.GRADE_NAME = GRADE_NAME;
        }

        public String getGRADE_UP_NAME() {
            return GRADE_UP_NAME;
        }

        public void setGRADE_UP_NAME(String GRADE_UP_NAME) {
            this.GRADE_UP_NAME = GRADE_UP_NAME;
        }

        public String getDELETE_NAME() {
            return DELETE_NAME;
        }

        public void setDELETE_NAME(String DELETE_NAME) {
            this.DELETE_NAME = DELETE_NAME;
        }

        public int getGRADE_UP_ID() {
            return GRADE_UP_ID;
        }

        public void setGRADE_UP_ID(int GRADE_UP_ID) {
            this.GRADE_UP_ID = GRADE_UP_ID;
        }

        public String getCOMMODITY_ACTIVATE_IS_NAME() {
            return COMMODITY_ACTIVATE_IS_NAME;
        }

        public void setCOMMODITY_ACTIVATE_IS_NAME(String COMMODITY_ACTIVATE_IS_NAME) {
            this.COMMODITY_ACTIVATE_IS_NAME = COMMODITY_ACTIVATE_IS_NAME;
        }

        public int getCOMMODITY_INTEGRAL() {
            return COMMODITY_INTEGRAL;
        }

        public void setCOMMODITY_INTEGRAL(int COMMODITY_INTEGRAL) {
            this.COMMODITY_INTEGRAL = COMMODITY_INTEGRAL;
        }

        public int getCOMMODITY_NUM() {
            return COMMODITY_NUM;
        }

        public void setCOMMODITY_NUM(int COMMODITY_NUM) {
            this.COMMODITY_NUM = COMMODITY_NUM;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public String getCOMMODITY_NAME() {
            return COMMODITY_NAME;
        }

        public void setCOMMODITY_NAME(String COMMODITY_NAME) {
            this.COMMODITY_NAME = COMMODITY_NAME;
        }

        public String getCOMMODITY_IMG() {
            return COMMODITY_IMG;
        }

        public void setCOMMODITY_IMG(String COMMODITY_IMG) {
            this.COMMODITY_IMG = COMMODITY_IMG;
        }

        public String getCOMMODITY_IMGS() {
            return COMMODITY_IMGS;
        }

        public void setCOMMODITY_IMGS(String COMMODITY_IMGS) {
            this.COMMODITY_IMGS = COMMODITY_IMGS;
        }

        public String getCOMMODITY_MS() {
            return COMMODITY_MS;
        }

        public void setCOMMODITY_MS(String COMMODITY_MS) {
            this.COMMODITY_MS = COMMODITY_MS;
        }

        public String getCOMMODITY_FW_TS() {
            return COMMODITY_FW_TS;
        }

        public void setCOMMODITY_FW_TS(String COMMODITY_FW_TS) {
            this.COMMODITY_FW_TS = COMMODITY_FW_TS;
        }

        public double getCOMMODITY_MONEY_PT1() {
            return COMMODITY_MONEY_PT1;
        }

        public void setCOMMODITY_MONEY_PT1(double COMMODITY_MONEY_PT1) {
            this.COMMODITY_MONEY_PT1 = COMMODITY_MONEY_PT1;
        }

        public double getCOMMODITY_MONEY_YJ() {
            return COMMODITY_MONEY_YJ;
        }

        public void setCOMMODITY_MONEY_YJ(double COMMODITY_MONEY_YJ) {
            this.COMMODITY_MONEY_YJ = COMMODITY_MONEY_YJ;
        }

        public double getCOMMODITY_MONEY_CB() {
            return COMMODITY_MONEY_CB;
        }

        public void setCOMMODITY_MONEY_CB(double COMMODITY_MONEY_CB) {
            this.COMMODITY_MONEY_CB = COMMODITY_MONEY_CB;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getCOMMODITY_SELL_NUM() {
            return COMMODITY_SELL_NUM;
        }

        public void setCOMMODITY_SELL_NUM(int COMMODITY_SELL_NUM) {
            this.COMMODITY_SELL_NUM = COMMODITY_SELL_NUM;
        }

        public String getCOMMODITY_ZT() {
            return COMMODITY_ZT;
        }

        public void setCOMMODITY_ZT(String COMMODITY_ZT) {
            this.COMMODITY_ZT = COMMODITY_ZT;
        }

        public String getCOMMODITY_BIGIMG() {
            return COMMODITY_BIGIMG;
        }

        public void setCOMMODITY_BIGIMG(String COMMODITY_BIGIMG) {
            this.COMMODITY_BIGIMG = COMMODITY_BIGIMG;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public String getCOMMODITY_DATE_S() {
            return COMMODITY_DATE_S;
        }

        public void setCOMMODITY_DATE_S(String COMMODITY_DATE_S) {
            this.COMMODITY_DATE_S = COMMODITY_DATE_S;
        }

        public String getCOMMODITY_DATE_E() {
            return COMMODITY_DATE_E;
        }

        public void setCOMMODITY_DATE_E(String COMMODITY_DATE_E) {
            this.COMMODITY_DATE_E = COMMODITY_DATE_E;
        }

        public String getCOMMODITY_JJ() {
            return COMMODITY_JJ;
        }

        public void setCOMMODITY_JJ(String COMMODITY_JJ) {
            this.COMMODITY_JJ = COMMODITY_JJ;
        }

        public String getCOMMODITY_CD() {
            return COMMODITY_CD;
        }

        public void setCOMMODITY_CD(String COMMODITY_CD) {
            this.COMMODITY_CD = COMMODITY_CD;
        }

        public int getCOMMODITY_OVER_NUM() {
            return COMMODITY_OVER_NUM;
        }

        public void setCOMMODITY_OVER_NUM(int COMMODITY_OVER_NUM) {
            this.COMMODITY_OVER_NUM = COMMODITY_OVER_NUM;
        }

        public String getCOMMODITY_URL() {
            return COMMODITY_URL;
        }

        public void setCOMMODITY_URL(String COMMODITY_URL) {
            this.COMMODITY_URL = COMMODITY_URL;
        }

        public int getCOMMODITY_SHORT() {
            return COMMODITY_SHORT;
        }

        public void setCOMMODITY_SHORT(int COMMODITY_SHORT) {
            this.COMMODITY_SHORT = COMMODITY_SHORT;
        }

        public double getCOMMODITY_BAK_YJE_1() {
            return COMMODITY_BAK_YJE_1;
        }

        public void setCOMMODITY_BAK_YJE_1(double COMMODITY_BAK_YJE_1) {
            this.COMMODITY_BAK_YJE_1 = COMMODITY_BAK_YJE_1;
        }

        public double getCOMMODITY_BAK_YJE_2() {
            return COMMODITY_BAK_YJE_2;
        }

        public void setCOMMODITY_BAK_YJE_2(double COMMODITY_BAK_YJE_2) {
            this.COMMODITY_BAK_YJE_2 = COMMODITY_BAK_YJE_2;
        }

        public double getCOMMODITY_BAK_YJE_3() {
            return COMMODITY_BAK_YJE_3;
        }

        public void setCOMMODITY_BAK_YJE_3(double COMMODITY_BAK_YJE_3) {
            this.COMMODITY_BAK_YJE_3 = COMMODITY_BAK_YJE_3;
        }

        public double getCOMMODITY_BAK_JE_1() {
            return COMMODITY_BAK_JE_1;
        }

        public void setCOMMODITY_BAK_JE_1(double COMMODITY_BAK_JE_1) {
            this.COMMODITY_BAK_JE_1 = COMMODITY_BAK_JE_1;
        }

        public double getCOMMODITY_BAK_JE_2() {
            return COMMODITY_BAK_JE_2;
        }

        public void setCOMMODITY_BAK_JE_2(double COMMODITY_BAK_JE_2) {
            this.COMMODITY_BAK_JE_2 = COMMODITY_BAK_JE_2;
        }

        public double getCOMMODITY_BAK_JE_3() {
            return COMMODITY_BAK_JE_3;
        }

        public void setCOMMODITY_BAK_JE_3(double COMMODITY_BAK_JE_3) {
            this.COMMODITY_BAK_JE_3 = COMMODITY_BAK_JE_3;
        }

        public double getCOMMODITY_BAK_JE_4() {
            return COMMODITY_BAK_JE_4;
        }

        public void setCOMMODITY_BAK_JE_4(double COMMODITY_BAK_JE_4) {
            this.COMMODITY_BAK_JE_4 = COMMODITY_BAK_JE_4;
        }

        public double getCOMMODITY_BAK_JE_5() {
            return COMMODITY_BAK_JE_5;
        }

        public void setCOMMODITY_BAK_JE_5(double COMMODITY_BAK_JE_5) {
            this.COMMODITY_BAK_JE_5 = COMMODITY_BAK_JE_5;
        }

        public int getCOMMODITY_SEND_NUM() {
            return COMMODITY_SEND_NUM;
        }

        public void setCOMMODITY_SEND_NUM(int COMMODITY_SEND_NUM) {
            this.COMMODITY_SEND_NUM = COMMODITY_SEND_NUM;
        }

        public String getCOMMODITY_ACTIVATE_IS() {
            return COMMODITY_ACTIVATE_IS;
        }

        public void setCOMMODITY_ACTIVATE_IS(String COMMODITY_ACTIVATE_IS) {
            this.COMMODITY_ACTIVATE_IS = COMMODITY_ACTIVATE_IS;
        }

        public int getCOMMODITY_INTEGRAL_1() {
            return COMMODITY_INTEGRAL_1;
        }

        public void setCOMMODITY_INTEGRAL_1(int COMMODITY_INTEGRAL_1) {
            this.COMMODITY_INTEGRAL_1 = COMMODITY_INTEGRAL_1;
        }

        public int getCOMMODITY_INTEGRAL_2() {
            return COMMODITY_INTEGRAL_2;
        }

        public void setCOMMODITY_INTEGRAL_2(int COMMODITY_INTEGRAL_2) {
            this.COMMODITY_INTEGRAL_2 = COMMODITY_INTEGRAL_2;
        }

        public int getCOMMODITY_INTEGRAL_3() {
            return COMMODITY_INTEGRAL_3;
        }

        public void setCOMMODITY_INTEGRAL_3(int COMMODITY_INTEGRAL_3) {
            this.COMMODITY_INTEGRAL_3 = COMMODITY_INTEGRAL_3;
        }
    }
}
