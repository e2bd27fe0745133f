package adload;

import android.content.Context;
import android.text.format.DateUtils;

import adrecord.AdRecordStore;
import alarm.AlarmScheduler;
import app.ads.util.AdSdkUtils;

/**
 * Reloads the recorded ads every hour (alarm 8): each record goes through the load gate of
 * AdSdkUtils.loadAdIfNeeded again, which stops at the ad's limit.
 */
public final class LoadScheduler implements AlarmScheduler.OnAlarmListener {
    public static final int ALARM_LOAD = 8;
    private static final long INTERVAL = DateUtils.HOUR_IN_MILLIS;

    public static volatile LoadScheduler sInstance;

    private final Context context;

    public LoadScheduler(Context context) {
        this.context = context;
    }

    /** (Re)schedules the reloads: the first at once when forced, else after one interval. */
    public void start(boolean force) {
        AlarmScheduler scheduler = AlarmScheduler.getInstance(context);
        scheduler.cancel(ALARM_LOAD);
        scheduler.schedule(ALARM_LOAD, force ? 0 : INTERVAL, INTERVAL, this);
    }

    @Override
    public void onAlarm(int id) {
        for (AdRecord record : AdRecordStore.getInstance(context).getRecords()) {
            AdSdkUtils.loadAdIfNeeded(context, record.adId, record.key, false);
        }
    }
}
