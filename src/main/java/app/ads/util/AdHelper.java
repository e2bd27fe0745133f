package app.ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.Calendar;

import adrecord.AdRecordStore;
import config.AdPreferences;
import dilute.DiluteManager;
import storage.PreferencesWrapper;

/**
 * Dilute check times and the ad state the load gate reads. As a load task it makes the first load
 * of an ad: the record of its id and key starts at one load.
 */
public final class AdHelper implements adload.AdLoadTask {
    public static final String KEY_SUPPLY_LAST_CHECK_TIME = "ad_sdk_mopub_supply_dilute_last_check_time";

    /** The stored next check time of the dilute manager, -1 when none is stored. */
    public static long getNextCheckTime() {
        return prefs().getLong(DiluteManager.KEY_NEXT_CHECK_TIME, -1L);
    }

    /** Whether time falls on the current calendar day. */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static void saveSupplyCheckTime(long time) {
        PreferencesWrapper prefs = prefs();
        prefs.putLong(KEY_SUPPLY_LAST_CHECK_TIME, time);
        prefs.commit();
    }

    /** Limited while the user's data saver restricts this app's background data. */
    public static boolean isLimited(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && common.DeviceInfo.SDK_INT >= Build.VERSION_CODES.N
                && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    // The check times belong to the dilute manager, so they are read with its context.
    private static PreferencesWrapper prefs() {
        return AdPreferences.getInstance(DiluteManager.sInstance.context).prefs;
    }

    @Override
    public void load(Context context, int adId, String key) {
        AdRecordStore.getInstance(context).insertRecord(adId, key);
    }
}
