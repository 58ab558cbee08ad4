/*
 * Holds a success flag and a list of banner rows, with no total field, and each row has plain
 * getter and setter pairs. LB_ID is the only int in a row; every other row field is a String that
 * is stored as given, so nothing here parses the date or the order value.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class BannerBean {
    private boolean success;
    /**
     * Null until setRows runs, and getRows returns the stored reference, not a copy.
     */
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

    public static class RowsBean {
        /**
         * Defaults to 0 when unset, so a row whose id was never assigned cannot be told apart from
         * one whose id is 0.
         */
        private int LB_ID;
        private String LB_TITLE;
        private String LB_CONTENT;
        private String LB_FB_CODE;
        private String LB_FB_NAME;
        /**
         * Kept as text, so no date parsing or format check happens here.
         */
        private String LB_FB_DATE;
        /**
         * A String, so sorting by it compares text: "10" comes before "2".
         */
        private String LB_ORDER;
        private String LB_IMG;
        private String DELETE_ZT;
        private String LB_SUMMARY;

        public int getLB_ID() {
            return LB_ID;
        }

        public void setLB_ID(int LB_ID) {
            this.LB_ID = LB_ID;
        }

        public String getLB_TITLE() {
            return LB_TITLE;
        }

        public void setLB_TITLE(String LB_TITLE) {
            this.LB_TITLE = LB_TITLE;
        }

        public String getLB_CONTENT() {
            return LB_CONTENT;
        }

        public void setLB_CONTENT(String LB_CONTENT) {
            this.LB_CONTENT = LB_CONTENT;
        }

        public String getLB_FB_CODE() {
            return LB_FB_CODE;
        }

        public void setLB_FB_CODE(String LB_FB_CODE) {
            this.LB_FB_CODE = LB_FB_CODE;
        }

        public String getLB_FB_NAME() {
            return LB_FB_NAME;
        }

        public void setLB_FB_NAME(String LB_FB_NAME) {
            this.LB_FB_NAME = LB_FB_NAME;
        }

        public String getLB_FB_DATE() {
            return LB_FB_DATE;
        }

        public void setLB_FB_DATE(String LB_FB_DATE) {
            this.LB_FB_DATE = LB_FB_DATE;
        }

        public String getLB_ORDER() {
            return LB_ORDER;
        }

        public void setLB_ORDER(String LB_ORDER) {
            this.LB_ORDER = LB_ORDER;
        }

        public String getLB_IMG() {
            return LB_IMG;
        }

        public void setLB_IMG(String LB_IMG) {
            this.LB_IMG = LB_IMG;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getLB_SUMMARY() {
            return LB_SUMMARY;
        }

        public void setLB_SUMMARY(String LB_SUMMARY) {
            this.LB_SUMMARY = LB_SUMMARY;
        }
    }
}
