/*
 * Carries a success flag and a list of video categories, each with a type id and a name, exposed
 * through getters only.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * Video categories, the tabs of the video screen.
 */
public class VideoTabBean {

    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int TYPE_ID;
        private String TYPE_NAME;

        public int getTYPE_ID() {
            return TYPE_ID;
        }

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }
    }
}
