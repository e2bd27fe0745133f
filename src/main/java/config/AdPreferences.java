package config;

import android.content.Context;
import android.content.SharedPreferences;

import storage.PreferencesWrapper;

/**
 * The ad SDK's preference file: the dilute and supply check times, the AB check time and the load
 * limits. {@link #prefs} and {@link #sharedPreferences} read and write the same file.
 */
public final class AdPreferences {
    public static final String FILE_NAME = "ad_sdk_preferences";

    public static volatile AdPreferences sInstance;

    public final SharedPreferences sharedPreferences;
    public final PreferencesWrapper prefs;

    private AdPreferences(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        prefs = new PreferencesWrapper(sharedPreferences);
    }

    public static AdPreferences getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdPreferences.class) {
                if (sInstance == null) {
                    sInstance = new AdPreferences(context);
                }
            }
        }
        return sInstance;
    }
}
