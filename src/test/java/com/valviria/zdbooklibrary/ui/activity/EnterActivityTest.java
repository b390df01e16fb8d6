package com.valviria.zdbooklibrary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;

import org.junit.Test;

/** Job 29: entering the library with the shop's user and token, and the logout when the account has expired. */
public class EnterActivityTest extends LibraryTest {

    @Test
    public void theShopUserEntersTheLibrary() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        assertTrue(BLUtils.getIntValue(main, "user_id", 0) != 0);
        assertEquals("示例图书馆", BLUtils.getStringValue(main, "library_name", ""));
        assertEquals(servers.libraryBase, BLUtils.getStringValue(main, "server_url", ""));
    }
}
