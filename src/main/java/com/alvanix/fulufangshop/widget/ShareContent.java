package com.alvanix.fulufangshop.widget;

/**
 * What ShareUtils shares: a title, a link, an image URL and a short text.
 */
public class ShareContent {
    /**
     * A null content or URL appears as the text "null" in the shared message.
     */
    public String UMengTitle;
    public String UmengURL;
    public String UMengIMG;
    public String UMengContent;
}
