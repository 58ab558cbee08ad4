package com.alvanix.fulufangshop.modle;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters of an order, handed on to WXPay as JSON.
 */
public class WXPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field has another name and its JSON key is set here.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
