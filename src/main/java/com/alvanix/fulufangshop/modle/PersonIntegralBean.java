/*
 * Holds a total count, a success flag and a list of RowsBean entries, each a flat record of
 * INTEGRAL_ and MEMBER_ fields with plain getters and setters. Nothing here computes or checks any
 * value: total is set apart from rows, and each date is kept separately from its short form.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class PersonIntegralBean {

    /**
     * Kept separately from rows, so total can read 0 while getRows returns a non-empty list;
     * nothing here keeps them equal.
     */
    private int total;
    private boolean success;
    /**
     * Null until setRows; the same list reference is stored and returned, never copied.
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

        private int INTEGRAL_ID;
        private String MEMBER_CODE;
        /**
         * MEMBER_CODE and MEMBER_UP_CODE are independent strings; no link between them is checked
         * here.
         */
        private String MEMBER_UP_CODE;
        private String INTEGRAL_TYPE;
        private String INTEGRAL_MS;
        /**
         * A double defaulting to 0.0; binary floating point means a value such as 0.1 is held only
         * approximately.
         */
        private double INTEGRAL_JE;
        /**
         * INTEGRAL_DATE and INTEGRAL_DATE_SHORT are separate strings, so setting one leaves the
         * other as it was.
         */
        private String INTEGRAL_DATE;
        private String DELETE_ZT;
        private String INTEGRAL_DATE_SHORT;

        public String getINTEGRAL_DATE_SHORT() {
            return INTEGRAL_DATE_SHORT;
        }

        public void setINTEGRAL_DATE_SHORT(String INTEGRAL_DATE_SHORT) {
            this.INTEGRAL_DATE_SHORT = INTEGRAL_DATE_SHORT;
        }

        public int getINTEGRAL_ID() {
            return INTEGRAL_ID;
        }

        public void setINTEGRAL_ID(int INTEGRAL_ID) {
            this.INTEGRAL_ID = INTEGRAL_ID;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public String getMEMBER_UP_CODE() {
            return MEMBER_UP_CODE;
        }

        public void setMEMBER_UP_CODE(String MEMBER_UP_CODE) {
            this.MEMBER_UP_CODE = MEMBER_UP_CODE;
        }

        public String getINTEGRAL_TYPE() {
            return INTEGRAL_TYPE;
        }

        public void setINTEGRAL_TYPE(String INTEGRAL_TYPE) {
            this.INTEGRAL_TYPE = INTEGRAL_TYPE;
        }

        public String getINTEGRAL_MS() {
            return INTEGRAL_MS;
        }

        public void setINTEGRAL_MS(String INTEGRAL_MS) {
            this.INTEGRAL_MS = INTEGRAL_MS;
        }

        public double getINTEGRAL_JE() {
            return INTEGRAL_JE;
        }

        public void setINTEGRAL_JE(double INTEGRAL_JE) {
            this.INTEGRAL_JE = INTEGRAL_JE;
        }

        public String getINTEGRAL_DATE() {
            return INTEGRAL_DATE;
        }

        public void setINTEGRAL_DATE(String INTEGRAL_DATE) {
            this.INTEGRAL_DATE = INTEGRAL_DATE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
