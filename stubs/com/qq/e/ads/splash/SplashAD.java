// Stand-in for the ad network's splash ad (SplashAD). It holds no ad (no fill) unless it is made
// with one, and keeps what it is told so a caller can see it.
package com.qq.e.ads.splash;

import android.view.ViewGroup;

import java.util.Map;

public class SplashAD {
    private final boolean filled;
    private final int ecpm;
    private final String ecpmLevel;
    private final Map<String, Object> extraInfo;

    public Integer winPrice;
    public Integer lossPrice;
    public Integer lossReason;
    public String lossAdnId;
    public ViewGroup shownIn;
    public boolean shownFullScreen;

    /** No fill. */
    public SplashAD() {
        this(false, -1, null, null);
    }

    /** Holds an ad with this price, price level and extra info. */
    public SplashAD(int ecpm, String ecpmLevel, Map<String, Object> extraInfo) {
        this(true, ecpm, ecpmLevel, extraInfo);
    }

    private SplashAD(boolean filled, int ecpm, String ecpmLevel, Map<String, Object> extraInfo) {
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

    public void showAd(ViewGroup container) {
        show(container, false);
    }

    public void showFullScreenAd(ViewGroup container) {
        show(container, true);
    }

    /** Without an ad there is nothing to show. An ad is shown once. */
    private void show(ViewGroup container, boolean fullScreen) {
        if (isValid()) {
            shownIn = container;
            shownFullScreen = fullScreen;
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
