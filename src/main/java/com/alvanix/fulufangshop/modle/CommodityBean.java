/*
 * Holds a success flag, a count and a list of RowsBean records, each describing one commodity with
 * its texts, images, money values, counts, dates and grade fields. Every member is a private field
 * with a getter and a setter, none of which validates or derives anything. Unlike CarBean it
 * carries no error message. Its records have no buy, member, order or check fields but add
 * COMMODITY_IMGS, COMMODITY_URL, COMMODITY_SHORT and the grade name fields.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CommodityBean {

    private boolean success;
    /**
     * Kept apart from rows, so it need not match rows.size(). A total of 40 with a ten-element
     * list is stored unchanged.
     */
    private int total;
    /**
     * Null until setRows runs. setRows stores the caller's list itself, so changes to that list
     * show through getRows.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Numbers here are primitives and default to 0 or 0.0 when never set, while Strings default to
     * null. The accessor names mirror the upper-case field names exactly.
     */
    public static class RowsBean {

        private int COMMODITY_ID;
        private String COMMODITY_NAME;
        private String COMMODITY_IMG;
        /**
         * COMMODITY_IMG and COMMODITY_IMGS are two independent Strings. Nothing here splits
         * COMMODITY_IMGS or checks that it contains COMMODITY_IMG.
         */
        private String COMMODITY_IMGS;
        private String COMMODITY_MS;
        private String COMMODITY_FW_TS;
        /**
         * Both money fields are double, so 0.1 * 3 evaluates to 0.30000000000000004, and exact
         * equality tests on such results can fail.
         */
        private double COMMODITY_MONEY_PT1;
        private double COMMODITY_MONEY_YJ;
        private int COMMODITY_SELL_NUM;
        private String COMMODITY_ZT;
        private String COMMODITY_BIGIMG;
        private int GRADE_ID;
        private String COMMODITY_DATE_S;
        private String COMMODITY_DATE_E;
        private String COMMODITY_JJ;
        private String COMMODITY_CD;
        /**
         * COMMODITY_OVER_NUM and COMMODITY_SELL_NUM are independent ints. Neither setter checks
         * range, so negative counts are stored as given.
         */
        private int COMMODITY_OVER_NUM;
        private String COMMODITY_URL;
        /**
         * GRADE_ID, GRADE_NAME, GRADE_UP_ID and GRADE_UP_NAME are set one by one. Nothing keeps a
         * name in step with its id or links GRADE_UP_ID to GRADE_ID.
         */
        private String GRADE_NAME;
        private String GRADE_UP_NAME;
        private int GRADE_UP_ID;
        private int COMMODITY_INTEGRAL;
        /**
         * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int COMMODITY_SHORT;
        /**
         * A String, compared by content only with equals. Using == tests whether two references
         * are the same object.
         */
        private String DELETE_ZT;

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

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

        public int getGRADE_UP_ID() {
            return GRADE_UP_ID;
        }

        public void setGRADE_UP_ID(int GRADE_UP_ID) {
            this.GRADE_UP_ID = GRADE_UP_ID;
        }

        /**
         * COMMODITY_INTEGRAL is the only INTEGRAL field in this record, whereas CarBean's rows
         * carry it together with COMMODITY_INTEGRAL1 to COMMODITY_INTEGRAL5.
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

        /**
         * Stored as any String, null included, with no check of its form.
         */
        public void setCOMMODITY_URL(String COMMODITY_URL) {
            this.COMMODITY_URL = COMMODITY_URL;
        }

        public int getCOMMODITY_SHORT() {
            return COMMODITY_SHORT;
        }

        public void setCOMMODITY_SHORT(int COMMODITY_SHORT) {
            this.COMMODITY_SHORT = COMMODITY_SHORT;
        }
    }
}
