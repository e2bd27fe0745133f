// Stand-in for the statistics SDK's manager: instead of sending, it keeps every upload it is asked
// for in `uploads` (readable by callers) and then tells the caller's callback the upload was taken.
package com.cs.statistic;

import android.content.Context;

import com.cs.statistic.beans.OptionBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatisticsManager {
    public static final class Upload {
        public final int logId;
        public final int funId;
        public final String data;
        public final OptionBean[] options;

        Upload(int logId, int funId, String data, OptionBean[] options) {
            this.logId = logId;
            this.funId = funId;
            this.data = data;
            this.options = options;
        }
    }

    private static StatisticsManager sInstance;

    public final Context context;
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();

    private StatisticsManager(Context context) {
        this.context = context;
    }

    public static synchronized StatisticsManager getInstance(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new StatisticsManager(app != null ? app : context);
        }
        return sInstance;
    }

    public void uploadStaticDataForOptions(int logId, int funId, String data, UploadCallback callback, OptionBean... options) {
        uploads.add(new Upload(logId, funId, data, options));
        if (callback != null) {
            callback.onUploadResult(true);
        }
    }
}
