/*
 * Checks CachingAppsActivity's cache of the app list. The first open reads the database and stores
 * the JSON and a time. Later opens show the stored list until the refresh span passes or the force
 * flag is set to "1".
 */
package org.cocos2dx.moreapplib;

import static org.cocos2dx.moreapplib.ShowcaseApps.app;
import static org.cocos2dx.moreapplib.ShowcaseApps.open;
import static org.cocos2dx.moreapplib.ShowcaseApps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.time.Duration;
import java.util.Arrays;

import org.cocos2dx.moreapplib.controller.ShowCaseData;
import org.cocos2dx.moreapplib.main.CachingAppsActivity;
import org.cocos2dx.moreapplib.utils.Constants;
import org.cocos2dx.moreapplib.utils.StoreUserData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CachingAppsActivityTest {

    @Test
    public void keepsTheListUntilItExpiresOrAnUpdateIsForced() {
        Context context = RuntimeEnvironment.getApplication();
        ShowCaseData database = ShowcaseApps.fill();
        // Sets the refresh span to 1. The test relies on a saved time moved back two days being
        // older than that span.
        StoreUserData.saveFloatValue(context, "refreshduration", 1f);

        assertEquals(Arrays.asList("Alpha", "Mango", "Zeta"), rows(open(CachingAppsActivity.class)));
        assertTrue(StoreUserData.getStringValue(context, Constants.Json, "").contains("com.zeta.app"));
        assertEquals("0", StoreUserData.getStringValue(context, Constants.ForceUpdate, ""));

        // An app written now does not show yet, because this open builds its rows from the cached
        // JSON.
        database.setAppData(app("Beta", "com.beta.app", true, false, false, ""));
        assertEquals(Arrays.asList("Alpha", "Mango", "Zeta"), rows(open(CachingAppsActivity.class)));

        long saved = StoreUserData.getLongValue(context, Constants.date, 0L);
        // Moving the stored read time back two days expires the cache, so this open reads the
        // database again and Beta appears.
        StoreUserData.saveLongValue(context, Constants.date, saved - Duration.ofDays(2).toMillis());
        assertEquals(Arrays.asList("Alpha", "Beta", "Mango", "Zeta"), rows(open(CachingAppsActivity.class)));

        database.setAppData(app("Gamma", "com.gamma.app", true, false, false, ""));
        assertEquals(Arrays.asList("Alpha", "Beta", "Mango", "Zeta"), rows(open(CachingAppsActivity.class)));
        // Setting the flag to "1" forces a read even within the span, and the activity sets it
        // back to "0" afterwards.
        StoreUserData.saveStringValue(context, Constants.ForceUpdate, "1");
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma", "Mango", "Zeta"), rows(open(CachingAppsActivity.class)));
        assertEquals("0", StoreUserData.getStringValue(context, Constants.ForceUpdate, ""));
    }

    @Test
    public void aSecondBannerAppStaysInTheList() {
        // Even with Mango flagged as a banner app too, it keeps its row; only Banner leaves the
        // list.
        ShowcaseApps.fill().setAppData(app("Mango", "com.mango.app", true, false, true, ""));
        assertEquals(Arrays.asList("Alpha", "Mango", "Zeta"), rows(open(CachingAppsActivity.class)));
    }
}
