/*
 * Holds a success flag, a total count and a list of RowsBean records. Each record combines ids,
 * order and company codes, several date strings, two double values and member details. The wrapper
 * and its rows only store and return values, with no derivation between fields. Unset fields read
 * as false, 0, 0.0 or null by type.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGXJZFDDBean {

    private boolean success;
    /**
     * Never compared with rows.size(). It holds whatever number was set, or 0.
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
     * Returns the stored reference, or null before setRows. Callers should check before looping.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list object itself. Changes made to it afterwards appear through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record. Its int id defaults to 0, its doubles to 0.0 and its Strings to null.
     */
    public static class RowsBean {

        private int MONEY_LOG_ID;
        private String ORDER_CODE;
        private String COMPANY_CODE;
        /**
         * MONEY_LOG_DATE, MONEY_LOG_DATE_SHORT and MONEY_LOG_DATE_ALL are three independent
         * Strings. No format is enforced, and none is produced from another.
         */
        private String MONEY_LOG_DATE;
        /**
         * MONEY_LOG_TYPE and MONEY_LOG_TYPE_NAME are set separately, and no lookup connects them
         * here.
         */
        private String MONEY_LOG_TYPE;
        private String MONEY_LOG_TYPE_NAME;
        private String DELETE_ZT;
        private String COMPANY_MAN_NAME;
        private String MONEY_LOG_DATE_SHORT;
        private String ORDER_DATE_SHORT;
        private String ORDER_DATE;
        /**
         * ORDER_JE_ALL is not computed from ORDER_JE. Two rows with ORDER_JE 10.5 and 20.0 leave
         * ORDER_JE_ALL at 0.0 unless its own setter is called. Both are doubles and carry binary
         * rounding.
         */
        private double ORDER_JE;
        private String MEMBER_NC;
        private String MEMBER_TEL;
        /**
         * COMPANY_CODE_J is stored apart from COMPANY_CODE, and changing one never touches the
         * other.
         */
        private String COMPANY_CODE_J;
        private String MONEY_LOG_DATE_ALL;
        private double ORDER_JE_ALL;
        /**
         * SEARCH_DATE_Q and SEARCH_DATE_Z live on each row, not on the wrapper. They are plain
         * Strings with no check that one falls before the other.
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

        public String getMONEY_LOG_TYPE_NAME() {
            return MONEY_LOG_TYPE_NAME;
        }

        public void setMONEY_LOG_TYPE_NAME(String MONEY_LOG_TYPE_NAME) {
            this.MONEY_LOG_TYPE_NAME = MONEY_LOG_TYPE_NAME;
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
