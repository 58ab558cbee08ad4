/*
 * Holds a list response: a success flag, an int total and a list of RowsBean records. Each row is
 * a flat record of Strings, ints and doubles, with one getter and one setter per field. Values
 * enter through the setters and leave through the getters unchanged, with no parsing, defaulting
 * or validation. Rows share no state, so fields may be set and read in any order.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * An unfilled instance reports success as false, total as 0 and rows as null.
 */
public class CommodityMSBean {

    private boolean success;
    /**
     * total is kept separately from rows, and nothing here makes it equal to rows.size().
     */
    private int total;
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
     * Returns the stored list itself, not a copy, so edits made through it change what this bean
     * holds.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the reference passed in, null included, with no copy taken.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * RowsBean is static, so rows can be built without an outer instance. Each accessor pair keeps
     * the upper-case field name as its property name.
     */
    public static class RowsBean {

        private String CORE_TIME_NAME;
        private String DELETE_NAME;
        /**
         * COMMODITY_INTEGRAL, COMMODITY_ID and the other ints start at 0 when never set, so a 0
         * cannot be told apart from an unset value.
         */
        private int COMMODITY_INTEGRAL;
        private int COMMODITY_ID;
        private String COMMODITY_NAME;
        private String COMMODITY_IMG;
        /**
         * COMMODITY_IMGS is one String returned exactly as set; no splitting into parts happens
         * here.
         */
        private String COMMODITY_IMGS;
        private String COMMODITY_MS;
        private String COMMODITY_FW_TS;
        /**
         * COMMODITY_MONEY_PT1 and COMMODITY_MONEY_YJ are doubles, so they default to 0.0 and carry
         * binary rounding; for example, 0.1 * 3 gives 0.30000000000000004.
         */
        private double COMMODITY_MONEY_PT1;
        private double COMMODITY_MONEY_YJ;
        private String DELETE_ZT;
        private int COMMODITY_SELL_NUM;
        private String COMMODITY_ZT;
        private String COMMODITY_BIGIMG;
        private int GRADE_ID;
        /**
         * COMMODITY_DATE_S and COMMODITY_DATE_E are Strings. Nothing checks their format or that
         * one comes before the other, and comparing them compares text, not time.
         */
        private String COMMODITY_DATE_S;
        private String COMMODITY_DATE_E;
        private String COMMODITY_JJ;
        private String COMMODITY_CD;
        /**
         * COMMODITY_OVER_NUM and COMMODITY_SELL_NUM are independent ints, with no sum, limit or
         * sign enforced between them.
         */
        private int COMMODITY_OVER_NUM;
        private String COMMODITY_URL;
        private int COMMODITY_SHORT;
        /**
         * COMMODITY_TIME_ID is an int, the same type as CORE_TIME_ID in
         * CommodityMSTimeBean.RowsBean, so the two compare directly with ==.
         */
        private int COMMODITY_TIME_ID;
        /**
         * The four COMMODITY_BAK_JE doubles are stored and returned one by one; nothing here sums
         * them or derives one from another.
         */
        private double COMMODITY_BAK_JE_1;
        private double COMMODITY_BAK_JE_2;
        private double COMMODITY_BAK_JE_3;
        private double COMMODITY_BAK_JE_4;

        public String getCORE_TIME_NAME() {
            return CORE_TIME_NAME;
        }

        public void setCORE_TIME_NAME(String CORE_TIME_NAME) {
            this.CORE_TIME_NAME = CORE_TIME_NAME;
        }

        public String getDELETE_NAME() {
            return DELETE_NAME;
        }

        public void setDELETE_NAME(String DELETE_NAME) {
            this.DELETE_NAME = DELETE_NAME;
        }

        public int getCOMMODITY_INTEGRAL() {
            return COMMODITY_INTEGRAL;
        }

        public void setCOMMODITY_INTEGRAL(int COMMODITY_INTEGRAL) {
            this.COMMODITY_INTEGRAL = COMMODITY_INTEGRAL;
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

        public int getCOMMODITY_TIME_ID() {
            return COMMODITY_TIME_ID;
        }

        public void setCOMMODITY_TIME_ID(int COMMODITY_TIME_ID) {
            this.COMMODITY_TIME_ID = COMMODITY_TIME_ID;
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

        /**
         * As with every setter in RowsBean, the value is assigned with no check, so negative, NaN
         * or infinite doubles are kept as given.
         */
        public void setCOMMODITY_BAK_JE_4(double COMMODITY_BAK_JE_4) {
            this.COMMODITY_BAK_JE_4 = COMMODITY_BAK_JE_4;
        }
    }
}
