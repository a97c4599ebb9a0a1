/*
 * Shows the more-apps screen straight from Firebase on every launch, with no local cache. After a
 * 100 ms delay on the main looper it requests only active entries and removes the package named by
 * the pkg extra. It then filters by the stored family and show-all flags and passes the result to
 * initAppRecycler. That method chooses one top banner app through setTopAd and lists the rest
 * sorted by title. An intent without extras closes the activity.
 */
package org.cocos2dx.moreapplib.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.ActivityMainBinding;
import org.cocos2dx.moreapplib.adapter.AppAdapter;
import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;
import org.cocos2dx.moreapplib.utils.StoreUserData;

public class MoreAppsActivity extends BaseActivity {
    private AppAdapter appAdapter;
    private ActivityMainBinding binding;
    private boolean isTopSet = false;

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
        // Sorting runs after the banner app has been removed, so the list shows only the remaining
        // apps in title order.
        Collections.sort(showAppList, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
        appAdapter = new AppAdapter(activity, showAppList);
        binding.rvAppData.setAdapter(appAdapter);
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
            // id defaults to an empty string when the pkg key is absent.
            id = b.getString("pkg", "");
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The runnable runs on the main thread after 100 ms, so the request and the view
            // changes in its callbacks start from the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCaseData.getAppData(new AppListner() {
                        @Override
                        public void getApp(AppData appData) {

                        }

                        @Override
                        public void getAppList(ArrayList<AppData> appList) {
                            boolean showallapps = StoreUserData.getBooleanValue(activity, "showallapps", false);
                            boolean showFamilyApps = StoreUserData.getBooleanValue(activity, "isfamilyapp", false);

                            // Steps the index back after each removal so the element shifted into
                            // the current slot is still checked. Every entry matching id is
                            // dropped, and unlike in CachingAppsActivity no fetch time is saved.
                            for (int i = 0; i < appList.size(); i++) {
                                AppData data = appList.get(i);
                                if (data.getPackagename().equals(id)) {
                                    appList.remove(data);
                                    i--;
                                }
                            }

                            ArrayList<AppData> list = new ArrayList<>();
                            // The family flag wins and keeps only family apps. Otherwise
                            // showallapps keeps all entries, and with both flags false only
                            // non-family apps remain; with neither flag set, a family app is left
                            // out.
                            for (AppData data : appList) {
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

                        @Override
                        public void requestFail(String msg) {
                            // A failed read hides the loading view and shows the Firebase error
                            // message in a long toast.
                            binding.rlLoading.setVisibility(View.GONE);
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        }
                    }, true);
                }
            }, 100);
        } else {
            finish();
        }
    }


    /**
     * Marks the banner as filled so initAppRecycler picks only one app, and binds its icon, title
     * and install button. It then removes the app from showAppList so it is not also listed below.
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
