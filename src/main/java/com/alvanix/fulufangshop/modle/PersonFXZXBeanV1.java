/*
 * Holds a success flag, three summary values (totalMan, total_b, total_s) and a list of member
 * rows; every member is a private field with a plain getter and setter. Values pass in and out
 * unchanged, so nothing here derives the summary values from the rows or checks that they agree.
 * RowsBean carries the same field names as PersonFXZXBean3.RowsBean but types them only as String,
 * int or double, and adds MEMBER_ACTIVATE_ZT, the MEMBER_ORDER_TOTAL_B and _S pair and three
 * MEMBER_COMPANY_ fields.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonFXZXBeanV1 {

    private boolean success;
    /**
     * Stored apart from rows and never compared with rows.size(), so with three rows set it still
     * reads 0 until setTotalMan is called.
     */
    private int totalMan;
    /**
     * total_b and total_s default to 0.0; the row fields MEMBER_ORDER_TOTAL_B and
     * MEMBER_ORDER_TOTAL_S are not summed into them here, so any agreement between the two levels
     * depends on whoever sets both.
     */
    private double total_b;
    private double total_s;
    /**
     * Null until setRows; the getter hands back the same list object, so a caller's edits to it
     * alter this bean.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotalMan() {
        return totalMan;
    }

    public void setTotalMan(int totalMan) {
        this.totalMan = totalMan;
    }

    /**
     * Introspector derives property name total_b from getTotal_b, since it lower-cases only a
     * single leading capital, while getTotalMan gives totalMan; renaming either accessor changes
     * that property name.
     */
    public double getTotal_b() {
        return total_b;
    }

    public void setTotal_b(double total_b) {
        this.total_b = total_b;
    }

    public double getTotal_s() {
        return total_s;
    }

    public void setTotal_s(double total_s) {
        this.total_s = total_s;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Distinct from PersonFXZXBean3.RowsBean despite the shared field names, so converting between
     * the two needs field-by-field copying, and fields typed Object there must be turned into
     * String here.
     */
    public static class RowsBean {

        private int MEMBER_ID;
        private String MEMBER_CODE;
        private String MEMBER_PWD;
        private String MEMBER_TEL;
        /**
         * A String here, where the same field in PersonFXZXBean3.RowsBean is Object; readers can
         * use it as text directly, but it is still null when unset.
         */
        private String MEMBER_NAME;
        private String MEMBER_XB;
        private String MEMBER_SFZ;
        /**
         * int fields such as MEMBER_AGE default to 0, so one that was never set reads as 0 rather
         * than null.
         */
        private int MEMBER_AGE;
        private String MEMBER_NC;
        private String MEMBER_TX;
        private String MEMBER_PROGRESS;
        private String DELETE_ZT;
        /**
         * Raw text, not parsed; MEMBER_REG_DATE_SHORT is a separate field that this field's setter
         * leaves untouched.
         */
        private String MEMBER_REG_DATE;
        private String MEMBER_ZT;
        private int GRADE_ID;
        private int MEMBER_INTEGRAL;
        /**
         * Binary floating point, like every double here: 0.1 is held only approximately, so adding
         * values taken from these getters can yield results such as 0.30000000000000004.
         */
        private double MEMBER_JE;
        private double MEMBER_COUNT;
        private String MEMBER_TEL_UP;
        private double MEMBER_MONEY;
        private String UNION_ID;
        private String MEMBER_UP_TEL;
        private String MEMBER_COMPANY_UP;
        private double MEMBER_JE_DAY;
        private String MEMBER_REG_DATE_SHORT;
        private String OPERATOR_ZT_DESC;
        private String MEMBER_ACTIVATE_ZT;
        /**
         * Per-row counterparts to total_b and total_s on the outer bean; each is stored exactly as
         * given and reads 0.0 until set.
         */
        private double MEMBER_ORDER_TOTAL_B;
        private double MEMBER_ORDER_TOTAL_S;
        private String MEMBER_COMPANY_H;
        private String MEMBER_COMPANY_Y;
        private String MEMBER_COMPANY_J;

        /**
         * Accessors appear in a different order from the fields; JavaBean introspection pairs them
         * by name, not position, so reordering either side has no effect on property lookup.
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

        public double getMEMBER_JE_DAY() {
            return MEMBER_JE_DAY;
        }

        public void setMEMBER_JE_DAY(double MEMBER_JE_DAY) {
            this.MEMBER_JE_DAY = MEMBER_JE_DAY;
        }

        /**
         * The getter returns the stored double unchanged, with no rounding or summing across rows.
         */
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

        /**
         * The added string fields behave like every other field here: the setter stores the
         * reference, the getter returns it, and the value is null until set.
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

        public String getMEMBER_COMPANY_J() {
            return MEMBER_COMPANY_J;
        }

        public void setMEMBER_COMPANY_J(String MEMBER_COMPANY_J) {
            this.MEMBER_COMPANY_J = MEMBER_COMPANY_J;
        }
    }
}
