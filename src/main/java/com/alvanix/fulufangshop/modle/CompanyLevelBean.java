/*
 * Holds a paged result whose rows are flat company records: two ints (COMPANY_ID and GRADE_ID),
 * one double, and strings for every other value, dates included. The outer object keeps a success
 * flag, a total and the row list; each row accessor reads or writes exactly one field. Nothing is
 * validated or converted, so strings may be null or in any format, and ints and the double fall
 * back to 0 when missing.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyLevelBean {

    /**
     * False by default, so an unfilled holder reads as unsuccessful.
     */
    private boolean success;
    /**
     * Stored separately from rows; nothing makes it match rows.size().
     */
    private int total;
    /**
     * Null until setRows is called, so callers must check before iterating.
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
     * Hands back the stored list itself; changes through it affect this holder.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the given list by reference, with no copy or null check.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be built without a CompanyLevelBean instance.
     */
    public static class RowsBean {

        /**
         * Primitive int, so a row built without it reads 0 rather than null.
         */
        private int COMPANY_ID;
        private String COMPANY_CODE;
        /**
         * Stored and returned exactly as given; this class applies no transformation to it.
         */
        private String COMPANY_PWD;
        private String COMPANY_MAN_NAME;
        private String COMPANY_MAN_XB;
        private String COMPANY_MAN_SFZ;
        /**
         * Kept as a string with no parsing, and COMPANY_MAN_BIRTHDAY_SHORT is not derived from it.
         */
        private String COMPANY_MAN_BIRTHDAY;
        private String COMPANY_MAN_PHONE;
        private String COMPANY_MAN_TEL;
        private String COMPANY_MAN_POST;
        private String COMPANY_NAME;
        private String COMPANY_ADDRESS;
        /**
         * An int with no range check, so any value, negatives included, is kept. 0 means either
         * unset or a real 0.
         */
        private int GRADE_ID;
        /**
         * The only double in a row, subject to binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004), so format before display.
         */
        private double COMPANY_MAN_JE;
        private String COMPANY_MAN_UP;
        /**
         * A plain string; no date format is checked when it is set.
         */
        private String COMPANY_MAN_REG_DATE;
        /**
         * A String, so comparisons against particular values need equals rather than ==.
         */
        private String DELETE_ZT;
        /**
         * Independent of COMPANY_MAN_BIRTHDAY: nothing derives the short form, so the two can
         * disagree if only one is set.
         */
        private String COMPANY_MAN_BIRTHDAY_SHORT;

        public String getCOMPANY_MAN_BIRTHDAY_SHORT() {
            return COMPANY_MAN_BIRTHDAY_SHORT;
        }

        public void setCOMPANY_MAN_BIRTHDAY_SHORT(String COMPANY_MAN_BIRTHDAY_SHORT) {
            this.COMPANY_MAN_BIRTHDAY_SHORT = COMPANY_MAN_BIRTHDAY_SHORT;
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
    }
}
