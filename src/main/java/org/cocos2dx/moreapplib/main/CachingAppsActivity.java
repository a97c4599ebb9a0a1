/*
 * Shows the more-apps screen from a Gson-cached copy of the app list, falling back to Firebase
 * when the cache is empty, forced or expired. After a short delay, onCreate picks the source; both
 * paths end in loadData. loadData drops the id package, filters by the stored family and show-all
 * flags, and passes the result to initAppRecycler. That method picks one app for the top banner
 * through setTopAd and sorts the rest by title into an AppAdapter. isTopSet is never cleared, so
 * the banner is chosen once per activity instance.
 */
package org.cocos2dx.moreapplib.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.ActivityMainBinding;
import org.cocos2dx.moreapplib.adapter.AppAdapter;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;
import org.cocos2dx.moreapplib.utils.StoreUserData;

public class CachingAppsActivity extends BaseActivity {
    private AppAdapter moreAppAdapter;
    private boolean isTopSet = false;
    ActivityMainBinding binding;

    ArrayList<AppData> showAppList = new ArrayList<>();
    String id;

    private void initAppRecycler(ArrayList<AppData> list) {
        showAppList.clear();
        showAppList.addAll(list);
        // The first banner app is the top app; later banner apps stay in the list. A banner
        // entry matching id is swapped for a random list item. Without a banner app a random app
        // is the top app; an empty list shows none.
        for (AppData appData : list) {
            if (appData.isShowinbanner() && !isTopSet) {
                if (appData.getPackagename().equals(id)) {
                    appData = list.get(new Random().nextInt(list.size()));
                }
                setTopAd(appData);
            }
        }
        if (!isTopSet && !showAppList.isEmpty()) {
            setTopAd(showAppList.get(new Random().nextInt(showAppList.size())));
        }

        // Sorting runs after setTopAd has removed the banner app, so the list holds only the
        // remaining apps in title order.
        Collections.sort(showAppList, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
        moreAppAdapter = new AppAdapter(activity, showAppList);
        binding.rvAppData.setAdapter(moreAppAdapter);
    }

    private void initPager(ArrayList<AppData> list) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);

        Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
        binding.ivWheel.setAnimation(rotation);


        binding.rlLoading.setVisibility(View.VISIBLE);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // id comes from the pkg extra, or an empty string if the key is absent; that package
            // is later left out of the list.
            id = b.getString("pkg", "");
            binding.ivBack.setOnClickListener(v -> onBackPressed());


            new Handler().postDelayed(() -> {
                //check need update
                boolean isUpdate = StoreUserData.getStringValue(activity, Constants.ForceUpdate, "0").equals("1");

                // check expire time (refresh duration is in days)
                float days = StoreUserData.getFloatValue(activity, "refreshduration", 0f);
                long expireTime = StoreUserData.getLongValue(activity, Constants.date, 0L);
                // Expiry is the last fetch time plus the refresh duration in days times 86,400,000
                // ms. With 2 days saved at time T, a refetch happens once the clock passes T +
                // 172,800,000. With nothing stored both values are 0, so the check is true.
                boolean shouldUpdate = (long) (expireTime + days * 8.64E07F) < System.currentTimeMillis();

                // A refetch asks only for active entries. Otherwise the cached JSON is parsed back
                // into AppData and loaded without touching the saved fetch time.
                if (StoreUserData.getStringValue(activity, Constants.Json, "").isEmpty() || isUpdate || shouldUpdate) {
                    showCaseData.getAppData(new CachingAppsListener(this), true);
                } else {
                    //load from json
                    String savedJson = StoreUserData.getStringValue(activity, Constants.Json, "");
                    AppData[] list = new Gson().fromJson(savedJson, AppData[].class);
                    loadData(new ArrayList<>(Arrays.asList(list)), false);
                }
            }, 100);

        } else {
            finish();
        }
    }

    /**
     * Steps the index back after each removal so the element shifted into the current slot is
     * still checked. For server data, the fetch time is saved only when id is found in the list,
     * once for each matching entry.
     */
    final void loadData(ArrayList<AppData> listOfApp, boolean fromServer) {
        for (int i = 0; i < listOfApp.size(); i++) {
            AppData data = listOfApp.get(i);
            if (data.getPackagename().equals(id)) {
                if (fromServer) saveTime();
                listOfApp.remove(data);
                i--;
            }
        }

        boolean showallapps = StoreUserData.getBooleanValue(activity, "showallapps", false);
        boolean showFamilyApps = StoreUserData.getBooleanValue(activity, "isfamilyapp", false);

        ArrayList<AppData> bannerList = new ArrayList<>();
        for (AppData data : listOfApp) {
            if (showFamilyApps) {
                if (data.isShowinbanner() && data.isIsfamilyapp()) bannerList.add(data);
            } else {
                if (showallapps && data.isShowinbanner()) {
                    bannerList.add(data);
                } else if (data.isShowinbanner() && !data.isIsfamilyapp()) bannerList.add(data);
            }
        }
        ArrayList<AppData> list = new ArrayList<>();
        // With isfamilyapp stored true, only family apps are kept. Otherwise showallapps keeps
        // everything, and with both flags false only non-family apps remain. For example, a family
        // app is shown only when one of the two flags is set.
        for (AppData data : listOfApp) {
            if (showFamilyApps) {
                if (data.isIsfamilyapp()) list.add(data);
            } else {
                if (showallapps) {
                    list.add(data);
                } else if (!data.isIsfamilyapp()) {
                    list.add(data);
                }
            }

        }

        binding.rlLoading.setVisibility(View.GONE);
        initAppRecycler(list);
    }

    private void saveTime() {
        StoreUserData.saveLongValue(activity, Constants.date, System.currentTimeMillis());
    }


    /**
     * Marks the banner as filled and binds the app's icon, title and install button. It then
     * removes the app from showAppList so it is not listed twice.
     */
    public void setTopAd(AppData topAd) {
        isTopSet = true;

        Picasso.get().load(topAd.getAppicon()).into(binding.ivAppIcon);
        binding.tvAppName.setText(topAd.getTitle());
        binding.tvDescp.setText(R.string.try_this_amazing_app);
        binding.btnInstall.setOnClickListener(v -> {
            Constants.openApp(activity, topAd.getPackagename(), topAd.getOpenurl());
        });
        showAppList.remove(topAd);
        binding.llTopApps.setVisibility(View.VISIBLE);
    }
}
