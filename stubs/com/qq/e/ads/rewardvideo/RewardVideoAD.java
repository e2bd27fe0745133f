// Stand-in for the ad network's rewarded video ad (RewardVideoAD). It holds no ad (no fill) unless
// it is made with one, never pays a reward, and keeps what it is told so a caller can see it.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import java.util.Map;

public class RewardVideoAD {
    private final boolean filled;
    private final int ecpm;
    private final String ecpmLevel;
    private final Map<String, Object> extraInfo;

    public Integer bidECPM;
    public Integer winPrice;
    public Integer lossPrice;
    public Integer lossReason;
    public String lossAdnId;
    public Activity shownIn;

    /** No fill. */
    public RewardVideoAD() {
        this(false, -1, null, null);
    }

    /** Holds an ad with this price, price level and extra info. */
    public RewardVideoAD(int ecpm, String ecpmLevel, Map<String, Object> extraInfo) {
        this(true, ecpm, ecpmLevel, extraInfo);
    }

    private RewardVideoAD(boolean filled, int ecpm, String ecpmLevel, Map<String, Object> extraInfo) {
        this.filled = filled;
        this.ecpm = ecpm;
        this.ecpmLevel = ecpmLevel;
        this.extraInfo = extraInfo;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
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

    public boolean isValid() {
        return filled && shownIn == null;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        lossAdnId = adnId;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
