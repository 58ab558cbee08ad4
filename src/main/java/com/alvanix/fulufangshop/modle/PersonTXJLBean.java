/*
 * Holds one paged list result: a success flag, a total count and a list of row records whose
 * String, double and int fields each have one getter and one setter. No method reads or changes
 * any field other than its own. Values set are returned unchanged, and unset ones keep Java
 * defaults: null for Strings and the list, 0 for ints, 0.0 for doubles, false for the flag.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonTXJLBean {

    /**
     * Defaults to false, so an instance whose flag was never set reads as unsuccessful.
     */
    private boolean success;
    /**
     * Not tied to rows: a total of 25 with three rows is accepted, because nothing compares it
     * with rows.size().
     */
    private int total;
    /**
     * Stored and returned by reference, not copied, so a change made through getRows shows up in
     * this object too. It stays null until setRows runs.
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
     * Static, so a row can be created on its own. Each accessor keeps its field name verbatim,
     * underscores and upper case included.
     */
    public static class RowsBean {

        /**
         * An int, so it reads 0 until set, not null like the String fields beside it.
         */
        private int MONEY_OUT_ID;
        private String MEMBER_CODE;
        /**
         * Any double is accepted here, including negative values; no range is checked.
         */
        private double ORDER_JE;
        private String ORDER_BANK_NUM;
        private String ORDER_BANK_ADR;
        private String ORDER_ZT;
        private String ORDER_DATE;
        private String ORDER_NAME;
        private String DELETE_ZT;
        private String ORDER_YUANYIN;
        /**
         * Set on its own; nothing here keeps it in step with ORDER_ZT.
         */
        private String ORDER_ZT_NAME;
        /**
         * Filled independently of ORDER_DATE, so the two strings can disagree.
         */
        private String ORDER_DATE_SHORT;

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
