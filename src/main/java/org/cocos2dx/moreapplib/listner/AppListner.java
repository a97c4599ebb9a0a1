/*
 * A single-app read calls getApp and a list read calls getAppList; as the tests show, a missing
 * package triggers neither.
 */
package org.cocos2dx.moreapplib.listner;

import java.util.ArrayList;

import org.cocos2dx.moreapplib.model.AppData;

/**
 * Receives the results of the database reads of ShowCaseData.
 */
public interface AppListner {
    void getApp(AppData appData);

    void getAppList(ArrayList<AppData> list);

    void requestFail(String msg);
}
