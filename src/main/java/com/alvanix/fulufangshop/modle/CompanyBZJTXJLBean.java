/*
 * Carries one reply made of a success flag, a total and a list of row records, each row a flat bag
 * of strings, two ints and one double. The outer object keeps the list by reference, and the row
 * fields are read and written only through plain accessors with no validation or conversion, so a
 * filled instance reflects exactly the values last set.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyBZJTXJLBean {

    /**
     * Defaults to false, which an unset reply and a reply marked false share.
     */
    private boolean success;
    /**
     * Not tied to rows; three rows with a total of 25 is a valid state here, and 0 also results
     * when it is never set.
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
     * Returns the stored reference, not a copy, and null until setRows has run, so guard for null
     * before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A separate type from the RowsBean classes nested elsewhere despite the shared name; static,
     * so it needs no outer instance.
     */
    public static class RowsBean {

        private String SEARCH_DATE_Z;
        private String SEARCH_DATE_Q;
        /**
         * Stored apart from ORDER_DATE; nothing shortens or parses one into the other.
         */
        private String ORDER_DATE_SHORT;
        /**
         * Kept independently of ORDER_ZT; setting one leaves the other untouched.
         */
        private String ORDER_ZT_NAME;
        private String COMPANY_MAN_NAME;
        /**
         * Both int ids default to 0 when not set, so 0 does not prove a value was supplied.
         */
        private int GRADE_ID;
        private int MONEY_OUT_ID;
        private String ORDER_BANK_NUM;
        private String ORDER_DATE;
        private String ORDER_NAME;
        private String ORDER_ZT;
        private String COMPANY_CODE;
        private String DELETE_ZT;
        /**
         * A double, so an amount like 0.1 is kept approximately and rounding can show when many
         * are added.
         */
        private double ORDER_JE;
        private String ORDER_YUANYIN;
        private String ORDER_BANK_ADR;
        /**
         * A plain string like the rest; its content is whatever the caller stores.
         */
        private String FIELD_1;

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

        public String getORDER_DATE_SHORT() {
            return ORDER_DATE_SHORT;
        }

        public void setORDER_DATE_SHORT(String ORDER_DATE_SHORT) {
            this.ORDER_DATE_SHORT = ORDER_DATE_SHORT;
        }

        public String getORDER_ZT_NAME() {
            return ORDER_ZT_NAME;
        }

        public void setORDER_ZT_NAME(String ORDER_ZT_NAME) {
            this.ORDER_ZT_NAME = ORDER_ZT_NAME;
        }

        public String getCOMPANY_MAN_NAME() {
            return COMPANY_MAN_NAME;
        }

        public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
            this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public int getMONEY_OUT_ID() {
            return MONEY_OUT_ID;
        }

        public void setMONEY_OUT_ID(int MONEY_OUT_ID) {
            this.MONEY_OUT_ID = MONEY_OUT_ID;
        }

        public String getORDER_BANK_NUM() {
            return ORDER_BANK_NUM;
        }

        public void setORDER_BANK_NUM(String ORDER_BANK_NUM) {
            this.ORDER_BANK_NUM = ORDER_BANK_NUM;
        }

        public String getORDER_DATE() {
            return ORDER_DATE;
        }

        public void setORDER_DATE(String ORDER_DATE) {
            this.ORDER_DATE = ORDER_DATE;
        }

        public String getORDER_NAME() {
            return ORDER_NAME;
        }

        public void setORDER_NAME(String ORDER_NAME) {
            this.ORDER_NAME = ORDER_NAME;
        }

        public String getORDER_ZT() {
            return ORDER_ZT;
        }

        public void setORDER_ZT(String ORDER_ZT) {
            this.ORDER_ZT = ORDER_ZT;
        }

        public String getCOMPANY_CODE() {
            return COMPANY_CODE;
        }

        public void setCOMPANY_CODE(String COMPANY_CODE) {
            this.COMPANY_CODE = COMPANY_CODE;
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

        public String getORDER_YUANYIN() {
            return ORDER_YUANYIN;
        }

        public void setORDER_YUANYIN(String ORDER_YUANYIN) {
            this.ORDER_YUANYIN = ORDER_YUANYIN;
        }

        public String getORDER_BANK_ADR() {
            return ORDER_BANK_ADR;
        }

        public void setORDER_BANK_ADR(String ORDER_BANK_ADR) {
            this.ORDER_BANK_ADR = ORDER_BANK_ADR;
        }

        public String getFIELD_1() {
            return FIELD_1;
        }

        public void setFIELD_1(String FIELD_1) {
            this.FIELD_1 = FIELD_1;
        }
    }
}
