package supply;

import android.content.Context;

import abtest.AbCheckConfig;
import app.ads.util.AdHelper;
import app.ads.util.AdSdkUtils;

/**
 * The supply dilute: on start it records the check of its AB test (id 9, AdSdkUtils as the AB check
 * config) at most once a day, unless forced. The AB answer itself comes from the outside AB service.
 */
public final class SupplyDiluteManager {
    public static volatile SupplyDiluteManager sInstance;

    private final Context context;
    private final AbCheckConfig abCheckConfig = AdSdkUtils.INSTANCE;

    public SupplyDiluteManager(Context context) {
        this.context = context;
    }

    public void start(boolean force) {
        long checkTime = abCheckConfig.getCheckTime(context);
        if (!force && checkTime > 0 && AdHelper.isToday(checkTime)) {
            return;
        }
        abCheckConfig.saveCheckTime(context);
    }
}
