/*
 * Holds a list result of money records as plain mutable data: a success flag, a total count and
 * RowsBean rows. Each row carries MONEY_ fields, MEMBER_CODE and DELETE_ZT. Values pass through
 * the setters and getters unchanged, and nothing is computed or checked.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyZDBean {

    private boolean success;
    /**
     * Not tied to rows.size(); the two can differ.
     */
    private int total;
    /**
     * Null until setRows is called; getRows hands back this same list, not a copy.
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

    public static class RowsBean {

        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int MONEY_ID;
        private String MEMBER_CODE;
        /**
         * MONEY_TYPE and MONEY_TYPE_NAME are set independently; nothing here keeps the name
         * consistent with the type.
         */
        private String MONEY_TYPE;
        private String MONEY_TYPE_NAME;
        private String MONEY_MS;
        /**
         * Binary double, so adding many values accumulates rounding error; round before display.
         */
        private double MONEY_JE;
        /**
         * MONEY_DATE and MONEY_DATE_SHORT are unrelated strings here; neither is derived from the
         * other.
         */
        private String MONEY_DATE;
        private String MONEY_DATE_SHORT;
        private String DELETE_ZT;

        public String getMONEY_DATE_SHORT() {
            return MONEY_DATE_SHORT;
        }

        public void setMONEY_DATE_SHORT(String MONEY_DATE_SHORT) {
            this.MONEY_DATE_SHORT = MONEY_DATE_SHORT;
        }

        public String getMONEY_TYPE_NAME() {
            return MONEY_TYPE_NAME;
        }

        public void setMONEY_TYPE_NAME(String MONEY_TYPE_NAME) {
            this.MONEY_TYPE_NAME = MONEY_TYPE_NAME;
        }

        public int getMONEY_ID() {
            return MONEY_ID;
        }

        public void setMONEY_ID(int MONEY_ID) {
            this.MONEY_ID = MONEY_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getMONEY_TYPE() {
            return MONEY_TYPE;
        }

        public void setMONEY_TYPE(String MONEY_TYPE) {
            this.MONEY_TYPE = MONEY_TYPE;
        }

        public String getMONEY_MS() {
            return MONEY_MS;
        }

        public void setMONEY_MS(String MONEY_MS) {
            this.MONEY_MS = MONEY_MS;
        }

        public double getMONEY_JE() {
            return MONEY_JE;
        }

        public void setMONEY_JE(double MONEY_JE) {
            this.MONEY_JE = MONEY_JE;
        }

        public String getMONEY_DATE() {
            return MONEY_DATE;
        }

        public void setMONEY_DATE(String MONEY_DATE) {
            this.MONEY_DATE = MONEY_DATE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
