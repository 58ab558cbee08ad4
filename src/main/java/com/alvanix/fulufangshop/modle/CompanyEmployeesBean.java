/*
 * Wraps a paged list of member records: a success flag, an int total and a list of RowsBean rows,
 * in the same outer shape as the other list beans. Each row keeps its values in private String,
 * int or double fields, and each field is reached through a getter and a setter that only read or
 * write that field. No value is checked, converted or derived. Any link between related fields,
 * such as a full date and its short form, has to be kept by whoever fills the row.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

// -员工-

public class CompanyEmployeesBean {

    /**
     * Reads false until it is set.
     */
    private boolean success;
    /**
     * Separate from the list; it is not updated when rows change.
     */
    private int total;
    /**
     * Null until set, so check before iterating.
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
     * Returns the held list itself, so edits made through it change this object's state.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the reference directly, so the caller goes on sharing the list.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class whose accessor names keep the capitalised field names, so java.beans
     * introspection reports properties such as MEMBER_ID unchanged.
     */
    public static class RowsBean {

        private int GRADE_ID;
        /**
         * MEMBER_COMPANY_H, _Y, _J and _UP are four independent Strings with no shared logic.
         */
        private String MEMBER_COMPANY_H;
        /**
         * MEMBER_JE, MEMBER_COUNT and MEMBER_MONEY are doubles, while MEMBER_INTEGRAL and
         * MEMBER_AGE are ints. Unset numeric fields read as 0 or 0.0, so a missing value looks
         * like zero.
         */
        private double MEMBER_JE;
        private String MEMBER_COMPANY_UP;
        private int MEMBER_ID;
        private String MEMBER_XB;
        private String MEMBER_CODE;
        /**
         * Stored as given in a String; MEMBER_REG_DATE_SHORT is not computed from it.
         */
        private String MEMBER_REG_DATE;
        private int MEMBER_INTEGRAL;
        private String MEMBER_PROGRESS;
        private String MEMBER_PWD;
        private String MEMBER_NC;
        private String MEMBER_TX;
        private String MEMBER_COMPANY_J;
        private String MEMBER_TEL;
        /**
         * MEMBER_TEL_UP and MEMBER_UP_TEL are different fields with different accessors. Setting
         * one leaves the other untouched, so code must use the exact name it means.
         */
        private String MEMBER_TEL_UP;
        private String MEMBER_SFZ;
        private String MEMBER_COMPANY_Y;
        private int MEMBER_AGE;
        private String MEMBER_NAME;
        /**
         * Declared as double, so a count set from an int widens, for example 3 becomes 3.0, and
         * fractional values are accepted unchanged.
         */
        private double MEMBER_COUNT;
        private double MEMBER_MONEY;
        /**
         * The _ZT fields here are Strings, not enums or booleans, so any string, including null,
         * is accepted.
         */
        private String MEMBER_ZT;
        private String DELETE_ZT;
        //员工（会员）
        private String UNION_ID;
        private String MEMBER_UP_TEL;
        private String MEMBER_ACTIVATE_ZT;

        /**
         * Set on its own; no method derives it from any _ZT field.
         */
        private String OPERATOR_ZT_DESC;
        // 特色字段-日期短（列表）
        private String MEMBER_REG_DATE_SHORT;
        /**
         * Like MEMBER_ORDER_TOTAL_B and _S, a double that nothing here computes, so each must be
         * set directly.
         */
        private double MEMBER_JE_DAY;
        private double MEMBER_ORDER_TOTAL_B;
        private double MEMBER_ORDER_TOTAL_S;

        /**
         * This getter comes before the field it returns; Java resolves instance fields anywhere in
         * the class, so moving the declaration changes nothing.
         */
        public String getMEMBER_COMPANY_Y_NAME() {
            return MEMBER_COMPANY_Y_NAME;
        }

        /**
         * Separate from MEMBER_COMPANY_Y; setting the code does not fill this value, and setting
         * this value does not fill the code.
         */
        private String MEMBER_COMPANY_Y_NAME;

        public void setMEMBER_COMPANY_Y_NAME(String MEMBER_COMPANY_Y_NAME) {
            this.MEMBER_COMPANY_Y_NAME = MEMBER_COMPANY_Y_NAME;
        }

        public String getOPERATOR_ZT_DESC() {
            return OPERATOR_ZT_DESC;
        }

        public void setOPERATOR_ZT_DESC(String OPERATOR_ZT_DESC) {
            this.OPERATOR_ZT_DESC = OPERATOR_ZT_DESC;
        }

        public String getMEMBER_REG_DATE_SHORT() {
            return MEMBER_REG_DATE_SHORT;
        }

        public void setMEMBER_REG_DATE_SHORT(String MEMBER_REG_DATE_SHORT) {
            this.MEMBER_REG_DATE_SHORT = MEMBER_REG_DATE_SHORT;
        }

        public double getMEMBER_JE_DAY() {
            return MEMBER_JE_DAY;
        }

        public void setMEMBER_JE_DAY(double MEMBER_JE_DAY) {
            this.MEMBER_JE_DAY = MEMBER_JE_DAY;
        }

        public double getMEMBER_ORDER_TOTAL_B() {
            return MEMBER_ORDER_TOTAL_B;
        }

        public void setMEMBER_ORDER_TOTAL_B(double MEMBER_ORDER_TOTAL_B) {
            this.MEMBER_ORDER_TOTAL_B = MEMBER_ORDER_TOTAL_B;
        }

        public double getMEMBER_ORDER_TOTAL_S() {
            return MEMBER_ORDER_TOTAL_S;
        }

        public void setMEMBER_ORDER_TOTAL_S(double MEMBER_ORDER_TOTAL_S) {
            this.MEMBER_ORDER_TOTAL_S = MEMBER_ORDER_TOTAL_S;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getMEMBER_PWD() {
            return MEMBER_PWD;
        }

        public void setMEMBER_PWD(String MEMBER_PWD) {
            this.MEMBER_PWD = MEMBER_PWD;
        }

        public String getMEMBER_TEL() {
            return MEMBER_TEL;
        }

        public void setMEMBER_TEL(String MEMBER_TEL) {
            this.MEMBER_TEL = MEMBER_TEL;
        }

        public String getMEMBER_NAME() {
            return MEMBER_NAME;
        }

        public void setMEMBER_NAME(String MEMBER_NAME) {
            this.MEMBER_NAME = MEMBER_NAME;
        }

        public String getMEMBER_XB() {
            return MEMBER_XB;
        }

        public void setMEMBER_XB(String MEMBER_XB) {
            this.MEMBER_XB = MEMBER_XB;
        }

        public String getMEMBER_SFZ() {
            return MEMBER_SFZ;
        }

        public void setMEMBER_SFZ(String MEMBER_SFZ) {
            this.MEMBER_SFZ = MEMBER_SFZ;
        }

        public int getMEMBER_AGE() {
            return MEMBER_AGE;
        }

        public void setMEMBER_AGE(int MEMBER_AGE) {
            this.MEMBER_AGE = MEMBER_AGE;
        }

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public String getMEMBER_TX() {
            return MEMBER_TX;
        }

        public void setMEMBER_TX(String MEMBER_TX) {
            this.MEMBER_TX = MEMBER_TX;
        }

        public String getMEMBER_PROGRESS() {
            return MEMBER_PROGRESS;
        }

        public void setMEMBER_PROGRESS(String MEMBER_PROGRESS) {
            this.MEMBER_PROGRESS = MEMBER_PROGRESS;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getMEMBER_REG_DATE() {
            return MEMBER_REG_DATE;
        }

        public void setMEMBER_REG_DATE(String MEMBER_REG_DATE) {
            this.MEMBER_REG_DATE = MEMBER_REG_DATE;
        }

        public String getMEMBER_ZT() {
            return MEMBER_ZT;
        }

        public void setMEMBER_ZT(String MEMBER_ZT) {
            this.MEMBER_ZT = MEMBER_ZT;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public int getMEMBER_INTEGRAL() {
            return MEMBER_INTEGRAL;
        }

        public void setMEMBER_INTEGRAL(int MEMBER_INTEGRAL) {
            this.MEMBER_INTEGRAL = MEMBER_INTEGRAL;
        }

        public double getMEMBER_JE() {
            return MEMBER_JE;
        }

        public void setMEMBER_JE(double MEMBER_JE) {
            this.MEMBER_JE = MEMBER_JE;
        }

        public double getMEMBER_COUNT() {
            return MEMBER_COUNT;
        }

        public void setMEMBER_COUNT(double MEMBER_COUNT) {
            this.MEMBER_COUNT = MEMBER_COUNT;
        }

        public String getMEMBER_TEL_UP() {
            return MEMBER_TEL_UP;
        }

        public void setMEMBER_TEL_UP(String MEMBER_TEL_UP) {
            this.MEMBER_TEL_UP = MEMBER_TEL_UP;
        }

        public double getMEMBER_MONEY() {
            return MEMBER_MONEY;
        }

        public void setMEMBER_MONEY(double MEMBER_MONEY) {
            this.MEMBER_MONEY = MEMBER_MONEY;
        }

        public String getUNION_ID() {
            return UNION_ID;
        }

        public void setUNION_ID(String UNION_ID) {
            this.UNION_ID = UNION_ID;
        }

        public String getMEMBER_UP_TEL() {
            return MEMBER_UP_TEL;
        }

        public void setMEMBER_UP_TEL(String MEMBER_UP_TEL) {
            this.MEMBER_UP_TEL = MEMBER_UP_TEL;
        }

        public String getMEMBER_COMPANY_UP() {
            return MEMBER_COMPANY_UP;
        }

        public void setMEMBER_COMPANY_UP(String MEMBER_COMPANY_UP) {
            this.MEMBER_COMPANY_UP = MEMBER_COMPANY_UP;
        }

        public String getMEMBER_ACTIVATE_ZT() {
            return MEMBER_ACTIVATE_ZT;
        }

        public void setMEMBER_ACTIVATE_ZT(String MEMBER_ACTIVATE_ZT) {
            this.MEMBER_ACTIVATE_ZT = MEMBER_ACTIVATE_ZT;
        }

        public String getMEMBER_COMPANY_H() {
            return MEMBER_COMPANY_H;
        }

        public void setMEMBER_COMPANY_H(String MEMBER_COMPANY_H) {
            this.MEMBER_COMPANY_H = MEMBER_COMPANY_H;
        }

        public String getMEMBER_COMPANY_Y() {
            return MEMBER_COMPANY_Y;
        }

        public void setMEMBER_COMPANY_Y(String MEMBER_COMPANY_Y) {
            this.MEMBER_COMPANY_Y = MEMBER_COMPANY_Y;
        }

        public String getMEMBER_COMPANY_J() {
            return MEMBER_COMPANY_J;
        }

        public void setMEMBER_COMPANY_J(String MEMBER_COMPANY_J) {
            this.MEMBER_COMPANY_J = MEMBER_COMPANY_J;
        }
    }
}
