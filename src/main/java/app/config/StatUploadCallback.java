package app.config;

import android.content.Context;

import com.cs.statistic.UploadCallback;

/**
 * Callback StatReporter hands the statistics SDK with each upload; the result is logged when
 * AppHelper.debugEnabled is set.
 */
public final class StatUploadCallback implements UploadCallback {
    public final Context context;

    public StatUploadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onUploadResult(boolean success) {
        AppHelper.logInfo(success ? "statistic uploaded" : "statistic upload failed");
    }
}
