/*
 * Holds a success flag and a list of type rows, each with an int id, a name, an int order, a
 * picture string and DELETE_ZT. All of these are written and read through plain accessors with no
 * checks. An unset rows list is null, and unset ints read as 0.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

public class AudioTabBean {

    private boolean success;
    /**
     * Null until setRows runs; the getter returns this same reference, so changes made through it
     * change the stored list.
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
        private int TYPE_ID;
        private String TYPE_NAME;
        /**
         * An int, so ordering by it is numeric (9 before 10), unlike the String order field in
         * AudioBean. Rows that never had it set all tie at 0.
         */
        private int TYPE_ORDER;
        private String TYPE_PICTURE;
        private String DELETE_ZT;

        public int getTYPE_ID() {
            return TYPE_ID;
        }

        public void setTYPE_ID(int TYPE_ID) {
            this.TYPE_ID = TYPE_ID;
        }

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public int getTYPE_ORDER() {
            return TYPE_ORDER;
        }

        public void setTYPE_ORDER(int TYPE_ORDER) {
            this.TYPE_ORDER = TYPE_ORDER;
        }

        public String getTYPE_PICTURE() {
            return TYPE_PICTURE;
        }

        public void setTYPE_PICTURE(String TYPE_PICTURE) {
            this.TYPE_PICTURE = TYPE_PICTURE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
