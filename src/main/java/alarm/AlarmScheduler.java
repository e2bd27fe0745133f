package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import common.DeviceInfo;

/**
 * Alarms of the ad SDK by id, over Android's AlarmManager. Each id has one pending broadcast; when it
 * goes off, the listener last scheduled for the id is called on the main thread.
 */
public final class AlarmScheduler {
    /** Called when the alarm of an id goes off. */
    public interface OnAlarmListener {
        void onAlarm(int id);
    }

    private static final String EXTRA_ID = "ad_sdk_alarm_id";

    public static volatile AlarmScheduler sInstance;

    private final Context context;
    private final String action;
    private final SparseArray<OnAlarmListener> listeners = new SparseArray<>();
    private BroadcastReceiver receiver;

    private AlarmScheduler(Context context) {
        this.context = context.getApplicationContext();
        this.action = this.context.getPackageName() + ".ad_sdk.ALARM";
    }

    public static AlarmScheduler getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AlarmScheduler.class) {
                if (sInstance == null) {
                    sInstance = new AlarmScheduler(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * First goes off delay ms from now (a negative delay means at once), then every interval ms;
     * an interval of 0 or less goes off once.
     */
    public synchronized void schedule(int id, long delay, long interval, OnAlarmListener listener) {
        registerReceiver();
        listeners.put(id, listener);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAt = System.currentTimeMillis() + delay;
        if (interval > 0) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, interval, pendingIntent(id));
        } else {
            manager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent(id));
        }
    }

    public synchronized void cancel(int id) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent(id));
        listeners.remove(id);
    }

    private PendingIntent pendingIntent(int id) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_ID, id);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The id is the request code, so each id has its own pending intent.
        return PendingIntent.getBroadcast(context, id, intent, flags);
    }

    private void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int id = intent.getIntExtra(EXTRA_ID, -1);
                OnAlarmListener listener;
                synchronized (AlarmScheduler.this) {
                    listener = listeners.get(id);
                }
                if (listener != null) {
                    listener.onAlarm(id);
                }
            }
        };
        IntentFilter filter = new IntentFilter(action);
        if (DeviceInfo.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
