/*
 * Carries a success flag and a list of news packs, each with an id and a display name, exposed
 * through getters only.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * News packs, the tabs of the news screen.
 */
public class NewsTabBean {

    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int PACK_ID;
        private String PACK_NAME;

        public int getPACK_ID() {
            return PACK_ID;
        }

        public String getPACK_NAME() {
            return PACK_NAME;
        }
    }
}
