/*
 * Holds one paged list result: a success flag, a total count and a list of row records. Each row
 * carries String fields, int ids and counts, and several date strings with shorter companion
 * fields. Every field has one getter and one setter that store or return only that field, so
 * derived-looking values such as the _SHORT and _NAME fields come from whoever calls the setters,
 * not from this code.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonZPBean {

    /**
     * False by default, so an unset flag reads as unsuccessful.
     */
    private boolean success;
    /**
     * Not checked against rows: a total of 100 with 20 rows is accepted as is.
     */
    private int total;
    /**
     * Null until set. The list reference is kept and returned uncopied, so edits through getRows
     * change this object's list.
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
     * Static nested type, so rows exist without an outer instance. Accessor names copy their field
     * names exactly, underscores and case included.
     */
    public static class RowsBean {

        private String ORDER_NAME;
        private String ORDER_CODE;
        /**
         * Any int is accepted, zero and negatives included; it reads 0 until set.
         */
        private int ORDER_COUNT;
        private int ADDRESS_ID;
        private String ORDER_ZT;
        private String ORDER_IMG;
        /**
         * Like MEMBER_ID_DOWN, an int that reads 0 until set, unlike the String fields that start
         * null.
         */
        private int MEMBER_ID;
        private String ORDER_DATE_UP;
        private String ORDER_DATE;
        private String DELETE_ZT;
        private int MEMBER_ID_DOWN;
        private String ORDER_DATE_SHORT;
        /**
         * Set separately from ORDER_DATE_UP; nothing here derives one from the other.
         */
        private String ORDER_DATE_UP_SHORT;
        /**
         * Not kept in step with ORDER_ZT; each is set on its own.
         */
        private String ORDER_ZT_NAME;
        private String MEMBER_NAME_DOWN;
        /**
         * Both this and SEARCH_DATE_Z are plain strings that are never parsed or compared here. A
         * value here that is later than SEARCH_DATE_Z is stored without complaint.
         */
        private String SEARCH_DATE_Q;
        private String SEARCH_DATE_Z;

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

        public String getMEMBER_NAME_DOWN() {
            return MEMBER_NAME_DOWN;
        }

        public void setMEMBER_NAME_DOWN(String MEMBER_NAME_DOWN) {
            this.MEMBER_NAME_DOWN = MEMBER_NAME_DOWN;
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

        public String getORDER_DATE_UP_SHORT() {
            return ORDER_DATE_UP_SHORT;
        }

        public void setORDER_DATE_UP_SHORT(String ORDER_DATE_UP_SHORT) {
            this.ORDER_DATE_UP_SHORT = ORDER_DATE_UP_SHORT;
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

        public int getADDRESS_ID() {
            return ADDRESS_ID;
        }

        public void setADDRESS_ID(int ADDRESS_ID) {
            this.ADDRESS_ID = ADDRESS_ID;
        }

        public String getORDER_DATE() {
            return ORDER_DATE;
        }

        public void setORDER_DATE(String ORDER_DATE) {
            this.ORDER_DATE = ORDER_DATE;
        }

        public String getORDER_ZT() {
            return ORDER_ZT;
        }

        public void setORDER_ZT(String ORDER_ZT) {
            this.ORDER_ZT = ORDER_ZT;
        }

        public String getORDER_NAME() {
            return ORDER_NAME;
        }

        public void setORDER_NAME(String ORDER_NAME) {
            this.ORDER_NAME = ORDER_NAME;
        }

        public int getORDER_COUNT() {
            return ORDER_COUNT;
        }

        public void setORDER_COUNT(int ORDER_COUNT) {
            this.ORDER_COUNT = ORDER_COUNT;
        }

        public String getORDER_IMG() {
            return ORDER_IMG;
        }

        public void setORDER_IMG(String ORDER_IMG) {
            this.ORDER_IMG = ORDER_IMG;
        }

        public String getORDER_DATE_UP() {
            return ORDER_DATE_UP;
        }

        public void setORDER_DATE_UP(String ORDER_DATE_UP) {
            this.ORDER_DATE_UP = ORDER_DATE_UP;
        }

        public int getMEMBER_ID_DOWN() {
            return MEMBER_ID_DOWN;
        }

        public void setMEMBER_ID_DOWN(int MEMBER_ID_DOWN) {
            this.MEMBER_ID_DOWN = MEMBER_ID_DOWN;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
