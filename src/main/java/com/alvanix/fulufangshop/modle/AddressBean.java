/*
 * Holds a response made of a success flag, an int total and a list of address rows, each row a set
 * of fields with plain getter and setter pairs. Values are only stored and returned. No method
 * validates or formats a field or derives one field from another, and unset fields read as 0,
 * false or null.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class AddressBean {
    private boolean success;
    private int total;
    /**
     * Null until setRows is called. The getter returns this same reference rather than a copy, so
     * edits through it change the stored list.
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
     * Each row carries both ADDRESS_ID and the member fields, but nothing here checks that
     * MEMBER_ID and MEMBER_CODE belong to the same member, and both ints default to 0.
     */
    public static class RowsBean {
        private int ADDRESS_ID;
        private int MEMBER_ID;
        private String MEMBER_CODE;
        private String ADDRESS_NAME;
        private String ADDRESS_DZ;
        private String ADDRESS_DH;
        private String ADDRESS_DQ;
        private String ADDRESS_JD;
        private String ADDRESS_CODE;
        private String DELETE_ZT;
        /**
         * A String, not a boolean, so any text can be stored, and a reader has to compare it as
         * text.
         */
        private String ADDRESS_TOP;

        public int getADDRESS_ID() {
            return ADDRESS_ID;
        }

        public void setADDRESS_ID(int ADDRESS_ID) {
            this.ADDRESS_ID = ADDRESS_ID;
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

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getADDRESS_TOP() {
            return ADDRESS_TOP;
        }

        public void setADDRESS_TOP(String ADDRESS_TOP) {
            this.ADDRESS_TOP = ADDRESS_TOP;
        }
    }
}
