/*
 * Gson-mapped check-in reply; token has no @SerializedName, so it reads the JSON key "token", and
 * shouldLockSetupScreens throws NullPointerException if lock_setup_screens was absent.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.models

import com.google.gson.annotations.SerializedName

class CheckInResponse {
    private var token: String? = null

    @SerializedName("eula_url")
    var eulaURL: String? = null
        private set

    @SerializedName("lock_setup_screens")
    private var mLockSetupScreens: Boolean? = null

    fun shouldLockSetupScreens(): Boolean {
        return mLockSetupScreens!!
    }

    fun token(): String? {
        return token
    }
}
