package com.cs.bd.framework.ext

import android.content.Context
import app.config.AppHelper

/** Framework start before the user's agreement: the main-thread handler. */
fun initBeforeUserAgreement(context: Context) = AppHelper.ensureMainHandler()
