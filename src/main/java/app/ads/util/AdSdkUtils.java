/*
 * Collects static helpers and several stateless callback implementations that share no instance
 * state. The static side maps tensor data types to names and wraps trace sections behind an
 * API-level check. It also schedules the daily and supply check alarms and runs the manager's
 * check, decides whether to start an ad load and reports that as two flags, builds HMAC-SHA256 Mac
 * objects, and starts the load scheduler. The instance methods create factory items, store and
 * read one check timestamp in shared preferences, parse numbers with a scale factor, and return
 * the first non-empty expression argument.
 */
package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.JsonReader;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import common.DeviceInfo;

import factory.Factory;

import parser.StreamValueParser;

import org.json.JSONObject;

public final class AdSdkUtils implements ValueParser, Factory, StreamValueParser, expression.ExpressionFunction, abtest.AbCheckConfig {
    public static Field sArrayPrefixField;
    /**
     * Both instances behave the same, since the class has no instance fields.
     */
    public static final AdSdkUtils INSTANCE = new AdSdkUtils();
    public static final AdSdkUtils FALLBACK_INSTANCE = new AdSdkUtils();

    /**
     * Switches on the ordinal rather than on the constants, so the result depends on the enum's
     * declaration order: ordinal 3 gives "long", ordinals 2 and 7 both give "byte", and any
     * ordinal above 7 throws.
     */
    public static String dataTypeToString(org.tensorflow.lite.DataType dataType) {
        switch (dataType.ordinal()) {
            case 0:
                return "float";
            case 1:
                return "int";
            case 2:
            case 7:
                return "byte";
            case 3:
                return "long";
            case 4:
                return "string";
            case 5:
                return "bool";
            case 6:
                return "short";
            default:
                throw new IllegalArgumentException("DataType error: DataType " + dataType + " is not supported yet");
        }
    }

    /**
     * Pairs with beginTrace. Both calls skip the same API levels, so a begin that did nothing is
     * never matched by a stray end.
     */
    public static void endTrace() {
        if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    public static void scheduleMopubDilute(Context context) {
        String processName;
        // If the lookup throws, an empty name is used so the checks below still run and treat this
        // as a non-service process.
        try {
            processName = com.cs.bd.commerce.util.ProcessUtils.getProcessName(context);
        } catch (Throwable e) {
            e.printStackTrace();
            processName = "";
        }
        // Runs only outside the service process and when the MoPub SDK is present.
        boolean mainProcess = true;
        // A null process name also counts as the main process.
        if (processName != null && processName.endsWith("com.assist.ano.service")) {
            mainProcess = false;
        }
        if (mainProcess) {
            try {
                // Only probes whether the class can be loaded. Any failure skips all scheduling
                // below.
                Class.forName("com.mopub.mobileads.MoPubView");
            } catch (Throwable ignored) {
                mainProcess = false;
            }
        }
        if (!mainProcess) {
            return;
        }
        dilute.DiluteManager manager = dilute.DiluteManager.getInstance(context);
        // The delay is passed through even when it is negative. For example, a next check time
        // three hours ahead gives 10,800,000 ms.
        long delay = AdHelper.getNextCheckTime() - System.currentTimeMillis();
        Context managerContext = manager.context;
        // Cancels any pending alarm under this id before rescheduling it to repeat every day.
        alarm.AlarmScheduler.getInstance(managerContext).cancel(dilute.DiluteManager.ALARM_DAILY_CHECK);
        alarm.AlarmScheduler.getInstance(managerContext).schedule(dilute.DiluteManager.ALARM_DAILY_CHECK, delay, DateUtils.DAY_IN_MILLIS, manager);
        long lastCheckTime = config.AdPreferences.getInstance(managerContext).prefs.getLong(dilute.DiluteManager.KEY_LAST_CHECK_TIME, -1L);
        // The default of -1 means no check was ever recorded, and in that case the supply alarm is
        // not touched.
        if (lastCheckTime > 0) {
            long now = System.currentTimeMillis();
            long nextCheckTime = config.AdPreferences.getInstance(managerContext).prefs.getLong(dilute.DiluteManager.KEY_NEXT_CHECK_TIME, -1L);
            long supplyCheckDelay;
            // The next check is still ahead and the last check passes isToday, so the supply alarm
            // is aligned to fire at that stored time.
            if (nextCheckTime > now && AdHelper.isToday(lastCheckTime)) {
                supplyCheckDelay = nextCheckTime - System.currentTimeMillis();
                alarm.AlarmScheduler.getInstance(managerContext).cancel(dilute.DiluteManager.ALARM_SUPPLY_CHECK);
                alarm.AlarmScheduler.getInstance(managerContext).schedule(dilute.DiluteManager.ALARM_SUPPLY_CHECK, supplyCheckDelay, DateUtils.DAY_IN_MILLIS, manager);
            } else if (nextCheckTime > 0 && nextCheckTime < now && AdHelper.isToday(lastCheckTime) && !AdHelper.isToday(config.AdPreferences.getInstance(managerContext).prefs.getLong(AdHelper.KEY_SUPPLY_LAST_CHECK_TIME, -1L))) {
                AdHelper.saveSupplyCheckTime(now);
                supplyCheckDelay = 5000;
                alarm.AlarmScheduler.getInstance(managerContext).cancel(dilute.DiluteManager.ALARM_SUPPLY_CHECK);
                alarm.AlarmScheduler.getInstance(managerContext).schedule(dilute.DiluteManager.ALARM_SUPPLY_CHECK, supplyCheckDelay, DateUtils.DAY_IN_MILLIS, manager);
            }
        }
        // Re-reads the stored time after the supply branch. The new timestamp is committed before
        // runCheck, so a later call sees it and skips the run.
        long lastCheckTimeBeforeRun = config.AdPreferences.getInstance(managerContext).prefs.getLong(dilute.DiluteManager.KEY_LAST_CHECK_TIME, -1L);
        if (lastCheckTimeBeforeRun <= 0 || !AdHelper.isToday(lastCheckTimeBeforeRun)) {
            storage.PreferencesWrapper prefs = config.AdPreferences.getInstance(managerContext).prefs;
            prefs.putLong(dilute.DiluteManager.KEY_LAST_CHECK_TIME, System.currentTimeMillis());
            prefs.commit();
            manager.runCheck();
        }
        // These run on every call that passes the process checks, whether or not a check ran.
        manager.refresh(false);
        // Double-checked creation, so concurrent callers build at most one instance under the
        // class lock.
        if (supply.SupplyDiluteManager.sInstance == null) {
            synchronized (supply.SupplyDiluteManager.class) {
                if (supply.SupplyDiluteManager.sInstance == null) {
                    supply.SupplyDiluteManager.sInstance = new supply.SupplyDiluteManager(managerContext);
                }
            }
        }
        supply.SupplyDiluteManager.sInstance.start(false);
    }

    /**
     * Only ASCII digits count, not other Unicode digits.
     */
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static void beginTrace(String sectionName) {
        if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * ASCII letters only, so accented letters return false.
     */
    public static boolean isAsciiLetter(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * result[0] tells whether a load should happen, and result[1] whether a task was started. An
     * empty key gives {false, false}. When limited and not forced, only result[0] is set, from
     * isReady(0). With limit 3, a missing record starts an AdHelper task, count 2 starts a
     * SecondaryLoadTask and gives {true, true}, and count 3 gives {false, false}.
     */
    public static boolean[] loadAdIfNeeded(Context context, int adId, String key, boolean force) {
        final boolean[] result = new boolean[]{false, false};
        Arrays.fill(result, false);
        result[0] = false;
        if (TextUtils.isEmpty(key)) {
            return result;
        }
        if (AdHelper.isLimited(context) && !force) {
            result[0] = adstate.AdStateChecker.isReady(0, context);
            return result;
        }
        adstate.AdStateChecker.init(context);
        adload.AdRecord record = adrecord.AdRecordStore.getInstance(context).getRecord(adId, key);
        int limit = adrecord.AdLimitConfig.getInstance(context).getLimit(adId);
        adload.AdLoadTask task = null;
        boolean shouldLoad;
        if (limit != 0) {
            if (record == null) {
                task = new AdHelper();
                shouldLoad = true;
            } else if (record.count >= limit) {
                shouldLoad = false;
            } else {
                task = new adtask.SecondaryLoadTask();
                shouldLoad = true;
            }
        } else {
            shouldLoad = false;
        }
        // Runs after the record lookup but before any task starts, so a disabled state always
        // returns {false, false}.
        if (!adstate.AdStateChecker.isEnabled(context)) {
            result[0] = false;
            return result;
        }
        if (task != null) {
            task.load(context, adId, key);
            result[1] = true;
        }
        result[0] = shouldLoad;
        return result;
    }

    /**
     * Each call returns a newly initialised Mac. The checked exceptions are rethrown unchecked, so
     * callers need no catch.
     */
    public static Mac createHmacSha256(byte[] key) {
        if (key == null) {
            throw new IllegalArgumentException("Null key");
        }
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(secretKeySpec);
            return mac;
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (final InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The scheduler is built once from the manager's context, but start(false) runs on every call.
     */
    public static void initScheduler(Context context) {
        dilute.DiluteManager manager = dilute.DiluteManager.getInstance(context);
        final Context appContext = manager.context;
        if (adload.LoadScheduler.sInstance == null) {
            synchronized (adload.LoadScheduler.class) {
                if (adload.LoadScheduler.sInstance == null) {
                    adload.LoadScheduler.sInstance = new adload.LoadScheduler(appContext);
                }
            }
        }
        adload.LoadScheduler.sInstance.start(false);
    }

    @Override
    public Object create() {
        // Returns a new item on every call.
        return new factory.FactoryItem<>();
    }

    /**
     * Nothing to clear, since the class holds no instance state.
     */
    @Override
    public void reset() {
    }

    @Override
    public void saveCheckTime(Context context) {
        // Writes the same key that getCheckTime reads. commit writes synchronously.
        final config.AdPreferences preferences = config.AdPreferences.getInstance(context);
        final long timeInMillis = System.currentTimeMillis();
        final SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
        editor.putLong("ad_sdk_mopub_supply_dilute_ab_check_time", timeInMillis);
        editor.commit();
    }

    @Override
    public Object parseValue(final json.JsonStreamReader reader, final float scale) throws json.JsonStreamException {
        // Rounds after scaling: 2.4 with scale 2 gives 4.8, which rounds to 5.
        return Math.round(parser.StreamParserUtils.readNumber(reader) * scale);
    }

    @Override
    public long getCheckTime(Context context) {
        final config.AdPreferences preferences = config.AdPreferences.getInstance(context);
        // -1 means no time was ever saved.
        return preferences.sharedPreferences.getLong("ad_sdk_mopub_supply_dilute_ab_check_time", -1L);
    }

    @Override
    public int getId() {
        return 9;
    }

    // Returns the first argument whose text is neither empty nor "null".
    @Override
    public Object evaluate(final JSONObject jsonObject, final Object[] array) {
        // String.valueOf turns a null element into "null", so null arguments are skipped too. The
        // string form is returned, not the original object. For example, [null, "", 5] gives "5".
        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; ++i) {
                final String value = String.valueOf(array[i]);
                if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, "null")) {
                    return value;
                }
            }
        }
        return null;
    }

    @Override
    public Object parse(final JsonReader jsonReader, final float scale) throws IOException {
        // Unlike parseValue, the scaled value is not rounded.
        return JsonParserUtils.readFloat(jsonReader) * scale;
    }
}
