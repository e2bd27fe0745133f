package com.cs.bd.business

import android.content.Context
import app.ads.util.AdSdkUtils
import app.init.InitTask

fun initBeforeUserAgreement(context: Context) {
    // Nothing of the business module's code here runs before the user's agreement.
}

/** Starts the ad SDK: its database and services, the load scheduler and the dilute alarms. */
fun initAfterUserAgreement(context: Context) {
    InitTask(context, true).run()
    AdSdkUtils.initScheduler(context)
    AdSdkUtils.scheduleMopubDilute(context)
}
