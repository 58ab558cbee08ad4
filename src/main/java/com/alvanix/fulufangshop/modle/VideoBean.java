/*
 * The reply Gson reads for VideoItemFragment's list request. Fields are matched to the reply's
 * keys by name, so the upper-case field names must stay exactly as they are.
 */
package com.alvanix.fulufangshop.modle;

import java.util.List;

/**
 * Video list reply: success and the rows of one page.
 */
public class VideoBean {

    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null when the reply has no rows or the bean was made with new VideoBean(); callers must
     * check for that.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String TV_LIST_NAME;
        private String TV_LIST_PICTURE;
        private String TV_LIST_ADDRESS_S;
        private int TV_SHORT_RATE;

        public String getTV_LIST_NAME() {
            return TV_LIST_NAME;
        }

        public String getTV_LIST_PICTURE() {
            return TV_LIST_PICTURE;
        }

        public String getTV_LIST_ADDRESS_S() {
            return TV_LIST_ADDRESS_S;
        }

        public int getTV_SHORT_RATE() {
            return TV_SHORT_RATE;
        }
    }
}
