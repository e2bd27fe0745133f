/*
 * Hands out one stateless shared object as the buy-info service, hidden behind its interface.
 */
package com.cs.bd.business.providers

import com.cs.bd.flavors.provider.IBuyInfoServiceProvider

private object BuyInfoService : IBuyInfoServiceProvider

fun providerBuyInfoService(): IBuyInfoServiceProvider = BuyInfoService
