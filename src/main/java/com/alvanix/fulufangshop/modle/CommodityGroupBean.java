/*
 * Holds a result made of a success flag, a total count and a list of RowsBean entries, with the
 * entry type nested as a static class. Neither class has any logic. Every member is a private
 * field reached through a plain getter and setter, so data goes in only through the setters and
 * comes out only through the getters. No field is initialized, so a new instance reports false,
 * zero and a null list until its setters are called. Nothing ties total to the size of rows, so a
 * caller that needs the two to agree must check that itself.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CommodityGroupBean {
    /**
     * Starts as false, and only setSuccess changes it.
     */
    private boolean success;
    /**
     * Stored apart from rows, so it may differ from rows.size(); it stays zero until set.
     */
    private int total;
    /**
     * Stays null until setRows is called, so callers must check for null before iterating.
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
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list by reference without copying it; passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Because it is static, an entry can be created without an instance of the outer bean.
     */
    public static class RowsBean {
        private int COMMODITY_ID;
        /**
         * String fields such as this one stay null when never set.
         */
        private String COMMODITY_NAME;
        private String COMMODITY_IMG;
        private String COMMODITY_IMGS;
        private String COMMODITY_MS;
        private String COMMODITY_FW_TS;
        /**
         * Double fields such as this one default to 0.0, and int fields default to 0, so an unset
         * value cannot be told apart from a stored zero.
         */
        private double COMMODITY_MONEY_PT1;
        private double COMMODITY_MONEY_YJ;
        private String DELETE_ZT;
        private int COMMODITY_SELL_NUM;
        private String COMMODITY_ZT;
        private String COMMODITY_BIGIMG;
        private int GRADE_ID;
        private String COMMODITY_DATE_S;
        private String COMMODITY_DATE_E;
        private String COMMODITY_JJ;
        private String COMMODITY_CD;
        private int COMMODITY_OVER_NUM;
        private String COMMODITY_URL;
        private int COMMODITY_SHORT;
        private int COMMODITY_MAN_NUM;
        private double COMMODITY_BAK_YJE_1;
        private double COMMODITY_BAK_YJE_2;
        private double COMMODITY_BAK_YJE_3;
        private double COMMODITY_BAK_JE_1;
        private double COMMODITY_BAK_JE_2;
        private double COMMODITY_BAK_JE_3;
        private double COMMODITY_BAK_JE_4;
        private String COMMODITY_DATE_S_SHORT;
        private String COMMODITY_ZT_NAME;
        private String COMMODITY_DATE_E_SHORT;
        private int COMMODITY_INTEGRAL;
        private String GRADE_NAME;

        public String getGRADE_NAME() {
            return GRADE_NAME;
        }

        public void setGRADE_NAME(String GRADE_NAME) {
            this.GRADE_NAME = GRADE_NAME;
        }

        /**
         * This field is declared among the accessors rather than with the other fields; Java
         * allows a field anywhere in the class body, so its position has no effect.
         */
        private String GRADE_UP_NAME;

        public String getGRADE_UP_NAME() {
            return GRADE_UP_NAME;
        }

        public void setGRADE_UP_NAME(String GRADE_UP_NAME) {
            this.GRADE_UP_NAME = GRADE_UP_NAME;
        }

        /**
         * Reads DELETE_NAME, which is declared below this method; field order in the class body
         * does not limit access from methods.
         */
        public String getDELETE_NAME() {
            return DELETE_NAME;
        }

        public void setDELETE_NAME(String DELETE_NAME) {
            this.DELETE_NAME = DELETE_NAME;
        }

        private  String DELETE_NAME;

        private  int GRADE_UP_ID;


        public int getGRADE_UP_ID() {
            return GRADE_UP_ID;
        }

        public void setGRADE_UP_ID(int GRADE_UP_ID) {
            this.GRADE_UP_ID = GRADE_UP_ID;
        }

        public String getCOMMODITY_DATE_S_SHORT() {
            return COMMODITY_DATE_S_SHORT;
        }

        public void setCOMMODITY_DATE_S_SHORT(String COMMODITY_DATE_S_SHORT) {
            this.COMMODITY_DATE_S_SHORT = COMMODITY_DATE_S_SHORT;
        }

        public String getCOMMODITY_ZT_NAME() {
            return COMMODITY_ZT_NAME;
        }

        public void setCOMMODITY_ZT_NAME(String COMMODITY_ZT_NAME) {
            this.COMMODITY_ZT_NAME = COMMODITY_ZT_NAME;
        }

        public String getCOMMODITY_DATE_E_SHORT() {
            return COMMODITY_DATE_E_SHORT;
        }

        public void setCOMMODITY_DATE_E_SHORT(String COMMODITY_DATE_E_SHORT) {
            this.COMMODITY_DATE_E_SHORT = COMMODITY_DATE_E_SHORT;
        }

        /**
         * Because the field is an int, a value that was never set reads as 0.
         */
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

        /**
         * Returns the raw double with no rounding or formatting applied.
         */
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

        /**
         * DELETE_ZT is a String, not a number, so any comparison of its value must use equals
         * rather than ==.
         */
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

        /**
         * Like DELETE_ZT, this is a String, so its value is compared with equals.
         */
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

        /**
         * GRADE_ID, GRADE_UP_ID and the two grade names are separate fields, and the bean never
         * links them, so each must be set on its own.
         */
        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        /**
         * Kept as a String next to COMMODITY_DATE_S_SHORT, and neither setter derives one from the
         * other, so both must be set to have both.
         */
        public String getCOMMODITY_DATE_S() {
            return COMMODITY_DATE_S;
        }

        public void setCOMMODITY_DATE_S(String COMMODITY_DATE_S) {
            this.COMMODITY_DATE_S = COMMODITY_DATE_S;
        }

        /**
         * Independent of COMMODITY_DATE_E_SHORT in the same way as the start date pair.
         */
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

        /**
         * Unlike the two _SHORT date fields, this one is an int, so it reads as 0 rather than null
         * when unset.
         */
        public int getCOMMODITY_SHORT() {
            return COMMODITY_SHORT;
        }

        public void setCOMMODITY_SHORT(int COMMODITY_SHORT) {
            this.COMMODITY_SHORT = COMMODITY_SHORT;
        }

        public int getCOMMODITY_MAN_NUM() {
            return COMMODITY_MAN_NUM;
        }

        public void setCOMMODITY_MAN_NUM(int COMMODITY_MAN_NUM) {
            this.COMMODITY_MAN_NUM = COMMODITY_MAN_NUM;
        }

        /**
         * The three BAK_YJE and four BAK_JE doubles are independent fields; no method sums or
         * compares them.
         */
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

        /**
         * This is the last accessor pair. No equals, hashCode or toString is defined, so entries
         * compare by identity and print in the default Object format.
         */
        public double getCOMMODITY_BAK_JE_4() {
            return COMMODITY_BAK_JE_4;
        }

        public void setCOMMODITY_BAK_JE_4(double COMMODITY_BAK_JE_4) {
            this.COMMODITY_BAK_JE_4 = COMMODITY_BAK_JE_4;
        }
    }
}
