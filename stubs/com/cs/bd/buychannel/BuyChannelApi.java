/*
 * Stand-in for the buy-channel (install attribution) SDK, which is an outside service not rebuilt
 * here. It keeps the attributed buy channel that its caller reports; with none reported the user
 * counts as organic.
 */
package com.cs.bd.buychannel;

public final class BuyChannelApi {
    private static String buyChannel;

    private BuyChannelApi() {
    }

    /** Sets the channel the SDK attributed the install to; null for none. */
    public static void setBuyChannel(String channel) {
        buyChannel = channel;
    }

    public static boolean isOrganic() {
        return buyChannel == null;
    }

    /** The params of the SDK start whose buy tracker has completed; null until then. */
    public static volatile BuySdkInitParams trackerCompleteParams;

    /** The buy tracker of the SDK start with these params has completed. */
    public static void onTrackerComplete(BuySdkInitParams params) {
        trackerCompleteParams = params;
    }
}
