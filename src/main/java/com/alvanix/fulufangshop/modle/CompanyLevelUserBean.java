/*
 * Holds a result made of a boolean flag, an int count and a list of nested row objects, where each
 * row is a flat set of member fields with one getter and one setter apiece. The outer object and
 * every row are plain mutable holders: each setter stores its argument as given and each getter
 * returns the stored value, with no validation, conversion or copying. Nothing links the outer
 * count to the list, so callers that need the two to agree must set both. Until a setter runs, int
 * and double fields read as 0 and 0.0, the flag reads as false, and String and list fields read as
 * null.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyLevelUserBean {

    /**
     * Defaults to false, and isSuccess uses the is prefix that the JavaBeans convention gives
     * boolean properties.
     */
    private boolean success;
    /**
     * Independent of rows: after setRows with a three-element list, getTotal still returns
     * whatever setTotal last stored, or 0 if it was never called, and negative values are accepted
     * too.
     */
    private int total;
    /**
     * Null until setRows is called, so code that iterates over getRows must check for null first;
     * here an empty list and a null list are distinct states.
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
     * Returns the same list instance that was stored, so adding or removing elements through the
     * result changes this object's contents as well.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes the caller
     * makes to that list show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be built without an enclosing instance, as in new
     * CompanyLevelUserBean.RowsBean(), and a row holds no reference back to the outer result.
     */
    public static class RowsBean {

        /**
         * Numeric fields start at 0, so a row whose setters were never called cannot be told apart
         * from one set to 0 on purpose; only the String fields can show a missing value, as null.
         */
        private int MEMBER_ID;
        private String MEMBER_CODE;
        private String UNION_ID;
        private String MEMBER_NC;
        private String MEMBER_TX;
        private String MEMBER_TEL;
        private String MEMBER_PWD;
        private String MEMBER_NAME;
        private String MEMBER_XB;
        private String MEMBER_SFZ;
        private int MEMBER_AGE;
        private String MEMBER_ZT;
        private int MEMBER_INTEGRAL;
        private int GRADE_ID;
        /**
         * These doubles, and MEMBER_JE_DAY below, hold binary floating-point values, so decimal
         * fractions are approximated: storing 0.1 and 0.2 and adding the two getter results gives
         * 0.30000000000000004, not 0.3.
         */
        private double MEMBER_MONEY;
        private double MEMBER_JE;
        private double MEMBER_COUNT;
        /**
         * Fields ending in ZT are Strings, not booleans or enums, so their setters accept any
         * text, including null and the empty string, without checking it.
         */
        private String DELETE_ZT;
        /**
         * Dates are plain Strings with no parsing or format check here, so two rows can hold the
         * same date in different text forms.
         */
        private String MEMBER_REG_DATE;
        private String MEMBER_UP_TEL;
        private String MEMBER_TEL_UP;
        private String MEMBER_PROGRESS;
        private String MEMBER_ACTIVATE_ZT;
        private String OPERATOR_ZT_DESC;
        private double MEMBER_JE_DAY;
        private String MEMBER_COMPANY_UP;

        public String getMEMBER_ACTIVATE_ZT() {
            return MEMBER_ACTIVATE_ZT;
        }

        public void setMEMBER_ACTIVATE_ZT(String MEMBER_ACTIVATE_ZT) {
            this.MEMBER_ACTIVATE_ZT = MEMBER_ACTIVATE_ZT;
        }

        public String getOPERATOR_ZT_DESC() {
            return OPERATOR_ZT_DESC;
        }

        public void setOPERATOR_ZT_DESC(String OPERATOR_ZT_DESC) {
            this.OPERATOR_ZT_DESC = OPERATOR_ZT_DESC;
        }

        /**
         * These accessors come before the MEMBER_REG_DATE_SHORT declaration further down; Java
         * lets methods refer to a field declared later in the class body, so the order has no
         * effect.
         */
        public String getMEMBER_REG_DATE_SHORT() {
            return MEMBER_REG_DATE_SHORT;
        }

        public void setMEMBER_REG_DATE_SHORT(String MEMBER_REG_DATE_SHORT) {
            this.MEMBER_REG_DATE_SHORT = MEMBER_REG_DATE_SHORT;
        }

        /**
         * Stored apart from MEMBER_REG_DATE: nothing here derives one from the other, so updating
         * one leaves the other unchanged.
         */
        private String MEMBER_REG_DATE_SHORT;

        public double getMEMBER_JE_DAY() {
            return MEMBER_JE_DAY;
        }

        public void setMEMBER_JE_DAY(double MEMBER_JE_DAY) {
            this.MEMBER_JE_DAY = MEMBER_JE_DAY;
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

        /**
         * Returns the stored String exactly, since this getter applies no masking or
         * transformation.
         */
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

        /**
         * setMEMBER_AGE accepts any int, including negative values, because there is no range
         * check.
         */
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

        /**
         * Like every double setter here, setMEMBER_JE stores its argument unchanged, even NaN or
         * an infinity.
         */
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

        /**
         * Reads and writes the field directly, like the other pairs, so any field added to the row
         * needs its own getter and setter before code outside the class can reach it.
         */
        public String getMEMBER_COMPANY_UP() {
            return MEMBER_COMPANY_UP;
        }

        public void setMEMBER_COMPANY_UP(String MEMBER_COMPANY_UP) {
            this.MEMBER_COMPANY_UP = MEMBER_COMPANY_UP;
        }
    }
}
