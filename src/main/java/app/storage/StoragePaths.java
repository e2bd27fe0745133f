/*
 * Resolves base directories for the ad cache folder and the debug.ini file. Default paths under
 * external storage are fixed at class load, while initPaths recomputes the live paths and prefers
 * the app's OBB directory.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.ui.measure.ComposeHelper;

import java.io.File;

public final class StoragePaths {
    public static String externalPath;

    static {
        // If the lookup throws, it is retried once before falling back to a fixed literal path.
        try {
            externalPath = Environment.getExternalStorageDirectory().getPath();
        } catch (Throwable e) {
            try {
                externalPath = Environment.getExternalStorageDirectory().getPath();
            } catch (Throwable e1) {
                externalPath = "/xxxxmnt/sdcard";
            }
        }
    }

    /**
     * These rely on the static block above running first, because static initializers run in
     * textual order; placed earlier, they would read a null externalPath.
     */
    public final static String cacheFileDirDefault = ComposeHelper.concatPair(externalPath, "/CsAdSdk/advert/cacheFile/").toString();
    public final static String debugIniDefault = ComposeHelper.concatPair(externalPath, "/CsAdSdk/debug/debug.ini").toString();

    /**
     * These stay null until initPaths runs.
     */
    public static String cacheFileDir = null;
    public static String debugIniPath = null;

    public static String obbPath;

    public static void initPaths(Context context) {
        // obbPath is looked up only while it is empty, so a found OBB directory is kept for later
        // calls; a failed lookup leaves it null, and the paths fall back to externalPath.
        if (TextUtils.isEmpty(obbPath)) {
            File obbDir = null;
            try {
                obbDir = context.getApplicationContext().getObbDir();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            obbPath = obbDir != null ? obbDir.getAbsolutePath() : null;
        }
        String path = TextUtils.isEmpty(obbPath) ? externalPath : obbPath;
        cacheFileDir = ComposeHelper.concatPair(path, "/CsAdSdk/advert/cacheFile/").toString();
        debugIniPath = ComposeHelper.concatPair(path, "/CsAdSdk/debug/debug.ini").toString();
    }
}
