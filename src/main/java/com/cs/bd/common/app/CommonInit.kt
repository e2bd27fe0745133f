package com.cs.bd.common.app

import android.content.Context
import app.storage.StoragePaths
import com.cs.bd.commerce.util.CommerceHelper

/** Common start before the user's agreement: the storage paths and the debug settings file. */
fun initBeforeUserAgreement(context: Context) {
    StoragePaths.initPaths(context)
    CommerceHelper.ensureInstance()
}

fun initAfterUserAgreement(context: Context) {
    // The common module's code that runs after the agreement is not part of this project.
}
