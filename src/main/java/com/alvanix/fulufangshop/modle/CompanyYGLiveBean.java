/*
 * Holds a success flag and a list of RowsBean records, each storing one entry's ids, names,
 * address, picture, ordering number and start/end times as given. Unlike CompanyYGEventYYBean it
 * has no total field, so the only count available is rows.size() once rows is set. The class has
 * no logic: success starts false and rows starts null until the setters run.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGLiveBean {

    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list reference, or null when setRows has not been called. Callers must
     * guard against null before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list as is, with no copy. Later changes to that list are visible here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record. The int fields default to 0, and each String defaults to null until set.
     */
    public static class RowsBean {

        /**
         * DIRECT_OPEN is an int while DIRECT_OPEN_NAME is a String. They are set separately, and
         * no mapping from one to the other lives in this class.
         */
        private int DIRECT_OPEN;
        private int DIRECT_ID;
        private int COMMODITY_ID;
        private String COMMODITY_TYPE;
        private String DIRECT_NAME;
        /**
         * DIRECT_TYPE and DIRECT_TYPE_NAME are independent Strings. Setting one leaves the other
         * unchanged.
         */
        private String DIRECT_TYPE;
        /**
         * DIRECT_ADDRESS and DIRECT_ADDRESS_S are two separate Strings, and neither is computed
         * from the other.
         */
        private String DIRECT_ADDRESS;
        private String DIRECT_PICTURE;
        /**
         * Only stored here. Nothing in this class sorts rows by it, so the list keeps whatever
         * order setRows received.
         */
        private int DIRECT_ORDER;
        private String DELETE_ZT;
        private String DIRECT_ADDRESS_S;
        /**
         * The short start and end strings are kept apart from the full DIRECT_TIME_DATE_S and
         * DIRECT_TIME_DATE_E values. None is derived from another, and no check stops an end that
         * precedes its start.
         */
        private String DIRECT_TIME_DATE_S_SHORT;
        private String DIRECT_TIME_DATE_E_SHORT;
        private String DIRECT_TYPE_NAME;
        private String DIRECT_OPEN_NAME;
        private String DIRECT_TIME_DATE_S;
        private String DIRECT_TIME_DATE_E;

        public String getDIRECT_TYPE_NAME() {
            return DIRECT_TYPE_NAME;
        }

        public void setDIRECT_TYPE_NAME(String DIRECT_TYPE_NAME) {
            this.DIRECT_TYPE_NAME = DIRECT_TYPE_NAME;
        }

        public String getDIRECT_OPEN_NAME() {
            return DIRECT_OPEN_NAME;
        }

        public void setDIRECT_OPEN_NAME(String DIRECT_OPEN_NAME) {
            this.DIRECT_OPEN_NAME = DIRECT_OPEN_NAME;
        }

        public String getDIRECT_TIME_DATE_S_SHORT() {
            return DIRECT_TIME_DATE_S_SHORT;
        }

        public void setDIRECT_TIME_DATE_S_SHORT(String DIRECT_TIME_DATE_S_SHORT) {
            this.DIRECT_TIME_DATE_S_SHORT = DIRECT_TIME_DATE_S_SHORT;
        }

        public String getDIRECT_TIME_DATE_E_SHORT() {
            return DIRECT_TIME_DATE_E_SHORT;
        }

        public void setDIRECT_TIME_DATE_E_SHORT(String DIRECT_TIME_DATE_E_SHORT) {
            this.DIRECT_TIME_DATE_E_SHORT = DIRECT_TIME_DATE_E_SHORT;
        }

        public int getDIRECT_ID() {
            return DIRECT_ID;
        }

        public void setDIRECT_ID(int DIRECT_ID) {
            this.DIRECT_ID = DIRECT_ID;
        }

        public String getDIRECT_NAME() {
            return DIRECT_NAME;
        }

        public void setDIRECT_NAME(String DIRECT_NAME) {
            this.DIRECT_NAME = DIRECT_NAME;
        }

        public String getDIRECT_TYPE() {
            return DIRECT_TYPE;
        }

        public void setDIRECT_TYPE(String DIRECT_TYPE) {
            this.DIRECT_TYPE = DIRECT_TYPE;
        }

        public String getDIRECT_ADDRESS() {
            return DIRECT_ADDRESS;
        }

        public void setDIRECT_ADDRESS(String DIRECT_ADDRESS) {
            this.DIRECT_ADDRESS = DIRECT_ADDRESS;
        }

        public String getDIRECT_PICTURE() {
            return DIRECT_PICTURE;
        }

        public void setDIRECT_PICTURE(String DIRECT_PICTURE) {
            this.DIRECT_PICTURE = DIRECT_PICTURE;
        }

        public int getDIRECT_ORDER() {
            return DIRECT_ORDER;
        }

        public void setDIRECT_ORDER(int DIRECT_ORDER) {
            this.DIRECT_ORDER = DIRECT_ORDER;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getDIRECT_ADDRESS_S() {
            return DIRECT_ADDRESS_S;
        }

        public void setDIRECT_ADDRESS_S(String DIRECT_ADDRESS_S) {
            this.DIRECT_ADDRESS_S = DIRECT_ADDRESS_S;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public String getCOMMODITY_TYPE() {
            return COMMODITY_TYPE;
        }

        public void setCOMMODITY_TYPE(String COMMODITY_TYPE) {
            this.COMMODITY_TYPE = COMMODITY_TYPE;
        }

        public int getDIRECT_OPEN() {
            return DIRECT_OPEN;
        }

        public void setDIRECT_OPEN(int DIRECT_OPEN) {
            this.DIRECT_OPEN = DIRECT_OPEN;
        }

        public String getDIRECT_TIME_DATE_S() {
            return DIRECT_TIME_DATE_S;
        }

        public void setDIRECT_TIME_DATE_S(String DIRECT_TIME_DATE_S) {
            this.DIRECT_TIME_DATE_S = DIRECT_TIME_DATE_S;
        }

        public String getDIRECT_TIME_DATE_E() {
            return DIRECT_TIME_DATE_E;
        }

        public void setDIRECT_TIME_DATE_E(String DIRECT_TIME_DATE_E) {
            this.DIRECT_TIME_DATE_E = DIRECT_TIME_DATE_E;
        }
    }
}
