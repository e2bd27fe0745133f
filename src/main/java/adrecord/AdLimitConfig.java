package adrecord;

import android.content.Context;

import config.AdPreferences;

/**
 * How many loads each ad id may make, from the ad config kept in the SDK preferences under
 * "ad_sdk_load_limit_" and the id. An id without a limit there has limit 0: it is not loaded.
 */
public final class AdLimitConfig {
    public static final String KEY_LOAD_LIMIT = "ad_sdk_load_limit_";

    public static volatile AdLimitConfig sInstance;

    private final Context context;

    private AdLimitConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdLimitConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdLimitConfig.class) {
                if (sInstance == null) {
                    sInstance = new AdLimitConfig(context);
                }
            }
        }
        return sInstance;
    }

    public int getLimit(int adId) {
        return AdPreferences.getInstance(context).sharedPreferences.getInt(KEY_LOAD_LIMIT + adId, 0);
    }
}
