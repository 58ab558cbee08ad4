/*
 * Holds one page of event entries: a success flag, a total count and a list of rows. Each row
 * carries an event's id, name, two date strings, content, company code and delete mark. Every
 * member only stores or returns a value, so rows stay null and numbers stay 0 until set, and total
 * is never checked against the row count.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyJXSEventBean {

    private boolean success;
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Dates in a row are plain strings with no parsing. Sorting rows by EVENT_DATE therefore
     * compares text, which follows real date order only when every value uses one fixed-width,
     * zero-padded format.
     */
    public static class RowsBean {

        private int EVENT_ID;
        private String EVENT_NAME;
        private String EVENT_DATE;
        private String EVENT_CONTENT;
        private String EVENT_MAKE_DAET;
        private String DELETE_ZT;
        private String COMPANY_CODE;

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
