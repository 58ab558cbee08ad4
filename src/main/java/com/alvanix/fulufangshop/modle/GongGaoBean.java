/*
 * Holds one page of results as plain mutable state: a success flag, a total count and a list of
 * RowsBean records. Each record carries the fields of one item, such as ID, title, content, dates,
 * hit count, image and summary. Every accessor reads or writes its field directly, with no checks.
 * The object can be filled by setter calls in any order and read back through the getters.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class GongGaoBean {

    /**
     * Starts as false until setSuccess is called; nothing here links it to whether rows has been
     * set.
     */
    private boolean success;
    /**
     * Kept apart from rows, and no code here keeps it equal to rows.size(), so it can report more
     * than the list holds (for example total 25 with 10 rows).
     */
    private int total;
    /**
     * Null until setRows is called; getRows returns this same list reference, so changes made
     * through it alter this object.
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
     * One entry of rows; the int fields start at 0 and the String fields at null until their
     * setters run.
     */
    public static class RowsBean {

        /**
         * As an int it starts at 0, so an unset ID cannot be told apart from a real ID of 0.
         */
        private int NEWS_ID;
        private String NEWS_TITLE;
        private String NEWS_CONTENT;
        private String NEWS_FB_CODE;
        private String NEWS_FB_NAME;
        private String NEWS_FB_DATE;
        /**
         * Held apart from NEWS_FB_DATE, and neither value is derived from the other, so each must
         * be set on its own.
         */
        private String NEWS_FB_DATE_SHORT;
        private int NEWS_HITS;
        private String NEWS_IMG;
        /**
         * An int here, while the field of the same name in NewsBean.RowsBean is a String, so
         * values cannot be moved between the two row types without conversion.
         */
        private int NEWS_ORDER;
        private String NEWS_TOP_ZT;
        private String NEWS_ZT;
        private String NEWS_SUMMARY;
        private String NEWS_URL;

        public String getNEWS_FB_DATE_SHORT() {
            return NEWS_FB_DATE_SHORT;
        }

        public void setNEWS_FB_DATE_SHORT(String NEWS_FB_DATE_SHORT) {
            this.NEWS_FB_DATE_SHORT = NEWS_FB_DATE_SHORT;
        }

        public String getNEWS_URL() {
            return NEWS_URL;
        }

        public void setNEWS_URL(String NEWS_URL) {
            this.NEWS_URL = NEWS_URL;
        }

        public int getNEWS_ID() {
            return NEWS_ID;
        }

        public void setNEWS_ID(int NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }

        public String getNEWS_TITLE() {
            return NEWS_TITLE;
        }

        public void setNEWS_TITLE(String NEWS_TITLE) {
            this.NEWS_TITLE = NEWS_TITLE;
        }

        public String getNEWS_CONTENT() {
            return NEWS_CONTENT;
        }

        public void setNEWS_CONTENT(String NEWS_CONTENT) {
            this.NEWS_CONTENT = NEWS_CONTENT;
        }

        public String getNEWS_FB_CODE() {
            return NEWS_FB_CODE;
        }

        public void setNEWS_FB_CODE(String NEWS_FB_CODE) {
            this.NEWS_FB_CODE = NEWS_FB_CODE;
        }

        public String getNEWS_FB_NAME() {
            return NEWS_FB_NAME;
        }

        public void setNEWS_FB_NAME(String NEWS_FB_NAME) {
            this.NEWS_FB_NAME = NEWS_FB_NAME;
        }

        public String getNEWS_FB_DATE() {
            return NEWS_FB_DATE;
        }

        public void setNEWS_FB_DATE(String NEWS_FB_DATE) {
            this.NEWS_FB_DATE = NEWS_FB_DATE;
        }

        public int getNEWS_HITS() {
            return NEWS_HITS;
        }

        public void setNEWS_HITS(int NEWS_HITS) {
            this.NEWS_HITS = NEWS_HITS;
        }

        public String getNEWS_IMG() {
            return NEWS_IMG;
        }

        public void setNEWS_IMG(String NEWS_IMG) {
            this.NEWS_IMG = NEWS_IMG;
        }

        public int getNEWS_ORDER() {
            return NEWS_ORDER;
        }

        public void setNEWS_ORDER(int NEWS_ORDER) {
            this.NEWS_ORDER = NEWS_ORDER;
        }

        public String getNEWS_TOP_ZT() {
            return NEWS_TOP_ZT;
        }

        public void setNEWS_TOP_ZT(String NEWS_TOP_ZT) {
            this.NEWS_TOP_ZT = NEWS_TOP_ZT;
        }

        public String getNEWS_ZT() {
            return NEWS_ZT;
        }

        public void setNEWS_ZT(String NEWS_ZT) {
            this.NEWS_ZT = NEWS_ZT;
        }

        public String getNEWS_SUMMARY() {
            return NEWS_SUMMARY;
        }

        public void setNEWS_SUMMARY(String NEWS_SUMMARY) {
            this.NEWS_SUMMARY = NEWS_SUMMARY;
        }
    }
}
