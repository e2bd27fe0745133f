package com.cs.bd.videoPlayer

import android.content.Context

fun initVideoLib(context: Context) {
    // The video library's start code is not part of this project.
}
