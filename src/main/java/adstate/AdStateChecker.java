package adstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import adload.AdRecord;
import adrecord.AdRecordStore;

/**
 * State of the ad SDK for the load gate: enabled while a network is connected; an ad is ready once
 * the checker was initialised and a load of its id was made.
 */
public final class AdStateChecker {
    private static volatile boolean sInitialized;

    /** Readiness is reported only after this. */
    public static void init(Context context) {
        sInitialized = true;
    }

    public static boolean isReady(int adId, Context context) {
        if (!sInitialized) {
            return false;
        }
        for (AdRecord record : AdRecordStore.getInstance(context).getRecords()) {
            if (record.adId == adId && record.count > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
