/*
 * Holds a single record of member-related values as mutable private fields. Each field is reached
 * only through a matching get/set pair that stores or returns the value unchanged. The class
 * declares no constructor, so Java supplies a public no-argument one and every field starts at its
 * type default: null for String, 0 for int and 0.0 for double. Nothing validates, converts or
 * links fields to one another, so callers fill the object field by field and read back exactly
 * what they set.
 */
package com.alvanix.fulufangshop.modle;

/**
 * Accessor names repeat each upper-case field name verbatim. Under the JavaBeans naming rule, a
 * name whose first two letters are capitals is not decapitalized, so getOPERATOR_ZT_DESC maps to
 * the property OPERATOR_ZT_DESC and property names stay equal to field names. Renaming a field
 * without its accessors, or the reverse, breaks that match for any name-based mapping.
 */
public class PersonBeanV1 {

    private String OPERATOR_ZT_DESC;
    /**
     * MEMBER_REG_DATE_SHORT and MEMBER_REG_DATE are independent strings with no parsing or
     * formatting between them, so keeping the two in step is up to the caller.
     */
    private String MEMBER_REG_DATE_SHORT;
    /**
     * The double fields from here on start at 0.0 and accept any double, including negatives and
     * NaN. A field that was never set reads the same as one explicitly set to zero.
     */
    private double MEMBER_JE_DAY;
    private double MEMBER_MIN_JE;
    /**
     * MEMBER_ORDER_TOTAL_B and MEMBER_ORDER_TOTAL_S are separate values; neither is computed from
     * the other or from any other field.
     */
    private double MEMBER_ORDER_TOTAL_B;
    private double MEMBER_ORDER_TOTAL_S;
    private double MEMBER_ARREARS_JE;
    private String COMPANY_MAN_NAME;
    private String COMPANY_MAN_TEL;
    /**
     * The date is kept as a raw string, so no format is enforced and any text, including null, is
     * stored as given.
     */
    private String MEMBER_BIR_DATE;
    /**
     * MEMBER_ID and the other int fields start at 0, so a freshly built object reports 0 for each
     * of them.
     */
    private int MEMBER_ID;
    private String MEMBER_CODE;
    private String MEMBER_PWD;
    private String MEMBER_TEL;
    private String MEMBER_NAME;
    private String MEMBER_XB;
    private String MEMBER_SFZ;
    /**
     * MEMBER_AGE is stored independently of MEMBER_BIR_DATE; nothing derives one from the other or
     * checks that they agree.
     */
    private int MEMBER_AGE;
    private String MEMBER_NC;
    private String MEMBER_TX;
    private String MEMBER_PROGRESS;
    private String DELETE_ZT;
    private String MEMBER_REG_DATE;
    private String MEMBER_ZT;
    private int GRADE_ID;
    private int MEMBER_INTEGRAL;
    private double MEMBER_JE;
    /**
     * MEMBER_COUNT is a double, unlike the int MEMBER_ID and MEMBER_INTEGRAL, so a whole number
     * comes back with a fractional part; for example, setting 3 reads back as 3.0.
     */
    private double MEMBER_COUNT;
    /**
     * MEMBER_TEL_UP and MEMBER_UP_TEL below are two distinct fields with similar names. Each has
     * its own accessor pair, so mixing them up reads or writes the wrong value without any error.
     */
    private String MEMBER_TEL_UP;
    private double MEMBER_MONEY;
    private String UNION_ID;
    private String MEMBER_UP_TEL;
    private String MEMBER_COMPANY_UP;
    private String MEMBER_ACTIVATE_ZT;
    private String MEMBER_COMPANY_H;
    private String MEMBER_COMPANY_Y;
    private String MEMBER_COMPANY_J;
    private String MEMBER_PICTURES;
    private String MEMBER_WORK;
    /**
     * MEMBER_MONEY_MONTH is independent of MEMBER_MONEY; setting one leaves the other untouched.
     */
    private double MEMBER_MONEY_MONTH;
    private String MEMBER_TYPE;
    private String MEMBER_DECISION;
    private String MEMBER_HEALTHY;
    private String MEMBER_HISTORY;
    /**
     * The spelling MEMBER_PORDUCT is shared by the field and both of its accessors. Changing it in
     * only one place would split the property name.
     */
    private String MEMBER_PORDUCT;
    private String MEMBER_MEDDLE;

    /**
     * The accessors from here on return or replace the field directly. Because String is
     * immutable, sharing the reference cannot let a caller change the stored text.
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

    public double getMEMBER_MIN_JE() {
        return MEMBER_MIN_JE;
    }

    public void setMEMBER_MIN_JE(double MEMBER_MIN_JE) {
        this.MEMBER_MIN_JE = MEMBER_MIN_JE;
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

    public double getMEMBER_ARREARS_JE() {
        return MEMBER_ARREARS_JE;
    }

    public void setMEMBER_ARREARS_JE(double MEMBER_ARREARS_JE) {
        this.MEMBER_ARREARS_JE = MEMBER_ARREARS_JE;
    }

    public String getCOMPANY_MAN_NAME() {
        return COMPANY_MAN_NAME;
    }

    public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
        this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
    }

    public String getCOMPANY_MAN_TEL() {
        return COMPANY_MAN_TEL;
    }

    public void setCOMPANY_MAN_TEL(String COMPANY_MAN_TEL) {
        this.COMPANY_MAN_TEL = COMPANY_MAN_TEL;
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

    /**
     * Accepts any int, including 0 and negatives. Nothing here checks that the value is unique.
     */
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

    /**
     * The field is an int, so it cannot hold values above 2147483647. Caller arithmetic done
     * before the call wraps around; for example, Integer.MAX_VALUE + 1 arrives as -2147483648.
     */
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

    public String getMEMBER_PICTURES() {
        return MEMBER_PICTURES;
    }

    public void setMEMBER_PICTURES(String MEMBER_PICTURES) {
        this.MEMBER_PICTURES = MEMBER_PICTURES;
    }

    public String getMEMBER_WORK() {
        return MEMBER_WORK;
    }

    public void setMEMBER_WORK(String MEMBER_WORK) {
        this.MEMBER_WORK = MEMBER_WORK;
    }

    public double getMEMBER_MONEY_MONTH() {
        return MEMBER_MONEY_MONTH;
    }

    public void setMEMBER_MONEY_MONTH(double MEMBER_MONEY_MONTH) {
        this.MEMBER_MONEY_MONTH = MEMBER_MONEY_MONTH;
    }

    public String getMEMBER_TYPE() {
        return MEMBER_TYPE;
    }

    public void setMEMBER_TYPE(String MEMBER_TYPE) {
        this.MEMBER_TYPE = MEMBER_TYPE;
    }

    public String getMEMBER_DECISION() {
        return MEMBER_DECISION;
    }

    public void setMEMBER_DECISION(String MEMBER_DECISION) {
        this.MEMBER_DECISION = MEMBER_DECISION;
    }

    public String getMEMBER_HEALTHY() {
        return MEMBER_HEALTHY;
    }

    public void setMEMBER_HEALTHY(String MEMBER_HEALTHY) {
        this.MEMBER_HEALTHY = MEMBER_HEALTHY;
    }

    public String getMEMBER_HISTORY() {
        return MEMBER_HISTORY;
    }

    public void setMEMBER_HISTORY(String MEMBER_HISTORY) {
        this.MEMBER_HISTORY = MEMBER_HISTORY;
    }

    public String getMEMBER_PORDUCT() {
        return MEMBER_PORDUCT;
    }

    public void setMEMBER_PORDUCT(String MEMBER_PORDUCT) {
        this.MEMBER_PORDUCT = MEMBER_PORDUCT;
    }

    public String getMEMBER_MEDDLE() {
        return MEMBER_MEDDLE;
    }

    /**
     * Like every other setter, this one overwrites the previous value and keeps no trace of it, so
     * earlier content is lost unless the caller keeps it.
     */
    public void setMEMBER_MEDDLE(String MEMBER_MEDDLE) {
        this.MEMBER_MEDDLE = MEMBER_MEDDLE;
    }
}
