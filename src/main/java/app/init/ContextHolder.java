package app.init;

import android.content.Context;

/** The application context that start-up code falls back on. */
public final class ContextHolder {
    public static Context context;
}
