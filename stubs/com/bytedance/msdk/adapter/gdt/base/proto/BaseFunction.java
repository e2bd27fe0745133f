// Stand-in for the mediation SDK's BaseFunction: an adapter the SDK talks to by operation id,
// with the values in a SparseArray.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public abstract class BaseFunction {

    public abstract <T> T applyFunction(int id, SparseArray<Object> params, Class<T> type);
}
