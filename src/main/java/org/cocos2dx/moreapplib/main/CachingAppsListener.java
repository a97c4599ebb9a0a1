/*
 * Receives the Firebase result for CachingAppsActivity. A successful list is saved as Gson JSON,
 * the forced-update flag is reset to "0", and the list goes to loadData as server data. A failure
 * hides the loading view and shows the error message.
 */
package org.cocos2dx.moreapplib.main;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;
import org.cocos2dx.moreapplib.utils.StoreUserData;

class CachingAppsListener implements AppListner {
    final CachingAppsActivity activity;

    CachingAppsListener(CachingAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getApp(AppData appData) {

    }

    @Override
    public void getAppList(ArrayList<AppData> list) {
        // Serialized before loadData runs, because loadData removes the id entry from this same
        // list object; the cache therefore keeps the full list.
        String json = new Gson().toJson(list);

        StoreUserData.saveStringValue(activity.activity, Constants.Json, json);
        StoreUserData.saveStringValue(activity.activity, Constants.ForceUpdate, "0");
        activity.loadData(list, true);
    }

    @Override
    public void requestFail(String msg) {
        activity.binding.rlLoading.setVisibility(View.GONE);
        Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
    }
}
