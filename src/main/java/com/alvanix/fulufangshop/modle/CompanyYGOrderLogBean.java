/*
 * Holds a success flag, a total count and a list of RowsBean records. Each record carries order
 * and company codes, a company name, a double money value and several free Strings. The class only
 * stores values: success starts false, total 0 and rows null until set, and total is never checked
 * against rows.size().
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class CompanyYGOrderLogBean {

    private boolean success;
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
     * Returns the stored list, or null if none was set. The reference is not copied.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record. Strings default to null, and MONEY_JE defaults to 0.0 until its setter runs.
     */
    public static class RowsBean {

        private String ORDER_CODE;
        private String COMPANY_CODE;
        private String COMPANY_NAME;
        /**
         * Held as a double, so a value like 0.1 is kept as the nearest binary fraction. Adding 0.1
         * and 0.2 read from two rows gives 0.30000000000000004, and display code has to round.
         */
        private double MONEY_JE;
        /**
         * ORDER_FW, ORDER_ZJ, ORDER_DH and ORDER_BZ are stored exactly as passed. There is no
         * validation, trimming or null check.
         */
        private String ORDER_FW;
        private String ORDER_ZJ;
        private String ORDER_DH;
        private String ORDER_BZ;
        private String DELETE_ZT;

        public String getORDER_CODE() {
            return ORDER_CODE;
        }

        public void setORDER_CODE(String ORDER_CODE) {
            this.ORDER_CODE = ORDER_CODE;
        }

        public String getCOMPANY_CODE() {
            return COMPANY_CODE;
        }

        public void setCOMPANY_CODE(String COMPANY_CODE) {
            this.COMPANY_CODE = COMPANY_CODE;
        }

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public void setCOMPANY_NAME(String COMPANY_NAME) {
            this.COMPANY_NAME = COMPANY_NAME;
        }

        public double getMONEY_JE() {
            return MONEY_JE;
        }

        public void setMONEY_JE(double MONEY_JE) {
            this.MONEY_JE = MONEY_JE;
        }

        public String getORDER_FW() {
            return ORDER_FW;
        }

        public void setORDER_FW(String ORDER_FW) {
            this.ORDER_FW = ORDER_FW;
        }

        public String getORDER_ZJ() {
            return ORDER_ZJ;
        }

        public void setORDER_ZJ(String ORDER_ZJ) {
            this.ORDER_ZJ = ORDER_ZJ;
        }

        public String getORDER_DH() {
            return ORDER_DH;
        }

        public void setORDER_DH(String ORDER_DH) {
            this.ORDER_DH = ORDER_DH;
        }

        public String getORDER_BZ() {
            return ORDER_BZ;
        }

        public void setORDER_BZ(String ORDER_BZ) {
            this.ORDER_BZ = ORDER_BZ;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
