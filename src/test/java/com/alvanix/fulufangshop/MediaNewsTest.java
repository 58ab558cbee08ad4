/*
 * Opens the news screens on a guest device and checks their tabs, lists and the web pages articles
 * open. Tab pages are reached through the ViewPager's FragmentPagerAdapter by index, and lists are
 * read by item count from their RecyclerView adapter. Paging is driven by push, which scrolls a
 * page to its end and then drags up on its refresh layout with synthetic touch events, settling
 * the device after each drag. The paging test checks the item count, the fragment's PAGE field and
 * the loading footer text.
 */
package com.alvanix.fulufangshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvanix.fulufangshop.fragment.NewsItemFragment;
import com.alvanix.fulufangshop.view.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;

/** J61 news by category (NewsTabActivity), J62 the old single news list (NewsActivity), and paging to the end. */
@RunWith(RobolectricTestRunner.class)
public class MediaNewsTest {

    private static String openedUrl(Device d) {
        // Fails unless the tap opened WebActivity, then returns its url extra.
        assertEquals(WebActivity.class, d.current().getClass());
        return d.current().getIntent().getStringExtra("url");
    }

    @Test
    public void newsTabsShowEachCategoryAndOpenArticleAndProfile() {
        Device d = new Device().open("NewsTabActivity");
        String texts = d.texts();
        assertTrue(texts.contains("资讯在线"));
        // The company tab comes before the industry tab in the visible text.
        assertTrue(texts.indexOf("公司新闻") < texts.indexOf("行业资讯") && texts.contains("健康知识"));
        assertTrue(texts.contains("福禄坊新店开业"));
        assertTrue(texts.contains("福禄坊专注健康产品二十年"));

        d.tap("行业资讯");
        // Index 1 is the second tab, the one just selected.
        assertEquals(4, ((RecyclerView) page(d, 1).findViewById(R.id.rv_news)).getAdapter().getItemCount());
        d.tap("健康消费成为新热点");
        // Accepts any port and any numeric id on the loopback host.
        assertTrue(openedUrl(d).matches("http://127\\.0\\.0\\.1:\\d+/html/media-news\\.html\\?id=\\d+"));
        d.back();

        d.tap("公司简介");
        // The profile entry opens a fixed page rather than an article.
        assertTrue(openedUrl(d).endsWith("/html/gongsi.html"));
    }

    @Test
    public void oldNewsListShowsProfileAndNewsOfAllCategories() {
        Device d = new Device().open("NewsActivity");
        String texts = d.texts();
        assertTrue(texts.contains("新闻资讯"));
        assertTrue(texts.contains("公司简介"));
        assertTrue(texts.contains("福禄坊新店开业") && texts.contains("保健品行业发展新趋势") && texts.contains("冬季养生小常识"));
        d.tap("冬季养生小常识");
        assertTrue(openedUrl(d).contains("/html/media-news.html?id="));
    }

    /** The first category holds 12 news: pages of 10, a push loads the last 2, a push past the end adds nothing. */
    @Test
    public void pushLoadsNextPageAndStopsAtTheEnd() {
        Device d = new Device().open("NewsTabActivity");
        View page = page(d, 0);
        RecyclerView list = page.findViewById(R.id.rv_news);
        // A first page holds 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        push(d, page);
        // 10 plus the last 2 of the 12 news.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(d.texts().contains("福禄坊官方商城上线"));
        push(d, page);
        // Two more pushes past the end must add nothing and must leave the page number alone.
        push(d, page);
        assertEquals(12, list.getAdapter().getItemCount());
        // PAGE stays at the last page that had news.
        assertEquals(2, ((NewsItemFragment) fragment(d, 0)).PAGE);
        // No loading footer is left showing.
        assertFalse(d.texts().contains("正在加载..."));
    }

    private static Fragment fragment(Device d, int index) {
        return ((FragmentPagerAdapter) ((ViewPager) d.find("vp_view")).getAdapter()).getItem(index);
    }

    private static View page(Device d, int index) {
        return fragment(d, index).getView();
    }

    /** Scrolls the page to its end, then drags up on the refresh layout, as a finger does. */
    private static void push(Device d, View page) {
        ViewGroup swipe = page.findViewById(R.id.swipe_refresh);
        NestedScrollView scroll = (NestedScrollView) swipe.getChildAt(0);
        // The drag only counts as a push once the content is scrolled to its bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // One base time for the whole gesture; each move comes 10 ms after the last.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // Starts 10 px above the bottom of the refresh layout.
        float y = swipe.getHeight() - 10;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 30 px each, so the finger ends 600 px higher after 200 ms.
        for (int i = 1; i <= 20; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        // Lifts at 300 ms at that final point.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Lets the posted page load finish before the caller reads the list.
        d.settle();
    }
}
