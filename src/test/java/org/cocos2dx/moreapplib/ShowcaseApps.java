/*
 * Test helper shared by the activity and data tests. fill resets the database to seven known apps,
 * and app builds an AppData with the flags the screens filter on. open starts a screen as a game
 * would, and rows reads the list titles back in order.
 */
package org.cocos2dx.moreapplib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.R;
import org.cocos2dx.moreapplib.controller.ShowCaseData;
import org.cocos2dx.moreapplib.model.AppData;
import org.robolectric.Robolectric;

/** Fills the database as the maker's tool does, and opens a screen as a game does. */
public class ShowcaseApps {
    public static final String OWN = "com.game.own";

    /** Empties the database and writes the game's own app, an inactive, a family and a banner app, and three plain ones. */
    public static ShowCaseData fill() {
        // Clearing the MoreApps root first keeps tests independent; otherwise apps from an earlier
        // test would show up in rows.
        FirebaseDatabase.getInstance().getReference("MoreApps").setValue(null);
        ShowCaseData data = new ShowCaseData().getInstance(Robolectric.buildActivity(Activity.class).get());
        // OWN matches the pkg extra that open passes, so the screens leave this app out of their
        // lists.
        data.setAppData(app("Own Game", OWN, true, false, false, ""));
        data.setAppData(app("Alpha", "com.alpha.app", true, false, false, "https://alpha.example/get"));
        data.setAppData(app("Banner", "com.banner.app", true, false, true, ""));
        data.setAppData(app("Family", "com.family.app", true, true, false, ""));
        data.setAppData(app("Old", "com.inactive.app", false, false, false, ""));
        data.setAppData(app("Zeta", "com.zeta.app", true, false, false, ""));
        data.setAppData(app("Mango", "com.mango.app", true, false, false, ""));
        return data;
    }

    public static AppData app(String title, String pkg, boolean active, boolean family, boolean banner, String openurl) {
        // The third constructor argument stays null for every test app.
        AppData app = new AppData(title, pkg, null);
        app.setIsactive(active);
        app.setIsfamilyapp(family);
        app.setShowinbanner(banner);
        app.setOpenurl(openurl);
        return app;
    }

    /** Starts the screen with the "pkg" extra and lets its delayed read and the answer run. */
    public static <T extends Activity> T open(Class<T> screen) {
        // Registers Picasso's provider, which gives Picasso its context, before the screen loads
        // row images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("pkg", OWN)).setup().get();
        // Any delay the screen uses before reading, plus the answer, must fit within these 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /** The titles of the rows of the list, in order. */
    public static List<String> rows(Activity activity) {
        ViewGroup list = activity.findViewById(R.id.rvAppData);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows read each row's tvTitle, so they list exactly the titles the adapter bound.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }
}
