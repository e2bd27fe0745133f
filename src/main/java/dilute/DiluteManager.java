package dilute;

import android.content.Context;
import android.text.format.DateUtils;

import alarm.AlarmScheduler;
import app.ads.util.AdHelper;
import config.AdPreferences;
import storage.PreferencesWrapper;
import supply.SupplyDiluteManager;

/**
 * The MoPub dilute checks. The daily check (alarm 7) runs once a day and sets that day's supply
 * check time, the stored next check time; the supply check (alarm 6) runs at that time.
 */
public final class DiluteManager implements AlarmScheduler.OnAlarmListener {
    public static final int ALARM_SUPPLY_CHECK = 6;
    public static final int ALARM_DAILY_CHECK = 7;

    public static final String KEY_LAST_CHECK_TIME = "ad_sdk_mopub_dilute_last_check_time";
    public static final String KEY_NEXT_CHECK_TIME = "ad_sdk_mopub_dilute_next_check_time";

    private static final long DAY = DateUtils.DAY_IN_MILLIS;
    // The supply check of a day comes this long after that day's check.
    private static final long SUPPLY_CHECK_DELAY = DateUtils.HOUR_IN_MILLIS;

    public static volatile DiluteManager sInstance;

    public final Context context;

    private DiluteManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DiluteManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DiluteManager.class) {
                if (sInstance == null) {
                    sInstance = new DiluteManager(context);
                }
            }
        }
        return sInstance;
    }

    /** The daily check: stores the next check time and schedules the supply check (alarm 6) for it. */
    public void runCheck() {
        PreferencesWrapper prefs = AdPreferences.getInstance(context).prefs;
        prefs.putLong(KEY_NEXT_CHECK_TIME, System.currentTimeMillis() + SUPPLY_CHECK_DELAY);
        prefs.commit();
        AlarmScheduler scheduler = AlarmScheduler.getInstance(context);
        scheduler.cancel(ALARM_SUPPLY_CHECK);
        scheduler.schedule(ALARM_SUPPLY_CHECK, SUPPLY_CHECK_DELAY, DAY, this);
    }

    /**
     * Runs the supply check when forced, or when it is due: the next check time has passed and no
     * supply check was made today.
     */
    public void refresh(boolean force) {
        PreferencesWrapper prefs = AdPreferences.getInstance(context).prefs;
        long now = System.currentTimeMillis();
        long nextCheckTime = AdHelper.getNextCheckTime();
        if (!force && (nextCheckTime <= 0 || nextCheckTime > now
                || AdHelper.isToday(prefs.getLong(AdHelper.KEY_SUPPLY_LAST_CHECK_TIME, -1L)))) {
            return;
        }
        AdHelper.saveSupplyCheckTime(now);
        SupplyDiluteManager supply = SupplyDiluteManager.sInstance;
        if (supply != null) {
            supply.start(true);
        }
    }

    @Override
    public void onAlarm(int id) {
        if (id == ALARM_DAILY_CHECK) {
            // Once a day, as on start: the time is committed before the check runs.
            PreferencesWrapper prefs = AdPreferences.getInstance(context).prefs;
            long lastCheckTime = prefs.getLong(KEY_LAST_CHECK_TIME, -1L);
            if (lastCheckTime <= 0 || !AdHelper.isToday(lastCheckTime)) {
                prefs.putLong(KEY_LAST_CHECK_TIME, System.currentTimeMillis());
                prefs.commit();
                runCheck();
            }
        } else if (id == ALARM_SUPPLY_CHECK) {
            refresh(true);
        }
    }
}
