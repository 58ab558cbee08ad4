/*
 * Covers the live-room list and one room's page, including its favourite, like and comment
 * actions. member() signs in by calling LocalUser.getPersonInfo directly instead of using the
 * login screen. room() opens WebNewsActivity with the url and DIRECT_ID extras that a tap in the
 * list would pass. Icon state is read from the resource id each ImageView's drawable was created
 * from. Counts come from backend rows filtered by DIRECT_ID and are measured against the seed:
 * room 901 starts with one favourite and two likes.
 */
package com.alvanix.fulufangshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.view.LiveActivity;
import com.alvanix.fulufangshop.view.WebNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J65 live rooms (LiveActivity), J66 a live room's favourite, like and comment (WebNewsActivity), and their rules. */
@RunWith(RobolectricTestRunner.class)
public class MediaLiveTest {

    private static Device member(String phone) {
        Device d = new Device();
        // The seeded members used here all have the password 123456.
        LocalUser.getPersonInfo(RuntimeEnvironment.getApplication(), phone, "123456");
        // Lets the sign-in reply arrive before a room is opened, so the page sees the member.
        d.settle();
        return d;
    }

    private static Device room(Device d, int directId) {
        return d.open("WebNewsActivity", "url=" + com.alvanix.fulufangshop.http.URL.root + "/html/media-live.html?id=" + directId,
                "DIRECT_ID=" + directId);
    }

    /**
     * Works only because the app sets these icons from mipmap resources, which the Robolectric
     * shadow records.
     */
    private static int icon(Device d, String id) {
        return shadowOf(((ImageView) d.find(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<Map<String, Object>> rows(String table, int directId) {
        return ShopServer.db().where(table, "DIRECT_ID", directId);
    }

    @Test
    public void liveListShowsRoomsAndOpensAnOpenRoom() {
        Device d = new Device().open("LiveActivity");
        String texts = d.texts();
        assertTrue(texts.contains("视频直播"));
        assertTrue(texts.contains("养生直播间：冬季进补") && texts.contains("门店开业直播"));
        // The list shows the label and the time on two lines of one text.
        assertTrue(texts.contains("开播时间 \n2026-12-15 19:30"));
        d.tap("新品直播：福禄坊礼盒");
        assertEquals(WebNewsActivity.class, d.current().getClass());
        // Extras are passed as strings, so the id is compared as "902".
        assertEquals("902", d.current().getIntent().getStringExtra("DIRECT_ID"));
        assertTrue(d.current().getIntent().getStringExtra("url").endsWith("/html/media-live.html?id=902"));
    }

    @Test
    public void closedRoomCannotBeEnteredNorCommented() {
        Device d = new Device().open("LiveActivity");
        d.tap("周末健康讲堂");
        // The tap on the closed room leaves LiveActivity on top.
        assertEquals(LiveActivity.class, d.current().getClass());
        assertEquals("当前直播未开启，不能进入", ShadowToast.getTextOfLatestToast());

        // The page of a closed room (a home tile opened before it closed) cannot take comments either.
        room(member("13800000000"), 904).tap("tv_pinglun").type("请输入评论内容", "还有直播吗").tap("发送");
        assertEquals("当前直播未开启，不能评论", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("DIRECT_COMMENT", 904).isEmpty());
    }

    @Test
    public void memberTogglesFavouriteAndLikeAndComments() {
        Device d = room(member("13800000000"), 901);
        // Member 1 has not favourited room 901, so the empty heart shows.
        assertEquals(R.mipmap.news_love_tabbar, icon(d, "iv_soucang"));
        d.tap("iv_soucang");
        assertEquals(R.mipmap.news_love_tabbar1, icon(d, "iv_soucang"));
        // The seed has one favourite, from another member, so the count goes 1 → 2 and then back
        // to 1.
        assertEquals(2, rows("CORE_COLLECT", 901).size());
        d.tap("iv_soucang");
        assertEquals(R.mipmap.news_love_tabbar, icon(d, "iv_soucang"));
        assertEquals(1, rows("CORE_COLLECT", 901).size());

        d.tap("iv_dianzan");
        assertEquals(R.mipmap.news_zan1, icon(d, "iv_dianzan"));
        // The seeded two likes plus this one make 3.
        assertEquals(3, rows("CORE_SUPPORT", 901).size());

        // The comment field is found by its hint and the send button by its text.
        d.tap("tv_pinglun").type("请输入评论内容", "讲得很清楚").tap("发送");
        // The backend stores MEMBER_ID as a Long, so a plain int 1 would not be equal.
        assertTrue(rows("DIRECT_COMMENT", 901).stream().anyMatch(r -> "讲得很清楚".equals(r.get("COMMENT_NR"))
                && Long.valueOf(1).equals(r.get("MEMBER_ID"))));
        d.tap("tv_pinglun").type("请输入评论内容", "再问一句").tap("发送");
        // Two comments are seeded, and the two sent here make 4.
        assertEquals(4, rows("DIRECT_COMMENT", 901).size());
        d.back();
    }

    /** The comment box that is open when the phone turns closes; the turned page takes comments as before. */
    @Test
    public void commentBoxOpenWhenThePhoneTurnsCloses() {
        // The comment box is open when rotate() re-creates the activity.
        Device d = room(member("13800000000"), 901).tap("tv_pinglun").rotate();
        // Tapping tv_pinglun again must open a fresh box on the re-created page.
        d.tap("tv_pinglun").type("请输入评论内容", "转屏后再评论").tap("发送");
        assertTrue(rows("DIRECT_COMMENT", 901).stream().anyMatch(r -> "转屏后再评论".equals(r.get("COMMENT_NR"))));
    }

    /** Member 2 liked room 901 already: the page shows it, and a second press takes the like back. */
    @Test
    public void likedRoomShowsLikeAndPressTakesItBack() {
        Device d = room(member("13800000002"), 901);
        assertEquals(R.mipmap.news_zan1, icon(d, "iv_dianzan"));
        assertEquals(R.mipmap.news_love_tabbar1, icon(d, "iv_soucang"));
        d.tap("iv_dianzan");
        assertEquals(R.mipmap.news_zan, icon(d, "iv_dianzan"));
        // Taking member 2's like back leaves one of the two seeded likes.
        assertEquals(1, rows("CORE_SUPPORT", 901).size());
        d.back();
    }

    @Test
    public void guestMustLogInToFavouriteOrLike() {
        // A new Device with no sign-in opens the room as a guest.
        Device d = room(new Device(), 901);
        d.tap("iv_soucang");
        assertEquals("请登录后在操作", ShadowToast.getTextOfLatestToast());
        // Clears the toast, so the next assertion proves that the like press shows its own toast.
        ShadowToast.reset();
        d.tap("iv_dianzan");
        assertEquals("请登录后在操作", ShadowToast.getTextOfLatestToast());
        // Both counts still equal the seed, so neither press reached the backend.
        assertEquals(1, rows("CORE_COLLECT", 901).size());
        assertEquals(2, rows("CORE_SUPPORT", 901).size());
        d.back();
    }
}
