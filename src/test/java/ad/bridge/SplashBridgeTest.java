/*
 * Runs SplashBridge through the same two-path comparison as the reward video test, reusing its
 * run, all and Q. Each bridge also holds a SplashHolder. The tests cover clearing the holder's
 * bridge on 40011 and showing into a view, normally by 40008 or full screen by 40029. They also
 * check that bid, win, loss and callback calls reach the splash ad and stop doing so after 40011.
 */
package ad.bridge;

import static ad.bridge.RewardVideoBridgeTest.*;
import static org.junit.Assert.*;

import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason;
import com.qq.e.ads.splash.SplashAD;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SplashBridgeTest {
    SplashAD x = new SplashAD(5, "B", Map.of()), y = new SplashAD(5, "B", Map.of());
    SplashHolder h = new SplashHolder(), i = new SplashHolder();
    SplashBridge a = new SplashBridge(x, h), b = new SplashBridge(y, i);

    Object go(int id, Object... kv) { return run(a, b, id, kv); }

    @Test
    public void releaseClearsHolder() {
        h.bridge = a;
        i.bridge = b;
        assertArrayEquals(new Object[]{5, "B", true, false, Map.of()}, all(a, b, Q));
        // A second 40011 does not throw, and both holders end up with no bridge.
        go(40011);
        go(40011);
        assertNull(h.bridge);
        assertNull(i.bridge);
        assertArrayEquals(new Object[]{-1, "", false, true, null}, all(a, b, Q));
    }

    @Test
    public void showsNormalOrFullScreen() {
        FrameLayout v = new FrameLayout(RuntimeEnvironment.getApplication());
        go(40008);
        // 40008 without a view and 40029 with a string leave the ad unshown.
        go(40029, 50013, "x");
        assertNull(x.shownIn);
        go(40008, 50013, v);
        // 40008 with a FrameLayout shows the ad in that view, not full screen.
        assertFalse(x.shownFullScreen || y.shownIn != v);
        // Fresh ads give both bridges a clear full-screen flag before 40029 is tried.
        a.splashAd = x = new SplashAD(1, "", null);
        b.splashAd = y = new SplashAD(1, "", null);
        go(40029, 50013, v);
        assertTrue(x.shownFullScreen && y.shownFullScreen && x.shownIn == v);
        // After 40011 both show calls must still run without throwing.
        go(40011);
        go(40008, 50013, v);
        go(40029, 50013, v);
    }

    @Test
    public void noBidWinLossCallback() {
        // 40007 returns null. The win price comes from 40013, and NO_AD gives loss code 2.
        assertNull(go(40007, 50007, 25));
        go(40013, 50007, 40);
        go(40014, 50010, Map.of("bidding_lose_reason", BiddingLossReason.NO_AD));
        go(40009, 50009, a);
        assertEquals("40 2", x.winPrice + " " + y.lossReason);
        assertNotNull(b.functionCallback);
        // After 40011 the values stay at 40 and 2, yet 40009 without a callback still clears it.
        go(40011);
        go(40013, 50007, 9);
        go(40014, 50010, Map.of("bidding_lose_reason", BiddingLossReason.OTHER));
        go(40009);
        assertEquals("40 2", y.winPrice + " " + x.lossReason);
        assertNull(a.functionCallback);
    }
}
