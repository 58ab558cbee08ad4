package com.alvanix.fulufangshop;

import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.base.TabHostActivity;
import com.alvanix.fulufangshop.modle.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;

/** J01: the launcher's welcome screen hands on to the main tabs, where a guest browses the home page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherLandsOnHomeTabAsGuest() {
        // HOME_USER_NC is static and can keep a value from an earlier test in this JVM, so it is
        // set before the launch.
        LocalUser.HOME_USER_NC = "游客"; // a fresh process starts with the guest name
        Device d = new Device().launch();
        assertTrue(d.current() instanceof TabHostActivity);
        String texts = d.texts();
        // The search hint and seeded goods show the home page loaded, not only the tab bar.
        for (String tab : new String[] {"首页", "分类", "订单", "我的", "游客", "搜索商品", "最新商品", "玻尿酸补水霜"}) {
            assertTrue(tab + " in\n" + texts, texts.contains(tab));
        }
    }
}
