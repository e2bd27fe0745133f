/*
 * Adapts a rewarded video ad object to an id-keyed bridge protocol, so a mediation layer can query
 * its price, show it, report bid results and release it. Both entry points, applyFunction with a
 * SparseArray and call with a ValueSet, handle the same ids the same way. The ad field is the one
 * piece of shared state: id 40011 sets it to null, and after that every query returns its fallback
 * value and every action does nothing.
 */
package ad.bridge;

import android.app.Activity;
import android.util.SparseArray;

import bidding.LossReasonMapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.cs.bd.commerce.util.CommerceHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Each request is a branch in an if-else chain keyed by integer id. Ids that match no branch
 * return null.
 */
public final class RewardVideoBridge extends BaseFunction implements Bridge {

    /**
     * Every branch reads this field and checks it for null, because release (40011) can run before
     * any later request.
     */
    public RewardVideoAD ad;
    /**
     * Holds the callback wrapped from the value under key 50009 when id 40009 arrives; it is
     * replaced on each such request.
     */
    public Function<SparseArray<Object>, Object> functionCallback;

    public RewardVideoBridge(RewardVideoAD ad) {
        this.ad = ad;
    }


    @Override
    public final <T> T applyFunction(int id, SparseArray<Object> params, Class<T> type) {
        if (id == 40003) {
            // -1 is what the caller gets once the ad has been released.
            int ecpm = -1;
            if (ad != null) {
                ecpm = ad.getECPM();
            }
            CommerceHelper.logThreadName();
            return (T) Integer.valueOf(ecpm);
        } else if (id == 40004) {
            // An empty level marks a released ad, in the same way -1 does for the price.
            String level = "";
            if (ad != null) {
                level = ad.getECPMLevel();
            }
            CommerceHelper.logThreadName();
            return (T) level;
        } else if (id == 40007) {
            if (ad != null) {
                // A missing key 50007 gives the fallback 0, so setBidECPM(0) is called rather than
                // skipped.
                int ecpm = MediationValueUtil.objectValue(params.get(50007), Integer.class, 0);
                CommerceHelper.logThreadName();
                ad.setBidECPM(ecpm);
            }
        } else if (id == 40008) {
            Activity activity = MediationValueUtil.objectValue(params.get(50008), Activity.class, null);
            // Showing needs both the ad and an Activity; if either is null the request is ignored
            // with no error.
            if (ad != null && activity != null) {
                activity.toString();
                CommerceHelper.logThreadName();
                ad.showAD(activity);
            }
        } else if (id == 40009) {
            functionCallback = BridgeWrapper.covertToFunction(MediationValueUtil.objectValue(params.get(50009), Object.class, null));
        } else if (id == 40010) {
            // Boxed so it can be cast to T. A released ad reports false rather than failing.
            Boolean isValid = false;
            if (ad != null) {
                isValid = ad.isValid();
            }
            CommerceHelper.logThreadName();
            return (T) isValid;
        } else if (id == 40011) {
            CommerceHelper.logThreadName();
            // After this, 40003 returns -1, 40004 returns "", 40010 returns false, 40015 returns
            // null and 40012 returns true.
            ad = null;
        } else if (id == 40012) {
            Boolean isNull = ad == null;
            CommerceHelper.logThreadName();
            return (T) isNull;
        } else if (id == 40013) {
            // The price is read before the null check, so a released ad still parses it but sends
            // nothing.
            int winPrice = MediationValueUtil.objectValue(params.get(50007), Integer.class, 0);
            CommerceHelper.logThreadName();
            if (ad != null) {
                ad.sendWinNotification(winPrice);
            }
        } else if (id == 40014) {
            Map<String, Object> info = MediationValueUtil.objectValue(params.get(50010), Map.class, null);
            Objects.toString(info);
            CommerceHelper.logThreadName();
            // The null checks on the map and the ad are done in reportBiddingLoss, not here.
            reportBiddingLoss(info);
        } else if (id == 40015) {
            Map<String, Object> info = null;
            if (ad != null) {
                info = ad.getExtraInfo();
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
            if (ad != null) {
                ecpm = ad.getECPM();
            }
            CommerceHelper.logThreadName();
            return (T) Integer.valueOf(ecpm);
        } else if (id == 40004) {
            String level = "";
            if (ad != null) {
                level = ad.getECPMLevel();
            }
            CommerceHelper.logThreadName();
            return (T) level;
        } else if (id == 40007) {
            if (ad != null) {
                int ecpm = valueSet.intValue(50007);
                CommerceHelper.logThreadName();
                ad.setBidECPM(ecpm);
            }
        } else if (id == 40008) {
            Activity activity = valueSet.objectValue(50008, Activity.class);
            if (ad != null && activity != null) {
                activity.toString();
                CommerceHelper.logThreadName();
                ad.showAD(activity);
            }
        } else if (id == 40009) {
            // Here the callback value is requested as a Bridge; applyFunction requests it as a
            // plain Object.
            functionCallback = BridgeWrapper.covertToFunction(valueSet.objectValue(50009, Bridge.class));
        } else if (id == 40010) {
            Boolean isValid = false;
            if (ad != null) {
                isValid = ad.isValid();
            }
            CommerceHelper.logThreadName();
            return (T) isValid;
        } else if (id == 40011) {
            CommerceHelper.logThreadName();
            ad = null;
        } else if (id == 40012) {
            Boolean isNull = ad == null;
            CommerceHelper.logThreadName();
            return (T) isNull;
        } else if (id == 40013) {
            int winPrice = valueSet.intValue(50007);
            CommerceHelper.logThreadName();
            if (ad != null) {
                ad.sendWinNotification(winPrice);
            }
        } else if (id == 40014) {
            Map<String, Object> info = valueSet.objectValue(50010, Map.class);
            Objects.toString(info);
            CommerceHelper.logThreadName();
            reportBiddingLoss(info);
        } else if (id == 40015) {
            Map<String, Object> info = null;
            if (ad != null) {
                info = ad.getExtraInfo();
            }
            Objects.toString(info);
            CommerceHelper.logThreadName();
            return (T) info;
        }
        return null;
    }

    /**
     * Sends a loss notice only when the map and the ad are both non-null and the entry under
     * "bidding_lose_reason" is a BiddingLossReason enum value. For example, a String under that
     * key is ignored. The enum is mapped to the SDK's int code by LossReasonMapper and sent with
     * price 0 and a null third argument.
     */
    public final void reportBiddingLoss(Map<String, Object> bidInfo) {
        if (bidInfo != null && ad != null) {
            Object reason = bidInfo.get("bidding_lose_reason");
            if (reason instanceof MediationConstant.BiddingLossReason) {
                int lossReason = LossReasonMapper.toLossReason((MediationConstant.BiddingLossReason) reason);
                ad.sendLossNotification(0, lossReason, null);
            }
        }
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
