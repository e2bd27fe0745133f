package global;

import android.content.Context;

/** The application context shared by the SDK's start-up code. */
public final class GlobalContext {
    public static Context context;
}
