/*
 * Holds a total count, a success flag and a list of order rows, where each RowsBean joins ORDER_,
 * ADDRESS_, COMMODITY_, MEMBER_ and SEARCH_ fields into one flat record. Every member is a private
 * field with a getter that returns it and a setter that stores it, with no checks, conversions or
 * derived values. Related fields, such as ADDRESS_ID and the ADDRESS_ text fields, or each date
 * and its _SHORT form, are stored independently, so keeping them consistent falls to whoever fills
 * the object.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonJFDHBean {

    /**
     * Set apart from rows and never compared with rows.size(), so it reads 0 until setTotal is
     * called, whatever the list holds.
     */
    private int total;
    private boolean success;
    /**
     * Null until setRows; the getter returns the very list that was set, so edits through it
     * change this bean.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type, creatable without an outer instance, and a separate type from the
     * RowsBean classes of the other beans even where field names match.
     */
    public static class RowsBean {

        private String ORDER_CODE;
        private int MEMBER_ID;
        /**
         * ADDRESS_ID and COMMODITY_ID are ints defaulting to 0, stored beside the ADDRESS_ and
         * COMMODITY_ text fields; setting an ID does not refresh those texts.
         */
        private int ADDRESS_ID;
        private String DELETE_ZT;
        private String ORDER_DATE;
        /**
         * ORDER_ZT and ORDER_ZT_NAME are separate strings; nothing here maps one to the other.
         */
        private String ORDER_ZT;
        private String ORDER_SEND_NUM;
        /**
         * An int, so an unset ORDER_COUNT reads 0; ORDER_JE is a separate double and is not
         * multiplied by this count anywhere here.
         */
        private int ORDER_COUNT;
        private String ORDER_SEND_BZ;
        private int COMMODITY_ID;
        /**
         * ORDER_SEND_DATE_S and ORDER_SEND_DATE_E are raw strings with no parsing or ordering
         * check, so an end earlier than the start is stored as given; their _SHORT fields are set
         * on their own.
         */
        private String ORDER_SEND_DATE_S;
        private String ORDER_SEND_DATE_E;
        /**
         * SEARCH_DATE_Q, SEARCH_DATE_Z and SEARCH_NAME live on the row type itself, so each row
         * holds its own values for them, null until set.
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;
        private String SEARCH_NAME;
        private String ADDRESS_NAME;
        private String ADDRESS_DZ;
        private String ADDRESS_DH;
        private String ADDRESS_DQ;
        private String ADDRESS_JD;
        private String ADDRESS_CODE;
        private String MEMBER_NC;
        private String COMMODITY_NAME;
        private String COMMODITY_IMG;
        /**
         * Binary floating point: 0.1 is held only approximately, and values read here and added
         * together can show trailing digits.
         */
        private double ORDER_JE;
        private String ORDER_ZT_NAME;
        private String ORDER_SEND_DATE_S_SHORT;
        private String ORDER_SEND_DATE_E_SHORT;
        /**
         * Set separately from ORDER_DATE; changing one leaves the other unchanged.
         */
        private String ORDER_DATE_SHORT;

        /**
         * Accessors follow a different order from the fields; introspection pairs them by name,
         * and getSEARCH_DATE_Q yields property SEARCH_DATE_Q because its first two letters are
         * capitals.
         */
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

        public String getSEARCH_NAME() {
            return SEARCH_NAME;
        }

        public void setSEARCH_NAME(String SEARCH_NAME) {
            this.SEARCH_NAME = SEARCH_NAME;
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

        public String getORDER_ZT_NAME() {
            return ORDER_ZT_NAME;
        }

        public void setORDER_ZT_NAME(String ORDER_ZT_NAME) {
            this.ORDER_ZT_NAME = ORDER_ZT_NAME;
        }

        public String getORDER_SEND_DATE_S_SHORT() {
            return ORDER_SEND_DATE_S_SHORT;
        }

        public void setORDER_SEND_DATE_S_SHORT(String ORDER_SEND_DATE_S_SHORT) {
            this.ORDER_SEND_DATE_S_SHORT = ORDER_SEND_DATE_S_SHORT;
        }

        public String getORDER_SEND_DATE_E_SHORT() {
            return ORDER_SEND_DATE_E_SHORT;
        }

        public void setORDER_SEND_DATE_E_SHORT(String ORDER_SEND_DATE_E_SHORT) {
            this.ORDER_SEND_DATE_E_SHORT = ORDER_SEND_DATE_E_SHORT;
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

        /**
         * Returns the stored double unchanged, with no rounding; formatting for display, such as
         * showing 12.5 as 12.50, is not done here.
         */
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

        public String getORDER_SEND_NUM() {
            return ORDER_SEND_NUM;
        }

        public void setORDER_SEND_NUM(String ORDER_SEND_NUM) {
            this.ORDER_SEND_NUM = ORDER_SEND_NUM;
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

        public String getORDER_SEND_BZ() {
            return ORDER_SEND_BZ;
        }

        public void setORDER_SEND_BZ(String ORDER_SEND_BZ) {
            this.ORDER_SEND_BZ = ORDER_SEND_BZ;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public String getORDER_SEND_DATE_S() {
            return ORDER_SEND_DATE_S;
        }

        public void setORDER_SEND_DATE_S(String ORDER_SEND_DATE_S) {
            this.ORDER_SEND_DATE_S = ORDER_SEND_DATE_S;
        }

        /**
         * Returns whatever string was last set, including null; no date format is enforced on it.
         */
        public String getORDER_SEND_DATE_E() {
            return ORDER_SEND_DATE_E;
        }

        public void setORDER_SEND_DATE_E(String ORDER_SEND_DATE_E) {
            this.ORDER_SEND_DATE_E = ORDER_SEND_DATE_E;
        }
    }
}
