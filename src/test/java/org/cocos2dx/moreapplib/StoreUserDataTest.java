/*
 * Round-trips each value type through StoreUserData and checks the defaults for absent keys. It
 * checks that values land in the private preferences file named after the package, and that
 * deleteString removes a key whatever type it holds.
 */
package org.cocos2dx.moreapplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.cocos2dx.moreapplib.utils.StoreUserData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreUserDataTest {

    @Test
    public void savesReadsAndDeletesEachType() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("none", StoreUserData.getStringValue(context, "s", "none"));
        assertEquals(-1L, StoreUserData.getLongValue(context, "l", -1L));

        StoreUserData.saveBooleanValue(context, "b", true);
        StoreUserData.saveStringValue(context, "s", "text");
        StoreUserData.saveFloatValue(context, "f", 1.5f);
        StoreUserData.saveIntValue(context, "i", 7);
        // 1L << 40 lies beyond int range, so this checks that the value is kept as a full long and
        // not cut to 32 bits.
        StoreUserData.saveLongValue(context, "l", 1L << 40);
        assertTrue(StoreUserData.getBooleanValue(context, "b", false));
        assertEquals("text", StoreUserData.getStringValue(context, "s", ""));
        assertEquals(1.5f, StoreUserData.getFloatValue(context, "f", 0f), 0f);
        assertEquals(7, StoreUserData.getIntValue(context, "i", 0));
        assertEquals(1L << 40, StoreUserData.getLongValue(context, "l", 0L));
        // Values go to the SharedPreferences file named by the package name, which is read
        // directly here.
        assertTrue(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).contains("i"));

        StoreUserData.deleteString(context, "s");
        // deleteString also removes a long key, so removal does not depend on the stored type.
        StoreUserData.deleteString(context, "l");
        assertEquals("none", StoreUserData.getStringValue(context, "s", "none"));
        assertEquals(-1L, StoreUserData.getLongValue(context, "l", -1L));
    }
}
