/*
 * Opens MoreAppsActivity on the data from ShowcaseApps.fill and checks what it shows: the banner
 * app on top with its install button, and the other active apps sorted by title. It also checks
 * the family and show-all preferences and what a tap opens.
 */
package org.cocos2dx.moreapplib;

import static org.cocos2dx.moreapplib.ShowcaseApps.app;
import static org.cocos2dx.moreapplib.ShowcaseApps.open;
import static org.cocos2dx.moreapplib.ShowcaseApps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.cocos2dx.lib.R;
import org.cocos2dx.moreapplib.main.MoreAppsActivity;
import org.cocos2dx.moreapplib.utils.StoreUserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    /**
     * Every test starts from the same seven apps, so the rows depend only on the preferences that
     * a test sets.
     */
    @Before
    public void fillDatabase() {
        ShowcaseApps.fill();
    }

    @Test
    public void showsBannerOnTopAndOtherActiveAppsByTitle() {
        MoreAppsActivity activity = open(MoreAppsActivity.class);

        assertEquals("Banner", ((TextView) activity.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals(activity.getString(R.string.try_this_amazing_app),
                ((TextView) activity.findViewById(R.id.tvDescp)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTopApps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlLoading).getVisibility());
        // Own Game is left out as the pkg extra, Banner because it sits on top, and Family and the
        // inactive Old as well. The rest are sorted by title, although Mango was written last.
        assertEquals(Arrays.asList("Alpha", "Mango", "Zeta"), rows(activity));
        ViewGroup list = activity.findViewById(R.id.rvAppData);
        ImageView icon = list.getChildAt(0).findViewById(R.id.ivImage);
        // The first row's icon shows the placeholder drawable.
        assertEquals(R.drawable.placeholder, shadowOf(icon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondBannerAppStaysInTheList() {
        // Even with two banner apps, Banner still takes the top and Mango keeps its row.
        ShowcaseApps.fill().setAppData(app("Mango", "com.mango.app", true, false, true, ""));
        MoreAppsActivity activity = open(MoreAppsActivity.class);
        assertEquals("Banner", ((TextView) activity.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals(Arrays.asList("Alpha", "Mango", "Zeta"), rows(activity));
    }

    @Test
    public void familyAndShowAllPreferencesChooseTheApps() {
        StoreUserData.saveBooleanValue(RuntimeEnvironment.getApplication(), "showallapps", true);
        // showallapps adds Family to the list.
        assertEquals(Arrays.asList("Alpha", "Family", "Mango", "Zeta"), rows(open(MoreAppsActivity.class)));

        // With isfamilyapp set, only family apps are picked: Family goes on top and leaves no
        // rows.
        StoreUserData.saveBooleanValue(RuntimeEnvironment.getApplication(), "isfamilyapp", true);
        MoreAppsActivity family = open(MoreAppsActivity.class);
        assertEquals("Family", ((TextView) family.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals(0, rows(family).size());
    }

    @Test
    public void closesWithoutExtras() {
        // Without the pkg extra, the activity finishes at once.
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowAndInstallOpenTheApp() {
        MoreAppsActivity activity = open(MoreAppsActivity.class);
        ViewGroup list = activity.findViewById(R.id.rvAppData);

        // A row with an openurl opens that url. The install button, with Banner's empty openurl,
        // opens the store page of its package.
        list.getChildAt(0).performClick();
        Intent row = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, row.getAction());
        assertEquals("https://alpha.example/get", row.getDataString());

        activity.findViewById(R.id.btnInstall).performClick();
        assertEquals("market://details?id=com.banner.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
