// Stands in for youth Banner's OnBannerListener: a small replacement written from the app's callers.
package com.youth.banner.listener;

/** Told the position of the banner image that was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
