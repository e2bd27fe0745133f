/*
 * Checks that RewardVideoBridge gives the same answer through applyFunction with a SparseArray as
 * through call with a ValueSet. Each step runs on two bridges over two equal ads, one path per
 * bridge, and the results are compared. The tests cover the query ids in Q before and after id
 * 40011, and bid, win and show calls that only take effect before 40011 and with parameters of the
 * right type. They also cover the function callback and loss reports that need a
 * BiddingLossReason.
 */
package ad.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.*;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoBridgeTest {
    /**
     * all() runs these ids in this order, so each expected array lines up with it.
     */
    static final int[] Q = {40003, 40004, 40010, 40012, 40015};
    /**
     * One ad per bridge, so the effects of each path can be checked on their own ad.
     */
    RewardVideoAD x = new RewardVideoAD(3, "A", Map.of()), y = new RewardVideoAD(3, "A", Map.of());
    RewardVideoBridge a = new RewardVideoBridge(x), b = new RewardVideoBridge(y);

    static SparseArray<Object> sa(Object... kv) {
        SparseArray<Object> p = new SparseArray<>();
        // Arguments come in pairs, an Integer key then its value; an odd-length list throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) p.put((Integer) kv[i], kv[i + 1]);
        return p;
    }

    static ValueSet vs(SparseArray<Object> p) {
        return new ValueSet() {
            // A missing key reads as 0; a stored value that is not an Integer throws
            // ClassCastException.
            public int intValue(int k) { return (Integer) p.get(k, 0); }
            // A value of another type reads as null, so a wrongly typed argument looks absent.
            public <T> T objectValue(int k, Class<T> c) { return c.isInstance(p.get(k)) ? c.cast(p.get(k)) : null; }
        };
    }

    // applyFunction and call must agree
    static Object run(BaseFunction f, Bridge g, int id, Object... kv) {
        // Each path gets its own argument set, built from the same pairs; the SparseArray result
        // is returned.
        Object r = f.applyFunction(id, sa(kv), null);
        assertEquals(r, g.call(id, vs(sa(kv)), null));
        return r;
    }

    static Object[] all(BaseFunction f, Bridge g, int... ids) {
        return java.util.Arrays.stream(ids).mapToObj(i -> run(f, g, i)).toArray();
    }

    Object go(int id, Object... kv) { return run(a, b, id, kv); }

    @Test
    public void queriesThenDefaults() {
        // Fresh ads first report their constructor values, 3 and "A".
        assertArrayEquals(new Object[]{3, "A", true, false, Map.of()}, all(a, b, Q));
        // An unknown id gives null; after 40011, every query returns its default.
        assertNull(go(1));
        assertNull(go(40011));
        assertArrayEquals(new Object[]{-1, "", false, true, null}, all(a, b, Q));
    }

    @Test
    public void bidShowWinOnlyWithAd() {
        Activity act = new Activity();
        go(40007);
        go(40013);
        go(40008, 50008, "x");
        // Calls without arguments, or with a non-Activity value for 50008, leave bid, win and show
        // untouched.
        assertEquals(0, x.bidECPM + y.winPrice);
        assertNull(x.shownIn);
        go(40007, 50007, 25);
        go(40013, 50007, 40);
        go(40008, 50008, act);
        go(40011);
        // After 40011 the calls with 9 change nothing, so both ads keep 25, 40 and the activity.
        go(40007, 50007, 9);
        go(40013, 50007, 9);
        for (RewardVideoAD ad : new RewardVideoAD[]{x, y})
            assertEquals("25 40 " + act, ad.bidECPM + " " + ad.winPrice + " " + ad.shownIn);
    }

    @Test
    public void callbackSetWithoutAd() {
        go(40011);
        // Bridge b is handed itself as the callback, then a is handed the object read back from b,
        // all after 40011.
        b.call(40009, vs(sa(50009, b)), null);
        a.applyFunction(40009, sa(50009, b.functionCallback), null);
        assertNotNull(b.functionCallback);
        assertSame(b.functionCallback, a.functionCallback);
        // 40009 without key 50009 clears the callback on both paths.
        go(40009);
        assertNull(a.functionCallback);
        assertNull(b.functionCallback);
    }

    @Test
    public void lossOnlyForReason() {
        String k = "bidding_lose_reason";
        for (BiddingLossReason r : BiddingLossReason.values()) {
            go(40014, 50010, Map.of(k, r));
            // Reasons map by ordinal to 1, 2, 2, 10001 and 10001; adding 0 unboxes lossReason to
            // an int.
            assertEquals(new int[]{1, 2, 2, 10001, 10001}[r.ordinal()], x.lossReason + 0);
            assertEquals("0 null", y.lossPrice + " " + y.lossAdnId);
        }
        x.lossReason = y.lossReason = null;
        // A string reason, a call without the map, and a call after 40011 all leave lossReason
        // null.
        go(40014, 50010, Map.of(k, "LOW_PRICE"));
        go(40014);
        go(40011);
        go(40014, 50010, Map.of(k, BiddingLossReason.LOW_PRICE));
        assertNull(x.lossReason);
        assertNull(y.lossReason);
    }
}
