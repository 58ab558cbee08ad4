package com.alvanix.fulufangshop.order;

import android.app.Activity;
import android.content.Intent;

import com.alvanix.fulufangshop.modle.CarBean;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** Shared steps of the cart and checkout tests: the seeded member logged in, a delivery address, the pay menu. */
final class OrderTestSupport {
    private OrderTestSupport() { }

    /** The device with member 13800000000 logged in, as the login screen leaves it; the member has no address yet. */
    static Device loggedIn() {
        // The Device comes first because its constructor resets the server, which would undo the
        // login.
        Device d = new Device();
        // statics of the app start afresh, as in a new process
        LocalUser.IS_CAR_CLOSE = 0;
        LocalUser.sCarBean = new CarBean();
        LocalUser.getPersonInfo(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        d.settle();
        // Addresses are cleared after the login, so each test starts with none and adds its own.
        ShopServer.db().table("ADDRESS").clear();
        return d;
    }

    /** Gives the member address 790. */
    static void addAddress() {
        ShopServer.db().table("ADDRESS").add(Db.row("ADDRESS_ID", 790L, "MEMBER_ID", 1L, "MEMBER_CODE", "13800000000",
                "ADDRESS_NAME", "小明", "ADDRESS_DH", "13800000000", "ADDRESS_DQ", "北京市 朝阳区", "ADDRESS_DZ", "建国路1号",
                "ADDRESS_TOP", "1", "DELETE_ZT", "0"));
    }

    static Map<String, Object> member() {
        // This is member 1's row on the server, read live, so a put changes what the server sees.
        return ShopServer.db().find("MEMBER", "MEMBER_ID", 1);
    }

    /** What the address list hands back to a checkout screen when a row is tapped (result code 1). */
    static void pickAddress(Device d) throws Exception {
        // Address 790 is added only once, so calling this twice gives no duplicate row.
        if (ShopServer.db().find("ADDRESS", "ADDRESS_ID", 790) == null) {
            addAddress();
        }
        // The extras use the keys the checkout screens read; id 790 matches the row added above.
        Intent data = new Intent().putExtra("ADDRESS_NAME", "小明").putExtra("AddressDH", "13800000000")
                .putExtra("AddressDZ", "建国路1号").putExtra("AddressID", 790);
        // onActivityResult is protected, so it is called by reflection on the current screen with
        // request and result code 1. The address list screen is never opened.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(d.current(), 1, 1, data);
        d.settle();
    }

    /** One item to buy now, as the detail pages put it in LocalUser.sConfirmBean. */
    static void buyNow(int commodityId, double price, int type, int points) {
        // The commodity must exist in the seed, or its name lookup fails. The price comes from the
        // caller and ORDER_NUM always starts at 1.
        ConfirmBean.RowsBean row = new ConfirmBean.RowsBean();
        Map<String, Object> goods = ShopServer.db().find("COMMODITY", "COMMODITY_ID", commodityId);
        row.setCOMMODITY_ID(commodityId);
        row.setCOMMODITY_NAME(String.valueOf(goods.get("COMMODITY_NAME")));
        row.setCOMMODITY_IMG(String.valueOf(goods.get("COMMODITY_IMG")));
        row.setCOMMODITY_MONEY_PT1(price);
        row.setORDER_NUM(1);
        row.setCOMMODITY_TYPE(type);
        row.setCOMMODITY_INTEGRAL(points);
        List<ConfirmBean.RowsBean> rows = new ArrayList<>();
        rows.add(row);
        LocalUser.sConfirmBean = new ConfirmBean();
        LocalUser.sConfirmBean.setRows(rows);
    }

    static List<Map<String, Object>> orders() {
        return ShopServer.db().where("BUSINESS_COMMODITY_ORDER", "MEMBER_ID", 1);
    }

    /** The newest order of member 1. */
    static Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = orders();
        // This is the last matching row in table order. It throws when member 1 has no order.
        return orders.get(orders.size() - 1);
    }
}
