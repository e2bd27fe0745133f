package config;

import android.content.Context;

import app.config.AppHelper;

/**
 * Keeps the last AB config answer of an entrance, with the switch keys it was asked for, in the AB
 * test preferences.
 */
public final class AbConfigStore {
    public static void saveConfig(Context context, String entranceId, String switchKeys, String data) {
        AppHelper.getAbTestPrefs(context).edit()
                .putString(String.format("switch_config_%s", entranceId), data)
                .putString(String.format("switch_keys_%s", entranceId), switchKeys)
                .apply();
    }
}
