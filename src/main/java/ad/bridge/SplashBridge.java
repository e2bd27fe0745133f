/*
 * Adapts a splash ad object to the same id-keyed bridge protocol, with two entry points:
 * applyFunction over a SparseArray and call over a ValueSet. Ids 40008 and 40029 show the ad,
 * normally or full screen, inside a ViewGroup passed under key 50013. The ad and its SplashHolder
 * are held together. Release (40011) clears both and also removes the holder's bridge reference,
 * so the holder no longer points back to this object. After release, queries return fallbacks such
 * as -1, "", false or null.
 */
package ad.bridge;

import android.util.SparseArray;
import android.view.ViewGroup;

import bidding.LossReasonMapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.cs.bd.commerce.util.CommerceHelper;
import com.qq.e.ads.splash.SplashAD;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Dispatches on integer ids in an if-else chain. Ids that match no branch, such as 40007 (which
 * the rewarded bridge handles), return null.
 */
public final class SplashBridge extends BaseFunction implements Bridge {

    /**
     * Set to null by 40011; every branch checks it before use.
     */
    public SplashAD splashAd;
    /**
     * Paired with this bridge; release breaks the link in both directions.
     */
    public SplashHolder holder;
    /**
     * Replaced each time id 40009 arrives with the callback wrapped from key 50009.
     */
    public Function<SparseArray<Object>, Object> functionCallback;

    public SplashBridge(SplashAD splashAd, SplashHolder holder) {
        this.splashAd = splashAd;
        this.holder = holder;
    }

    @Override
    public final <T> T applyFunction(int id, SparseArray<Object> params, Class<T> type) {
        if (id == 40003) {
            // -1 marks a released splash ad.
            int ecpm = -1;
            if (splashAd != null) {
                ecpm = splashAd.getECPM();
            }
            CommerceHelper.logThreadName();
            return (T) Integer.valueOf(ecpm);
        } else if (id == 40004) {
            String level = "";
            if (splashAd != null) {
                level = splashAd.getECPMLevel();
            }
            CommerceHelper.logThreadName();
            return (T) level;
        } else if (id == 40008) {
            // Both show ids read the container from key 50013 and do nothing if it is missing.
            ViewGroup rootView = MediationValueUtil.objectValue(params.get(50013), ViewGroup.class, null);
            if (splashAd != null && rootView != null) {
                rootView.toString();
                CommerceHelper.logThreadName();
                splashAd.showAd(rootView);
            }
        } else if (id == 40029) {
            // Same checks as 40008, but calls showFullScreenAd instead of showAd.
            ViewGroup rootView = MediationValueUtil.objectValue(params.get(50013), ViewGroup.class, null);
            if (splashAd != null && rootView != null) {
                rootView.toString();
                CommerceHelper.logThreadName();
                splashAd.showFullScreenAd(rootView);
            }
        } else if (id == 40009) {
            functionCallback = BridgeWrapper.covertToFunction(MediationValueUtil.objectValue(params.get(50009), Object.class, null));
        } else if (id == 40010) {
            // Boxed false is returned once the ad has been released.
            Boolean isValid = false;
            if (splashAd != null) {
                isValid = splashAd.isValid();
            }
            CommerceHelper.logThreadName();
            return (T) isValid;
        } else if (id == 40011) {
            CommerceHelper.logThreadName();
            // The ad is cleared first, then the holder. The holder's own bridge field is nulled
            // before this reference is dropped, so no back-reference from the holder survives the
            // release.
            splashAd = null;
            if (holder != null) {
                holder.bridge = null;
                holder = null;
            }
        } else if (id == 40012) {
            // Reports true after release, since only splashAd is tested.
            Boolean isNull = splashAd == null;
            CommerceHelper.logThreadName();
            return (T) isNull;
        } else if (id == 40013) {
            // The price is parsed even when the ad is null; it is sent only if the ad is still
            // held.
            int winPrice = MediationValueUtil.objectValue(params.get(50007), Integer.class, 0);
            CommerceHelper.logThreadName();
            if (splashAd != null) {
                splashAd.sendWinNotification(winPrice);
            }
        } else if (id == 40014) {
            Map<String, Object> info = MediationValueUtil.objectValue(params.get(50010), Map.class, null);
            Objects.toString(info);
            CommerceHelper.logThreadName();
            // The null checks on the map and the ad are done inside reportBiddingLoss.
            reportBiddingLoss(info);
        } else if (id == 40015) {
            // Stays null when the ad has been released.
            Map<String, Object> info = null;
            if (splashAd != null) {
                info = splashAd.getExtraInfo();
            }
            Objects.toString(info);
            CommerceHelper.logThreadName();
            return (T) info;
        }
        return null;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> type) {
        if (id == 40003) {
            int ecpm = -1;
            if (splashAd != null) {
                ecpm = splashAd.getECPM();
            }
            CommerceHelper.logThreadName();
            return (T) Integer.valueOf(ecpm);
        } else if (id == 40004) {
            String level = "";
            if (splashAd != null) {
                level = splashAd.getECPMLevel();
            }
            CommerceHelper.logThreadName();
            return (T) level;
        } else if (id == 40008) {
            ViewGroup rootView = valueSet.objectValue(50013, ViewGroup.class);
            if (splashAd != null && rootView != null) {
                rootView.toString();
                CommerceHelper.logThreadName();
                splashAd.showAd(rootView);
            }
        } else if (id == 40029) {
            ViewGroup rootView = valueSet.objectValue(50013, ViewGroup.class);
            if (splashAd != null && rootView != null) {
                rootView.toString();
                CommerceHelper.logThreadName();
                splashAd.showFullScreenAd(rootView);
            }
        } else if (id == 40009) {
            // The callback value is requested as a Bridge here, and as an Object in applyFunction.
            functionCallback = BridgeWrapper.covertToFunction(valueSet.objectValue(50009, Bridge.class));
        } else if (id == 40010) {
            Boolean isValid = false;
            if (splashAd != null) {
                isValid = splashAd.isValid();
            }
            CommerceHelper.logThreadName();
            return (T) isValid;
        } else if (id == 40011) {
            CommerceHelper.logThreadName();
            splashAd = null;
            if (holder != null) {
                holder.bridge = null;
                holder = null;
            }
        } else if (id == 40012) {
            Boolean isNull = splashAd == null;
            CommerceHelper.logThreadName();
            return (T) isNull;
        } else if (id == 40013) {
            int winPrice = valueSet.intValue(50007);
            CommerceHelper.logThreadName();
            if (splashAd != null) {
                splashAd.sendWinNotification(winPrice);
            }
        } else if (id == 40014) {
            Map<String, Object> info = valueSet.objectValue(50010, Map.class);
            Objects.toString(info);
            CommerceHelper.logThreadName();
            reportBiddingLoss(info);
        } else if (id == 40015) {
            Map<String, Object> info = null;
            if (splashAd != null) {
                info = splashAd.getExtraInfo();
            }
            Objects.toString(info);
            CommerceHelper.logThreadName();
            return (T) info;
        }
        return null;
    }

    /**
     * Only acts when the map and the ad are present and the entry under "bidding_lose_reason" is a
     * BiddingLossReason. Any other value, or a missing entry, sends nothing. The mapped int code
     * goes out with price 0 and a null third argument.
     */
    public final void reportBiddingLoss(Map<String, Object> bidInfo) {
        if (bidInfo != null && splashAd != null) {
            Object reason = bidInfo.get("bidding_lose_reason");
            if (reason instanceof MediationConstant.BiddingLossReason) {
                int lossReason = LossReasonMapper.toLossReason((MediationConstant.BiddingLossReason) reason);
                splashAd.sendLossNotification(0, lossReason, null);
            }
        }
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
