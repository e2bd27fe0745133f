/*
 * Copies per-key A/B switch flags out of a JSON response into the preferences from
 * AppHelper.getAbTestPrefs, and later reads the stored request flags back to send statistics
 * records. Keys arrive as a comma-separated list of integers. Each key k uses the JSON object
 * datas.sdk_stat_k and the preference names switch_request_k and switch_alive_k. saveSwitchRequest
 * must run before reportSwitchResults, which treats a key with no stored flag as 0 and uploads
 * nothing for it.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.statistic.StatisticsManager;
import com.cs.statistic.beans.OptionBean;

import config.AbConfigStore;

import app.ui.ad.AdViewHelper;
import app.util.AppHelpersKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatReporter {
    public static void saveSwitchRequest(Context context, String switchKeys, String sourceData) {
        // Each key must parse as an int, and a NumberFormatException is not caught here, so it
        // ends the method.
        String[] keys = switchKeys.split(",");
        for (String key : keys) {
            int openKey = Integer.parseInt(key);
            int switchRequest = -1;
            try {
                // sourceData is parsed again for every key.
                JSONObject source = new JSONObject(sourceData);
                JSONObject datas = source.getJSONObject("datas");
                JSONObject statObject = datas.getJSONObject("sdk_stat_" + openKey);
                switchRequest = statObject.getInt("switch_request");
            } catch (JSONException ignored) {
            }
            // A missing object or field keeps -1 and stops the loop, so later keys are not stored:
            // with keys "3,5" and only sdk_stat_3 present, switch_request_3 is written and key 5
            // is skipped.
            if (switchRequest != -1) {
                SharedPreferences.Editor editor = AppHelper.getAbTestPrefs(context).edit();
                editor.putInt(String.format("switch_request_%d", openKey), switchRequest);
                editor.apply();
            } else {
                break;
            }
        }
    }

    public static void saveSwitchAlive(Context context, String switchKeys, String sourceData) {
        String[] keys = switchKeys.split(",");
        for (String key : keys) {
            int openKey = Integer.parseInt(key);
            // Unlike saveSwitchRequest, a missing value is stored as 0 and every key is still
            // processed.
            int switchAlive = 0;
            try {
                JSONObject source = new JSONObject(sourceData);
                JSONObject datas = source.getJSONObject("datas");
                JSONObject statObject = datas.getJSONObject("sdk_stat_" + openKey);
                switchAlive = statObject.getInt("switch_alive");
            } catch (JSONException ignored) {
            }
            SharedPreferences.Editor editor = AppHelper.getAbTestPrefs(context).edit();
            editor.putInt(String.format("switch_alive_%d", openKey), switchAlive);
            editor.apply();
        }
    }

    public static void reportSwitchResults(Context context, String entranceId, int operationCode,
                                            String switchKeys, String sourceData, String requestId, boolean isJson) {
        try {
            String errorMsg = sourceData;
            // For JSON input the config is saved and its "message" field becomes the error text;
            // otherwise the raw sourceData is the error text.
            if (isJson) {
                AbConfigStore.saveConfig(context, entranceId, switchKeys, sourceData);
                JSONObject source = new JSONObject(sourceData);
                errorMsg = source.optString("message");
            }
            // Any exception, including a non-numeric key, silently ends the loop and skips the
            // remaining keys.
            String[] keys = switchKeys.split(",");
            for (String key : keys) {
                int openKey = Integer.parseInt(key);
                // Flag 1 uploads a request record without failure text, flag 2 uploads one with
                // the error text, and any other value, including the default 0, uploads nothing.
                // operationCode, not entranceId, is passed as the entrance field of the record.
                int switchRequest = AppHelper.getAbTestPrefs(context).getInt(
                        String.format("switch_request_%d", openKey), 0);
                switch (switchRequest) {
                    case 1:
                        uploadStatistic(context, operationCode + "", 1, key, "", "", requestId, "");
                        break;
                    case 2:
                        uploadStatistic(context, operationCode + "", 1, key, "", "", requestId, errorMsg);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void uploadStatistic(Context context, String entranceId, int options,
                                       String statDataNumber,
                                       String reserved1, String reserved2, String reserved3, String failData) {
        // options selects the record tag: 1 adds ab_request, 2 adds ab_retention, any other
        // nonzero value adds neither, and 0 is rejected.
        if (options == 0) {
            throw new IllegalArgumentException("operationCode is null");
        }
        // A literal "||" is the field separator, so each such pair in failData becomes a comma and
        // cannot split the record: "a||b" becomes "a,b".
        String escapedFailData = failData.replaceAll("\\|\\|", ",");
        StringBuilder builder = AdViewHelper.concatThree("534||", entranceId, "||");
        if (options == 1) {
            builder.append("ab_request||");
        }
        if (options == 2) {
            builder.append("ab_retention||");
        }
        AppHelpersKt.appendFourStrings(builder, "1||", statDataNumber, "||", reserved1);
        AppHelpersKt.appendFourStrings(builder, "||", reserved2, "||", reserved3);
        builder.append("||||").append(escapedFailData);
        StatisticsManager.getInstance(context)
                .uploadStaticDataForOptions(104, 534, builder.toString(),
                        new StatUploadCallback(context), new OptionBean(3, true));
    }
}
