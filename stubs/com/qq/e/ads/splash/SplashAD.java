// Stand-in for the ad network's splash ad (SplashAD). It holds no ad (no fill) unless it is made
// with one, and keeps what it is told so a caller can see it.
package com.qq.e.ads.splash;

import android.view.ViewGroup;

import com.qq.e.ads.StandInAd;

import java.util.Map;

public class SplashAD extends StandInAd {
    public ViewGroup shownIn;
    public boolean shownFullScreen;

    /** No fill. */
    public SplashAD() {
        super(false, -1, null, null);
    }

    /** Holds an ad with this price, price level and extra info. */
    public SplashAD(int ecpm, String ecpmLevel, Map<String, Object> extraInfo) {
        super(true, ecpm, ecpmLevel, extraInfo);
    }

    @Override
    protected boolean isShown() {
        return shownIn != null;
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
}
