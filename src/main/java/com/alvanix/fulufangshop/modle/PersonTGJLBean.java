/*
 * Holds one paged list result: a success flag, a total count and a list of row records. Each row
 * is a flat set of String, double and int fields, and each field has one getter and one setter.
 * Nothing here validates, computes or links values. An instance is filled through its setters in
 * any order and returns exactly what was set.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonTGJLBean {

    /**
     * Starts false until setSuccess runs, so a freshly built instance reads as unsuccessful.
     */
    private boolean success;
    /**
     * Kept apart from rows: nothing checks it against rows.size(), so a total of 40 can sit beside
     * a list of 10 rows.
     */
    private int total;
    /**
     * Null until setRows runs. The setter keeps the list reference it is given, and getRows hands
     * back that same list, so callers share it and can change it.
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
     * Static, so rows can be built without an outer instance. Each accessor name repeats its field
     * name exactly, underscores and case included.
     */
    public static class RowsBean {

        private String MEMBER_CODE;
        private String ORDER_DATE;
        private double ORDER_JE;
        private String ORDER_TYPE;
        private String ORDER_TYPE_NAME;
        private String MEMBER_UP_CODE;
        private String DELETE_ZT;
        private String MEMBER_TX;
        private int UP_LOG_ID;
        /**
         * Set separately from ORDER_DATE. Nothing here derives one from the other, so the two can
         * disagree.
         */
        private String ORDER_DATE_SHORT;

        public String getORDER_DATE_SHORT() {
            return ORDER_DATE_SHORT;
        }

        public void setORDER_DATE_SHORT(String ORDER_DATE_SHORT) {
            this.ORDER_DATE_SHORT = ORDER_DATE_SHORT;
        }

        public String getORDER_TYPE_NAME() {
            return ORDER_TYPE_NAME;
        }

        public void setORDER_TYPE_NAME(String ORDER_TYPE_NAME) {
            this.ORDER_TYPE_NAME = ORDER_TYPE_NAME;
        }

        public String getMEMBER_TX() {
            return MEMBER_TX;
        }

        public void setMEMBER_TX(String MEMBER_TX) {
            this.MEMBER_TX = MEMBER_TX;
        }

        public int getUP_LOG_ID() {
            return UP_LOG_ID;
        }

        public void setUP_LOG_ID(int UP_LOG_ID) {
            this.UP_LOG_ID = UP_LOG_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getORDER_TYPE() {
            return ORDER_TYPE;
        }

        public void setORDER_TYPE(String ORDER_TYPE) {
            this.ORDER_TYPE = ORDER_TYPE;
        }

        public String getMEMBER_UP_CODE() {
            return MEMBER_UP_CODE;
        }

        public void setMEMBER_UP_CODE(String MEMBER_UP_CODE) {
            this.MEMBER_UP_CODE = MEMBER_UP_CODE;
        }

        public double getORDER_JE() {
            return ORDER_JE;
        }

        public void setORDER_JE(double ORDER_JE) {
            this.ORDER_JE = ORDER_JE;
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
    }
}
