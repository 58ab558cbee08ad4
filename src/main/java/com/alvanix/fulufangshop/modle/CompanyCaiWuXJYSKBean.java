/*
 * Holds one paged list result: a success flag, an int total and a list of RowsBean records, each a
 * flat set of String, double and int values with a getter and setter per field. Nothing is
 * computed or checked here. Values go in through the setters and come back unchanged from the
 * getters, so whatever fills the object decides every format.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * -财务中心-现金预收款-行为
 */

public class CompanyCaiWuXJYSKBean {

    /**
     * Starts false, as any boolean field does, so an instance that is built and never filled reads
     * as unsuccessful.
     */
    private boolean success;
    /**
     * Set separately from rows, and nothing here makes it equal rows.size(), so one cannot be
     * inferred from the other.
     */
    private int total;
    /**
     * Null until setRows is called, so a reader should check for null before iterating.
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
     * Returns the stored list itself, so a change made through it is seen by every later caller of
     * getRows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be created without an outer instance. Each accessor repeats
     * its capitalised field name after get or set, and java.beans introspection reports those
     * names, such as ORDER_CODE, without changing their case.
     */
    public static class RowsBean {

        private String COMPANY_CODE;
        /**
         * This and the other date values in the row are plain Strings; no parsing or format check
         * happens in this class.
         */
        private String ORDER_DATE;
        /**
         * Kept as a String rather than a boolean; the class gives its values no meaning.
         */
        private String DELETE_ZT;
        private String ORDER_CODE;
        private String MONEY_LOG_DATE;
        private String MEMBER_TEL;
        private String MEMBER_NC;
        /**
         * A primitive double, so a row whose value was never set reads as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double ORDER_JE;
        /**
         * Also primitive, reading 0 when unset.
         */
        private int MONEY_LOG_ID;
        private String MONEY_LOG_TYPE;
        /**
         * Set separately from MONEY_LOG_TYPE; neither accessor looks up or fills the other.
         */
        private String MONEY_LOG_TYPE_NAME;
        // 自定义开始日期
        private String SEARCH_DATE_Q;
        // 自定义结束日期
        private String SEARCH_DATE_Z;

        // 经销商名称
        private String COMPANY_MAN_NAME;
        // 销售日期-日期日期（列表中）
        private String MONEY_LOG_DATE_SHORT;
        // 销售月份-简短年月（列表中）
        private String ORDER_DATE_SHORT;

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

        public String getMONEY_LOG_TYPE_NAME() {
            return MONEY_LOG_TYPE_NAME;
        }

        public void setMONEY_LOG_TYPE_NAME(String MONEY_LOG_TYPE_NAME) {
            this.MONEY_LOG_TYPE_NAME = MONEY_LOG_TYPE_NAME;
        }
    }
}
