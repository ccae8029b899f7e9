/*
 * Opens the SDK's private preference file for each instance and picks a UI language: the device
 * language when it matches a Language id, and English otherwise.
 */
package com.bravirex.sdk_components.common.managers.shared_pref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bravirex.sdk_components.common.models.clean.Language
import java.util.Locale

class SharedPreferenceManager(application: Application) {
    val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("mati", Context.MODE_PRIVATE)

    companion object {

        fun getSupportedLanguage(): String {
            // Only the language code is compared, so a regional variant of a supported language
            // still matches.
            val deviceLang = Locale.getDefault().language
            val supportedLangs = Language.values().map { it.id }

            return if (supportedLangs.contains(deviceLang)) {
                return deviceLang
            } else Language.ENGLISH.id
        }
    }

}
