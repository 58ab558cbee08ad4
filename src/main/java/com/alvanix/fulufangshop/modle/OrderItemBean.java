/*
 * Holds a result built from a success flag, an integer count and a list of row objects, all as
 * plain mutable data. Each RowsBean row is a flat set of String, int and double properties, each
 * with a getter and setter of the same name. No method computes, validates or converts anything:
 * each setter stores its argument and each getter returns the stored value, so whatever fills an
 * instance decides all of its content. The outer object and its rows share only the list
 * reference. No call order is required, though reading before writing gives Java defaults: false,
 * 0, 0.0 or null.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with success false,
 * total 0 and rows null until the setters run.
 */
public class OrderItemBean {

    /**
     * Defaults to false, so an instance whose setter is never called reads as unsuccessful through
     * isSuccess.
     */
    private boolean success;
    /**
     * Kept apart from rows: nothing here keeps total equal to rows.size(), so a total of 25 can
     * sit beside a list of 10 rows, and code that needs the list length should ask the list.
     */
    private int total;
    /**
     * Null until setRows is called, so callers iterating getRows() must handle null as well as an
     * empty list.
     */
    private List<RowsBean> rows;

    /**
     * Uses the is prefix because the field is a primitive boolean, which is the JavaBeans
     * convention for boolean getters.
     */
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
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show up here; passing null is accepted and puts the bean back in the unset state.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created without an outer instance; each row is independent of
     * the others and of the outer total.
     */
    public static class RowsBean {
        /**
         * Every property in a row is a field paired with a getter and setter that keep its
         * uppercase spelling, for example getSEARCH_DATE_Q; a rename has to change the field and
         * both accessors together to keep the trio consistent.
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;
        private String SEARCH_NAME;
        private String ADDRESS_NAME;
        private String ADDRESS_DZ;
        private String ADDRESS_DH;
        private String ADDRESS_DQ;
        private String ADDRESS_JD;
        private String ADDRESS_CODE;
        private String ORDER_ZT_NAME;
        private String ORDER_DATE_SHORT;
        private String ORDER_CODE;
        /**
         * The int and double properties from here on start at 0 and 0.0 rather than null, so a row
         * whose value was never set cannot be told apart from one that was set to zero.
         */
        private int MEMBER_ID;
        /**
         * A double: decimal fractions are held in binary floating point, so a value such as 0.1 is
         * not stored exactly, and sums of several such values can drift in the last digits.
         */
        private double ORDER_JE;
        private int ADDRESS_ID;
        private String DELETE_ZT;
        private String ORDER_ZT;
        private String MEMBER_NAME;
        private String ORDER_DATE;
        private int ORDER_COUNT;
        private int ORDER_ID;
        private int COMMODITY_ID;
        private int ORDER_NUM;
        /**
         * COMMODITY_MONEY_PT and COMMODITY_MONEY_YJ are separate doubles; nothing here relates
         * them to each other or to ORDER_JE, so any comparison or total must be done by the
         * caller.
         */
        private double COMMODITY_MONEY_PT;
        private double COMMODITY_MONEY_YJ;
        /**
         * Held as one String with no parsing here, as is BUY_IMGS; any structure inside the value
         * is left to the code that reads it.
         */
        private String BUY_IDS;
        private String COMMODITY_IMG;
        private int ORDER_INTEGRAL;
        private int MEMBER_YW_ID;
        private int GRADE_ID;
        private String MEMBER_YW_NAME;
        private String BUY_IMGS;
        private String ORDER_NAME;

        /**
         * Returns null until the matching setter runs; every String getter in this row behaves the
         * same way.
         */
        public String getSEARCH_DATE_Q() {
            return SEARCH_DATE_Q;
        }

        public void setSEARCH_DATE_Q(String SEARCH_DATE_Q) {
            this.SEARCH_DATE_Q = SEARCH_DATE_Q;
        }

        public String getSEARCH_DATE_Z() {
            return SEARCH_DATE_Z;
        }

        public void setSEARCH_DATE_Z(String SEARCH_DATE_Z) {
            this.SEARCH_DATE_Z = SEARCH_DATE_Z;
        }

        public String getSEARCH_NAME() {
            return SEARCH_NAME;
        }

        public void setSEARCH_NAME(String SEARCH_NAME) {
            this.SEARCH_NAME = SEARCH_NAME;
        }
        public String getADDRESS_NAME() {
            return ADDRESS_NAME;
        }

        public void setADDRESS_NAME(String ADDRESS_NAME) {
            this.ADDRESS_NAME = ADDRESS_NAME;
        }

        public String getADDRESS_DZ() {
            return ADDRESS_DZ;
        }

        public void setADDRESS_DZ(String ADDRESS_DZ) {
            this.ADDRESS_DZ = ADDRESS_DZ;
        }
        public String getADDRESS_DH() {
            return ADDRESS_DH;
        }

        public void setADDRESS_DH(String ADDRESS_DH) {
            this.ADDRESS_DH = ADDRESS_DH;
        }

        public String getADDRESS_DQ() {
            return ADDRESS_DQ;
        }

        public void setADDRESS_DQ(String ADDRESS_DQ) {
            this.ADDRESS_DQ = ADDRESS_DQ;
        }
        public String getADDRESS_JD() {
            return ADDRESS_JD;
        }

        public void setADDRESS_JD(String ADDRESS_JD) {
            this.ADDRESS_JD = ADDRESS_JD;
        }
        public String getADDRESS_CODE() {
            return ADDRESS_CODE;
        }

        public void setADDRESS_CODE(String ADDRESS_CODE) {
            this.ADDRESS_CODE = ADDRESS_CODE;
        }
        public String getORDER_ZT_NAME() {
            return ORDER_ZT_NAME;
        }

        public void setORDER_ZT_NAME(String ORDER_ZT_NAME) {
            this.ORDER_ZT_NAME = ORDER_ZT_NAME;
        }

        public String getORDER_DATE_SHORT() {
            return ORDER_DATE_SHORT;
        }

        public void setORDER_DATE_SHORT(String ORDER_DATE_SHORT) {
            this.ORDER_DATE_SHORT = ORDER_DATE_SHORT;
        }

        public String getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(String ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        /**
         * Returns 0 until set, as do the other int getters in this row.
         */
        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        /**
         * Returns 0.0 until set; otherwise it returns the value exactly as the setter stored it,
         * with no rounding.
         */
        public double getORDER_JE() {
            return ORDER_JE;
        }

        public void setORDER_JE(double ORDER_JE) {
            this.ORDER_JE = ORDER_JE;
        }

        public int getADDRESS_ID() {
            return ADDRESS_ID;
        }

        public void setADDRESS_ID(int ADDRESS_ID) {
            this.ADDRESS_ID = ADDRESS_ID;
        }

        /**
         * DELETE_ZT and ORDER_ZT are plain Strings; no check here limits them to any set of
         * values.
         */
        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getORDER_ZT() {
            return ORDER_ZT;
        }

        public void setORDER_ZT(String ORDER_ZT) {
            this.ORDER_ZT = ORDER_ZT;
        }

        public String getMEMBER_NAME() {
            return MEMBER_NAME;
        }

        public void setMEMBER_NAME(String MEMBER_NAME) {
            this.MEMBER_NAME = MEMBER_NAME;
        }

        public String getORDER_DATE() {
            return ORDER_DATE;
        }

        public void setORDER_DATE(String ORDER_DATE) {
            this.ORDER_DATE = ORDER_DATE;
        }

        public int getORDER_COUNT() {
            return ORDER_COUNT;
        }

        public void setORDER_COUNT(int ORDER_COUNT) {
            this.ORDER_COUNT = ORDER_COUNT;
        }

        public int getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(int ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public int getORDER_NUM() {
            return ORDER_NUM;
        }

        public void setORDER_NUM(int ORDER_NUM) {
            this.ORDER_NUM = ORDER_NUM;
        }

        public double getCOMMODITY_MONEY_PT() {
            return COMMODITY_MONEY_PT;
        }

        public void setCOMMODITY_MONEY_PT(double COMMODITY_MONEY_PT) {
            this.COMMODITY_MONEY_PT = COMMODITY_MONEY_PT;
        }

        public double getCOMMODITY_MONEY_YJ() {
            return COMMODITY_MONEY_YJ;
        }

        public void setCOMMODITY_MONEY_YJ(double COMMODITY_MONEY_YJ) {
            this.COMMODITY_MONEY_YJ = COMMODITY_MONEY_YJ;
        }

        public String getBUY_IDS() {
            return BUY_IDS;
        }

        public void setBUY_IDS(String BUY_IDS) {
            this.BUY_IDS = BUY_IDS;
        }

        public String getCOMMODITY_IMG() {
            return COMMODITY_IMG;
        }

        public void setCOMMODITY_IMG(String COMMODITY_IMG) {
            this.COMMODITY_IMG = COMMODITY_IMG;
        }

        public int getORDER_INTEGRAL() {
            return ORDER_INTEGRAL;
        }

        public void setORDER_INTEGRAL(int ORDER_INTEGRAL) {
            this.ORDER_INTEGRAL = ORDER_INTEGRAL;
        }

        public int getMEMBER_YW_ID() {
            return MEMBER_YW_ID;
        }

        public void setMEMBER_YW_ID(int MEMBER_YW_ID) {
            this.MEMBER_YW_ID = MEMBER_YW_ID;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public String getMEMBER_YW_NAME() {
            return MEMBER_YW_NAME;
        }

        public void setMEMBER_YW_NAME(String MEMBER_YW_NAME) {
            this.MEMBER_YW_NAME = MEMBER_YW_NAME;
        }

        public String getBUY_IMGS() {
            return BUY_IMGS;
        }

        public void setBUY_IMGS(String BUY_IMGS) {
            this.BUY_IMGS = BUY_IMGS;
        }

        public String getORDER_NAME() {
            return ORDER_NAME;
        }

        /**
         * Like every setter in this row, it overwrites any earlier value, so the last call wins.
         */
        public void setORDER_NAME(String ORDER_NAME) {
            this.ORDER_NAME = ORDER_NAME;
        }
    }
}
