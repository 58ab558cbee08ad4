package com.alvanix.fulufangshop.widget;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a ShareContent as soon as it is made: Android's share sheet opens with the title as the
 * subject and the text followed by the link. The image URL is not sent.
 */
public class ShareUtils {

    public ShareUtils(Activity activity, ShareContent content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.UMengTitle);
        // Text and link go in one extra, on separate lines.
        send.putExtra(Intent.EXTRA_TEXT, content.UMengContent + "\n" + content.UmengURL);
        // The chooser lists the apps each time, even if the user has set a default; "分享到" is its
        // title.
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
