/*
 * Holds one list response: a success flag, a total count and row records of seven fields, one int
 * id and six Strings. Each field has a getter and setter that store and return values unchanged,
 * with no checks or derived data.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGEventBean {

    private boolean success;
    /**
     * Not tied to rows: total may exceed rows.size(), e.g. 30 against 10 rows returned.
     */
    private int total;
    /**
     * Stays null until setRows is called, and the getter returns that same list, not a copy.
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

    public static class RowsBean {

        private String COMPANY_CODE;
        private String DELETE_ZT;
        private String EVENT_CONTENT;
        /**
         * Date fields are stored as unparsed Strings, so no format is enforced. This one and
         * EVENT_MAKE_DAET can hold unrelated values.
         */
        private String EVENT_DATE;
        /**
         * Defaults to 0 when unset, so an id of 0 may mean no value was supplied.
         */
        private int EVENT_ID;
        private String EVENT_MAKE_DAET;
        private String EVENT_NAME;

        public int getEVENT_ID() {
            return EVENT_ID;
        }

        public void setEVENT_ID(int EVENT_ID) {
            this.EVENT_ID = EVENT_ID;
        }

        public String getEVENT_NAME() {
            return EVENT_NAME;
        }

        public void setEVENT_NAME(String EVENT_NAME) {
            this.EVENT_NAME = EVENT_NAME;
        }

        public String getEVENT_DATE() {
            return EVENT_DATE;
        }

        public void setEVENT_DATE(String EVENT_DATE) {
            this.EVENT_DATE = EVENT_DATE;
        }

        public String getEVENT_CONTENT() {
            return EVENT_CONTENT;
        }

        public void setEVENT_CONTENT(String EVENT_CONTENT) {
            this.EVENT_CONTENT = EVENT_CONTENT;
        }

        public String getCOMPANY_CODE() {
            return COMPANY_CODE;
        }

        public void setCOMPANY_CODE(String COMPANY_CODE) {
            this.COMPANY_CODE = COMPANY_CODE;
        }

        /**
         * May return null. Compare it with equals on a constant rather than with ==.
         */
        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getEVENT_MAKE_DAET() {
            return EVENT_MAKE_DAET;
        }

        public void setEVENT_MAKE_DAET(String EVENT_MAKE_DAET) {
            this.EVENT_MAKE_DAET = EVENT_MAKE_DAET;
        }
    }
}
