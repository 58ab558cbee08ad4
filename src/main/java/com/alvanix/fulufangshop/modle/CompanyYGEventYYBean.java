/*
 * Holds one page of result records: a success flag, a total count and a list of RowsBean entries,
 * where each entry is one record. The class only stores and returns what its setters receive, so
 * any checking belongs to the code that fills or reads it. Before any setter runs, success is
 * false, total is 0 and rows is null.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGEventYYBean {

    private boolean success;
    /**
     * Set independently of rows and never compared with rows.size(). A list of 10 rows can sit
     * beside a total of 250, and nothing here ties the two together.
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
     * Returns the stored reference itself. If setRows was never called, or was called with null,
     * this returns null, so callers must check before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the list passed in without copying it. Later adds or removes on the caller's list show
     * up through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record. Until a setter runs, the int ids read as 0 and every String field reads as null,
     * so a 0 id and an unset id look the same.
     */
    public static class RowsBean {

        private int EVENT_DETAILS_ID;
        private int EVENT_ID;
        private int MEMBER_ID;
        private String MEMBER_COMPANY_Y;
        private String MEMBER_NC;
        private String MEMBER_TEL;
        private String COMPANY_MAN_NAME;
        /**
         * EVENT_DETAILS_ZT and EVENT_DETAILS_ZT_NAME are separate fields with separate setters,
         * and nothing here keeps one in step with the other.
         */
        private String EVENT_DETAILS_ZT;
        private String EVENT_DETAILS_ZT_NAME;
        private String EVENT_DETAILS_RESULT;
        /**
         * Both date fields are plain Strings set independently. No parsing or format check happens
         * here, and the short form is never derived from the full one, so the two can disagree.
         */
        private String EVENT_DETAILS_DATE;
        private String EVENT_DETAILS_DATE_SHORT;
        private String DELETE_ZT;

        public String getMEMBER_COMPANY_Y() {
            return MEMBER_COMPANY_Y;
        }

        public void setMEMBER_COMPANY_Y(String MEMBER_COMPANY_Y) {
            this.MEMBER_COMPANY_Y = MEMBER_COMPANY_Y;
        }

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public String getMEMBER_TEL() {
            return MEMBER_TEL;
        }

        public void setMEMBER_TEL(String MEMBER_TEL) {
            this.MEMBER_TEL = MEMBER_TEL;
        }

        public String getCOMPANY_MAN_NAME() {
            return COMPANY_MAN_NAME;
        }

        public void setCOMPANY_MAN_NAME(String COMPANY_MAN_NAME) {
            this.COMPANY_MAN_NAME = COMPANY_MAN_NAME;
        }

        public String getEVENT_DETAILS_ZT_NAME() {
            return EVENT_DETAILS_ZT_NAME;
        }

        public void setEVENT_DETAILS_ZT_NAME(String EVENT_DETAILS_ZT_NAME) {
            this.EVENT_DETAILS_ZT_NAME = EVENT_DETAILS_ZT_NAME;
        }

        public String getEVENT_DETAILS_DATE_SHORT() {
            return EVENT_DETAILS_DATE_SHORT;
        }

        public void setEVENT_DETAILS_DATE_SHORT(String EVENT_DETAILS_DATE_SHORT) {
            this.EVENT_DETAILS_DATE_SHORT = EVENT_DETAILS_DATE_SHORT;
        }

        public int getEVENT_DETAILS_ID() {
            return EVENT_DETAILS_ID;
        }

        public void setEVENT_DETAILS_ID(int EVENT_DETAILS_ID) {
            this.EVENT_DETAILS_ID = EVENT_DETAILS_ID;
        }

        public int getEVENT_ID() {
            return EVENT_ID;
        }

        public void setEVENT_ID(int EVENT_ID) {
            this.EVENT_ID = EVENT_ID;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getEVENT_DETAILS_ZT() {
            return EVENT_DETAILS_ZT;
        }

        public void setEVENT_DETAILS_ZT(String EVENT_DETAILS_ZT) {
            this.EVENT_DETAILS_ZT = EVENT_DETAILS_ZT;
        }

        public String getEVENT_DETAILS_RESULT() {
            return EVENT_DETAILS_RESULT;
        }

        public void setEVENT_DETAILS_RESULT(String EVENT_DETAILS_RESULT) {
            this.EVENT_DETAILS_RESULT = EVENT_DETAILS_RESULT;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getEVENT_DETAILS_DATE() {
            return EVENT_DETAILS_DATE;
        }

        public void setEVENT_DETAILS_DATE(String EVENT_DETAILS_DATE) {
            this.EVENT_DETAILS_DATE = EVENT_DETAILS_DATE;
        }
    }
}
