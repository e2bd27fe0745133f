package storage;

import android.content.SharedPreferences;

/**
 * Reads a SharedPreferences file and collects writes in one editor until {@link #commit()}.
 */
public final class PreferencesWrapper {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferencesWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public synchronized void putLong(String key, long value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putLong(key, value);
    }

    /** Writes the pending values synchronously; true when there was nothing to write. */
    public synchronized boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean written = editor.commit();
        editor = null;
        return written;
    }
}
