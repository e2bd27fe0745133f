package com.cs.bd.network

import android.content.Context

fun initAfterAgreed(context: Context) {
    // The network module's code is not part of this project.
}
