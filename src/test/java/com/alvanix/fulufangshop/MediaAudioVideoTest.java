/*
 * Opens the audio and video on-demand screens on a guest device (no login), checks the tab titles
 * and the items of the selected tab, and taps an item to land on WebActivity with a media page
 * URL. The video test also returns from the player and reads the item count of a tab page straight
 * from the ViewPager's FragmentPagerAdapter.
 */
package com.alvanix.fulufangshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alvanix.fulufangshop.view.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;

/** J63 audio on demand (AudioTabActivity), J64 video on demand (VideoTabActivity and its VideoItemFragment pages). */
@RunWith(RobolectricTestRunner.class)
public class MediaAudioVideoTest {

    @Test
    public void audioTabsListAudiosAndTapPlaysTheAudioPage() {
        Device d = new Device().open("AudioTabActivity");
        String texts = d.texts();
        assertTrue(texts.contains("音频点播"));
        assertTrue(texts.contains("养生讲座") && texts.contains("健康音乐") && texts.contains("名医问答"));
        assertTrue(texts.contains("四季养生讲座") && texts.contains("点击量"));
        // An item of another tab must not show on the first tab.
        assertFalse("a 健康音乐 item on the 养生讲座 tab", texts.contains("轻音乐放松"));
        // Tapping an item opens a web page rather than a player screen.
        d.tap("睡眠与健康");
        assertEquals(WebActivity.class, d.current().getClass());
        // The page is passed as the url extra and carries the item's id.
        assertTrue(d.current().getIntent().getStringExtra("url").contains("/html/media-audio.html?id="));
    }

    @Test
    public void videoTabsListTheVideosOfTheirTypeAndTapOpensTheVideoPage() {
        Device d = new Device().open("VideoTabActivity");
        assertTrue(d.texts().contains("视频点播"));
        // Selecting a tab by its title shows that type's videos.
        d.tap("专家讲堂");
        String texts = d.texts();
        assertTrue(texts.contains("专家讲堂：骨骼健康"));
        d.tap("专家讲堂：心脑血管");
        assertEquals(WebActivity.class, d.current().getClass());
        assertTrue(d.current().getIntent().getStringExtra("url").contains("/html/media-video.html?id="));
        // Back returns to the tab screen so its pager can be read.
        d.back();
        // The page of the last type lists its own two videos only.
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) d.find("vp_view")).getAdapter()).getItem(2);
        // Index 2 is the third tab page; its list's adapter holds that type's videos.
        assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
