package adload;

import android.content.Context;

/** One load of the ad with this id and module key; each load is counted in the record store. */
public interface AdLoadTask {
    void load(Context context, int adId, String key);
}
