/*
 * Holds one flat record of company fields plus a set of counts, totals and monthly values, each
 * private and exposed through a matching getter and setter. The class computes nothing: totals,
 * monthly values, the grade name and the short birthday form are all stored as given, so they
 * agree with the other fields only if whoever fills the object keeps them in step. Setters do no
 * validation and getters return the stored value, which is 0, 0.0 or null until a setter runs. It
 * repeats 20 of CompanyLoginBean's 21 fields under the same names, but the two classes share no
 * type and neither converts into the other.
 */
package com.alvanix.fulufangshop.modle;

public class CompanyMyInfoBean {

    /**
     * Primitive ints, so an id that was never set reads as 0, the same as an explicit 0.
     */
    private int COMPANY_ID;
    private String COMPANY_CODE;
    private String COMPANY_PWD;
    private String COMPANY_MAN_NAME;
    private String COMPANY_MAN_XB;
    private String COMPANY_MAN_SFZ;
    private String COMPANY_MAN_BIRTHDAY;
    private String COMPANY_MAN_PHONE;
    private String COMPANY_MAN_TEL;
    private String COMPANY_MAN_POST;
    private String COMPANY_NAME;
    private String COMPANY_ADDRESS;
    private int GRADE_ID;
    /**
     * Counts are ints, so they top out at 2,147,483,647, and their setters take any int, including
     * negatives.
     */
    private int COMPANY_MAN_DOWNS_TOTAL;
    /**
     * The amounts and totals from here on are doubles stored as given; for instance, each _B and
     * _S pair is two independent fields, and nothing here adds them or checks one against the
     * other.
     */
    private double COMPANY_MAN_JE_OUT;
    private double COMPANY_MAN_JE;
    private int COMPANY_MAN_TOTAL;
    private double COMPANY_MAN_ORDER_TOTAL_B;
    private double COMPANY_MAN_ORDER_TOTAL_S;
    private double COMPANY_MAN_JE_TOTAL_B;
    private double COMPANY_MAN_JE_TOTAL_S;
    private String COMPANY_MAN_UP;
    private String COMPANY_MAN_REG_DATE;
    private String DELETE_ZT;
    /**
     * Monthly values come in plain and _UP pairs, each set separately, and no difference or ratio
     * between the two is computed here.
     */
    private int COMPANY_MAN_MONTH_TOTAL;
    private double COMPANY_JE_MONTH_UP;
    private double COMPANY_JE_MONTH;
    private double COMPANY_BUY_MONTH_UP;
    private double COMPANY_BUY_MONTH;
    /**
     * COMPANY_CODE_H and COMPANY_CODE_J are Strings kept apart from COMPANY_CODE; nothing derives
     * them from it, so changing COMPANY_CODE leaves them as they were.
     */
    private String COMPANY_CODE_H;
    private String COMPANY_CODE_J;
    /**
     * Kept beside the int GRADE_ID with no lookup linking them, so setGRADE_ID(2) leaves
     * GRADE_ID_NAME unchanged.
     */
    private String GRADE_ID_NAME;
    private double COMPANY_BZ_JE;
    private double COMPANY_QK_JE;
    private double COMPANY_MAN_JE_DAY;

    /**
     * These accessors come before the COMPANY_MAN_BIRTHDAY_SHORT declaration; Java allows this,
     * and the field still starts as null.
     */
    public String getCOMPANY_MAN_BIRTHDAY_SHORT() {
        return COMPANY_MAN_BIRTHDAY_SHORT;
    }

    public void setCOMPANY_MAN_BIRTHDAY_SHORT(String COMPANY_MAN_BIRTHDAY_SHORT) {
        this.COMPANY_MAN_BIRTHDAY_SHORT = COMPANY_MAN_BIRTHDAY_SHORT;
    }

    private String COMPANY_MAN_BIRTHDAY_SHORT;

    /**
     * Returns the stored value exactly, which is 0.0 on a fresh instance.
     */
    public double getCOMPANY_QK_JE() {
        return COMPANY_QK_JE;
    }

    public void setCOMPANY_QK_JE(double COMPANY_QK_JE) {
        this.COMPANY_QK_JE = COMPANY_QK_JE;
    }

    public String getGRADE_ID_NAME() {
        return GRADE_ID_NAME;
    }

    public void setGRADE_ID_NAME(String GRADE_ID_NAME) {
        this.GRADE_ID_NAME = GRADE_ID_NAME;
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
     * Each monthly getter returns only its own field: reading COMPANY_BUY_MONTH after
     * setCOMPANY_BUY_MONTH_UP(5.0) still gives 0.0 if COMPANY_BUY_MONTH was never set.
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

    public void setCOMPANY_JE_MONTH(double COMPANY_JE_MONTH) {
        this.COMPANY_JE_MONTH = COMPANY_JE_MONTH;
    }

    public double getCOMPANY_MAN_JE_OUT() {
        return COMPANY_MAN_JE_OUT;
    }

    public void setCOMPANY_MAN_JE_OUT(double COMPANY_MAN_JE_OUT) {
        this.COMPANY_MAN_JE_OUT = COMPANY_MAN_JE_OUT;
    }

    /**
     * COMPANY_MAN_TOTAL is an int, while the ORDER and JE totals after it are doubles, so mixing
     * them gives double arithmetic: 3 + 1.5 yields 4.5.
     */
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

    /**
     * The String comes back exactly as stored, since no masking or encoding is applied.
     */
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

    /**
     * Returns 0 when setGRADE_ID was never called, which looks the same as an explicit 0.
     */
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

    /**
     * Returns only the stored COMPANY_CODE_H and does not rebuild it from COMPANY_CODE on each
     * call.
     */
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

    /**
     * COMPANY_BZ_JE and COMPANY_QK_JE are separate doubles, and nothing in this class links one to
     * the other.
     */
    public double getCOMPANY_BZ_JE() {
        return COMPANY_BZ_JE;
    }

    public void setCOMPANY_BZ_JE(double COMPANY_BZ_JE) {
        this.COMPANY_BZ_JE = COMPANY_BZ_JE;
    }
}
