/*
 * Holds a static lookup from SDK error codes 17 to 21 to display messages, filled once when the
 * class loads; each message begins with its own code, and SparseArray.get returns null for any
 * other code, including defaultCode 0.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.util.SparseArray;

@SuppressLint("DefaultLocale")
public final class ErrorMessages {

    public static final int defaultCode;

    public static SparseArray<String> errorMessages;

    static {
        defaultCode = 0;
        setErrorMessages();
    }

    private static void setErrorMessages() {
        errorMessages = new SparseArray<>();
        errorMessages.put(17, "17->网络错误");
        errorMessages.put(18, "18->请求错误");
        errorMessages.put(19, "19->模块下线");
        errorMessages.put(20, "20->获取广告控制信息列表为空");
        errorMessages.put(21, "21->获取广告信息列表为空");
    }

}
