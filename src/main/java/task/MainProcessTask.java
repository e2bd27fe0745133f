package task;

import android.content.Context;

import app.ads.util.AdSdkUtils;

/**
 * Start-up work that belongs to the app's main process only: InitTask posts it there, and it
 * sets up the SDK's dilute check schedules.
 */
public final class MainProcessTask implements Runnable {
    public final Context context;

    public MainProcessTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AdSdkUtils.scheduleMopubDilute(context);
    }
}
