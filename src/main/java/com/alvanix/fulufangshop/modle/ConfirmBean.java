/*
 * Holds a list result of commodity rows as plain mutable data, plus an error message alongside the
 * success flag and total. Each RowsBean carries COMMODITY_ and ORDER_ fields, including five
 * numbered COMMODITY_MONEY_PT values and five numbered COMMODITY_INTEGRAL values. Each row also
 * has one lowercase check flag that starts as false rather than null. Nothing here chooses among
 * the numbered values, computes amounts or validates dates. The outer bean only keeps the list
 * reference it is given and returns it unchanged.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class ConfirmBean {

    /**
     * Null until set and independent of success, so a bean can hold both success true and a
     * message, or success false and no message.
     */
    private String errorMsg;
    private boolean success;
    /**
     * Not kept in step with rows; a bean may report a larger total than the rows it holds.
     */
    private int total;
    /**
     * Null until setRows is called, and getRows returns this same list, so edits through it change
     * the bean.
     */
    private List<RowsBean> rows;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One commodity record. Every field except check is read and written through accessors spelled
     * with its name verbatim.
     */
    public static class RowsBean {
        private String COMMODITY_JJ;
        private String COMMODITY_CD;
        /**
         * A String, unlike the int CORE_TEAM_ID on CompanyYGYHDZFDDBean rows, so moving a value
         * between the two needs an explicit conversion.
         */
        private String CORETEAMID;

        /**
         * Stands beside the five numbered COMMODITY_INTEGRAL fields. Nothing here picks one of
         * them or links any of them to GRADE_ID, so that choice is made by callers.
         */
        private int COMMODITY_INTEGRAL;
        private int BUY_ID;
        private int MEMBER_ID;
        private int COMMODITY_ID;
        private int ORDER_NUM;
        /**
         * Not computed from ORDER_NUM and the price fields. For example, setting ORDER_NUM to 3
         * and COMMODITY_MONEY_PT1 to 9.9 leaves ORDER_PTJE at whatever was last set, or 0.0.
         */
        private double ORDER_PTJE;
        /**
         * COMMODITY_OVER_NUM and COMMODITY_SELL_NUM are independent ints, and nothing decrements
         * one when the other grows.
         */
        private int COMMODITY_OVER_NUM;
        private int GRADE_ID;
        private String COMMODITY_MS;
        /**
         * COMMODITY_DATE_S and COMMODITY_DATE_E are unparsed strings, and no check here requires
         * the first to come before the second.
         */
        private String COMMODITY_DATE_S;
        private int COMMODITY_SELL_NUM;
        private String COMMODITY_DATE_E;
        private String DELETE_ZT;
        private String COMMODITY_IMG;
        private String COMMODITY_NAME;
        private String COMMODITY_FW_TS;
        private String COMMODITY_ZT;
        private String COMMODITY_BIGIMG;
        /**
         * The five numbered price fields each default to 0.0, so an unset price is
         * indistinguishable from a price of zero.
         */
        private double COMMODITY_MONEY_PT1;
        private double COMMODITY_MONEY_PT2;
        private double COMMODITY_MONEY_PT3;
        private double COMMODITY_MONEY_PT4;
        private double COMMODITY_MONEY_PT5;
        /**
         * The five numbered integral fields each default to 0, with no ordering between them
         * enforced.
         */
        private int COMMODITY_INTEGRAL1;
        private int COMMODITY_INTEGRAL2;
        private int COMMODITY_INTEGRAL3;
        private int COMMODITY_INTEGRAL4;
        private int COMMODITY_INTEGRAL5;
        private double COMMODITY_MONEY_YJ;
        private String COMMODITY_TJ_BTN;
        private int COMMODITY_TYPE;
        /**
         * A boxed Boolean initialised to false, so a freshly built row reads false rather than
         * null. It is the only field not named in uppercase, which sets it apart from the other
         * fields.
         */
        private Boolean check = false;

        public String getCORETEAMID() {
            return CORETEAMID;
        }

        public void setCORETEAMID(String CORETEAMID) {
            this.CORETEAMID = CORETEAMID;
        }

        public int getCOMMODITY_TYPE() {
            return COMMODITY_TYPE;
        }

        public void setCOMMODITY_TYPE(int COMMODITY_TYPE) {
            this.COMMODITY_TYPE = COMMODITY_TYPE;
        }

        public int getCOMMODITY_INTEGRAL() {
            return COMMODITY_INTEGRAL;
        }

        public void setCOMMODITY_INTEGRAL(int COMMODITY_INTEGRAL) {
            this.COMMODITY_INTEGRAL = COMMODITY_INTEGRAL;
        }

        /**
         * Returns the Boolean object, which is null if setCheck(null) was called; unboxing it in a
         * condition then throws NullPointerException.
         */
        public Boolean getCheck() {
            return check;
        }

        /**
         * Accepts null, which replaces the initial false.
         */
        public void setCheck(Boolean check) {
            this.check = check;
        }

        public String getCOMMODITY_JJ() {
            return COMMODITY_JJ;
        }

        public void setCOMMODITY_JJ(String COMMODITY_JJ) {
            this.COMMODITY_JJ = COMMODITY_JJ;
        }

        public String getCOMMODITY_CD() {
            return COMMODITY_CD;
        }

        public void setCOMMODITY_CD(String COMMODITY_CD) {
            this.COMMODITY_CD = COMMODITY_CD;
        }

        public int getCOMMODITY_OVER_NUM() {
            return COMMODITY_OVER_NUM;
        }

        public void setCOMMODITY_OVER_NUM(int COMMODITY_OVER_NUM) {
            this.COMMODITY_OVER_NUM = COMMODITY_OVER_NUM;
        }

        public int getBUY_ID() {
            return BUY_ID;
        }

        public void setBUY_ID(int BUY_ID) {
            this.BUY_ID = BUY_ID;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public int getORDER_NUM() {
            return ORDER_NUM;
        }

        public void setORDER_NUM(int ORDER_NUM) {
            this.ORDER_NUM = ORDER_NUM;
        }

        public double getORDER_PTJE() {
            return ORDER_PTJE;
        }

        public void setORDER_PTJE(double ORDER_PTJE) {
            this.ORDER_PTJE = ORDER_PTJE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getCOMMODITY_NAME() {
            return COMMODITY_NAME;
        }

        public void setCOMMODITY_NAME(String COMMODITY_NAME) {
            this.COMMODITY_NAME = COMMODITY_NAME;
        }

        public String getCOMMODITY_IMG() {
            return COMMODITY_IMG;
        }

        public void setCOMMODITY_IMG(String COMMODITY_IMG) {
            this.COMMODITY_IMG = COMMODITY_IMG;
        }

        public String getCOMMODITY_MS() {
            return COMMODITY_MS;
        }

        public void setCOMMODITY_MS(String COMMODITY_MS) {
            this.COMMODITY_MS = COMMODITY_MS;
        }

        public String getCOMMODITY_FW_TS() {
            return COMMODITY_FW_TS;
        }

        public void setCOMMODITY_FW_TS(String COMMODITY_FW_TS) {
            this.COMMODITY_FW_TS = COMMODITY_FW_TS;
        }

        /**
         * Returns the first numbered price as stored, with no fallback to COMMODITY_MONEY_YJ when
         * it is 0.0.
         */
        public double getCOMMODITY_MONEY_PT1() {
            return COMMODITY_MONEY_PT1;
        }

        public void setCOMMODITY_MONEY_PT1(double COMMODITY_MONEY_PT1) {
            this.COMMODITY_MONEY_PT1 = COMMODITY_MONEY_PT1;
        }

        public double getCOMMODITY_MONEY_YJ() {
            return COMMODITY_MONEY_YJ;
        }

        public void setCOMMODITY_MONEY_YJ(double COMMODITY_MONEY_YJ) {
            this.COMMODITY_MONEY_YJ = COMMODITY_MONEY_YJ;
        }

        public int getCOMMODITY_SELL_NUM() {
            return COMMODITY_SELL_NUM;
        }

        public void setCOMMODITY_SELL_NUM(int COMMODITY_SELL_NUM) {
            this.COMMODITY_SELL_NUM = COMMODITY_SELL_NUM;
        }

        public String getCOMMODITY_ZT() {
            return COMMODITY_ZT;
        }

        public void setCOMMODITY_ZT(String COMMODITY_ZT) {
            this.COMMODITY_ZT = COMMODITY_ZT;
        }

        public String getCOMMODITY_BIGIMG() {
            return COMMODITY_BIGIMG;
        }

        public void setCOMMODITY_BIGIMG(String COMMODITY_BIGIMG) {
            this.COMMODITY_BIGIMG = COMMODITY_BIGIMG;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public String getCOMMODITY_DATE_S() {
            return COMMODITY_DATE_S;
        }

        public void setCOMMODITY_DATE_S(String COMMODITY_DATE_S) {
            this.COMMODITY_DATE_S = COMMODITY_DATE_S;
        }

        public String getCOMMODITY_DATE_E() {
            return COMMODITY_DATE_E;
        }

        public void setCOMMODITY_DATE_E(String COMMODITY_DATE_E) {
            this.COMMODITY_DATE_E = COMMODITY_DATE_E;
        }

        /**
         * Returned as a plain string; nothing here interprets it.
         */
        public String getCOMMODITY_TJ_BTN() {
            return COMMODITY_TJ_BTN;
        }

        public void setCOMMODITY_TJ_BTN(String COMMODITY_TJ_BTN) {
            this.COMMODITY_TJ_BTN = COMMODITY_TJ_BTN;
        }

        public double getCOMMODITY_MONEY_PT2() {
            return COMMODITY_MONEY_PT2;
        }

        public void setCOMMODITY_MONEY_PT2(double COMMODITY_MONEY_PT2) {
            this.COMMODITY_MONEY_PT2 = COMMODITY_MONEY_PT2;
        }

        public double getCOMMODITY_MONEY_PT3() {
            return COMMODITY_MONEY_PT3;
        }

        public void setCOMMODITY_MONEY_PT3(double COMMODITY_MONEY_PT3) {
            this.COMMODITY_MONEY_PT3 = COMMODITY_MONEY_PT3;
        }

        public double getCOMMODITY_MONEY_PT4() {
            return COMMODITY_MONEY_PT4;
        }

        public void setCOMMODITY_MONEY_PT4(double COMMODITY_MONEY_PT4) {
            this.COMMODITY_MONEY_PT4 = COMMODITY_MONEY_PT4;
        }

        /**
         * The last of the five numbered prices, kept apart from COMMODITY_MONEY_PT1 through PT4.
         */
        public double getCOMMODITY_MONEY_PT5() {
            return COMMODITY_MONEY_PT5;
        }

        public void setCOMMODITY_MONEY_PT5(double COMMODITY_MONEY_PT5) {
            this.COMMODITY_MONEY_PT5 = COMMODITY_MONEY_PT5;
        }

        public int getCOMMODITY_INTEGRAL1() {
            return COMMODITY_INTEGRAL1;
        }

        public void setCOMMODITY_INTEGRAL1(int COMMODITY_INTEGRAL1) {
            this.COMMODITY_INTEGRAL1 = COMMODITY_INTEGRAL1;
        }

        public int getCOMMODITY_INTEGRAL2() {
            return COMMODITY_INTEGRAL2;
        }

        public void setCOMMODITY_INTEGRAL2(int COMMODITY_INTEGRAL2) {
            this.COMMODITY_INTEGRAL2 = COMMODITY_INTEGRAL2;
        }

        public int getCOMMODITY_INTEGRAL3() {
            return COMMODITY_INTEGRAL3;
        }

        public void setCOMMODITY_INTEGRAL3(int COMMODITY_INTEGRAL3) {
            this.COMMODITY_INTEGRAL3 = COMMODITY_INTEGRAL3;
        }

        public int getCOMMODITY_INTEGRAL4() {
            return COMMODITY_INTEGRAL4;
        }

        public void setCOMMODITY_INTEGRAL4(int COMMODITY_INTEGRAL4) {
            this.COMMODITY_INTEGRAL4 = COMMODITY_INTEGRAL4;
        }

        /**
         * The last of the five numbered integrals, with no link to COMMODITY_INTEGRAL.
         */
        public int getCOMMODITY_INTEGRAL5() {
            return COMMODITY_INTEGRAL5;
        }

        public void setCOMMODITY_INTEGRAL5(int COMMODITY_INTEGRAL5) {
            this.COMMODITY_INTEGRAL5 = COMMODITY_INTEGRAL5;
        }
    }
}
