/*
 * Holds a success flag and a list of RowsBean records. Each row is a flat set of Strings and ints
 * with one getter and one setter per field and no logic beyond storing values. There is no total
 * field, so the row count comes only from rows.size(), and rows stays null until setRows is
 * called.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CommodityTypeBean {

    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * RowsBean is static and can be built on its own. Every setter stores its argument unchanged,
     * with no validation.
     */
    public static class RowsBean {

        /**
         * GRADE_UP_NAME and GRADE_UP_MS are Strings set independently of GRADE_UP_ID; nothing here
         * looks them up from the id.
         */
        private String GRADE_UP_NAME;
        private String GRADE_LIST_Y;
        /**
         * GRADE_ID and GRADE_UP_ID are ints that default to 0 when unset, so 0 cannot be told
         * apart from a missing value.
         */
        private int GRADE_ID;
        private String GRADE_MS;
        private String GRADE_YQ;
        /**
         * GRADE_ZK is kept as a String, so a caller doing arithmetic with it must parse it first.
         * Double.parseDouble throws NumberFormatException on text that is not a number.
         */
        private String GRADE_ZK;
        private String DELETE_ZT;
        private String GRADE_CODE;
        private int GRADE_UP_ID;
        /**
         * GRADE_ORDER is a String, so sorting by it compares text and puts "10" before "9", unlike
         * the int CORE_TIME_ORDER in CommodityMSTimeBean.RowsBean.
         */
        private String GRADE_ORDER;
        private String GRADE_TP;
        private String GRADE_UP_MS;

        public String getGRADE_UP_NAME() {
            return GRADE_UP_NAME;
        }

        public void setGRADE_UP_NAME(String GRADE_UP_NAME) {
            this.GRADE_UP_NAME = GRADE_UP_NAME;
        }

        public String getGRADE_LIST_Y() {
            return GRADE_LIST_Y;
        }

        public void setGRADE_LIST_Y(String GRADE_LIST_Y) {
            this.GRADE_LIST_Y = GRADE_LIST_Y;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public String getGRADE_MS() {
            return GRADE_MS;
        }

        public void setGRADE_MS(String GRADE_MS) {
            this.GRADE_MS = GRADE_MS;
        }

        public String getGRADE_YQ() {
            return GRADE_YQ;
        }

        public void setGRADE_YQ(String GRADE_YQ) {
            this.GRADE_YQ = GRADE_YQ;
        }

        public String getGRADE_ZK() {
            return GRADE_ZK;
        }

        public void setGRADE_ZK(String GRADE_ZK) {
            this.GRADE_ZK = GRADE_ZK;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getGRADE_CODE() {
            return GRADE_CODE;
        }

        public void setGRADE_CODE(String GRADE_CODE) {
            this.GRADE_CODE = GRADE_CODE;
        }

        public int getGRADE_UP_ID() {
            return GRADE_UP_ID;
        }

        public void setGRADE_UP_ID(int GRADE_UP_ID) {
            this.GRADE_UP_ID = GRADE_UP_ID;
        }

        public String getGRADE_ORDER() {
            return GRADE_ORDER;
        }

        public void setGRADE_ORDER(String GRADE_ORDER) {
            this.GRADE_ORDER = GRADE_ORDER;
        }

        public String getGRADE_TP() {
            return GRADE_TP;
        }

        public void setGRADE_TP(String GRADE_TP) {
            this.GRADE_TP = GRADE_TP;
        }

        public String getGRADE_UP_MS() {
            return GRADE_UP_MS;
        }

        /**
         * Stores the given String as is, null included, like every other setter in RowsBean.
         */
        public void setGRADE_UP_MS(String GRADE_UP_MS) {
            this.GRADE_UP_MS = GRADE_UP_MS;
        }
    }
}
