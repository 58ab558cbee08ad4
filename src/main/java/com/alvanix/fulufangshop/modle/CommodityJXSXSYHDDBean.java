/*
 * Carries one list response: a success flag, an int total and the rows. Each RowsBean is a flat
 * record of Strings, ints and doubles, with one getter and one setter per field. Values go in
 * through the setters and come out through the getters unchanged. No method reads any field but
 * its own, so rows share no state and the calls may come in any order. Nothing here parses, checks
 * or converts a value: text stays as it was given, and numbers keep the primitive type declared
 * for them.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * The outer object has no logic of its own. An instance that was never filled reports success as
 * false, total as 0 and rows as null, so callers must check rows for null before looping over it.
 */
public class CommodityJXSXSYHDDBean {

    private boolean success;
    /**
     * total is stored apart from rows, and nothing here ties the two together. A response can hold
     * total 25 alongside a list of 10 rows without any error.
     */
    private int total;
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
     * Returns the same list object that was set, not a copy, so changes made through the returned
     * list are seen by every other holder of this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as is. Passing null is accepted, and getRows then returns
     * null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * RowsBean is a static nested class, so a row can be created with new
     * CommodityJXSXSYHDDBean.RowsBean() without an outer instance. Because the accessors repeat
     * the upper-case field names, the bean property name for each pair is the field name exactly
     * as written, for example SEARCH_DATE_Q.
     */
    public static class RowsBean {

        /**
         * SEARCH_DATE_Q and SEARCH_DATE_Z are plain Strings with no date parsing, so any text is
         * accepted. Sorting by them compares characters, which places "9" after "10".
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;
        private String COMMODITY_NAME;
        private String SEARCH_NAME;
        private String MEMBER_CODE;
        /**
         * ORDER_MIN_JE is a double, so it starts at 0.0 when never set. Binary floating point
         * cannot hold most decimal fractions exactly: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double ORDER_MIN_JE;
        private String MEMBER_COMPANY_J;
        private String SEARCH_SHOP;
        private String ADDRESS_NAME;
        private String ADDRESS_DZ;
        private String ADDRESS_DH;
        private String ADDRESS_DQ;
        private String ADDRESS_JD;
        private String ADDRESS_CODE;
        private String MEMBER_NC;
        /**
         * ORDER_ZT_NAME and ORDER_ZT are separate Strings with separate setters. Nothing here
         * keeps one in step with the other, so updating one leaves the other as it was.
         */
        private String ORDER_ZT_NAME;
        /**
         * ORDER_DATE_SHORT and ORDER_DATE are independent as well; neither is derived from the
         * other in this class, so each must be set on its own.
         */
        private String ORDER_DATE_SHORT;
        private String ORDER_CODE;
        /**
         * MEMBER_ID and the other int ids default to 0 when never set, so an id of 0 looks the
         * same as an absent one. Callers that need to tell the two apart must track that
         * elsewhere.
         */
        private int MEMBER_ID;
        /**
         * ORDER_JE is a double like ORDER_MIN_JE. Nothing here compares the two or enforces any
         * order between them.
         */
        private double ORDER_JE;
        private int ADDRESS_ID;
        private String DELETE_ZT;
        private String ORDER_ZT;
        private String MEMBER_NAME;
        private String ORDER_DATE;
        /**
         * ORDER_COUNT, ORDER_NUM, ORDER_SEND_NUM and ORDER_SEND_COUNT are separate ints, and no
         * relation between them is enforced here. A row can hold ORDER_SEND_NUM 5 with ORDER_NUM 3
         * without complaint.
         */
        private int ORDER_COUNT;
        private int ORDER_ID;
        private int COMMODITY_ID;
        private int ORDER_NUM;
        /**
         * COMMODITY_MONEY_PT and COMMODITY_MONEY_YJ are doubles with a 0.0 default. Any difference
         * or total of them has to be worked out by the caller.
         */
        private double COMMODITY_MONEY_PT;
        private double COMMODITY_MONEY_YJ;
        /**
         * BUY_IDS is one String, stored and returned whole; nothing here splits, trims or counts
         * its contents.
         */
        private String BUY_IDS;
        private String COMMODITY_IMG;
        private int ORDER_INTEGRAL;
        private int MEMBER_YW_ID;
        /**
         * GRADE_ID is an int, the same type as GRADE_ID in CommodityTypeBean.RowsBean and
         * CommodityMSBean.RowsBean, so the values compare directly with == without conversion.
         */
        private int GRADE_ID;
        private String MEMBER_YW_NAME;
        /**
         * BUY_IMGS, like BUY_IDS, is a single String kept exactly as set.
         */
        private String BUY_IMGS;
        private String ORDER_NAME;
        private int CORE_TEAM_ID;
        private String ORDER_TYPE;
        private int ORDER_SEND_NUM;
        private int ORDER_SEND_COUNT;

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

        public String getCOMMODITY_NAME() {
            return COMMODITY_NAME;
        }

        public void setCOMMODITY_NAME(String COMMODITY_NAME) {
            this.COMMODITY_NAME = COMMODITY_NAME;
        }

        public String getSEARCH_NAME() {
            return SEARCH_NAME;
        }

        public void setSEARCH_NAME(String SEARCH_NAME) {
            this.SEARCH_NAME = SEARCH_NAME;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public double getORDER_MIN_JE() {
            return ORDER_MIN_JE;
        }

        public void setORDER_MIN_JE(double ORDER_MIN_JE) {
            this.ORDER_MIN_JE = ORDER_MIN_JE;
        }

        public String getMEMBER_COMPANY_J() {
            return MEMBER_COMPANY_J;
        }

        public void setMEMBER_COMPANY_J(String MEMBER_COMPANY_J) {
            this.MEMBER_COMPANY_J = MEMBER_COMPANY_J;
        }

        public String getSEARCH_SHOP() {
            return SEARCH_SHOP;
        }

        public void setSEARCH_SHOP(String SEARCH_SHOP) {
            this.SEARCH_SHOP = SEARCH_SHOP;
        }

        public String getADDRESS_NAME() {
            return ADDRESS_NAME;
        }

        public void setADDRESS_NAME(String ADDRESS_NAME) {
            this.ADDRESS_NAME = ADDRESS_NAME;
        }

        public String getADDRESS_DZ() {
            return ADDRESS_DZ;
        }

        public void setADDRESS_DZ(String ADDRESS_DZ) {
            this.ADDRESS_DZ = ADDRESS_DZ;
        }

        public String getADDRESS_DH() {
            return ADDRESS_DH;
        }

        public void setADDRESS_DH(String ADDRESS_DH) {
            this.ADDRESS_DH = ADDRESS_DH;
        }

        public String getADDRESS_DQ() {
            return ADDRESS_DQ;
        }

        public void setADDRESS_DQ(String ADDRESS_DQ) {
            this.ADDRESS_DQ = ADDRESS_DQ;
        }

        public String getADDRESS_JD() {
            return ADDRESS_JD;
        }

        public void setADDRESS_JD(String ADDRESS_JD) {
            this.ADDRESS_JD = ADDRESS_JD;
        }

        public String getADDRESS_CODE() {
            return ADDRESS_CODE;
        }

        public void setADDRESS_CODE(String ADDRESS_CODE) {
            this.ADDRESS_CODE = ADDRESS_CODE;
        }

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public String getORDER_ZT_NAME() {
            return ORDER_ZT_NAME;
        }

        public void setORDER_ZT_NAME(String ORDER_ZT_NAME) {
            this.ORDER_ZT_NAME = ORDER_ZT_NAME;
        }

        public String getORDER_DATE_SHORT() {
            return ORDER_DATE_SHORT;
        }

        public void setORDER_DATE_SHORT(String ORDER_DATE_SHORT) {
            this.ORDER_DATE_SHORT = ORDER_DATE_SHORT;
        }

        public String getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(String ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public double getORDER_JE() {
            return ORDER_JE;
        }

        public void setORDER_JE(double ORDER_JE) {
            this.ORDER_JE = ORDER_JE;
        }

        public int getADDRESS_ID() {
            return ADDRESS_ID;
        }

        public void setADDRESS_ID(int ADDRESS_ID) {
            this.ADDRESS_ID = ADDRESS_ID;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getORDER_ZT() {
            return ORDER_ZT;
        }

        public void setORDER_ZT(String ORDER_ZT) {
            this.ORDER_ZT = ORDER_ZT;
        }

        public String getMEMBER_NAME() {
            return MEMBER_NAME;
        }

        public void setMEMBER_NAME(String MEMBER_NAME) {
            this.MEMBER_NAME = MEMBER_NAME;
        }

        public String getORDER_DATE() {
            return ORDER_DATE;
        }

        public void setORDER_DATE(String ORDER_DATE) {
            this.ORDER_DATE = ORDER_DATE;
        }

        public int getORDER_COUNT() {
            return ORDER_COUNT;
        }

        public void setORDER_COUNT(int ORDER_COUNT) {
            this.ORDER_COUNT = ORDER_COUNT;
        }

        public int getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(int ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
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

        public double getCOMMODITY_MONEY_PT() {
            return COMMODITY_MONEY_PT;
        }

        public void setCOMMODITY_MONEY_PT(double COMMODITY_MONEY_PT) {
            this.COMMODITY_MONEY_PT = COMMODITY_MONEY_PT;
        }

        public double getCOMMODITY_MONEY_YJ() {
            return COMMODITY_MONEY_YJ;
        }

        public void setCOMMODITY_MONEY_YJ(double COMMODITY_MONEY_YJ) {
            this.COMMODITY_MONEY_YJ = COMMODITY_MONEY_YJ;
        }

        public String getBUY_IDS() {
            return BUY_IDS;
        }

        public void setBUY_IDS(String BUY_IDS) {
            this.BUY_IDS = BUY_IDS;
        }

        public String getCOMMODITY_IMG() {
            return COMMODITY_IMG;
        }

        public void setCOMMODITY_IMG(String COMMODITY_IMG) {
            this.COMMODITY_IMG = COMMODITY_IMG;
        }

        public int getORDER_INTEGRAL() {
            return ORDER_INTEGRAL;
        }

        public void setORDER_INTEGRAL(int ORDER_INTEGRAL) {
            this.ORDER_INTEGRAL = ORDER_INTEGRAL;
        }

        public int getMEMBER_YW_ID() {
            return MEMBER_YW_ID;
        }

        public void setMEMBER_YW_ID(int MEMBER_YW_ID) {
            this.MEMBER_YW_ID = MEMBER_YW_ID;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public String getMEMBER_YW_NAME() {
            return MEMBER_YW_NAME;
        }

        public void setMEMBER_YW_NAME(String MEMBER_YW_NAME) {
            this.MEMBER_YW_NAME = MEMBER_YW_NAME;
        }

        public String getBUY_IMGS() {
            return BUY_IMGS;
        }

        public void setBUY_IMGS(String BUY_IMGS) {
            this.BUY_IMGS = BUY_IMGS;
        }

        public String getORDER_NAME() {
            return ORDER_NAME;
        }

        public void setORDER_NAME(String ORDER_NAME) {
            this.ORDER_NAME = ORDER_NAME;
        }

        public int getCORE_TEAM_ID() {
            return CORE_TEAM_ID;
        }

        public void setCORE_TEAM_ID(int CORE_TEAM_ID) {
            this.CORE_TEAM_ID = CORE_TEAM_ID;
        }

        public String getORDER_TYPE() {
            return ORDER_TYPE;
        }

        public void setORDER_TYPE(String ORDER_TYPE) {
            this.ORDER_TYPE = ORDER_TYPE;
        }

        public int getORDER_SEND_NUM() {
            return ORDER_SEND_NUM;
        }

        public void setORDER_SEND_NUM(int ORDER_SEND_NUM) {
            this.ORDER_SEND_NUM = ORDER_SEND_NUM;
        }

        /**
         * Returns whatever int was last set, or 0 if setORDER_SEND_COUNT was never called.
         */
        public int getORDER_SEND_COUNT() {
            return ORDER_SEND_COUNT;
        }

        /**
         * Like every setter in RowsBean, this one stores the value with no range check, so
         * negative numbers and any other int are kept as given.
         */
        public void setORDER_SEND_COUNT(int ORDER_SEND_COUNT) {
            this.ORDER_SEND_COUNT = ORDER_SEND_COUNT;
        }
    }
}
