package com.cs.bs.splash.camera

import android.content.Context

fun initAfterBusiness(context: Context) {
    // The camera splash module's code is not part of this project.
}
