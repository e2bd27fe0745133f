// Stand-in for the mediation SDK's BridgeWrapper: turns a callback handed to an adapter into a
// function of SparseArray values.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;

import java.util.function.Function;

public final class BridgeWrapper {
    /** Key of the operation id in the values given to a function made from a Bridge. */
    private static final int KEY_ID = -1;

    /**
     * A function is returned as it is; a Bridge becomes a function that calls it with the id under
     * KEY_ID and the other values as its ValueSet; anything else gives null.
     */
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> covertToFunction(Object callback) {
        if (callback instanceof Function) {
            return (Function<SparseArray<Object>, Object>) callback;
        }
        if (!(callback instanceof Bridge)) {
            return null;
        }
        Bridge bridge = (Bridge) callback;
        return params -> bridge.call(MediationValueUtil.objectValue(params.get(KEY_ID), Integer.class, 0), new ValueSet() {
            @Override
            public int intValue(int key) {
                return MediationValueUtil.objectValue(params.get(key), Integer.class, 0);
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                return MediationValueUtil.objectValue(params.get(key), type, null);
            }
        }, Object.class);
    }
}
