/*
 * Holds one list response: a success flag, a total count and a list of row records. Each row is a
 * flat set of eleven Strings, one double and one int. Each field has a getter and setter that
 * store and return the value unchanged. Nothing here computes, validates or links values, so any
 * meaning or checking lives with the code that fills or reads these objects.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyTXJLBean {

    /**
     * Defaults to false when never set, so a response that left this value out reads the same as
     * one reporting failure.
     */
    private boolean success;
    /**
     * Set on its own and never derived from rows. A response can report 45 here while rows holds
     * only 10 entries, so do not use it as the list size.
     */
    private int total;
    /**
     * Null until setRows is called. getRows returns this same list reference rather than a copy,
     * so edits made through it change this object.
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
     * Static, so a row can be created without an enclosing CompanyTXJLBean instance.
     */
    public static class RowsBean {

        private String DELETE_ZT;
        private String MEMBER_CODE;
        private String ORDER_BANK_ADR;
        private String ORDER_BANK_NUM;
        /**
         * Both date fields are kept as separate unparsed Strings. Setting one never updates the
         * other, so they can disagree.
         */
        private String ORDER_DATE;
        private String ORDER_DATE_SHORT;
        /**
         * When never set it stays 0.0, which cannot be told apart from a real zero amount.
         */
        private double ORDER_JE;
        private String ORDER_NAME;
        private String ORDER_YUANYIN;
        private String ORDER_ZT;
        private String ORDER_ZT_NAME;
        /**
         * Unlike the String fields beside it, this int cannot be null; a missing value reads as 0.
         */
        private int MONEY_OUT_ID;


        public String getORDER_YUANYIN() {
            return ORDER_YUANYIN;
        }

        public void setORDER_YUANYIN(String ORDER_YUANYIN) {
            this.ORDER_YUANYIN = ORDER_YUANYIN;
        }

        public String getORDER_DATE_SHORT() {
            return ORDER_DATE_SHORT;
        }

        public void setORDER_DATE_SHORT(String ORDER_DATE_SHORT) {
            this.ORDER_DATE_SHORT = ORDER_DATE_SHORT;
        }

        public String getORDER_ZT_NAME() {
            return ORDER_ZT_NAME;
        }

        public void setORDER_ZT_NAME(String ORDER_ZT_NAME) {
            this.ORDER_ZT_NAME = ORDER_ZT_NAME;
        }

        public int getMONEY_OUT_ID() {
            return MONEY_OUT_ID;
        }

        public void setMONEY_OUT_ID(int MONEY_OUT_ID) {
            this.MONEY_OUT_ID = MONEY_OUT_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public double getORDER_JE() {
            return ORDER_JE;
        }

        public void setORDER_JE(double ORDER_JE) {
            this.ORDER_JE = ORDER_JE;
        }

        public String getORDER_BANK_NUM() {
            return ORDER_BANK_NUM;
        }

        public void setORDER_BANK_NUM(String ORDER_BANK_NUM) {
            this.ORDER_BANK_NUM = ORDER_BANK_NUM;
        }

        public String getORDER_BANK_ADR() {
            return ORDER_BANK_ADR;
        }

        public void setORDER_BANK_ADR(String ORDER_BANK_ADR) {
            this.ORDER_BANK_ADR = ORDER_BANK_ADR;
        }

        /**
         * Returns a String that may be null. Compare it with equals called on a constant, since ==
         * only compares references.
         */
        public String getORDER_ZT() {
            return ORDER_ZT;
        }

        public void setORDER_ZT(String ORDER_ZT) {
            this.ORDER_ZT = ORDER_ZT;
        }

        public String getORDER_DATE() {
            return ORDER_DATE;
        }

        public void setORDER_DATE(String ORDER_DATE) {
            this.ORDER_DATE = ORDER_DATE;
        }

        public String getORDER_NAME() {
            return ORDER_NAME;
        }

        public void setORDER_NAME(String ORDER_NAME) {
            this.ORDER_NAME = ORDER_NAME;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
