// Stand-in for the ad network's rewarded video ad (RewardVideoAD). It holds no ad (no fill) unless
// it is made with one, never pays a reward, and keeps what it is told so a caller can see it.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.ads.StandInAd;

import java.util.Map;

public class RewardVideoAD extends StandInAd {
    public Integer bidECPM;
    public Activity shownIn;

    /** No fill. */
    public RewardVideoAD() {
        super(false, -1, null, null);
    }

    /** Holds an ad with this price, price level and extra info. */
    public RewardVideoAD(int ecpm, String ecpmLevel, Map<String, Object> extraInfo) {
        super(true, ecpm, ecpmLevel, extraInfo);
    }

    @Override
    protected boolean isShown() {
        return shownIn != null;
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }

    /** Without an ad there is nothing to show. An ad is shown once. */
    public void showAD(Activity activity) {
        if (isValid()) {
            shownIn = activity;
        }
    }
}
