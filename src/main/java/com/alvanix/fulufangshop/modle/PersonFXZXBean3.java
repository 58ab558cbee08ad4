/*
 * Holds a success flag and a list of member rows; every member of both types is a private field
 * with a plain getter and setter and no other logic. Values go in through the setters and come
 * back unchanged through the getters, and nothing here validates, converts or derives any value.
 * The outer object and its rows share nothing except the list reference held in rows.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonFXZXBean3 {

    /**
     * Defaults to false until setSuccess is called, so a fresh instance reads as unsuccessful even
     * after rows has been filled.
     */
    private boolean success;
    /**
     * Null until setRows is called; getRows then returns that same list object, not a copy, so
     * adding to or clearing the returned list changes what this bean holds.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type, so rows can be created without an outer PersonFXZXBean3 instance; it
     * is a different type from PersonFXZXBeanV1.RowsBean even where the field names match, so rows
     * of one cannot go into the other's list.
     */
    public static class RowsBean {

        /**
         * Numeric fields such as this one start at 0 (int) or 0.0 (double), so an unset value
         * cannot be told apart from a real zero.
         */
        private int MEMBER_ID;
        private String MEMBER_CODE;
        private String MEMBER_PWD;
        private String MEMBER_TEL;
        /**
         * Declared as Object, as are MEMBER_XB, MEMBER_SFZ, MEMBER_NC, MEMBER_TX, UNION_ID and
         * MEMBER_UP_TEL, so any value type can be stored; readers must check or cast before
         * treating it as text, and it is null when unset.
         */
        private Object MEMBER_NAME;
        private Object MEMBER_XB;
        private Object MEMBER_SFZ;
        private int MEMBER_AGE;
        private Object MEMBER_NC;
        private Object MEMBER_TX;
        private String MEMBER_PROGRESS;
        private String DELETE_ZT;
        /**
         * Kept as raw text with no parsing; MEMBER_REG_DATE_SHORT is a separate field, so setting
         * one never updates the other.
         */
        private String MEMBER_REG_DATE;
        private String MEMBER_ZT;
        private int GRADE_ID;
        private int MEMBER_INTEGRAL;
        /**
         * Held as binary floating point, like every double field here, so a value such as 0.1 is
         * stored only approximately and sums of such values can show trailing digits.
         */
        private double MEMBER_JE;
        private double MEMBER_COUNT;
        private String MEMBER_TEL_UP;
        private double MEMBER_MONEY;
        private Object UNION_ID;
        private Object MEMBER_UP_TEL;
        private String MEMBER_COMPANY_UP;
        private double MEMBER_JE_DAY;
        private String MEMBER_REG_DATE_SHORT;
        private String OPERATOR_ZT_DESC;

        /**
         * The get/set pair follows JavaBean naming; because the letters after get begin with two
         * capitals, java.beans.Introspector keeps the property name as OPERATOR_ZT_DESC instead of
         * lower-casing it, so renaming a method changes the property that a name-based binding
         * tool sees.
         */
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

        /**
         * Stored exactly as passed, with 0.0 until set; it is not computed from MEMBER_JE or any
         * other field.
         */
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

        public Object getMEMBER_NAME() {
            return MEMBER_NAME;
        }

        public void setMEMBER_NAME(Object MEMBER_NAME) {
            this.MEMBER_NAME = MEMBER_NAME;
        }

        public Object getMEMBER_XB() {
            return MEMBER_XB;
        }

        public void setMEMBER_XB(Object MEMBER_XB) {
            this.MEMBER_XB = MEMBER_XB;
        }

        public Object getMEMBER_SFZ() {
            return MEMBER_SFZ;
        }

        public void setMEMBER_SFZ(Object MEMBER_SFZ) {
            this.MEMBER_SFZ = MEMBER_SFZ;
        }

        public int getMEMBER_AGE() {
            return MEMBER_AGE;
        }

        public void setMEMBER_AGE(int MEMBER_AGE) {
            this.MEMBER_AGE = MEMBER_AGE;
        }

        public Object getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(Object MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public Object getMEMBER_TX() {
            return MEMBER_TX;
        }

        public void setMEMBER_TX(Object MEMBER_TX) {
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

        /**
         * Stores the reference as given; null is accepted and simply replaces the previous value.
         */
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

        public Object getUNION_ID() {
            return UNION_ID;
        }

        public void setUNION_ID(Object UNION_ID) {
            this.UNION_ID = UNION_ID;
        }

        public Object getMEMBER_UP_TEL() {
            return MEMBER_UP_TEL;
        }

        public void setMEMBER_UP_TEL(Object MEMBER_UP_TEL) {
            this.MEMBER_UP_TEL = MEMBER_UP_TEL;
        }

        public String getMEMBER_COMPANY_UP() {
            return MEMBER_COMPANY_UP;
        }

        public void setMEMBER_COMPANY_UP(String MEMBER_COMPANY_UP) {
            this.MEMBER_COMPANY_UP = MEMBER_COMPANY_UP;
        }
    }
}
