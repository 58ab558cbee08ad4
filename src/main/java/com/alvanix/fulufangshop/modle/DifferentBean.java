/*
 * Holds only a list of RowsBean records, without the success flag or total that the other list
 * beans in this package carry. Each row pairs DIFFERENT_ fields with DELETE_ZT, and the values
 * pass through the setters and getters unchanged.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class DifferentBean {

    /**
     * Null until setRows is called. Because there is no success flag, a null or empty list is the
     * only sign of no data.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int DIFFERENT_ID;
        private String DIFFERENT_XM;
        private String DIFFERENT_NAME;
        /**
         * A String, not an int like DIFFERENT_ID, so comparing the two needs a conversion.
         */
        private String DIFFERENT_LBID;
        /**
         * Set independently of DIFFERENT_LBID; nothing keeps the two matched.
         */
        private String DIFFERENT_LBNAME;
        private String DELETE_ZT;

        public int getDIFFERENT_ID() {
            return DIFFERENT_ID;
        }

        public void setDIFFERENT_ID(int DIFFERENT_ID) {
            this.DIFFERENT_ID = DIFFERENT_ID;
        }

        public String getDIFFERENT_XM() {
            return DIFFERENT_XM;
        }

        public void setDIFFERENT_XM(String DIFFERENT_XM) {
            this.DIFFERENT_XM = DIFFERENT_XM;
        }

        public String getDIFFERENT_NAME() {
            return DIFFERENT_NAME;
        }

        public void setDIFFERENT_NAME(String DIFFERENT_NAME) {
            this.DIFFERENT_NAME = DIFFERENT_NAME;
        }

        public String getDIFFERENT_LBID() {
            return DIFFERENT_LBID;
        }

        public void setDIFFERENT_LBID(String DIFFERENT_LBID) {
            this.DIFFERENT_LBID = DIFFERENT_LBID;
        }

        public String getDIFFERENT_LBNAME() {
            return DIFFERENT_LBNAME;
        }

        public void setDIFFERENT_LBNAME(String DIFFERENT_LBNAME) {
            this.DIFFERENT_LBNAME = DIFFERENT_LBNAME;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
