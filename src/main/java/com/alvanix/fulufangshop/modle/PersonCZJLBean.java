/*
 * Carries one batch of results: a success flag, an int total and a list of RowsBean entries. Each
 * entry is a flat set of string, int and double fields. All fields, outer and inner, are private
 * and reached only through plain getters and setters with no checks. Callers must set the flag,
 * the count and the list separately, because nothing here derives one from another.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonCZJLBean {

    /**
     * Defaults to false, so an instance whose flag was never set reads as unsuccessful.
     */
    private boolean success;
    /**
     * Total is independent of rows. After setRows with a 3-element list, getTotal still returns 0
     * until setTotal is called, so total need not equal rows.size().
     */
    private int total;
    /**
     * Rows is null until setRows is called, so code that iterates getRows() must handle null as
     * well as an empty list.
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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The class is static, so it is created with new PersonCZJLBean.RowsBean() and needs no
     * enclosing PersonCZJLBean instance. It relies on the implicit no-argument constructor.
     */
    public static class RowsBean {

        private String SEARCH_LY;
        private String SEARCH_YW;
        private String SEARCH_SET_IDS;
        private String SEARCH_SCHOOL_ID;
        private String MEMBER_CODE;
        private String SEARCH_NAME;
        /**
         * SEARCH_DATE_Q and SEARCH_DATE_Z are unparsed strings; nothing checks their format or
         * that one comes before the other.
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;
        /**
         * Starts at 0, which is also what a row returns when this field was never set.
         */
        private int PAYS_ID;
        private String ORDER_CODE;
        private String PAYS_SUBJECT;
        private String PAYS_TRADE_NO;
        /**
         * Held as a double, so decimal fractions are stored approximately in binary. For example,
         * 0.1 + 0.2 evaluates to 0.30000000000000004, which matters if callers add these values
         * together.
         */
        private double PAYS_JE;
        private String PAYS_TYPE;
        private String PAYS_TIME;
        /**
         * PAYS_TIME_SHORT is held separately from PAYS_TIME; setting one leaves the other
         * unchanged.
         */
        private String PAYS_TIME_SHORT;
        private String PAYS_CODE;
        /**
         * PAYS_TYPE_DESC is held separately from PAYS_TYPE; nothing here fills it from PAYS_TYPE.
         */
        private String PAYS_TYPE_DESC;
        private String PAYS_NAME;
        private String DELETE_ZT;

        /**
         * The fields from here to XF_SFZ are declared apart from the rest but behave the same way:
         * they are null until set and stored exactly as given.
         */
        private String PAYER_NAME;
        private String PAYER_SFZ;
        private String XF_NAME;
        private String XZ_NAME;
        private String XZ_SFZ;
        private String XF_SFZ;

        public String getPAYS_TIME_SHORT() {
            return PAYS_TIME_SHORT;
        }

        public void setPAYS_TIME_SHORT(String PAYS_TIME_SHORT) {
            this.PAYS_TIME_SHORT = PAYS_TIME_SHORT;
        }

        public String getPAYS_TYPE_DESC() {
            return PAYS_TYPE_DESC;
        }

        public void setPAYS_TYPE_DESC(String PAYS_TYPE_DESC) {
            this.PAYS_TYPE_DESC = PAYS_TYPE_DESC;
        }

        public String getSEARCH_LY() {
            return SEARCH_LY;
        }

        public void setSEARCH_LY(String SEARCH_LY) {
            this.SEARCH_LY = SEARCH_LY;
        }

        public String getSEARCH_YW() {
            return SEARCH_YW;
        }

        public void setSEARCH_YW(String SEARCH_YW) {
            this.SEARCH_YW = SEARCH_YW;
        }

        public String getSEARCH_SET_IDS() {
            return SEARCH_SET_IDS;
        }

        public void setSEARCH_SET_IDS(String SEARCH_SET_IDS) {
            this.SEARCH_SET_IDS = SEARCH_SET_IDS;
        }

        public String getSEARCH_SCHOOL_ID() {
            return SEARCH_SCHOOL_ID;
        }

        public void setSEARCH_SCHOOL_ID(String SEARCH_SCHOOL_ID) {
            this.SEARCH_SCHOOL_ID = SEARCH_SCHOOL_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getSEARCH_NAME() {
            return SEARCH_NAME;
        }

        public void setSEARCH_NAME(String SEARCH_NAME) {
            this.SEARCH_NAME = SEARCH_NAME;
        }

        public String getSEARCH_DATE_Q() {
            return SEARCH_DATE_Q;
        }

        public void setSEARCH_DATE_Q(String SEARCH_DATE_Q) {
            this.SEARCH_DATE_Q = SEARCH_DATE_Q;
        }

        public String getSEARCH_DATE_Z() {
            return SEARCH_DATE_Z;
        }

        public void setSEARCH_DATE_Z(String SEARCH_DATE_Z) {
            this.SEARCH_DATE_Z = SEARCH_DATE_Z;
        }

        public String getPAYER_NAME() {
            return PAYER_NAME;
        }

        public void setPAYER_NAME(String PAYER_NAME) {
            this.PAYER_NAME = PAYER_NAME;
        }

        public String getPAYER_SFZ() {
            return PAYER_SFZ;
        }

        public void setPAYER_SFZ(String PAYER_SFZ) {
            this.PAYER_SFZ = PAYER_SFZ;
        }

        public String getXF_NAME() {
            return XF_NAME;
        }

        public void setXF_NAME(String XF_NAME) {
            this.XF_NAME = XF_NAME;
        }

        public String getXZ_NAME() {
            return XZ_NAME;
        }

        public void setXZ_NAME(String XZ_NAME) {
            this.XZ_NAME = XZ_NAME;
        }

        public String getXZ_SFZ() {
            return XZ_SFZ;
        }

        public void setXZ_SFZ(String XZ_SFZ) {
            this.XZ_SFZ = XZ_SFZ;
        }

        public String getXF_SFZ() {
            return XF_SFZ;
        }

        public void setXF_SFZ(String XF_SFZ) {
            this.XF_SFZ = XF_SFZ;
        }

        public int getPAYS_ID() {
            return PAYS_ID;
        }

        public void setPAYS_ID(int PAYS_ID) {
            this.PAYS_ID = PAYS_ID;
        }

        public String getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(String ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        public String getPAYS_SUBJECT() {
            return PAYS_SUBJECT;
        }

        public void setPAYS_SUBJECT(String PAYS_SUBJECT) {
            this.PAYS_SUBJECT = PAYS_SUBJECT;
        }

        public String getPAYS_TRADE_NO() {
            return PAYS_TRADE_NO;
        }

        public void setPAYS_TRADE_NO(String PAYS_TRADE_NO) {
            this.PAYS_TRADE_NO = PAYS_TRADE_NO;
        }

        public double getPAYS_JE() {
            return PAYS_JE;
        }

        public void setPAYS_JE(double PAYS_JE) {
            this.PAYS_JE = PAYS_JE;
        }

        public String getPAYS_TYPE() {
            return PAYS_TYPE;
        }

        public void setPAYS_TYPE(String PAYS_TYPE) {
            this.PAYS_TYPE = PAYS_TYPE;
        }

        public String getPAYS_TIME() {
            return PAYS_TIME;
        }

        public void setPAYS_TIME(String PAYS_TIME) {
            this.PAYS_TIME = PAYS_TIME;
        }

        public String getPAYS_CODE() {
            return PAYS_CODE;
        }

        public void setPAYS_CODE(String PAYS_CODE) {
            this.PAYS_CODE = PAYS_CODE;
        }

        public String getPAYS_NAME() {
            return PAYS_NAME;
        }

        public void setPAYS_NAME(String PAYS_NAME) {
            this.PAYS_NAME = PAYS_NAME;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
