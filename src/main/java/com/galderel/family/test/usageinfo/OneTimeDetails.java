/*
 * Describes one app's usage: its package name, a use time and a launch count set from outside, and
 * a list of usage events whose first and last timestamps give the period's start and stop as
 * formatted date strings.
 */
package com.galderel.family.test.usageinfo;

import android.app.usage.UsageEvents;

import java.util.ArrayList;

public class OneTimeDetails {
    private String pkgName;//包名
    private long useTime;//使用時長
    /**
     * Starts at 0 and only the setter changes it; nothing here counts launches from the event
     * list.
     */
    private int launcherCount = 0;//啟動的次數
    private ArrayList<UsageEvents.Event> oneTimeDetailEventList;//啟動/停止的時間


    public OneTimeDetails(String pkgName, long useTime, ArrayList<UsageEvents.Event> oneTimeDetailEventList) {
        this.pkgName = pkgName;
        this.useTime = useTime;
        // A null list becomes an empty one, so the time getters can call size() without a null
        // check.
        if (oneTimeDetailEventList != null) this.oneTimeDetailEventList = oneTimeDetailEventList;
        else this.oneTimeDetailEventList = new ArrayList<>(0);
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * 使用時長
     */
    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    /**
     * 開啟次數
     */
    public int getLauncherCount() {
        return launcherCount;
    }

    public void setLauncherCount(int launcherCount) {
        this.launcherCount = launcherCount;
    }

    public ArrayList<UsageEvents.Event> getOneTimeDetailEventList() {
        // Returns the held list itself, so a caller's changes to it move the start and stop times.
        return oneTimeDetailEventList;
    }

    /**
     * 獲取應用使用時段時,開始時間
     */
    public String getStartTime() {
        // Takes the first event as the start, so the list must be in time order; an empty list
        // gives null.
        if (oneTimeDetailEventList.size() > 0)
            return DateTransUtils.stampToDate(oneTimeDetailEventList.get(0).getTimeStamp());
        return null;
    }

    /**
     * 獲取到應用使用時段的結束時間
     */
    public String getStopTime() {
        // With a single event, start and stop are the same time.
        if (oneTimeDetailEventList.size() > 0)
            return DateTransUtils.stampToDate(oneTimeDetailEventList.get(oneTimeDetailEventList.size() - 1).getTimeStamp());
        return null;
    }
}
