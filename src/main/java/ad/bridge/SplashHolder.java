package ad.bridge;

/**
 * Keeps the bridge of a splash ad while the ad is in use. Releasing the bridge (id 40011) clears
 * the link.
 */
public class SplashHolder {
    public SplashBridge bridge;
}
