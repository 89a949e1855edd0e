/*
 * Checks that the user name table keeps names newest first with no duplicates. Inserting an
 * existing name moves it to the front instead of adding a copy, and deleting removes only that
 * name. The 2 ms sleeps separate the inserts in time. The second name holds quote characters and
 * SQL text, which must be stored and matched as plain data.
 */
package com.android.app.lib.db;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The names LoginActivity offers in its name popup, kept through OpenHelper's database. */
@RunWith(RobolectricTestRunner.class)
public class UserNamesTableTest {

    @Test
    public void namesComeNewestFirstOnceEachAndGoOneByOne() throws Exception {
        UserNamesTable.insertUserName("13800000001");
        Thread.sleep(2);
        UserNamesTable.insertUserName("o'neil\"; DROP TABLE user_names; --");
        Thread.sleep(2);
        UserNamesTable.insertUserName("13800000001");
        // The repeated number was inserted last, so it leads, and it appears once.
        assertEquals(Arrays.asList("13800000001", "o'neil\"; DROP TABLE user_names; --"),
                UserNamesTable.getUserNames());

        UserNamesTable.delUserName("o'neil\"; DROP TABLE user_names; --");
        assertEquals(Arrays.asList("13800000001"), UserNamesTable.getUserNames());
    }
}
