// Stand-in for the Baidu ad SDK's object registry (com.baidu.mobads.sdk.internal.c): holds the SDK's
// objects by key; a key nothing was stored under gives null.
package com.baidu.mobads.sdk.internal;

import java.util.HashMap;
import java.util.Map;

public class c {
    private static final c INSTANCE = new c();
    private final Map<String, Entry> entries = new HashMap<>();

    public static c a() {
        return INSTANCE;
    }

    /** The entry for the key, made empty on first use. */
    public synchronized Entry a(String key) {
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry();
            entries.put(key, entry);
        }
        return entry;
    }

    public static class Entry {
        public volatile Object value;

        public Object a() {
            return value;
        }
    }
}
