/*
 * Holds a result made of a success flag, an integer total and a list of RowsBean rows, with the
 * same outer shape as OrderItemBean but a different row layout. Each row is a flat set of String
 * and int properties, reached through getters and setters of the same names. No method validates,
 * converts or derives anything. The outer object and its rows share only the list reference. No
 * call order is needed, and values read before they are set come back as false, 0 or null.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * A separate class from OrderItemBean even though the outer three fields match, so the row list of
 * one cannot be assigned to the other: each nested RowsBean is its own type.
 */
public class PersonActivationCodeBean {

    /**
     * False by default, so an instance built without calling setSuccess reports isSuccess() as
     * false.
     */
    private boolean success;
    /**
     * Not tied to rows: the setters accept, for example, a total of 3 together with an empty list.
     */
    private int total;
    /**
     * Starts null, so a reader must treat a missing list and an empty one as two separate cases.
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
     * Hands out the stored list itself, so edits made through it change this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference without copying it, so the caller and this bean then share one
     * list.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be built on their own and placed into any list later passed to setRows.
     */
    public static class RowsBean {
        private String SEARCH_DATE_Q;
        /**
         * SEARCH_DATE_Z1 and SEARCH_DATE_Z, which is declared last, are two independent fields
         * with their own accessors; setting one leaves the other unchanged, and the same holds for
         * SEARCH_DATE_Q and SEARCH_DATE_Q1.
         */
        private String SEARCH_DATE_Z1;
        private String COMMODITY_CDK_IS_NAME;
        private String COMMODITY_CDK_BUY_NAME;
        /**
         * The three _SHORT fields are Strings separate from COMMODITY_CDK_DATE_S, _G and _Y;
         * nothing here derives one from the other, so updating a full value does not update its
         * short form.
         */
        private String COMMODITY_CDK_DATE_S_SHORT;
        private String COMMODITY_CDK_DATE_Y_SHORT;
        private String COMMODITY_CDK_DATE_G_SHORT;
        /**
         * MEMBER_NC and MEMBER_NC1 are distinct fields, as are MEMBER_TEL and MEMBER_TEL1; each
         * field in a pair has to be set on its own.
         */
        private String MEMBER_NC;
        private String MEMBER_NC1;
        private String SEARCH_DATE_Q1;
        private String COMMODITY_NAME;
        private String COMMODITY_IMG;
        private String COMMODITY_CDK_BUY;
        private String MEMBER_TEL;
        private String MEMBER_TEL1;
        /**
         * The int ids here and below start at 0 when never set, so a 0 cannot be told apart from
         * an id that was absent.
         */
        private int COMMODITY_CDK_ID;
        private String COMMODITY_CDK_CODE;
        private int COMMODITY_ID;
        private int MEMBER_ID;
        /**
         * MEMBER_ID_Y is independent of MEMBER_ID; the two may hold the same number or different
         * numbers, and no check compares them.
         */
        private int MEMBER_ID_Y;
        /**
         * A plain String with no constraint here, as is COMMODITY_CDK_IS_NAME; keeping the two
         * consistent is up to the code that fills the row.
         */
        private String COMMODITY_CDK_IS;
        private String COMMODITY_CDK_DATE_S;
        private String COMMODITY_CDK_DATE_G;
        private String COMMODITY_CDK_DATE_Y;
        private String DELETE_ZT;
        private String SEARCH_NAME;
        private String SEARCH_DATE_Z;

        /**
         * Returns null until set; every String getter in this row does the same.
         */
        public String getSEARCH_DATE_Q() {
            return SEARCH_DATE_Q;
        }

        public void setSEARCH_DATE_Q(String SEARCH_DATE_Q) {
            this.SEARCH_DATE_Q = SEARCH_DATE_Q;
        }

        public String getSEARCH_DATE_Z1() {
            return SEARCH_DATE_Z1;
        }

        public void setSEARCH_DATE_Z1(String SEARCH_DATE_Z1) {
            this.SEARCH_DATE_Z1 = SEARCH_DATE_Z1;
        }

        public String getCOMMODITY_CDK_IS_NAME() {
            return COMMODITY_CDK_IS_NAME;
        }

        public void setCOMMODITY_CDK_IS_NAME(String COMMODITY_CDK_IS_NAME) {
            this.COMMODITY_CDK_IS_NAME = COMMODITY_CDK_IS_NAME;
        }

        public String getCOMMODITY_CDK_BUY_NAME() {
            return COMMODITY_CDK_BUY_NAME;
        }

        public void setCOMMODITY_CDK_BUY_NAME(String COMMODITY_CDK_BUY_NAME) {
            this.COMMODITY_CDK_BUY_NAME = COMMODITY_CDK_BUY_NAME;
        }

        public String getCOMMODITY_CDK_DATE_S_SHORT() {
            return COMMODITY_CDK_DATE_S_SHORT;
        }

        public void setCOMMODITY_CDK_DATE_S_SHORT(String COMMODITY_CDK_DATE_S_SHORT) {
            this.COMMODITY_CDK_DATE_S_SHORT = COMMODITY_CDK_DATE_S_SHORT;
        }

        public String getCOMMODITY_CDK_DATE_Y_SHORT() {
            return COMMODITY_CDK_DATE_Y_SHORT;
        }

        public void setCOMMODITY_CDK_DATE_Y_SHORT(String COMMODITY_CDK_DATE_Y_SHORT) {
            this.COMMODITY_CDK_DATE_Y_SHORT = COMMODITY_CDK_DATE_Y_SHORT;
        }

        public String getCOMMODITY_CDK_DATE_G_SHORT() {
            return COMMODITY_CDK_DATE_G_SHORT;
        }

        public void setCOMMODITY_CDK_DATE_G_SHORT(String COMMODITY_CDK_DATE_G_SHORT) {
            this.COMMODITY_CDK_DATE_G_SHORT = COMMODITY_CDK_DATE_G_SHORT;
        }

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public String getMEMBER_NC1() {
            return MEMBER_NC1;
        }

        public void setMEMBER_NC1(String MEMBER_NC1) {
            this.MEMBER_NC1 = MEMBER_NC1;
        }

        public String getSEARCH_DATE_Q1() {
            return SEARCH_DATE_Q1;
        }

        public void setSEARCH_DATE_Q1(String SEARCH_DATE_Q1) {
            this.SEARCH_DATE_Q1 = SEARCH_DATE_Q1;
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

        public String getCOMMODITY_CDK_BUY() {
            return COMMODITY_CDK_BUY;
        }

        public void setCOMMODITY_CDK_BUY(String COMMODITY_CDK_BUY) {
            this.COMMODITY_CDK_BUY = COMMODITY_CDK_BUY;
        }

        public String getMEMBER_TEL() {
            return MEMBER_TEL;
        }

        public void setMEMBER_TEL(String MEMBER_TEL) {
            this.MEMBER_TEL = MEMBER_TEL;
        }

        public String getMEMBER_TEL1() {
            return MEMBER_TEL1;
        }

        public void setMEMBER_TEL1(String MEMBER_TEL1) {
            this.MEMBER_TEL1 = MEMBER_TEL1;
        }

        /**
         * Returns 0 when unset, like the other int getters in this row.
         */
        public int getCOMMODITY_CDK_ID() {
            return COMMODITY_CDK_ID;
        }

        public void setCOMMODITY_CDK_ID(int COMMODITY_CDK_ID) {
            this.COMMODITY_CDK_ID = COMMODITY_CDK_ID;
        }

        public String getCOMMODITY_CDK_CODE() {
            return COMMODITY_CDK_CODE;
        }

        public void setCOMMODITY_CDK_CODE(String COMMODITY_CDK_CODE) {
            this.COMMODITY_CDK_CODE = COMMODITY_CDK_CODE;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public int getMEMBER_ID_Y() {
            return MEMBER_ID_Y;
        }

        public void setMEMBER_ID_Y(int MEMBER_ID_Y) {
            this.MEMBER_ID_Y = MEMBER_ID_Y;
        }

        public String getCOMMODITY_CDK_IS() {
            return COMMODITY_CDK_IS;
        }

        public void setCOMMODITY_CDK_IS(String COMMODITY_CDK_IS) {
            this.COMMODITY_CDK_IS = COMMODITY_CDK_IS;
        }

        public String getCOMMODITY_CDK_DATE_S() {
            return COMMODITY_CDK_DATE_S;
        }

        public void setCOMMODITY_CDK_DATE_S(String COMMODITY_CDK_DATE_S) {
            this.COMMODITY_CDK_DATE_S = COMMODITY_CDK_DATE_S;
        }

        public String getCOMMODITY_CDK_DATE_G() {
            return COMMODITY_CDK_DATE_G;
        }

        public void setCOMMODITY_CDK_DATE_G(String COMMODITY_CDK_DATE_G) {
            this.COMMODITY_CDK_DATE_G = COMMODITY_CDK_DATE_G;
        }

        public String getCOMMODITY_CDK_DATE_Y() {
            return COMMODITY_CDK_DATE_Y;
        }

        public void setCOMMODITY_CDK_DATE_Y(String COMMODITY_CDK_DATE_Y) {
            this.COMMODITY_CDK_DATE_Y = COMMODITY_CDK_DATE_Y;
        }

        /**
         * Stores and returns DELETE_ZT as given; no value is interpreted here.
         */
        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getSEARCH_NAME() {
            return SEARCH_NAME;
        }

        public void setSEARCH_NAME(String SEARCH_NAME) {
            this.SEARCH_NAME = SEARCH_NAME;
        }

        public String getSEARCH_DATE_Z() {
            return SEARCH_DATE_Z;
        }

        /**
         * Last accessor of the row; as with the rest, each setter call replaces the earlier value.
         */
        public void setSEARCH_DATE_Z(String SEARCH_DATE_Z) {
            this.SEARCH_DATE_Z = SEARCH_DATE_Z;
        }
    }
}
