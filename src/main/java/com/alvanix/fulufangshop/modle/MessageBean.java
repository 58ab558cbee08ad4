package com.alvanix.fulufangshop.modle;

/**
 * Generic result reply: success and errorMsg, plus the value an endpoint hands back
 * (order code, uploaded picture path, SMS code, existence or toggle state).
 */
public class MessageBean {

    /**
     * Gson fills fields by name, so each name must match the reply's JSON key. A key the reply
     * lacks leaves false or null.
     */
    private boolean success;
    private String errorMsg;
    private String error_message;
    private String order_code;
    private String picture;
    private String yzm;
    private boolean exist;
    private boolean nowType;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getError_message() {
        return error_message;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getPicture() {
        return picture;
    }

    public String getYzm() {
        return yzm;
    }

    public boolean isExist() {
        return exist;
    }

    public boolean isNowType() {
        return nowType;
    }
}
