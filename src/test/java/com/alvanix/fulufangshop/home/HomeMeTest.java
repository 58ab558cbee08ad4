/*
 * Exercises the me tab for member 1 and for a guest: the card and income figures, the log-out
 * confirmation, and the share, call, about and order-shortcut entries. Entries that start other
 * screens are checked through the intents Robolectric records on the application, taken one at a
 * time by nextStarted. The income test edits the stub server's income rows and logs in again so
 * the tab reads the changed data. Each test ends with freshProcess so receivers registered by this
 * tab's screens do not reach the next test.
 */
package com.alvanix.fulufangshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stub.device.Device;
import stub.server.ShopServer;

/** J39-J42 and J05: the me tab, its share, call and about entries, its order shortcuts and logging out. */
@RunWith(RobolectricTestRunner.class)
public class HomeMeTest {

    /** The me tab's receivers outlive its screens: later tests start without them, as a new process would. */
    @After
    public void dropReceivers() {
        HomeTestSupport.freshProcess();
    }

    /**
     * Takes the oldest intent started and not yet taken from the application's queue, or null when
     * none is left; tests call it once beforehand to drain the launch's intents, so the next call
     * returns the one the tap caused.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void meTabShowsMyCardAndMyServiceEmployee() {
        Device d = HomeTestSupport.member().tap("我的");
        String texts = d.texts();
        for (String shown : new String[] {"小明", "500", "员工张", "13900000004", "近期收入", "钱包", "退出登录"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
    }

    @Test
    public void meTabShowsMyIncomeOfSixMonthsAndTheNewest() {
        Device d = HomeTestSupport.member();
        // member 1's income rows 601-603 (12.5, 36.5, 20.0) made seven months, one month and no time old
        int[] monthsAgo = {7, 1, 0};
        for (int i = 0; i < 3; i++) {
            String day = LocalDate.now().minusMonths(monthsAgo[i]).toString();
            ShopServer.db().find("CORE_MONEY_IN", "MONEY_IN_ID", 601 + i).put("ORDER_DATE", day + " 10:00:00");
            ShopServer.db().find("CORE_MONEY_IN", "MONEY_IN_ID", 601 + i).put("ORDER_DATE_SHORT", day);
        }
        // Logs in again after the edits so the session carries the moved income dates; settle lets
        // the login's calls finish before the tab opens.
        LocalUser.getPersonInfo(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        d.settle();
        d.tap("我的");
        // 56.5 is 36.5 + 20.0: the row seven months old falls outside the six months, so its 12.5
        // is left out.
        assertEquals("56.5", ((TextView) d.find("tv_six")).getText().toString());
        // The newest row, dated today, gives both the recent amount and the date shown under 近期收入.
        assertEquals("20.0", ((TextView) d.find("tv_jqsrje")).getText().toString());
        assertEquals("近期收入\n" + LocalDate.now(), ((TextView) d.find("tv_jqsr")).getText().toString());
    }

    @Test
    public void guestOnMeTabIsSentToLogin() {
        Device d = HomeTestSupport.guest().tap("我的");
        assertTrue(d.current() instanceof LoginActivity);
    }

    @Test
    public void logOutAsksFirstThenClearsTheSession() {
        Device d = HomeTestSupport.member().tap("我的");
        d.tap("退出登录").tap("取消");
        // Cancelling keeps member 1 in the session.
        assertEquals(1, ProjectApplication.getInstance().getPertsonal().getMEMBER_ID());
        d.tap("退出登录").tap("确定");
        assertTrue(d.current() instanceof LoginActivity);
        // Confirming resets the member id to 0 and puts the guest name back into the static
        // HOME_USER_NC.
        assertEquals(0, ProjectApplication.getInstance().getPertsonal().getMEMBER_ID());
        assertEquals("游客", LocalUser.HOME_USER_NC);
    }

    @Test
    public void shareOpensTheShareSheetWithTheInvitation() {
        Device d = HomeTestSupport.member().tap("我的");
        nextStarted();
        d.find("iv_share").performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent inside its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("美时美康邀您下载"));
    }

    @Test
    public void callNeedsThePhonePermissionThenDialsMyEmployee() {
        Device d = HomeTestSupport.member().tap("我的");
        nextStarted();
        d.find("iv_tel_call").performClick();
        // no call: only the permission request
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // Null here shows the permission request was the only intent started, so no call went out
        // before the grant.
        assertNull(nextStarted());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(d.current()).getLastRequestedPermission().requestedPermissions[0]);
        // With the permission granted on the application, a tap on rel_server dials the member's
        // employee directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.find("rel_server").performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000004", call.getDataString());
    }

    @Test
    public void aboutUsOpensTheContactPage() throws Exception {
        Device d = HomeTestSupport.member().tap("我的").tap("关于我们");
        assertTrue(d.current() instanceof WebActivity);
        String url = d.current().getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("/html/lianxi.html"));
        // Fetches the page at the URL the screen received, so the test needs that page to be
        // served.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("联系我们"));
        }
    }

    @Test
    public void awaitingReceiptShortcutOpensThatOrdersPage() {
        Device d = HomeTestSupport.member().tap("我的").tap("ll_dsh");
        // Page 1 of the orders pager is the 待收货 page, and the shipped order is listed there.
        assertEquals(1, ((ViewPager) d.find("vp_view")).getCurrentItem());
        assertTrue(HomeTestSupport.orderPage(d, 1).contains("D202602051005"));
    }
}
