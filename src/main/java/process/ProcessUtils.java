package process;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

/** Name of the process this code runs in. */
public final class ProcessUtils {
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Before API 28 the name is the NUL-terminated first argument in /proc/self/cmdline.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8").trim();
        } catch (Exception e) {
            return null;
        }
    }
}
