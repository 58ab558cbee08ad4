/*
 * Holds one reply made of a success flag, a total and a list of row records whose fields pair
 * order data with MONEY_LOG data and member fields. Rows are filled and read through plain
 * accessors, and neither the outer object nor a row computes, checks or links any value, so each
 * field keeps exactly what was last set.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyCaiWuXJDSKBean {

    /**
     * False by default, so an object never filled reads as a failed reply.
     */
    private boolean success;
    /**
     * Independent of rows: nothing sets it from rows.size(), so the two can disagree, and it stays
     * 0 if never set.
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
     * Hands back the very list given to setRows, null before that, so callers share and can alter
     * it.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, distinct from the other classes named RowsBean; refer to it as
     * CompanyCaiWuXJDSKBean.RowsBean.
     */
    public static class RowsBean {

        private String SEARCH_DATE_Z;
        private String SEARCH_DATE_Q;
        private String COMPANY_MAN_NAME;
        private String ORDER_CODE;
        /**
         * Stored apart from ORDER_DATE, and likewise MONEY_LOG_DATE_SHORT apart from
         * MONEY_LOG_DATE; no date is parsed or derived.
         */
        private String ORDER_DATE_SHORT;
        private String ORDER_DATE;
        private String DELETE_ZT;
        /**
         * A double, so 0.1 is stored as the nearest binary fraction and totals over rows may carry
         * small rounding differences.
         */
        private double ORDER_JE;
        private String MEMBER_NC;
        private String COMPANY_CODE;
        private String MONEY_LOG_DATE;
        private String MONEY_LOG_DATE_SHORT;
        private String MONEY_LOG_TYPE;
        /**
         * A string, so leading zeros or a plus sign survive exactly as given.
         */
        private String MEMBER_TEL;
        /**
         * An int that is 0 when never set, so 0 cannot mark an id as missing.
         */
        private int MONEY_LOG_ID;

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

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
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

        public String getMONEY_LOG_DATE_SHORT() {
            return MONEY_LOG_DATE_SHORT;
        }

        public void setMONEY_LOG_DATE_SHORT(String MONEY_LOG_DATE_SHORT) {
            this.MONEY_LOG_DATE_SHORT = MONEY_LOG_DATE_SHORT;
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
    }
}
