/*
 * Identifies the backend as a parcelable sealed type. Its name is "staging" for Staging, null for
 * Production, and the given string for Devel.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class Environment(val name: String?) : Parcelable {
    @Parcelize
    object Staging : Environment(STAGING_ENV_NAME)

    @Parcelize
    object Production : Environment(null)

    @Parcelize
    class Devel(private val develName: String) : Environment(develName) {
        override fun toString(): String = develName
    }

    companion object {
        private const val STAGING_ENV_NAME = "staging"

        @Suppress("unused")
        private const val PREFIX_DEV_ENV_NAME = "devel"
    }
}
