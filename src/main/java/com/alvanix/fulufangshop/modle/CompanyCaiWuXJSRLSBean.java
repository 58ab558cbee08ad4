/*
 * Holds one reply made of a success flag, a total and a list of rows, each pairing order data with
 * MONEY_LOG data, per-row and _ALL variants of amount and date, and two company codes. Everything
 * passes through plain accessors untouched. CompanyCaiWuXJSRLSInfoBean repeats these row fields
 * plus MONEY_LOG_TYPE_NAME, but the two share no parent, so a change to one type is not reflected
 * in the other.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyCaiWuXJSRLSBean {

    /**
     * Defaults to false; an instance never filled reads as unsuccessful.
     */
    private boolean success;
    /**
     * Not computed from rows, so a total of 12 beside 5 rows is accepted as is; unset it reads 0.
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
     * Gives back the reference passed to setRows without copying, and null when it was never set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, distinct from the other RowsBean types; qualify it as
     * CompanyCaiWuXJSRLSBean.RowsBean.
     */
    public static class RowsBean {

        private String SEARCH_DATE_Z;
        private String SEARCH_DATE_Q;
        private String COMPANY_MAN_NAME;
        private String ORDER_CODE;
        private String MONEY_LOG_DATE_SHORT;
        private String ORDER_DATE_SHORT;
        private String ORDER_DATE;
        private String DELETE_ZT;
        /**
         * ORDER_JE and ORDER_JE_ALL are separate doubles; nothing adds row amounts into
         * ORDER_JE_ALL, so each reads 0.0 unless set.
         */
        private double ORDER_JE;
        private double ORDER_JE_ALL;
        private String COMPANY_CODE;
        private String MONEY_LOG_DATE;
        /**
         * Stored apart from MONEY_LOG_DATE and MONEY_LOG_DATE_SHORT; none of the three is parsed
         * or derived from another.
         */
        private String MONEY_LOG_DATE_ALL;
        private String MONEY_LOG_TYPE;
        private String MEMBER_TEL;
        /**
         * An int, 0 when never set, so 0 cannot signal that no id was given.
         */
        private int MONEY_LOG_ID;
        /**
         * Set independently of COMPANY_CODE; the two may hold different or equal text.
         */
        private String COMPANY_CODE_J;
        /**
         * Declared last, yet its accessors come first in the class; declaration order does not
         * affect them.
         */
        private String MEMBER_NC;

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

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

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public double getORDER_JE() {
            return ORDER_JE;
        }

        public void setORDER_JE(double ORDER_JE) {
            this.ORDER_JE = ORDER_JE;
        }

        public double getORDER_JE_ALL() {
            return ORDER_JE_ALL;
        }

        public void setORDER_JE_ALL(double ORDER_JE_ALL) {
            this.ORDER_JE_ALL = ORDER_JE_ALL;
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

        public String getMONEY_LOG_DATE_ALL() {
            return MONEY_LOG_DATE_ALL;
        }

        public void setMONEY_LOG_DATE_ALL(String MONEY_LOG_DATE_ALL) {
            this.MONEY_LOG_DATE_ALL = MONEY_LOG_DATE_ALL;
        }

        public String getMONEY_LOG_TYPE() {
            return MONEY_LOG_TYPE;
        }

        public void setMONEY_LOG_TYPE(String MONEY_LOG_TYPE) {
            this.MONEY_LOG_TYPE = MONEY_LOG_TYPE;
        }

        public String getMEMBER_TEL() {
            return MEMBER_TEL;
        }

        public void setMEMBER_TEL(String MEMBER_TEL) {
            this.MEMBER_TEL = MEMBER_TEL;
        }

        public int getMONEY_LOG_ID() {
            return MONEY_LOG_ID;
        }

        public void setMONEY_LOG_ID(int MONEY_LOG_ID) {
            this.MONEY_LOG_ID = MONEY_LOG_ID;
        }

        public String getCOMPANY_CODE_J() {
            return COMPANY_CODE_J;
        }

        public void setCOMPANY_CODE_J(String COMPANY_CODE_J) {
            this.COMPANY_CODE_J = COMPANY_CODE_J;
        }
    }
}
