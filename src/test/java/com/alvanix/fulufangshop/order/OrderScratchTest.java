package com.alvanix.fulufangshop.order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.device.Device;

@RunWith(RobolectricTestRunner.class)
public class OrderScratchTest {
    @Test
    public void scratch() throws Exception {
        Device d = OrderTestSupport.loggedIn().open("CarActivity");
        d.tap("全选").tap("结算");
        System.out.println("A " + d.current());
        d.back();
        System.out.println("B " + d.current());
        d.back();
        System.out.println("C " + d.current());
    }
}
