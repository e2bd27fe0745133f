package bidding;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

/**
 * Turns the mediation SDK's reason for a lost bid into the loss code the ad network takes in
 * sendLossNotification.
 */
public final class LossReasonMapper {
    /** Outbid by another bidder. */
    private static final int ADN_LOW_PRICE = 1;
    /** The network gave no ad back in this auction. */
    private static final int ADN_NO_AD = 2;
    /** Any other reason, with an ad given back. */
    private static final int ADN_OTHER = 10001;

    private LossReasonMapper() {
    }

    public static int toLossReason(MediationConstant.BiddingLossReason reason) {
        switch (reason) {
            case LOW_PRICE:
                return ADN_LOW_PRICE;
            // An ad that did not come back in time counts as no ad.
            case TIME_OUT:
            case NO_AD:
                return ADN_NO_AD;
            default:
                return ADN_OTHER;
        }
    }
}
