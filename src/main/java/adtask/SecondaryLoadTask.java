package adtask;

import android.content.Context;

import adrecord.AdRecordStore;

/** A load after the first: adds one to the load count of the ad's record. */
public final class SecondaryLoadTask implements adload.AdLoadTask {
    @Override
    public void load(Context context, int adId, String key) {
        AdRecordStore.getInstance(context).incrementCount(adId, key);
    }
}
