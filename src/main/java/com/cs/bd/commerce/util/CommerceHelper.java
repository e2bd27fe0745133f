/*
 * Gathers static helpers for the commerce code: debug-gated logging, a parser for one shape-group
 * JSON object, argument checks, and HMAC-SHA256 request signing. A single shared instance is
 * created lazily by ensureInstance. Constructing that instance makes sure the debug properties
 * file at StoragePaths.debugIniPath exists, and writes a default supportAds entry when it does
 * not. The logging helpers depend on the static debugEnabled and threadTraceEnabled flags, while
 * the parser and the checks keep no state.
 */
package com.cs.bd.commerce.util;

import shapes.GroupShape;
import shapes.ShapeItem;

import android.net.Uri;
import android.util.JsonReader;
import android.util.Log;

import encoding.ByteEncoder;
import app.storage.StoragePaths;
import support.ContentParser;
import app.ads.util.AdSdkUtils;
import app.util.AppHelpersKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

public final class CommerceHelper implements contract.HelperContract {
    /**
     * Shared instance, which stays null until ensureInstance first runs.
     */
    public static CommerceHelper instance;
    /**
     * Gates logDebug, logInfo, logCallerMethod and the debug formatting in signRequest, and is
     * false by default.
     */
    public static boolean debugEnabled;
    /**
     * Gates logThreadName and nothing else.
     */
    public static boolean threadTraceEnabled;

    // Creates the debug properties file with its default content if it does not exist yet.
    public CommerceHelper() {
        // Falls back to the default path so that new File below is never handed null.
        if(StoragePaths.debugIniPath == null) {
            StoragePaths.debugIniPath = StoragePaths.debugIniDefault;
        }

        boolean fileExists = false;
        // Any exception thrown while checking counts as a missing file, which leads to the default
        // content being written.
        try {
            File iniFile = new File(StoragePaths.debugIniPath);
            fileExists = iniFile.exists();
        } catch (Exception e) {
        }

        if(!fileExists) {
            if(StoragePaths.debugIniPath == null) {
                StoragePaths.debugIniPath = StoragePaths.debugIniDefault;
            }

            File iniFile = new File(StoragePaths.debugIniPath);
            if(!iniFile.exists()) {
                try {
                    // Parent directories are created first because createNewFile fails when they
                    // are missing. Failures are only printed, and the write below is still
                    // attempted.
                    File parentDir = iniFile.getParentFile();
                    if(parentDir != null) {
                        if(!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                    }

                    iniFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            FileOutputStream out = null;

            try {
                if(StoragePaths.debugIniPath == null) {
                    StoragePaths.debugIniPath = StoragePaths.debugIniDefault;
                }

                // Opening the stream truncates the file, so this write replaces any earlier
                // content with the single default property.
                out = new FileOutputStream(StoragePaths.debugIniPath);
                Properties properties = new Properties();
                properties.setProperty("virtualmoduleId_supportAds", "0,1,2,3,4,5,6,7,8,9");
                properties.store(out, null);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the stream is released even when store throws.
                if(out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }

    /**
     * Lazily creates the shared instance and reuses it on later calls, so the constructor's
     * ini-file setup runs only on the first call.
     */
    public static void ensureInstance() {
        if(instance == null) {
            instance = new CommerceHelper();
        }

    }

    /**
     * Does nothing unless debugEnabled is set, and otherwise passes the tags to buildLogMessage.
     */
    public static void logDebug(String ...tags) {
        if(debugEnabled) {
            buildLogMessage(tags);
        }

    }

    /**
     * Uses the same gate and the same path as logDebug.
     */
    public static void logInfo(String ...tags) {
        if(debugEnabled) {
            buildLogMessage(tags);
        }

    }

    public static void logThreadName() {
        if(threadTraceEnabled) {
            String threadName = Thread.currentThread().getName();
        }

    }

    /**
     * When debugEnabled is set, builds a name for the method two frames above this one. A null
     * tag, or a stack shorter than three frames, throws inside the try and is ignored.
     */
    public static final void logCallerMethod(String tag) {
        if(debugEnabled) {
            try {
                String prefix = "com.cs@".concat(tag.getClass().getName()) + "::";
                // Index 2 of the stack trace is the caller of the method that called this one.
                new StringBuilder().append(prefix).append(new Exception().getStackTrace()[2].getMethodName());
            } catch (Exception e) {
            }
        }

    }

    public static void logStackTrace() {
        Log.getStackTraceString(new Throwable());
    }

    /**
     * Treats the first element as the tag and joins the remaining non-null elements in order
     * through AppHelpersKt.startBuilderWith. An empty array does nothing.
     */
    public static void buildLogMessage(String ...tags) {
        if(tags.length > 0) {
            String tag = tags[0];
            String message = "";
            for(int i = 1; i < tags.length; ++i) {
                if(tags[i] != null) {
                    message = AppHelpersKt.startBuilderWith(message).append(tags[i]).toString();
                }
            }
        }
    }

    /**
     * Reads the fields of one shape-group JSON object. The caller must already have entered the
     * object with beginObject and must call endObject afterwards, because the loop stops at the
     * object's end without consuming it. A missing "nm" gives a null name, and a missing "hd"
     * gives false.
     */
    public static GroupShape parseShapeGroup(JsonReader reader, com.bytedance.adsdk.lottie.l1ll11lI1Il_2 composition) throws IOException {
        ArrayList<ShapeItem> items = new ArrayList<>();
        String name = null;
        boolean hidden = false;
        while(reader.hasNext()) {
            String key = reader.nextName();
            switch(key) {
                case "hd":
                    hidden = reader.nextBoolean();
                    break;
                case "it":
                    reader.beginArray();
                    while(reader.hasNext()) {
                        // Each array element goes to ContentParser.parse, and elements for which
                        // it returns null are dropped, so the group can hold fewer items than the
                        // array.
                        ShapeItem item = ContentParser.parse(reader, composition);
                        if(item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                default:
                    // Unknown keys are skipped whole, including any nested objects or arrays, so
                    // the reader stays aligned on the next key.
                    reader.skipValue();
                    break;
            }
        }
        return new GroupShape(name, items, hidden);
    }

    /**
     * Zero passes. For value -3 and name "count" it throws IllegalArgumentException with "count
     * cannot be negative but was: -3".
     */
    public static void checkNonNegative(int value, String name) {
        if(value < 0) {
            String message = new StringBuilder().append(name).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The key is checked first, so when both key and value are null the null-key message is the
     * one thrown.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if(key == null) {
            String message = new StringBuilder().append("null key in entry: null=").append(value).toString();
            throw new NullPointerException(message);
        } else if(value == null) {
            String message = new StringBuilder().append("null value in entry: ").append(key).append("=null").toString();
            throw new NullPointerException(message);
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    // Signs "METHOD\npath\nquery\npayload" with the given secret; type 0 is GET, 1 is POST, others give "".
    public static String signRequest(int signType, String url, String payload, String secret) {
        String signature = "";
        Uri uri = Uri.parse(url);
        String httpMethod = "";
        String path = uri.getPath();
        String queryString = uri.getQuery();
        // A null payload becomes "" so that it does not appear as the word null in the signed
        // text.
        if (payload == null) {
            payload = "";
        }

        switch (signType) {
            case 0: {
                httpMethod = "GET\n";
                String stringToSign = httpMethod + path + "\n" + queryString + "\n" + payload;
                byte[] secretBytes = secret != null ? secret.getBytes(StandardCharsets.UTF_8) : null;
                byte[] stringToSignBytes = stringToSign != null ? stringToSign.getBytes(StandardCharsets.UTF_8) : null;
                byte[] rawHmac = new byte[0];

                try {
                    // An HMAC failure reaches callers as an IllegalArgumentException wrapping the
                    // original IllegalStateException.
                    rawHmac = AdSdkUtils.createHmacSha256(secretBytes).doFinal(stringToSignBytes);
                } catch (IllegalStateException e) {
                    throw new IllegalArgumentException(e);
                }

                // The raw MAC bytes are turned into text by ByteEncoder.encode, and the POST
                // branch below uses the same encoding.
                signature = ByteEncoder.encode(rawHmac);
                break;
            }
            case 1: {
                httpMethod = "POST\n";
                String stringToSign = httpMethod + path + "\n" + queryString + "\n" + payload;
                byte[] secretBytes = secret != null ? secret.getBytes(StandardCharsets.UTF_8) : null;
                byte[] stringToSignBytes = stringToSign != null ? stringToSign.getBytes(StandardCharsets.UTF_8) : null;
                byte[] rawHmac = new byte[0];

                try {
                    rawHmac = AdSdkUtils.createHmacSha256(secretBytes).doFinal(stringToSignBytes);
                } catch (IllegalStateException e) {
                    throw new IllegalArgumentException(e);
                }

                signature = ByteEncoder.encode(rawHmac);
            }
        }

        if (debugEnabled) {
            String.format("http decode url %s%nqueryString: %s%npayload: %s  %nsignature:%s", url, queryString, payload, signature);
        }
        return signature;
    }
}
