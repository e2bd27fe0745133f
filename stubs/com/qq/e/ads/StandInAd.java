// Stand-in for what the ad network's ads have in common: it holds no ad (no fill) unless it is made
// with one, and keeps the bid notices it is told so a caller can see them.
package com.qq.e.ads;

import java.util.Map;

public abstract class StandInAd {
    private final boolean filled;
    private final int ecpm;
    private final String ecpmLevel;
    private final Map<String, Object> extraInfo;

    public Integer winPrice;
    public Integer lossPrice;
    public Integer lossReason;
    public String lossAdnId;

    /** filled false: no fill, price -1. */
    protected StandInAd(boolean filled, int ecpm, String ecpmLevel, Map<String, Object> extraInfo) {
        this.filled = filled;
        this.ecpm = ecpm;
        this.ecpmLevel = ecpmLevel;
        this.extraInfo = extraInfo;
    }

    /** Whether the ad was shown; an ad is shown once. */
    protected abstract boolean isShown();

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public boolean isValid() {
        return filled && !isShown();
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
