package com.cs.bd.business.buyChannel

import com.cs.bd.buychannel.BuyChannelApi

/** The app's side of the buy-channel SDK. */
object BuySdkHelper {
    /** True when the buy-channel SDK attributes the install to no paid channel. */
    val isOrganic: Boolean
        get() = BuyChannelApi.isOrganic()

    object Api {
        fun l1ll11lI1Il() {
        }
    }
}
