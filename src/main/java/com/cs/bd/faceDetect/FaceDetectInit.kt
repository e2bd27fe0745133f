package com.cs.bd.faceDetect

import android.content.Context

fun initAfterAgreed(context: Context) {
    // The face detection module's code is not part of this project.
}
