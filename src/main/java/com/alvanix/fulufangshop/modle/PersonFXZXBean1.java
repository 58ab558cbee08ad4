/*
 * Carries a success flag, an int total and a list of RowsBean entries. Each entry holds one double
 * and nine string fields, reached through plain accessors. The three outer values are set
 * independently, so total is never computed from the list, and rows stays null until setRows is
 * called.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonFXZXBean1 {

    /**
     * False unless setSuccess(true) is called.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private List<RowsBean> rows;
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this object. It may also
     * be null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The class is static, so it can be created without a PersonFXZXBean1 instance. It is a
     * different class from PersonCZJLBean.RowsBean despite sharing the simple name, so imports
     * must pick the right one.
     */
    public static class RowsBean {

        /**
         * A double that starts at 0.0, so a value that was never set reads the same as zero.
         */
        private double ORDER_JE;
        /**
         * ORDER_DATE_SHORT and ORDER_DATE, like ORDER_ZT_NAME and ORDER_ZT, are independent
         * strings; setting one never updates the other.
         */
        private String ORDER_DATE_SHORT;
        private String ORDER_MS;
        private String ORDER_ZT_NAME;
        private String MONEY_IN_CODE;
        private String MEMBER_CODE;
        private String ORDER_ZT;
        private String ORDER_DATE;
        private String DELETE_ZT;
        private String MEMBER_IN_CODE;

        public double getORDER_JE() {
            return ORDER_JE;
        }

        public void setORDER_JE(double ORDER_JE) {
            this.ORDER_JE = ORDER_JE;
        }

        public String getORDER_DATE_SHORT() {
            return ORDER_DATE_SHORT;
        }

        public void setORDER_DATE_SHORT(String ORDER_DATE_SHORT) {
            this.ORDER_DATE_SHORT = ORDER_DATE_SHORT;
        }

        public String getORDER_MS() {
            return ORDER_MS;
        }

        public void setORDER_MS(String ORDER_MS) {
            this.ORDER_MS = ORDER_MS;
        }

        public String getORDER_ZT_NAME() {
            return ORDER_ZT_NAME;
        }

        public void setORDER_ZT_NAME(String ORDER_ZT_NAME) {
            this.ORDER_ZT_NAME = ORDER_ZT_NAME;
        }

        public String getMONEY_IN_CODE() {
            return MONEY_IN_CODE;
        }

        public void setMONEY_IN_CODE(String MONEY_IN_CODE) {
            this.MONEY_IN_CODE = MONEY_IN_CODE;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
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

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getMEMBER_IN_CODE() {
            return MEMBER_IN_CODE;
        }

        public void setMEMBER_IN_CODE(String MEMBER_IN_CODE) {
            this.MEMBER_IN_CODE = MEMBER_IN_CODE;
        }
    }
}
