/*
 * Holds a paged result in the same success, total and rows shape as the other holders in this
 * package. Each row adds COMPANY_CODE_J, MONEY_LOG_DATE_ALL and ORDER_JE_ALL beside the per-row
 * dates, codes and ORDER_JE. Every method is a plain getter or setter over one field, so no value
 * is derived, checked or converted. A reader checks isSuccess(), then iterates getRows(), which
 * stays null until setRows is called.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyJXSXJSRLSBean {

    /**
     * Defaults to false, so an instance nobody filled reports no success.
     */
    private boolean success;
    /**
     * Not tied to rows: a total of 0 can sit beside a non-empty list, and a total of 40 beside a
     * list of 10.
     */
    private int total;
    /**
     * Null until set, and getRows() hands back this same reference.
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
     * No defensive copy is made, so callers share the list with this object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Accepts null or any list and keeps the reference as given.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows exist without an outer instance and can be built and listed on their
     * own.
     */
    public static class RowsBean {
        /**
         * A String, so checks against particular values need equals, not ==.
         */
        private String DELETE_ZT;
        private String COMPANY_MAN_NAME;
        private String MEMBER_TEL;
        private String MONEY_LOG_DATE;
        private String ORDER_DATE;
        /**
         * A double per row. Nothing here adds these values into ORDER_JE_ALL.
         */
        private double ORDER_JE;
        private String MEMBER_NC;
        private String MONEY_LOG_DATE_SHORT;
        private String ORDER_DATE_SHORT;
        private String ORDER_CODE;
        private String COMPANY_CODE;
        private String MONEY_LOG_TYPE;
        /**
         * Both search-date strings are stored as given, with no parsing or range check.
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;
        /**
         * Distinct from COMPANY_CODE; the two are stored separately and never compared here.
         */
        private String COMPANY_CODE_J;
        /**
         * A third date string next to MONEY_LOG_DATE and MONEY_LOG_DATE_SHORT. Each of the three
         * is stored as given, and none is derived from another.
         */
        private String MONEY_LOG_DATE_ALL;
        /**
         * Set separately from ORDER_JE: nothing sums rows or copies one field into the other. A
         * row with ORDER_JE 12.5 keeps whatever ORDER_JE_ALL was stored, or 0.0 if none was.
         */
        private double ORDER_JE_ALL;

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
         * Declared after other accessors, which makes no difference to Java. An unset value reads
         * 0.
         */
        private int MONEY_LOG_ID;

        public String getCOMPANY_CODE_J() {
            return COMPANY_CODE_J;
        }

        public void setCOMPANY_CODE_J(String COMPANY_CODE_J) {
            this.COMPANY_CODE_J = COMPANY_CODE_J;
        }

        public String getMONEY_LOG_DATE_ALL() {
            return MONEY_LOG_DATE_ALL;
        }

        public void setMONEY_LOG_DATE_ALL(String MONEY_LOG_DATE_ALL) {
            this.MONEY_LOG_DATE_ALL = MONEY_LOG_DATE_ALL;
        }

        public double getORDER_JE_ALL() {
            return ORDER_JE_ALL;
        }

        public void setORDER_JE_ALL(double ORDER_JE_ALL) {
            this.ORDER_JE_ALL = ORDER_JE_ALL;
        }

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
