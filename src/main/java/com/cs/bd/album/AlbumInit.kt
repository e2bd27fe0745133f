package com.cs.bd.album

import android.content.Context

fun initAfterAgreed(context: Context) {
    // The album module's start code is not part of this project.
}
