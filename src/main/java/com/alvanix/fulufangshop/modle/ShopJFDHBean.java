/*
 * Holds one paged list result as a total count and a list of row records. Unlike the other list
 * holders beside it, it has no success flag. Each row is a small flat record of String and int
 * fields, each with one getter and one setter that store or return only that field. No method
 * computes or validates anything, so values read back exactly as set.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class ShopJFDHBean {

    /**
     * Not checked against rows; a total of 30 with 5 rows is accepted unchanged.
     */
    private int total;
    /**
     * Null until setRows runs. The same list reference is kept and returned, so callers share it.
     */
    private List<RowsBean> rows;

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
     * Separate from ShopCodeBean.RowsBean even where field names match, so an object of one type
     * cannot be passed where the other is expected.
     */
    public static class RowsBean {

        /**
         * An int that reads 0 until set; any value, negative included, is accepted.
         */
        private int COMMODITY_INTEGRAL;
        private int COMMODITY_ID;
        private String COMMODITY_NAME;
        private String COMMODITY_IMG;
        private String COMMODITY_MS;
        private String COMMODITY_FW_TS;
        private String DELETE_ZT;
        private String COMMODITY_IMGS;
        /**
         * Declared int, so it reads 0 until set.
         */
        private int COMMODITY_SHORT;
        private String COMMODITY_URL;

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public String getCOMMODITY_NAME() {
            return COMMODITY_NAME;
        }

        public void setCOMMODITY_NAME(String COMMODITY_NAME) {
            this.COMMODITY_NAME = COMMODITY_NAME;
        }

        public String getCOMMODITY_IMG() {
            return COMMODITY_IMG;
        }

        public void setCOMMODITY_IMG(String COMMODITY_IMG) {
            this.COMMODITY_IMG = COMMODITY_IMG;
        }

        public String getCOMMODITY_MS() {
            return COMMODITY_MS;
        }

        public void setCOMMODITY_MS(String COMMODITY_MS) {
            this.COMMODITY_MS = COMMODITY_MS;
        }

        public String getCOMMODITY_FW_TS() {
            return COMMODITY_FW_TS;
        }

        public void setCOMMODITY_FW_TS(String COMMODITY_FW_TS) {
            this.COMMODITY_FW_TS = COMMODITY_FW_TS;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getCOMMODITY_IMGS() {
            return COMMODITY_IMGS;
        }

        public void setCOMMODITY_IMGS(String COMMODITY_IMGS) {
            this.COMMODITY_IMGS = COMMODITY_IMGS;
        }

        public int getCOMMODITY_INTEGRAL() {
            return COMMODITY_INTEGRAL;
        }

        public void setCOMMODITY_INTEGRAL(int COMMODITY_INTEGRAL) {
            this.COMMODITY_INTEGRAL = COMMODITY_INTEGRAL;
        }

        public int getCOMMODITY_SHORT() {
            return COMMODITY_SHORT;
        }

        public void setCOMMODITY_SHORT(int COMMODITY_SHORT) {
            this.COMMODITY_SHORT = COMMODITY_SHORT;
        }

        public String getCOMMODITY_URL() {
            return COMMODITY_URL;
        }

        public void setCOMMODITY_URL(String COMMODITY_URL) {
            this.COMMODITY_URL = COMMODITY_URL;
        }
    }
}
