package com.cs.bd.business.buyChannel

import com.cs.bd.buychannel.BuyChannelApi
import com.cs.bd.buychannel.BuySdkInitParams

/** The app's side of the buy-channel SDK. */
object BuySdkHelper {
    /** True when the buy-channel SDK attributes the install to no paid channel. */
    val isOrganic: Boolean
        get() = BuyChannelApi.isOrganic()

    object Api {
        /** The params that the buy-channel SDK is started with. */
        val params = BuySdkInitParams()

        /** Tells the buy-channel SDK that the buy tracker has completed. */
        fun l1ll11lI1Il() = BuyChannelApi.onTrackerComplete(params)
    }
}
