// Stand-in for the mediation SDK's ValueSet: the values passed with a Bridge call, read by key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    int intValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
