/*
 * Tests ShowCaseData's reads and writes against the test database: one app by package name, the
 * list of active or all apps, a whole-app write under a key with dots turned into underscores, and
 * a flags-only update. Results collect in apps through the listener. titles() drains the main
 * looper first, because the callbacks are posted there.
 */
package org.cocos2dx.moreapplib;

import static org.cocos2dx.moreapplib.ShowcaseApps.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.moreapplib.controller.ShowCaseData;
import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowCaseDataTest {
    private ShowCaseData showCaseData;
    private final List<AppData> apps = new ArrayList<>();
    /**
     * A failed request fails the test with its message.
     */
    private final AppListner listner = new AppListner() {
        @Override
        public void getApp(AppData appData) {
            apps.add(appData);
        }

        @Override
        public void getAppList(ArrayList<AppData> list) {
            apps.addAll(list);
        }

        @Override
        public void requestFail(String msg) {
            throw new AssertionError(msg);
        }
    };

    @Before
    public void fillDatabase() {
        showCaseData = ShowcaseApps.fill();
    }

    private List<String> titles() {
        // Callbacks run on the main looper, so it is drained before reading, and apps is cleared
        // so the next read starts empty.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (AppData app : apps) titles.add(app.getTitle());
        apps.clear();
        return titles;
    }

    @Test
    public void singleAppIsReadUnderItsPackageName() {
        showCaseData.getSingleAppData("com.alpha.app", listner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, apps.size());
        assertEquals("Alpha", apps.get(0).getTitle());
        assertTrue(apps.get(0).isIsactive());
        assertEquals("https://alpha.example/get", apps.get(0).getOpenurl());
        apps.clear();

        // A package that is not in the database calls neither callback.
        showCaseData.getSingleAppData("com.missing.app", listner);
        assertEquals(Arrays.asList(), titles());
    }

    @Test
    public void appDataIsWrittenWithDotsAsUnderscores() {
        showCaseData.setAppData(app("Alpha 2", "com.alpha.app", false, false, false, ""));
        AppData[] stored = new AppData[1];
        // Reads the raw node to show that the key com.alpha.app was stored as com_alpha_app.
        FirebaseDatabase.getInstance().getReference("MoreApps/app/com_alpha_app")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        stored[0] = snapshot.getValue(AppData.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        showCaseData.getAppData(listner, false);
        List<String> all = titles();
        assertEquals("Alpha 2", stored[0].getTitle());
        assertFalse(stored[0].isIsactive());
        // Still seven apps, because Alpha 2 replaced Alpha under the same key. Being inactive, it
        // appears only in this all-apps read.
        assertEquals(7, all.size());
        assertFalse(all.contains("Alpha"));

        ShowCaseData staging = new ShowCaseData().getInstance(Robolectric.buildActivity(Activity.class).get());
        staging.getDatabaseReference("Staging");
        // getDatabaseReference("Other") equals the no-argument reference. After Staging is chosen,
        // the active-apps read there finds only Test, not the apps from fill.
        assertEquals(staging.getDatabaseReference("Other"), staging.getDatabaseReference());
        staging.setAppData(app("Test", "com.test.app", true, false, false, ""));
        staging.getAppData(listner, true);
        assertEquals(Arrays.asList("Test"), titles());
    }

    @Test
    public void updateWritesOnlyTheFlags() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // An empty list shows no toast.
        showCaseData.updateAppData(activity, new ArrayList<>());
        assertEquals(0, ShadowToast.shownToastCount());

        // Title and openurl are null here, and the later asserts show that the stored ones survive
        // the update.
        AppData alpha = app(null, "com.alpha.app", false, true, true, null);
        alpha.setParentallock(true);
        showCaseData.updateAppData(activity, new ArrayList<>(Arrays.asList(alpha, app(null, "com.inactive.app", true, false, false, null))));
        // Updating two apps gives a single toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Changes Updates", ShadowToast.getTextOfLatestToast());

        showCaseData.getSingleAppData("com.alpha.app", listner);
        showCaseData.getSingleAppData("com.inactive.app", listner);
        shadowOf(Looper.getMainLooper()).idle();
        AppData updated = apps.get(0);
        assertEquals("Alpha", updated.getTitle());
        assertEquals("https://alpha.example/get", updated.getOpenurl());
        assertFalse(updated.isIsactive());
        assertTrue(updated.isIsfamilyapp() && updated.isShowinbanner() && updated.isParentallock());
        // The update set Old active while its stored title survived.
        assertEquals("Old", apps.get(1).getTitle());
        assertTrue(apps.get(1).isIsactive());
    }

    @Test
    public void appListHoldsActiveAppsOrAll() {
        showCaseData.getAppData(listner, true);
        // Rows come in key order: com_alpha_app, com_banner_app, com_family_app, com_game_own,
        // com_inactive_app, com_mango_app, com_zeta_app. That is why Own Game comes before Mango.
        assertEquals(Arrays.asList("Alpha", "Banner", "Family", "Own Game", "Mango", "Zeta"), titles());
        showCaseData.getAppData(listner, false);
        assertEquals(Arrays.asList("Alpha", "Banner", "Family", "Own Game", "Old", "Mango", "Zeta"), titles());
        // A null listener gets nothing, and the call does not throw.
        showCaseData.getAppData(null, true);
        assertEquals(Arrays.asList(), titles());
    }
}
