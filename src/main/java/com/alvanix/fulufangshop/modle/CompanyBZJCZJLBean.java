/*
 * Holds one reply made of a success flag, a total and a list of row records, each row a flat set
 * of string, int and double values with its own getter and setter. Values go in and come out
 * unchanged, with no checks and nothing derived, so the order of setter calls does not matter.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyBZJCZJLBean {

    /**
     * Stays false until setSuccess is called, so an instance that was never filled looks the same
     * as one explicitly marked false.
     */
    private boolean success;
    /**
     * Set on its own; nothing keeps it equal to rows.size(), so three rows may sit beside a total
     * of 40, or beside 0 if it was never set.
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
     * Returns the same list object passed to setRows, or null before that call, so edits through
     * the returned list are seen by every later caller.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be built without an outer instance; other classes reuse the name
     * RowsBean for different types, so qualify it as CompanyBZJCZJLBean.RowsBean.
     */
    public static class RowsBean {

        private String SEARCH_DATE_Z;
        private String SEARCH_DATE_Q;
        private String COMPANY_MAN_NAME;
        private String ORDER_CODE;
        private String BOND_LOG_DATE;
        private String BOND_LOG_MAN;
        private String DELETE_ZT;
        private String BOND_LOG_TYPE_NAME;
        /**
         * Stays 0 when never set, so 0 cannot tell a missing id from a real one.
         */
        private int BOND_LOG_ID;
        /**
         * A double, so 0.1 is held as the nearest binary fraction and sums over many rows can
         * drift slightly from the decimal total.
         */
        private double BOND_LOG_JE;
        /**
         * Independent of BOND_LOG_DATE: neither is parsed or derived from the other, so each holds
         * whatever text was set.
         */
        private String BOND_LOG_DATE_SHORT;
        private String COMPANY_CODE;
        private String BOND_LOG_TYPE;

        public String getSEARCH_DATE_Z() {
            return SEARCH_DATE_Z;
        }

        public void setSEARCH_DATE_Z(String SEARCH_DATE_Z) {
            this.SEARCH_DATE_Z = SEARCH_DATE_Z;
        }

        public String getSEARCH_DATE_Q() {
            return SEARCH_DATE_Q;
        }

        public void setSEARCH_DATE_Q(String SEARCH_DATE_Q) {
            this.SEARCH_DATE_Q = SEARCH_DATE_Q;
        }

        public String getCOMPANY_MAN_NAME() {
            return COMPANY_MAN_NAME;
        }

        public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
            this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
        }

        public String getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(String ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        public String getBOND_LOG_DATE() {
            return BOND_LOG_DATE;
        }

        public void setBOND_LOG_DATE(String BOND_LOG_DATE) {
            this.BOND_LOG_DATE = BOND_LOG_DATE;
        }

        public String getBOND_LOG_MAN() {
            return BOND_LOG_MAN;
        }

        public void setBOND_LOG_MAN(String BOND_LOG_MAN) {
            this.BOND_LOG_MAN = BOND_LOG_MAN;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getBOND_LOG_TYPE_NAME() {
            return BOND_LOG_TYPE_NAME;
        }

        public void setBOND_LOG_TYPE_NAME(String BOND_LOG_TYPE_NAME) {
            this.BOND_LOG_TYPE_NAME = BOND_LOG_TYPE_NAME;
        }

        public int getBOND_LOG_ID() {
            return BOND_LOG_ID;
        }

        public void setBOND_LOG_ID(int BOND_LOG_ID) {
            this.BOND_LOG_ID = BOND_LOG_ID;
        }

        public double getBOND_LOG_JE() {
            return BOND_LOG_JE;
        }

        public void setBOND_LOG_JE(double BOND_LOG_JE) {
            this.BOND_LOG_JE = BOND_LOG_JE;
        }

        public String getBOND_LOG_DATE_SHORT() {
            return BOND_LOG_DATE_SHORT;
        }

        public void setBOND_LOG_DATE_SHORT(String BOND_LOG_DATE_SHORT) {
            this.BOND_LOG_DATE_SHORT = BOND_LOG_DATE_SHORT;
        }

        public String getCOMPANY_CODE() {
            return COMPANY_CODE;
        }

        public void setCOMPANY_CODE(String COMPANY_CODE) {
            this.COMPANY_CODE = COMPANY_CODE;
        }

        public String getBOND_LOG_TYPE() {
            return BOND_LOG_TYPE;
        }

        public void setBOND_LOG_TYPE(String BOND_LOG_TYPE) {
            this.BOND_LOG_TYPE = BOND_LOG_TYPE;
        }
    }
}
