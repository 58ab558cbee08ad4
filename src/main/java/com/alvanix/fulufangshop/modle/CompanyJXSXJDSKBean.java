/*
 * Holds one paged result: a success flag, a total count and a list of row records. Each row is a
 * flat set of strings, one double and one int, reached only through getters and setters. Nothing
 * is computed: every accessor reads or writes a single field, so values come back exactly as
 * stored. Whoever fills an instance sets the outer fields and the rows, and readers then walk
 * getRows().
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyJXSXJDSKBean {

    /**
     * Primitive, so it reads false until setSuccess is called, and a holder that was never
     * populated looks the same as one holding a false flag.
     */
    private boolean success;
    /**
     * Stored apart from rows, and nothing here makes it equal rows.size(). A page of 10 rows may
     * carry a total of 250, or 0 if it was never set.
     */
    private int total;
    /**
     * Null until setRows runs, so readers must check for null before iterating. An empty list is a
     * different state from null.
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
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference, and no null check is made; later changes to that list
     * show through getRows().
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created without an enclosing CompanyJXSXJDSKBean instance.
     */
    public static class RowsBean {

        /**
         * Kept as a String, so any comparison against it must use equals rather than ==.
         */
        private String DELETE_ZT;
        private String COMPANY_MAN_NAME;
        private String MEMBER_TEL;
        private String MONEY_LOG_DATE;
        private String ORDER_DATE;
        /**
         * The only floating-point field in a row. Sums of doubles carry binary rounding (0.1 + 0.2
         * yields 0.30000000000000004), so format before display.
         */
        private double ORDER_JE;
        /**
         * Independent of MONEY_LOG_DATE; nothing derives one from the other, so whoever fills the
         * row must set both.
         */
        private String MONEY_LOG_DATE_SHORT;
        /**
         * Likewise independent of ORDER_DATE, with no format enforced on either string.
         */
        private String ORDER_DATE_SHORT;
        private String MEMBER_NC;
        private String ORDER_CODE;
        private String COMPANY_CODE;
        private String MONEY_LOG_TYPE;
        /**
         * SEARCH_DATE_Q and SEARCH_DATE_Z are raw strings; no parsing or ordering check between
         * them happens here.
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;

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

        public String getCOMPANY_MAN_NAME() {
            return COMPANY_MAN_NAME;
        }

        public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
            this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
        }

        public String getMONEY_LOG_DATE_SHORT() {
            return MONEY_LOG_DATE_SHORT;
        }

        public void setMONEY_LOG_DATE_SHORT(String MONEY_LOG_DATE_SHORT) {
            this.MONEY_LOG_DATE_SHORT = MONEY_LOG_DATE_SHORT;
        }

        public String getORDER_DATE_SHORT() {
            return ORDER_DATE_SHORT;
        }

        public void setORDER_DATE_SHORT(String ORDER_DATE_SHORT) {
            this.ORDER_DATE_SHORT = ORDER_DATE_SHORT;
        }

        public String getORDER_DATE() {
            return ORDER_DATE;
        }

        public void setORDER_DATE(String ORDER_DATE) {
            this.ORDER_DATE = ORDER_DATE;
        }

        public double getORDER_JE() {
            return ORDER_JE;
        }

        public void setORDER_JE(double ORDER_JE) {
            this.ORDER_JE = ORDER_JE;
        }

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public String getMEMBER_TEL() {
            return MEMBER_TEL;
        }

        public void setMEMBER_TEL(String MEMBER_TEL) {
            this.MEMBER_TEL = MEMBER_TEL;
        }

        /**
         * Declared among the accessors rather than with the other fields, which has no effect in
         * Java. Like any int it reads 0 when never set, and that cannot be told apart from a real
         * 0.
         */
        private int MONEY_LOG_ID;

        public int getMONEY_LOG_ID() {
            return MONEY_LOG_ID;
        }

        public void setMONEY_LOG_ID(int MONEY_LOG_ID) {
            this.MONEY_LOG_ID = MONEY_LOG_ID;
        }

        public String getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(String ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        public String getCOMPANY_CODE() {
            return COMPANY_CODE;
        }

        public void setCOMPANY_CODE(String COMPANY_CODE) {
            this.COMPANY_CODE = COMPANY_CODE;
        }

        public String getMONEY_LOG_DATE() {
            return MONEY_LOG_DATE;
        }

        public void setMONEY_LOG_DATE(String MONEY_LOG_DATE) {
            this.MONEY_LOG_DATE = MONEY_LOG_DATE;
        }

        public String getMONEY_LOG_TYPE() {
            return MONEY_LOG_TYPE;
        }

        public void setMONEY_LOG_TYPE(String MONEY_LOG_TYPE) {
            this.MONEY_LOG_TYPE = MONEY_LOG_TYPE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
