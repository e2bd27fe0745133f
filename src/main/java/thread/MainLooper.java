package thread;

import android.os.Handler;

import app.config.AppHelper;

/** The Handler on the main looper, the one AppHelper makes on first use. */
public final class MainLooper {
    public static Handler getHandler() {
        AppHelper.ensureMainHandler();
        return AppHelper.mainHandler;
    }
}
