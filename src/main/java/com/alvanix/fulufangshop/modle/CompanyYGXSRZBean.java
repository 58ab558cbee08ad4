/*
 * Holds a success flag, a total count and a list of RowsBean records. Each record keeps an id, a
 * member code, a comment and two parallel groups of date and content strings marked A and N.
 * Nothing is computed. Values stay as set, with false, 0 and null before any setter runs, and
 * total is not tied to rows.size().
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGXSRZBean {

    private boolean success;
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
     * Returns the stored list, or null if setRows has not run.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record. SALES_LOG_ID defaults to 0, and each String defaults to null.
     */
    public static class RowsBean {

        private int SALES_LOG_ID;
        private String MEMBER_CODE;
        /**
         * The A group (SALES_LOG_DATE_A, SALES_LOG_CONTENT_A) and the N group (SALES_LOG_DATE_N,
         * SALES_LOG_CONTENT_N) are independent. Setting one group leaves the other untouched.
         */
        private String SALES_LOG_DATE_A;
        private String SALES_LOG_CONTENT_A;
        private String SALES_LOG_COMMENT;
        private String SALES_LOG_DATE_N;
        private String SALES_LOG_CONTENT_N;
        /**
         * Held as a String that accepts any value, including null.
         */
        private String DELETE_ZT;
        /**
         * The short date strings are separate fields, not derived from SALES_LOG_DATE_A or
         * SALES_LOG_DATE_N, so each pair must be set on its own.
         */
        private String SALES_LOG_DATE_A_SHORT;
        private String SALES_LOG_DATE_N_SHORT;

        public String getSALES_LOG_DATE_A_SHORT() {
            return SALES_LOG_DATE_A_SHORT;
        }

        public void setSALES_LOG_DATE_A_SHORT(String SALES_LOG_DATE_A_SHORT) {
            this.SALES_LOG_DATE_A_SHORT = SALES_LOG_DATE_A_SHORT;
        }

        public String getSALES_LOG_DATE_N_SHORT() {
            return SALES_LOG_DATE_N_SHORT;
        }

        public void setSALES_LOG_DATE_N_SHORT(String SALES_LOG_DATE_N_SHORT) {
            this.SALES_LOG_DATE_N_SHORT = SALES_LOG_DATE_N_SHORT;
        }

        public int getSALES_LOG_ID() {
            return SALES_LOG_ID;
        }

        public void setSALES_LOG_ID(int SALES_LOG_ID) {
            this.SALES_LOG_ID = SALES_LOG_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getSALES_LOG_DATE_A() {
            return SALES_LOG_DATE_A;
        }

        public void setSALES_LOG_DATE_A(String SALES_LOG_DATE_A) {
            this.SALES_LOG_DATE_A = SALES_LOG_DATE_A;
        }

        public String getSALES_LOG_CONTENT_A() {
            return SALES_LOG_CONTENT_A;
        }

        public void setSALES_LOG_CONTENT_A(String SALES_LOG_CONTENT_A) {
            this.SALES_LOG_CONTENT_A = SALES_LOG_CONTENT_A;
        }

        public String getSALES_LOG_COMMENT() {
            return SALES_LOG_COMMENT;
        }

        public void setSALES_LOG_COMMENT(String SALES_LOG_COMMENT) {
            this.SALES_LOG_COMMENT = SALES_LOG_COMMENT;
        }

        public String getSALES_LOG_DATE_N() {
            return SALES_LOG_DATE_N;
        }

        public void setSALES_LOG_DATE_N(String SALES_LOG_DATE_N) {
            this.SALES_LOG_DATE_N = SALES_LOG_DATE_N;
        }

        public String getSALES_LOG_CONTENT_N() {
            return SALES_LOG_CONTENT_N;
        }

        public void setSALES_LOG_CONTENT_N(String SALES_LOG_CONTENT_N) {
            this.SALES_LOG_CONTENT_N = SALES_LOG_CONTENT_N;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
