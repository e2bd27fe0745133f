package com.cs.bd.splash.money.core.business

import android.content.Context

fun initAfterPrivacy(context: Context) {
    // The splash ad module's code is not part of this project.
}
