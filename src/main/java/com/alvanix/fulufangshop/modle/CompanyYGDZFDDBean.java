/*
 * Holds one list response with a success flag, a response-level amount, a total count and a list
 * of row records. Each row is a wide flat record of 34 fields: mostly Strings, plus a few ints and
 * doubles. Every field has one getter and one setter that store and return the value as given. No
 * method derives one field from another, so values that look related can disagree. All consistency
 * depends on whatever fills the object.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGDZFDDBean {

    private boolean success;
    /**
     * Carried on the response itself and never computed from the rows. It can read 300.0 while the
     * rows' MEMBER_ARREARS_JE values are 100.0 and 50.0, and nothing here notices.
     */
    private double member_arrears_je;
    /**
     * Independent of rows. Reading 120 here while rows holds 20 entries is allowed, so use
     * rows.size() for the number of rows actually present.
     */
    private int total;
    /**
     * Null until setRows is called. The getter returns the stored reference itself, so callers
     * share and can modify the same list.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public double getMember_arrears_je() {
        return member_arrears_je;
    }

    public void setMember_arrears_je(double member_arrears_je) {
        this.member_arrears_je = member_arrears_je;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, so rows can be built and used without any CompanyYGDZFDDBean around
     * them.
     */
    public static class RowsBean {

        private String DELETE_ZT;
        /**
         * The int fields in a row default to 0 when unset. A missing id or count is therefore
         * indistinguishable from a stored zero.
         */
        private int GRADE_ID;
        private int MEMBER_AGE;
        /**
         * Per-row value kept separately from the response-level member_arrears_je. Only their
         * letter case differs, so take care which getter you call.
         */
        private double MEMBER_ARREARS_JE;
        /**
         * Date values are plain Strings with no parsing or format check. Any text is accepted and
         * comparisons are textual.
         */
        private String MEMBER_BIR_DATE;
        private String MEMBER_CODE;
        private String MEMBER_COMPANY_H;
        private String MEMBER_COMPANY_J;
        private String MEMBER_COMPANY_UP;
        private String MEMBER_COMPANY_Y;
        /**
         * Declared double, unlike the int MEMBER_INTEGRAL. A value such as 2.5 is kept exactly as
         * given, and unset reads 0.0.
         */
        private double MEMBER_COUNT;
        private int MEMBER_ID;
        private int MEMBER_INTEGRAL;
        private double MEMBER_JE;
        private double MEMBER_MONEY;
        private String MEMBER_NAME;
        private String MEMBER_NC;
        private String MEMBER_PROGRESS;
        private String MEMBER_PWD;
        /**
         * This and MEMBER_REG_DATE_SHORT are two independent stored Strings. Changing one leaves
         * the other as it was, so they can hold different dates.
         */
        private String MEMBER_REG_DATE;
        private String MEMBER_SFZ;
        /**
         * MEMBER_TEL, MEMBER_TEL_UP and MEMBER_UP_TEL are three separate fields. Setting any one
         * of them does not touch the other two.
         */
        private String MEMBER_TEL;
        private String MEMBER_TEL_UP;
        private String MEMBER_TX;
        private String MEMBER_UP_TEL;
        private String MEMBER_XB;
        /**
         * The String status fields in a row, including this one, may be null. Compare them with
         * equals on a constant, because == checks identity, not text.
         */
        private String MEMBER_ZT;
        private String UNION_ID;
        private String OPERATOR_ZT_DESC;
        private String MEMBER_REG_DATE_SHORT;
        /**
         * These three doubles default to 0.0 when unset. Reading one returns the stored number
         * with no rounding.
         */
        private double MEMBER_JE_DAY;
        private double MEMBER_ORDER_TOTAL_B;
        private double MEMBER_ORDER_TOTAL_S;
        private String MEMBER_ACTIVATE_ZT;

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

        /**
         * Returns the row's own value, never the response-level total from getMember_arrears_je.
         */
        public double getMEMBER_ARREARS_JE() {
            return MEMBER_ARREARS_JE;
        }

        public void setMEMBER_ARREARS_JE(double MEMBER_ARREARS_JE) {
            this.MEMBER_ARREARS_JE = MEMBER_ARREARS_JE;
        }

        public String getMEMBER_BIR_DATE() {
            return MEMBER_BIR_DATE;
        }

        public void setMEMBER_BIR_DATE(String MEMBER_BIR_DATE) {
            this.MEMBER_BIR_DATE = MEMBER_BIR_DATE;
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

        /**
         * Age is stored as given and never computed from MEMBER_BIR_DATE, so the two can disagree.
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

        /**
         * An int field: a value too large or fractional cannot be held here, unlike the double
         * MEMBER_COUNT.
         */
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

        /**
         * Returns the stored double directly. 0.0 can mean either a real zero or a value that was
         * never set.
         */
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

        /**
         * May return null when never set. A check like "x".equals(getMEMBER_ACTIVATE_ZT()) avoids
         * a NullPointerException where getMEMBER_ACTIVATE_ZT().equals("x") would throw.
         */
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

        /**
         * The four MEMBER_COMPANY_ fields are independent Strings. Updating one through its setter
         * leaves the other three unchanged.
         */
        public String getMEMBER_COMPANY_J() {
            return MEMBER_COMPANY_J;
        }

        public void setMEMBER_COMPANY_J(String MEMBER_COMPANY_J) {
            this.MEMBER_COMPANY_J = MEMBER_COMPANY_J;
        }
    }
}
