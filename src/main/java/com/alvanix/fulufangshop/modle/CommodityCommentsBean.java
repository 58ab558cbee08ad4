/*
 * Holds a success flag, a count and a list of RowsBean records. Each record holds COMMENT_ID,
 * ORDER_CODE, the COMMENT_* strings, DELETE_ZT, COMMODITY_ID and the MEMBER_* fields. All members
 * are private fields with plain getters and setters, with no checks or derived values.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CommodityCommentsBean {

    private boolean success;
    /**
     * Kept apart from rows, and nothing makes it equal to rows.size().
     */
    private int total;
    /**
     * Null until setRows runs. The list passed in is stored as the same reference.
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

        /**
         * COMMENT_ID, MEMBER_ID and COMMODITY_ID are ints that read 0 when never set, while
         * ORDER_CODE is a String that reads null.
         */
        private int COMMENT_ID;
        private String ORDER_CODE;
        private String COMMENT_NR;
        private String COMMENT_IMG;
        private int MEMBER_ID;
        private int COMMODITY_ID;
        /**
         * COMMENT_DATE and COMMENT_DATE_SHORT are two separate Strings. Neither is parsed or
         * derived from the other, so they can disagree if set apart.
         */
        private String COMMENT_DATE;
        private String COMMENT_DATE_SHORT;
        private String DELETE_ZT;
        /**
         * MEMBER_CODE, MEMBER_NC and MEMBER_TX sit in each row beside MEMBER_ID. Two rows with the
         * same MEMBER_ID hold their own values, and nothing keeps them equal.
         */
        private String MEMBER_CODE;
        private String MEMBER_NC;
        private String MEMBER_TX;

        public String getMEMBER_TX() {
            return MEMBER_TX;
        }

        public void setMEMBER_TX(String MEMBER_TX) {
            this.MEMBER_TX = MEMBER_TX;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getMEMBER_NC() {
            return MEMBER_NC;
        }

        public void setMEMBER_NC(String MEMBER_NC) {
            this.MEMBER_NC = MEMBER_NC;
        }

        public String getCOMMENT_DATE_SHORT() {
            return COMMENT_DATE_SHORT;
        }

        public void setCOMMENT_DATE_SHORT(String COMMENT_DATE_SHORT) {
            this.COMMENT_DATE_SHORT = COMMENT_DATE_SHORT;
        }

        public int getCOMMENT_ID() {
            return COMMENT_ID;
        }

        public void setCOMMENT_ID(int COMMENT_ID) {
            this.COMMENT_ID = COMMENT_ID;
        }

        public String getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(String ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        public String getCOMMENT_NR() {
            return COMMENT_NR;
        }

        public void setCOMMENT_NR(String COMMENT_NR) {
            this.COMMENT_NR = COMMENT_NR;
        }

        public String getCOMMENT_IMG() {
            return COMMENT_IMG;
        }

        public void setCOMMENT_IMG(String COMMENT_IMG) {
            this.COMMENT_IMG = COMMENT_IMG;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getCOMMENT_DATE() {
            return COMMENT_DATE;
        }

        public void setCOMMENT_DATE(String COMMENT_DATE) {
            this.COMMENT_DATE = COMMENT_DATE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }
    }
}
