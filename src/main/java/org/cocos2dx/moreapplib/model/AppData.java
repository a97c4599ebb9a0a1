/*
 * Holds one app entry as a plain model that Gson fills from JSON, with each field bound to the
 * JSON key named in its SerializedName annotation. Callers read and write every field through
 * paired getters and setters, and none of them checks or derives a value. The only logic is the
 * defaults set at construction and the debug string. The class is Serializable, so an instance can
 * also be written through Java object streams.
 */
package org.cocos2dx.moreapplib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppData implements Serializable {

    @SerializedName("appicon")
    private String appicon;
    /**
     * Starts as an empty string rather than null, so JSON without this key still leaves a non-null
     * value, as with openurl below.
     */
    @SerializedName("bannerurl")
    private String bannerurl = "";
    @SerializedName("openurl")
    private String openurl = "";
    /**
     * The package name of the app
     */
    @SerializedName("packagename")
    private String packagename;
    /**
     * The title of the app
     */
    @SerializedName("title")
    private String title;
    @SerializedName("isactive")
    private boolean isactive;
    @SerializedName("showinbanner")
    private boolean showinbanner;
    @SerializedName("showallapps")
    private boolean showallapps;
    @SerializedName("isfamilyapp")
    private boolean isfamilyapp;
    @SerializedName("parentallock")
    private boolean parentallock;
    /**
     * Stored as a float so fractional JSON values such as 1.5 survive parsing; it stays 0.0 when
     * the key is absent.
     */
    @SerializedName("refreshduration")
    private float refreshduration = 0.0f;
    @SerializedName("showbannerads")
    private boolean showbannerads;
    @SerializedName("showinterstitialads")
    private boolean showinterstitialads;
    @SerializedName("showboxads")
    private boolean showboxads;
    /**
     * Set to System.currentTimeMillis() at construction, so two objects built at different moments
     * differ even with the same data. A timestamp present in the JSON replaces it.
     */
    @SerializedName("timestamp")
    private long timestamp = System.currentTimeMillis();
    @SerializedName("fenronor")
    private boolean fenronor;

    /**
     * Gson uses this no-argument constructor when one exists, so field initializers run first and
     * any key missing from the JSON keeps its default; for example, timestamp stays at the moment
     * the object was built.
     */
    public AppData() {
    }

    /**
     * Sets only three fields, and the parameter order differs from the field order: new AppData(t,
     * p, i) gives title=t, packagename=p and appicon=i. Every flag stays false, refreshduration
     * stays 0.0 and timestamp stays the construction time.
     */
    public AppData(String title, String packagename, String appicon) {

        this.appicon = appicon;
        this.title = title;
        this.packagename = packagename;
    }

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public String getOpenurl() {
        return openurl;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Boolean getters put the is-prefix in front of the raw field name, so the field isactive
     * becomes isIsactive.
     */
    public boolean isIsactive() {
        return isactive;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public boolean isShowinbanner() {
        return showinbanner;
    }

    public void setShowinbanner(boolean showinbanner) {
        this.showinbanner = showinbanner;
    }

    public boolean isShowallapps() {
        return showallapps;
    }

    public void setShowallapps(boolean showallapps) {
        this.showallapps = showallapps;
    }

    public boolean isIsfamilyapp() {
        return isfamilyapp;
    }

    public void setIsfamilyapp(boolean isfamilyapp) {
        this.isfamilyapp = isfamilyapp;
    }

    public boolean isParentallock() {
        return parentallock;
    }

    public void setParentallock(boolean parentallock) {
        this.parentallock = parentallock;
    }

    public float getRefreshduration() {
        return refreshduration;
    }

    public void setRefreshduration(float refreshduration) {
        this.refreshduration = refreshduration;
    }

    public boolean isShowbannerads() {
        return showbannerads;
    }

    public void setShowbannerads(boolean showbannerads) {
        this.showbannerads = showbannerads;
    }

    public boolean isShowinterstitialads() {
        return showinterstitialads;
    }

    public void setShowinterstitialads(boolean showinterstitialads) {
        this.showinterstitialads = showinterstitialads;
    }

    public boolean isShowboxads() {
        return showboxads;
    }

    public void setShowboxads(boolean showboxads) {
        this.showboxads = showboxads;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Overwrites the creation time set by the field initializer.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isFenronor() {
        return fenronor;
    }

    public void setFenronor(boolean fenronor) {
        this.fenronor = fenronor;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null one prints as 'null', while booleans,
        // the float and the long are appended unquoted. Only the fields listed here appear, so
        // fenronor is not shown.
        return "AppData{" +
                "appicon='" + appicon + '\'' +
                ", bannerurl='" + bannerurl + '\'' +
                ", openurl='" + openurl + '\'' +
                ", packagename='" + packagename + '\'' +
                ", title='" + title + '\'' +
                ", isactive=" + isactive +
                ", showinbanner=" + showinbanner +
                ", showallapps=" + showallapps +
                ", isfamilyapp=" + isfamilyapp +
                ", parentallock=" + parentallock +
                ", refreshduration=" + refreshduration +
                ", showbannerads=" + showbannerads +
                ", showinterstitialads=" + showinterstitialads +
                ", showboxads=" + showboxads +
                ", timestamp=" + timestamp +
                '}';
    }
}
