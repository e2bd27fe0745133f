package abtest;

import android.content.Context;

/**
 * An AB test whose check time is kept: when it was last checked, and its id.
 */
public interface AbCheckConfig {
    void saveCheckTime(Context context);

    /** The saved check time, or -1 when none was saved. */
    long getCheckTime(Context context);

    int getId();
}
