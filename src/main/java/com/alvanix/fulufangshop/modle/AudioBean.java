/*
 * Holds a response made of a success flag and a list of rows. Unlike the other wrappers with a
 * total field, it has none, so a count can come only from the list itself. Each row mixes String,
 * int and Object fields whose plain accessors store and return values unchanged. Unset ints read
 * as 0, and unset Strings and Objects read as null.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * Nothing links the two fields, so rows can be filled while success is still false.
 */
public class AudioBean {

    private boolean success;
    /**
     * Null until setRows runs, and getRows hands back this same list, not a copy.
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

    /**
     * One row; the accessors do no conversion, so each getter returns exactly the last value its
     * setter received, or the type's default if the setter was never called.
     */
    public static class RowsBean {
        private int LISTEN_LIST_ID;
        private String LISTEN_LIST_NAME;
        private String LISTEN_LIST_PICTURE;
        private String LISTEN_LIST_DATE;
        private String LISTEN_LIST_TIME;
        /**
         * A String, so ordering by it compares text: "10" sorts before "9" under String
         * comparison, unlike an int order value.
         */
        private String LISTEN_LIST_ORDER;
        private String DELETE_ZT;
        /**
         * The two address values are stored separately, and neither is derived from or checked
         * against the other.
         */
        private String LISTEN_LIST_ADDRESS;
        private String LISTEN_LIST_ADDRESS_S;
        private String LISTEN_LIST_SHARE;
        /**
         * LISTEN_LIST_CONTENT and LISTEN_LIST_MARK are typed Object, so a value of any type, or
         * null, can be stored. A reader has to check or cast the value before use, and a wrong
         * cast throws ClassCastException.
         */
        private Object LISTEN_LIST_CONTENT;
        private Object LISTEN_LIST_MARK;
        private int COMMODITY_ID;
        private String COMMODITY_TYPE;
        /**
         * An int defaulting to 0, set independently of TYPE_NAME, so the id and the name are not
         * kept consistent here.
         */
        private int TYPE_ID;

        private String TYPE_NAME;
        /**
         * Both rate fields are ints with no range check, so a negative value is stored as given,
         * and an unset rate reads as 0.
         */
        private int LISTEN_CLICK_RATE;
        private int LISTEN_SHORT_RATE;

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public int getLISTEN_LIST_ID() {
            return LISTEN_LIST_ID;
        }

        public void setLISTEN_LIST_ID(int LISTEN_LIST_ID) {
            this.LISTEN_LIST_ID = LISTEN_LIST_ID;
        }

        public String getLISTEN_LIST_NAME() {
            return LISTEN_LIST_NAME;
        }

        public void setLISTEN_LIST_NAME(String LISTEN_LIST_NAME) {
            this.LISTEN_LIST_NAME = LISTEN_LIST_NAME;
        }

        public String getLISTEN_LIST_PICTURE() {
            return LISTEN_LIST_PICTURE;
        }

        public void setLISTEN_LIST_PICTURE(String LISTEN_LIST_PICTURE) {
            this.LISTEN_LIST_PICTURE = LISTEN_LIST_PICTURE;
        }

        public String getLISTEN_LIST_DATE() {
            return LISTEN_LIST_DATE;
        }

        public void setLISTEN_LIST_DATE(String LISTEN_LIST_DATE) {
            this.LISTEN_LIST_DATE = LISTEN_LIST_DATE;
        }

        public String getLISTEN_LIST_TIME() {
            return LISTEN_LIST_TIME;
        }

        public void setLISTEN_LIST_TIME(String LISTEN_LIST_TIME) {
            this.LISTEN_LIST_TIME = LISTEN_LIST_TIME;
        }

        public String getLISTEN_LIST_ORDER() {
            return LISTEN_LIST_ORDER;
        }

        public void setLISTEN_LIST_ORDER(String LISTEN_LIST_ORDER) {
            this.LISTEN_LIST_ORDER = LISTEN_LIST_ORDER;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getLISTEN_LIST_ADDRESS() {
            return LISTEN_LIST_ADDRESS;
        }

        public void setLISTEN_LIST_ADDRESS(String LISTEN_LIST_ADDRESS) {
            this.LISTEN_LIST_ADDRESS = LISTEN_LIST_ADDRESS;
        }

        public String getLISTEN_LIST_ADDRESS_S() {
            return LISTEN_LIST_ADDRESS_S;
        }

        public void setLISTEN_LIST_ADDRESS_S(String LISTEN_LIST_ADDRESS_S) {
            this.LISTEN_LIST_ADDRESS_S = LISTEN_LIST_ADDRESS_S;
        }

        public String getLISTEN_LIST_SHARE() {
            return LISTEN_LIST_SHARE;
        }

        public void setLISTEN_LIST_SHARE(String LISTEN_LIST_SHARE) {
            this.LISTEN_LIST_SHARE = LISTEN_LIST_SHARE;
        }

        public Object getLISTEN_LIST_CONTENT() {
            return LISTEN_LIST_CONTENT;
        }

        public void setLISTEN_LIST_CONTENT(Object LISTEN_LIST_CONTENT) {
            this.LISTEN_LIST_CONTENT = LISTEN_LIST_CONTENT;
        }

        public Object getLISTEN_LIST_MARK() {
            return LISTEN_LIST_MARK;
        }

        public void setLISTEN_LIST_MARK(Object LISTEN_LIST_MARK) {
            this.LISTEN_LIST_MARK = LISTEN_LIST_MARK;
        }

        public int getCOMMODITY_ID() {
            return COMMODITY_ID;
        }

        public void setCOMMODITY_ID(int COMMODITY_ID) {
            this.COMMODITY_ID = COMMODITY_ID;
        }

        public String getCOMMODITY_TYPE() {
            return COMMODITY_TYPE;
        }

        public void setCOMMODITY_TYPE(String COMMODITY_TYPE) {
            this.COMMODITY_TYPE = COMMODITY_TYPE;
        }

        public int getTYPE_ID() {
            return TYPE_ID;
        }

        public void setTYPE_ID(int TYPE_ID) {
            this.TYPE_ID = TYPE_ID;
        }

        public int getLISTEN_CLICK_RATE() {
            return LISTEN_CLICK_RATE;
        }

        public void setLISTEN_CLICK_RATE(int LISTEN_CLICK_RATE) {
            this.LISTEN_CLICK_RATE = LISTEN_CLICK_RATE;
        }

        public int getLISTEN_SHORT_RATE() {
            return LISTEN_SHORT_RATE;
        }

        public void setLISTEN_SHORT_RATE(int LISTEN_SHORT_RATE) {
            this.LISTEN_SHORT_RATE = LISTEN_SHORT_RATE;
        }
    }


}
