package com.cs.bd.flavors.configs

/** The ad slots of this flavour. */
object ConfigAd {
    class AdSlot(val adVirtualId: Int)
    class CameraAds(val feedHome: AdSlot)

    private val camera = CameraAds(feedHome = AdSlot(adVirtualId = 1))

    fun adsCamera(): CameraAds = camera
}
