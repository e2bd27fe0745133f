// Stand-in for the mediation SDK's Bridge: an object the SDK talks to by operation id.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    <T> T call(int id, ValueSet valueSet, Class<T> type);

    ValueSet values();
}
