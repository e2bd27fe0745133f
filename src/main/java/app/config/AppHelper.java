/*
 * Gathers unrelated static helpers and three interface implementations on one shared INSTANCE: a
 * factory that hands out fresh concurrent maps, a JSON reader that turns a two-number percentage
 * pair into a scaled Size, and an evaluator that splits a JSON array into fixed-size chunks. The
 * static side lazily creates a main-thread Handler, gates the debug log methods on debugEnabled,
 * fills MediaFormat fields, and opens the SharedPreferences file that StatReporter reads and
 * writes.
 */
package app.config;

import app.ads.util.ValueParser;

import app.ui.drawing.DrawingUtils;

import factory.ObjectFactory;

import geometry.Size;

import parser.JsonReaderParser;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppHelper implements ValueParser, JsonReaderParser, ObjectFactory {

    public static final AppHelper INSTANCE = new AppHelper();

    public static Handler mainHandler;

    public static boolean debugEnabled;

    @Override
    public final Object create() {
        // Each call returns a new, empty map, so nothing is shared between callers.
        return new ConcurrentHashMap();
    }

    @Override
    public final Object parse(JsonReader jsonReader, float scale) throws IOException {
        // The pair may arrive bare or wrapped in an array, and the flag records which so that the
        // matching endArray runs later.
        boolean wrappedInArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (wrappedInArray) {
            jsonReader.beginArray();
        }
        float scaleX = (float) jsonReader.nextDouble();
        float scaleY = (float) jsonReader.nextDouble();
        // Values after the first two are skipped so the reader reaches the array end before
        // endArray.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (wrappedInArray) {
            jsonReader.endArray();
        }
        // Both numbers are percentages of scale: [50, 200] with scale 2 gives Size(1.0, 4.0).
        return new Size(scaleX / 100.0f * scale, scaleY / 100.0f * scale);
    }

    /**
     * The handler is created on the first call and then reused, and it posts to the main looper
     * whatever thread calls this.
     */
    public static void ensureMainHandler() {
        if (mainHandler != null) return;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void logDebug(String message) {
        // When debugEnabled is false, the Throwable and its stack trace are never built.
        if(!debugEnabled) return;
        logCaller(new Throwable().getStackTrace());
        logThread(message);
    }

    public static void logInfo(String message) {
        if(!debugEnabled) return;
        logCaller(new Throwable().getStackTrace());
        logThread(message);
    }

    public static void logWarn(String message) {
        if(!debugEnabled) return;
        logCaller(new Throwable().getStackTrace());
        logThread(message);
    }

    public static void logCaller(StackTraceElement[] elements) {
        // Index 1 is the frame that called the log method, because index 0 is the log method that
        // created the Throwable.
        String fileName = elements[1].getFileName();
        String functionName = elements[1].getMethodName();
        int line = elements[1].getLineNumber();
    }

    public static void logThread(String currentMsg) {
        String threadName = Thread.currentThread().getName();
    }

    public static void putIntIfSet(MediaFormat format, String key, int value) {
        // A value of -1 marks an unset value, so the key stays absent from the format instead of
        // being set to -1.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static void setCsdBuffers(MediaFormat format, List buffers) {
        for (int i = 0; i < buffers.size(); i++) {
            // Each byte array becomes one buffer, in list order, under a key built from the "csd-"
            // prefix and its list index.
            format.setByteBuffer(DrawingUtils.concatValues(15, "csd-", i),
                    ByteBuffer.wrap((byte[]) buffers.get(i)));
        }
    }

    public static SharedPreferences getAbTestPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("abtestcenter_switch_config", 32768);
    }

    @Override
    public final Object evaluate(JSONObject json, Object[] attrs) {
        // Needs exactly two attributes: the JSON array text and a group size, which must parse to
        // a positive integer.
        if (attrs == null || attrs.length != 2) {
            return null;
        }
        String inputString = String.valueOf(attrs[0]);
        JSONArray outputArray = new JSONArray();
        try {
            JSONArray inputArray = new JSONArray(inputString);
            int groupSize = Integer.parseInt(String.valueOf(attrs[1]));
            // The loop steps by groupSize and the inner loop stops at the array end, so the last
            // group may be short: "[1,2,3,4,5]" with 2 gives
            // [{"$chunk":[1,2]},{"$chunk":[3,4]},{"$chunk":[5]}].
            for (int i = 0; i < inputArray.length(); i += groupSize) {
                JSONObject groupObject = new JSONObject();
                JSONArray groupArray = new JSONArray();
                for (int j = 0; j < groupSize; j++) {
                    int index = i + j;
                    if (index >= inputArray.length()) break;
                    groupArray.put(inputArray.opt(index));
                }
                groupObject.put("$chunk", groupArray);
                outputArray.put(groupObject);
            }
        } catch (Throwable ignored) {
        }
        // Unparsable array text or an unparsable group size is swallowed, and the result is an
        // empty array.
        return outputArray;
    }

}
