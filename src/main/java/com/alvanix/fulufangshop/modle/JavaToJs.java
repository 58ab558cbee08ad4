package com.alvanix.fulufangshop.modle;

/**
 * What the app tells a web page about the member, written to JSON for the page's script.
 */
public class JavaToJs {

    /**
     * The class has only setters; the values leave the app only when the object is written to
     * JSON.
     */
    private String from;
    private String userId;
    private String userName;
    private String userNC;
    private String version;
    private String result;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNC(String userNC) {
        this.userNC = userNC;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
