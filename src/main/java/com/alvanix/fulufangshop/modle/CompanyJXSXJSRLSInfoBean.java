/*
 * Carries a paged result whose rows hold every field of CompanyJXSXJSRLSBean's rows, plus
 * MONEY_LOG_TYPE_NAME beside MONEY_LOG_TYPE. The outer object keeps a success flag, a total and
 * the row list; each row is a flat record of strings, two doubles and one int. Every accessor
 * reads or writes one field directly, so whatever is stored comes back unchanged, and no link is
 * kept between related fields such as the three money-log dates or the two doubles.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyJXSXJSRLSInfoBean {

    /**
     * False by default, so a holder left unpopulated reads as unsuccessful.
     */
    private boolean success;
    /**
     * Independent of the list's size; nothing updates it when rows are added or replaced.
     */
    private int total;
    /**
     * Null until setRows is called, which is a different state from an empty list, so iteration
     * needs a null check first.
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
     * Returns the live list, so edits through it change this holder.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference without copying or null-checking it.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so each row stands alone without an enclosing CompanyJXSXJSRLSInfoBean.
     */
    public static class RowsBean {
        private String COMPANY_MAN_NAME;
        private String MEMBER_NC;
        private String MEMBER_TEL;
        private String MONEY_LOG_DATE;
        private String MONEY_LOG_DATE_SHORT;
        /**
         * Stored apart from MONEY_LOG_TYPE; setting one never updates the other, so a row can hold
         * a type value with a null MONEY_LOG_TYPE_NAME.
         */
        private String MONEY_LOG_TYPE_NAME;
        private String ORDER_DATE;
        private String ORDER_DATE_SHORT;
        /**
         * Binary floating point: 0.1 + 0.2 gives 0.30000000000000004, so totals built from these
         * should be rounded before display.
         */
        private double ORDER_JE;
        private String COMPANY_CODE;
        private String ORDER_CODE;
        /**
         * Kept as an unparsed string, like its partner SEARCH_DATE_Z; neither is checked against
         * the other.
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;
        private String COMPANY_CODE_J;
        private String MONEY_LOG_DATE_ALL;
        /**
         * Not computed from ORDER_JE or from other rows; it holds only what was last set, 0.0 by
         * default.
         */
        private double ORDER_JE_ALL;
        /**
         * Declared with the other fields here, unlike in the two sibling row classes that place it
         * among accessors. It reads 0 when unset.
         */
        private int MONEY_LOG_ID;
        private String MONEY_LOG_TYPE;
        /**
         * A String, so value checks need equals; an unset row returns null here.
         */
        private String DELETE_ZT;

        public String getMONEY_LOG_TYPE_NAME() {
            return MONEY_LOG_TYPE_NAME;
        }

        public void setMONEY_LOG_TYPE_NAME(String MONEY_LOG_TYPE_NAME) {
            this.MONEY_LOG_TYPE_NAME = MONEY_LOG_TYPE_NAME;
        }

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
