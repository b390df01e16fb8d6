/*
 * Checks that init rebuilds the shop URLs from the current DOMAIN, so a server change takes effect
 * after that call.
 */
package com.k12n.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IOConstantTest {

    @Test
    public void serverSwitchRebuildsTheShopUrlsFromTheDomain() {
        String before = IOConstant.DOMAIN;
        try {
            IOConstant.DOMAIN = "http://127.0.0.1:8080/";
            IOConstant.INSTANCE.init();
            assertEquals("http://127.0.0.1:8080/mobileapi2/index.php?act=index&op=first_launchpage",
                    IOConstant.INSTANCE.getGUIDE_IMG());
        } finally {
            // DOMAIN and the URLs are restored and rebuilt so that later tests see the usual
            // server.
            IOConstant.DOMAIN = before;
            IOConstant.INSTANCE.init();
        }
    }
}
