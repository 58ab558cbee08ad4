/*
 * Holds one record as a flat mutable object made of String, int and double properties, each with a
 * getter and setter of the same name; there are no nested types or lists. No method checks,
 * converts or combines values: each setter stores its argument and each getter returns it, so
 * whatever fills the object decides every field. Unset fields read as null, 0 or 0.0, and no order
 * between setter calls is required.
 */
package com.alvanix.fulufangshop.modle;

/**
 * Has only the implicit no-argument constructor, so every field starts at its Java default.
 */
public class PersonBean {
    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    private int GRADE_ID;

    /**
     * Kept apart from MEMBER_REG_DATE: setting one does not fill the other.
     */
    private String MEMBER_REG_DATE_SHORT;
    private int MEMBER_ID;
    private String MEMBER_CODE;
    private String MEMBER_PWD;
    private String MEMBER_TEL;
    private String MEMBER_NAME;
    private String MEMBER_XB;
    private String MEMBER_SFZ;
    /**
     * An int that defaults to 0, which cannot be told apart from a stored 0.
     */
    private int MEMBER_AGE;
    private String MEMBER_NC;
    private String MEMBER_TX;
    private String MEMBER_PROGRESS;
    private String DELETE_ZT;
    private String MEMBER_REG_DATE;
    private String MEMBER_ZT;

    /**
     * The doubles from MEMBER_JE down are binary floating point, so decimal values such as 0.1 are
     * not stored exactly, and arithmetic on them can show rounding in the last digits.
     */
    private int MEMBER_INTEGRAL;
    private double MEMBER_JE;
    /**
     * A double, so getMEMBER_COUNT returns 3.0 rather than 3 for a stored three; a caller that
     * wants a whole number must convert it.
     */
    private double MEMBER_COUNT;
    /**
     * A String separate from MEMBER_TEL; the two are set independently.
     */
    private String MEMBER_TEL_UP;
    private double MEMBER_MONEY;
    private double MEMBER_JE_DAY;
    private String COMPANY_MAN_NAME;
    private String COMPANY_MAN_TEL;
    private String MONEY_IN_DATE;
    private double MONEY_IN_JE;
    /**
     * Like MONEY_IN_JE, a plain stored double; nothing here computes it from other fields.
     */
    private double MONEY_TOTAL_SIX;

    /**
     * Returns 0.0 until setMONEY_TOTAL_SIX runs.
     */
    public double getMONEY_TOTAL_SIX() {
        return MONEY_TOTAL_SIX;
    }

    public void setMONEY_TOTAL_SIX(double MONEY_TOTAL_SIX) {
        this.MONEY_TOTAL_SIX = MONEY_TOTAL_SIX;
    }

    public double getMONEY_IN_JE() {
        return MONEY_IN_JE;
    }

    public void setMONEY_IN_JE(double MONEY_IN_JE) {
        this.MONEY_IN_JE = MONEY_IN_JE;
    }

    public String getMONEY_IN_DATE() {
        return MONEY_IN_DATE;
    }

    public void setMONEY_IN_DATE(String MONEY_IN_DATE) {
        this.MONEY_IN_DATE = MONEY_IN_DATE;
    }

    public String getCOMPANY_MAN_TEL() {
        return COMPANY_MAN_TEL;
    }

    public void setCOMPANY_MAN_TEL(String COMPANY_MAN_TEL) {
        this.COMPANY_MAN_TEL = COMPANY_MAN_TEL;
    }

    public String getCOMPANY_MAN_NAME() {
        return COMPANY_MAN_NAME;
    }

    public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
        this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
    }

    public double getMEMBER_JE_DAY() {
        return MEMBER_JE_DAY;
    }

    public void setMEMBER_JE_DAY(double MEMBER_JE_DAY) {
        this.MEMBER_JE_DAY = MEMBER_JE_DAY;
    }

    /**
     * Declared among the methods rather than with the other fields; Java allows this, and it
     * behaves like any other field, starting at null.
     */
    private String OPERATOR_ZT_DESC;

    public String getOPERATOR_ZT_DESC() {
        return OPERATOR_ZT_DESC;
    }

    public void setOPERATOR_ZT_DESC(String OPERATOR_ZT_DESC) {
        this.OPERATOR_ZT_DESC = OPERATOR_ZT_DESC;
    }

    /**
     * Returns null until set, like each String getter here.
     */
    public String getMEMBER_REG_DATE_SHORT() {
        return MEMBER_REG_DATE_SHORT;
    }

    public void setMEMBER_REG_DATE_SHORT(String MEMBER_REG_DATE_SHORT) {
        this.MEMBER_REG_DATE_SHORT = MEMBER_REG_DATE_SHORT;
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
     * Returns exactly the String last stored; no transformation happens in this class.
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
     * Returns 0 when never set.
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

    public double getMEMBER_MONEY() {
        return MEMBER_MONEY;
    }

    /**
     * Last accessor; like every setter here, it overwrites the previous value with no range or
     * sign check, so negative values are kept as given.
     */
    public void setMEMBER_MONEY(double MEMBER_MONEY) {
        this.MEMBER_MONEY = MEMBER_MONEY;
    }
}
