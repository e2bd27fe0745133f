package com.cs.bd.business

import android.content.Context
import app.ads.util.AdSdkUtils
import app.init.InitTask

fun initBeforeUserAgreement(context: Context) {
    // Nothing of the business module's code here runs before the user's agreement.
}

/**
 * Starts the ad SDK: its database and services (InitTask, whose main-process task also schedules
 * the dilute alarms) and the load scheduler.
 */
fun initAfterUserAgreement(context: Context) {
    InitTask(context, true).run()
    AdSdkUtils.initScheduler(context)
}
