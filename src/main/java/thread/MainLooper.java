package thread;

import android.os.Handler;
import android.os.Looper;

/** One Handler on the main looper, created on first use. */
public final class MainLooper {
    private static Handler sHandler;

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}
