/*
 * Holds a success flag and a list of RowsBean records, each a flat set of Strings and ints reached
 * through one getter and one setter per field. Unlike the two list responses above it, it has no
 * total field, so the only count available is the size of rows.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CommodityMSTimeBean {

    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * CORE_TIME_ZT_NAME and CORE_TIME_ZT are set separately, and nothing here keeps them
         * consistent.
         */
        private String CORE_TIME_ZT_NAME;
        private String CORE_TIME_ZT;
        /**
         * The _SHORT date Strings are not derived from CORE_TIME_DATE_S or CORE_TIME_DATE_E, so
         * each must be set on its own.
         */
        private String CORE_TIME_DATE_S_SHORT;
        private String CORE_TIME_DATE_E_SHORT;
        /**
         * CORE_TIME_ID defaults to 0 when never set, which looks the same as a real id of 0.
         */
        private int CORE_TIME_ID;
        private String CORE_TIME_NAME;
        private String CORE_TIME_DATE_S;
        private String CORE_TIME_DATE_E;
        private String DELETE_ZT;
        /**
         * CORE_TIME_ORDER is an int, so ordering by it is numeric and puts 9 before 10, unlike a
         * String field, where "10" sorts before "9". It defaults to 0 when unset.
         */
        private int CORE_TIME_ORDER;

        public String getCORE_TIME_ZT_NAME() {
            return CORE_TIME_ZT_NAME;
        }

        public void setCORE_TIME_ZT_NAME(String CORE_TIME_ZT_NAME) {
            this.CORE_TIME_ZT_NAME = CORE_TIME_ZT_NAME;
        }

        public String getCORE_TIME_ZT() {
            return CORE_TIME_ZT;
        }

        public void setCORE_TIME_ZT(String CORE_TIME_ZT) {
            this.CORE_TIME_ZT = CORE_TIME_ZT;
        }

        public String getCORE_TIME_DATE_S_SHORT() {
            return CORE_TIME_DATE_S_SHORT;
        }

        public void setCORE_TIME_DATE_S_SHORT(String CORE_TIME_DATE_S_SHORT) {
            this.CORE_TIME_DATE_S_SHORT = CORE_TIME_DATE_S_SHORT;
        }

        public String getCORE_TIME_DATE_E_SHORT() {
            return CORE_TIME_DATE_E_SHORT;
        }

        public void setCORE_TIME_DATE_E_SHORT(String CORE_TIME_DATE_E_SHORT) {
            this.CORE_TIME_DATE_E_SHORT = CORE_TIME_DATE_E_SHORT;
        }

        public int getCORE_TIME_ID() {
            return CORE_TIME_ID;
        }

        public void setCORE_TIME_ID(int CORE_TIME_ID) {
            this.CORE_TIME_ID = CORE_TIME_ID;
        }

        public String getCORE_TIME_NAME() {
            return CORE_TIME_NAME;
        }

        public void setCORE_TIME_NAME(String CORE_TIME_NAME) {
            this.CORE_TIME_NAME = CORE_TIME_NAME;
        }

        public String getCORE_TIME_DATE_S() {
            return CORE_TIME_DATE_S;
        }

        public void setCORE_TIME_DATE_S(String CORE_TIME_DATE_S) {
            this.CORE_TIME_DATE_S = CORE_TIME_DATE_S;
        }

        public String getCORE_TIME_DATE_E() {
            return CORE_TIME_DATE_E;
        }

        public void setCORE_TIME_DATE_E(String CORE_TIME_DATE_E) {
            this.CORE_TIME_DATE_E = CORE_TIME_DATE_E;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getCORE_TIME_ORDER() {
            return CORE_TIME_ORDER;
        }

        public void setCORE_TIME_ORDER(int CORE_TIME_ORDER) {
            this.CORE_TIME_ORDER = CORE_TIME_ORDER;
        }
    }
}
