/*
 * Carries a paged list of records in the same outer shape as the other list beans: a success flag,
 * an int total and a list of nested RowsBean entries. Each row is a flat record of String, int and
 * double values, with one private field per value and a matching getter and setter. No method
 * reads or changes more than its own field. No value is checked, derived or converted, so whatever
 * sets a field decides its format, and the getter hands it back unchanged.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * -经销商-
 */

public class CompanyDealersBean {

    /**
     * Reads false until it is set.
     */
    private boolean success;
    /**
     * Not derived from rows; the two are set separately and can disagree.
     */
    private int total;
    /**
     * Null until setRows runs, so readers should guard against null.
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
     * Hands out the stored list, not a copy.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as it is, so the caller and this object share one list.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type. Its accessors keep the capitalised field names word for word, so
     * java.beans introspection reports properties such as COMPANY_CODE with no change of case.
     */
    public static class RowsBean {

        private String COMPANY_CODE;
        /**
         * Primitive int fields like this one read 0 when unset, so zero and missing are the same
         * value.
         */
        private int COMPANY_MAN_MONTH_TOTAL;
        private String COMPANY_MAN_UP;
        /**
         * This and the other double fields hold binary floating-point values, so a sum such as 0.1
         * + 0.2 gives 0.30000000000000004. Code that adds or compares them should round or allow a
         * tolerance.
         */
        private double COMPANY_MAN_JE;
        private String COMPANY_ADDRESS;
        private String COMPANY_MAN_POST;
        /**
         * Dates, including the birthday and its short form further down, are Strings; this class
         * neither parses them nor relates a full value to its short one.
         */
        private String COMPANY_MAN_REG_DATE;
        private String COMPANY_NAME;
        private String COMPANY_MAN_BIRTHDAY;
        private String COMPANY_MAN_PHONE;
        /**
         * COMPANY_MAN_TOTAL, COMPANY_MAN_MONTH_TOTAL and COMPANY_MAN_DOWNS_TOTAL are ints, while
         * the ORDER_TOTAL fields are doubles. An int argument widens to a double setter on its
         * own, but a double needs an explicit cast to reach an int setter.
         */
        private int COMPANY_MAN_TOTAL;
        private double COMPANY_BUY_MONTH_UP;
        private int COMPANY_MAN_DOWNS_TOTAL;
        private String COMPANY_MAN_NAME;
        private String COMPANY_MAN_SFZ;
        private String COMPANY_MAN_TEL;
        private double COMPANY_JE_MONTH_UP;
        private String COMPANY_MAN_XB;
        /**
         * COMPANY_CODE_H, COMPANY_CODE_J and COMPANY_CODE are separate Strings; no accessor copies
         * or compares among the three.
         */
        private String COMPANY_CODE_H;
        private String COMPANY_CODE_J;
        /**
         * Primitive int, so an unset row reports 0 for this field and for GRADE_ID.
         */
        private int COMPANY_ID;
        private int GRADE_ID;
        /**
         * Kept as a String rather than a boolean; the class gives its values no meaning.
         */
        private String DELETE_ZT;
        private double COMPANY_MAN_ORDER_TOTAL_S;
        private double COMPANY_JE_MONTH;
        private double COMPANY_MAN_JE_TOTAL_B;
        private double COMPANY_MAN_JE_OUT;
        private double COMPANY_MAN_JE_TOTAL_S;
        private double COMPANY_BUY_MONTH;
        private String COMPANY_PWD;
        /**
         * Paired by name with COMPANY_MAN_ORDER_TOTAL_S and the JE_TOTAL_B and _S fields, but each
         * is set on its own, and no method adds them or checks them against each other.
         */
        private double COMPANY_MAN_ORDER_TOTAL_B;
        // 零售额（列表）
        private double COMPANY_MAN_JE_DAY;
        /**
         * Set separately from COMPANY_MAN_BIRTHDAY; nothing here derives one from the other, so
         * both must be filled if both are read.
         */
        private String COMPANY_MAN_BIRTHDAY_SHORT;

        public String getCOMPANY_MAN_BIRTHDAY_SHORT() {
            return COMPANY_MAN_BIRTHDAY_SHORT;
        }

        public void setCOMPANY_MAN_BIRTHDAY_SHORT(String COMPANY_MAN_BIRTHDAY_SHORT) {
            this.COMPANY_MAN_BIRTHDAY_SHORT = COMPANY_MAN_BIRTHDAY_SHORT;
        }

        public double getCOMPANY_MAN_JE_DAY() {
            return COMPANY_MAN_JE_DAY;
        }

        public void setCOMPANY_MAN_JE_DAY(double COMPANY_MAN_JE_DAY) {
            this.COMPANY_MAN_JE_DAY = COMPANY_MAN_JE_DAY;
        }

        public int getCOMPANY_MAN_DOWNS_TOTAL() {
            return COMPANY_MAN_DOWNS_TOTAL;
        }

        public void setCOMPANY_MAN_DOWNS_TOTAL(int COMPANY_MAN_DOWNS_TOTAL) {
            this.COMPANY_MAN_DOWNS_TOTAL = COMPANY_MAN_DOWNS_TOTAL;
        }

        public int getCOMPANY_MAN_MONTH_TOTAL() {
            return COMPANY_MAN_MONTH_TOTAL;
        }

        public void setCOMPANY_MAN_MONTH_TOTAL(int COMPANY_MAN_MONTH_TOTAL) {
            this.COMPANY_MAN_MONTH_TOTAL = COMPANY_MAN_MONTH_TOTAL;
        }

        /**
         * The _UP and plain monthly values are independent fields; no method compares them or
         * computes a difference.
         */
        public double getCOMPANY_BUY_MONTH_UP() {
            return COMPANY_BUY_MONTH_UP;
        }

        public void setCOMPANY_BUY_MONTH_UP(double COMPANY_BUY_MONTH_UP) {
            this.COMPANY_BUY_MONTH_UP = COMPANY_BUY_MONTH_UP;
        }

        public double getCOMPANY_BUY_MONTH() {
            return COMPANY_BUY_MONTH;
        }

        public void setCOMPANY_BUY_MONTH(double COMPANY_BUY_MONTH) {
            this.COMPANY_BUY_MONTH = COMPANY_BUY_MONTH;
        }

        public double getCOMPANY_JE_MONTH_UP() {
            return COMPANY_JE_MONTH_UP;
        }

        public void setCOMPANY_JE_MONTH_UP(double COMPANY_JE_MONTH_UP) {
            this.COMPANY_JE_MONTH_UP = COMPANY_JE_MONTH_UP;
        }

        public double getCOMPANY_JE_MONTH() {
            return COMPANY_JE_MONTH;
        }

        /**
         * Like the other setters, it overwrites the field without any check, so a negative or NaN
         * value is kept as given.
         */
        public void setCOMPANY_JE_MONTH(double COMPANY_JE_MONTH) {
            this.COMPANY_JE_MONTH = COMPANY_JE_MONTH;

        }

        public double getCOMPANY_MAN_JE_OUT() {
            return COMPANY_MAN_JE_OUT;
        }

        public void setCOMPANY_MAN_JE_OUT(double COMPANY_MAN_JE_OUT) {
            this.COMPANY_MAN_JE_OUT = COMPANY_MAN_JE_OUT;
        }

        public int getCOMPANY_MAN_TOTAL() {
            return COMPANY_MAN_TOTAL;
        }

        public void setCOMPANY_MAN_TOTAL(int COMPANY_MAN_TOTAL) {
            this.COMPANY_MAN_TOTAL = COMPANY_MAN_TOTAL;
        }

        public double getCOMPANY_MAN_ORDER_TOTAL_B() {
            return COMPANY_MAN_ORDER_TOTAL_B;
        }

        public void setCOMPANY_MAN_ORDER_TOTAL_B(double COMPANY_MAN_ORDER_TOTAL_B) {
            this.COMPANY_MAN_ORDER_TOTAL_B = COMPANY_MAN_ORDER_TOTAL_B;
        }

        public double getCOMPANY_MAN_ORDER_TOTAL_S() {
            return COMPANY_MAN_ORDER_TOTAL_S;
        }

        public void setCOMPANY_MAN_ORDER_TOTAL_S(double COMPANY_MAN_ORDER_TOTAL_S) {
            this.COMPANY_MAN_ORDER_TOTAL_S = COMPANY_MAN_ORDER_TOTAL_S;
        }

        public double getCOMPANY_MAN_JE_TOTAL_B() {
            return COMPANY_MAN_JE_TOTAL_B;
        }

        public void setCOMPANY_MAN_JE_TOTAL_B(double COMPANY_MAN_JE_TOTAL_B) {
            this.COMPANY_MAN_JE_TOTAL_B = COMPANY_MAN_JE_TOTAL_B;
        }

        public double getCOMPANY_MAN_JE_TOTAL_S() {
            return COMPANY_MAN_JE_TOTAL_S;
        }

        public void setCOMPANY_MAN_JE_TOTAL_S(double COMPANY_MAN_JE_TOTAL_S) {
            this.COMPANY_MAN_JE_TOTAL_S = COMPANY_MAN_JE_TOTAL_S;
        }

        public int getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(int COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getCOMPANY_CODE() {
            return COMPANY_CODE;
        }

        public void setCOMPANY_CODE(String COMPANY_CODE) {
            this.COMPANY_CODE = COMPANY_CODE;
        }

        public String getCOMPANY_PWD() {
            return COMPANY_PWD;
        }

        public void setCOMPANY_PWD(String COMPANY_PWD) {
            this.COMPANY_PWD = COMPANY_PWD;
        }

        public String getCOMPANY_MAN_NAME() {
            return COMPANY_MAN_NAME;
        }

        public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
            this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
        }

        public String getCOMPANY_MAN_XB() {
            return COMPANY_MAN_XB;
        }

        public void setCOMPANY_MAN_XB(String COMPANY_MAN_XB) {
            this.COMPANY_MAN_XB = COMPANY_MAN_XB;
        }

        public String getCOMPANY_MAN_SFZ() {
            return COMPANY_MAN_SFZ;
        }

        public void setCOMPANY_MAN_SFZ(String COMPANY_MAN_SFZ) {
            this.COMPANY_MAN_SFZ = COMPANY_MAN_SFZ;
        }

        public String getCOMPANY_MAN_BIRTHDAY() {
            return COMPANY_MAN_BIRTHDAY;
        }

        public void setCOMPANY_MAN_BIRTHDAY(String COMPANY_MAN_BIRTHDAY) {
            this.COMPANY_MAN_BIRTHDAY = COMPANY_MAN_BIRTHDAY;
        }

        public String getCOMPANY_MAN_PHONE() {
            return COMPANY_MAN_PHONE;
        }

        public void setCOMPANY_MAN_PHONE(String COMPANY_MAN_PHONE) {
            this.COMPANY_MAN_PHONE = COMPANY_MAN_PHONE;
        }

        public String getCOMPANY_MAN_TEL() {
            return COMPANY_MAN_TEL;
        }

        public void setCOMPANY_MAN_TEL(String COMPANY_MAN_TEL) {
            this.COMPANY_MAN_TEL = COMPANY_MAN_TEL;
        }

        public String getCOMPANY_MAN_POST() {
            return COMPANY_MAN_POST;
        }

        public void setCOMPANY_MAN_POST(String COMPANY_MAN_POST) {
            this.COMPANY_MAN_POST = COMPANY_MAN_POST;
        }

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public void setCOMPANY_NAME(String COMPANY_NAME) {
            this.COMPANY_NAME = COMPANY_NAME;
        }

        public String getCOMPANY_ADDRESS() {
            return COMPANY_ADDRESS;
        }

        public void setCOMPANY_ADDRESS(String COMPANY_ADDRESS) {
            this.COMPANY_ADDRESS = COMPANY_ADDRESS;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public double getCOMPANY_MAN_JE() {
            return COMPANY_MAN_JE;
        }

        public void setCOMPANY_MAN_JE(double COMPANY_MAN_JE) {
            this.COMPANY_MAN_JE = COMPANY_MAN_JE;
        }

        public String getCOMPANY_MAN_UP() {
            return COMPANY_MAN_UP;
        }

        public void setCOMPANY_MAN_UP(String COMPANY_MAN_UP) {
            this.COMPANY_MAN_UP = COMPANY_MAN_UP;
        }

        public String getCOMPANY_MAN_REG_DATE() {
            return COMPANY_MAN_REG_DATE;
        }

        public void setCOMPANY_MAN_REG_DATE(String COMPANY_MAN_REG_DATE) {
            this.COMPANY_MAN_REG_DATE = COMPANY_MAN_REG_DATE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getCOMPANY_CODE_H() {
            return COMPANY_CODE_H;
        }

        public void setCOMPANY_CODE_H(String COMPANY_CODE_H) {
            this.COMPANY_CODE_H = COMPANY_CODE_H;
        }

        public String getCOMPANY_CODE_J() {
            return COMPANY_CODE_J;
        }

        public void setCOMPANY_CODE_J(String COMPANY_CODE_J) {
            this.COMPANY_CODE_J = COMPANY_CODE_J;
        }
    }
}
