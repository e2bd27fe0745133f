package com.cs.bd.beanimal

import android.content.Context

fun initAfterAgreed(context: Context) {
    // The be-animal module's start code is not part of this project.
}
