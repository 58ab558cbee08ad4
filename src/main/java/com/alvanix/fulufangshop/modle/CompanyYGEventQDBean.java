/*
 * Holds one list response with a success flag, a total count and rows. Each row is a flat record
 * of thirteen fields: three ints (EVENT_DETAILS_ID, EVENT_ID, MEMBER_ID) and ten Strings. Every
 * field has a plain getter and setter that store values without checks, conversion or derived
 * results. Its row shape is identical to CompanyYGEventJGBean's but separately declared, so edits
 * to one class must be repeated in the other to keep them matching.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGEventQDBean {

    private boolean success;
    /**
     * Never computed from rows. It may differ from rows.size(), e.g. 25 while 5 rows are held.
     */
    private int total;
    /**
     * Null until assigned. getRows hands back the stored list itself, so changes through it affect
     * this object.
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
     * Static nested type, creatable without an outer CompanyYGEventQDBean instance.
     */
    public static class RowsBean {

        private String COMPANY_MAN_NAME;
        private String DELETE_ZT;
        private String EVENT_DETAILS_DATE;
        /**
         * Stored separately from EVENT_DETAILS_DATE with no parsing. Nothing keeps the two in
         * agreement.
         */
        private String EVENT_DETAILS_DATE_SHORT;
        private int EVENT_DETAILS_ID;
        private String EVENT_DETAILS_RESULT;
        private String EVENT_DETAILS_ZT;
        /**
         * Holds its own text and is not looked up from EVENT_DETAILS_ZT. Updating the status alone
         * leaves this name stale.
         */
        private String EVENT_DETAILS_ZT_NAME;
        /**
         * Unset int ids read as 0, so a 0 here cannot show whether a value was supplied.
         */
        private int EVENT_ID;
        private String MEMBER_COMPANY_Y;
        private int MEMBER_ID;
        private String MEMBER_NC;
        private String MEMBER_TEL;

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

        /**
         * May return null when never set. Calling equals on the constant side avoids a
         * NullPointerException.
         */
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

        /**
         * Returns the unparsed String. Comparing or sorting these values works on text, so only a
         * fixed-width format orders them by date.
         */
        public String getEVENT_DETAILS_DATE() {
            return EVENT_DETAILS_DATE;
        }

        public void setEVENT_DETAILS_DATE(String EVENT_DETAILS_DATE) {
            this.EVENT_DETAILS_DATE = EVENT_DETAILS_DATE;
        }
    }
}
