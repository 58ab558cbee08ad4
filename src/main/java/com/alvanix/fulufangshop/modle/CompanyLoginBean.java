/*
 * Holds one flat record of company fields, each private and reached only through a matching getter
 * and setter. Every setter stores its argument unchanged and every getter returns the stored
 * value, with no validation, conversion or defaulting beyond Java's own: 0 for int, 0.0 for double
 * and null for String. Three fields are declared partway down the class, just after their
 * accessors, which Java allows because methods may refer to fields declared later.
 */
package com.alvanix.fulufangshop.modle;

public class CompanyLoginBean {

    /**
     * COMPANY_ID and GRADE_ID are primitive ints, so an unset id reads as 0 rather than null and
     * cannot be told apart from an explicit 0.
     */
    private int COMPANY_ID;
    private String COMPANY_CODE;
    private String COMPANY_PWD;
    private String COMPANY_MAN_NAME;
    private String COMPANY_MAN_XB;
    private String COMPANY_MAN_SFZ;
    /**
     * COMPANY_MAN_BIRTHDAY and COMPANY_MAN_BIRTHDAY_SHORT are separate Strings; neither is
     * computed from the other, so both must be set when one changes.
     */
    private String COMPANY_MAN_BIRTHDAY;
    private String COMPANY_MAN_PHONE;
    private String COMPANY_MAN_TEL;
    private String COMPANY_MAN_POST;
    private String COMPANY_NAME;
    private String COMPANY_ADDRESS;
    private int GRADE_ID;
    /**
     * A double, so decimal fractions are approximated in binary, and the setter accepts NaN or
     * negative values without a check.
     */
    private double COMPANY_MAN_JE;
    private String COMPANY_MAN_UP;
    private String COMPANY_MAN_REG_DATE;
    private String DELETE_ZT;
    private double COMPANY_BZ_JE;

    public String getCOMPANY_LIVE_ADDRESS() {
        return COMPANY_LIVE_ADDRESS;
    }

    public void setCOMPANY_LIVE_ADDRESS(String COMPANY_LIVE_ADDRESS) {
        this.COMPANY_LIVE_ADDRESS = COMPANY_LIVE_ADDRESS;
    }

    /**
     * Declared after its accessors, and this position changes nothing at run time.
     */
    private String COMPANY_LIVE_ADDRESS;

    public double getCOMPANY_MAN_JE_DAY() {
        return COMPANY_MAN_JE_DAY;
    }

    public void setCOMPANY_MAN_JE_DAY(double COMPANY_MAN_JE_DAY) {
        this.COMPANY_MAN_JE_DAY = COMPANY_MAN_JE_DAY;
    }

    /**
     * Held apart from COMPANY_MAN_JE, so setting one does not update the other.
     */
    private double COMPANY_MAN_JE_DAY;

    public String getCOMPANY_MAN_BIRTHDAY_SHORT() {
        return COMPANY_MAN_BIRTHDAY_SHORT;
    }

    public void setCOMPANY_MAN_BIRTHDAY_SHORT(String COMPANY_MAN_BIRTHDAY_SHORT) {
        this.COMPANY_MAN_BIRTHDAY_SHORT = COMPANY_MAN_BIRTHDAY_SHORT;
    }

    private String COMPANY_MAN_BIRTHDAY_SHORT;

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
     * Returns the stored String unchanged, since this class applies no masking or encoding to it.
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
     * Like the other double getters, returns exactly what setCOMPANY_BZ_JE stored, or 0.0 on a
     * fresh instance.
     */
    public double getCOMPANY_BZ_JE() {
        return COMPANY_BZ_JE;
    }

    public void setCOMPANY_BZ_JE(double COMPANY_BZ_JE) {
        this.COMPANY_BZ_JE = COMPANY_BZ_JE;
    }
}
