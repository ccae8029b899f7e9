/*
 * Stores the chosen language code in shared preferences and applies it as the Android locale.
 * sharedPreferenceManager must be assigned before any method runs, because reading an unset
 * lateinit property throws. setLocale saves the code before applying it, so a later getLanguage
 * call reads the same code.
 */
package com.bravirex.sdk_components.common.managers

import android.content.Context
import androidx.core.content.edit
import com.bravirex.sdk_components.common.managers.shared_pref.SharedPreferenceManager
import com.bravirex.sdk_components.common.models.clean.Language
import java.util.Locale

object LocaleManager {
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    fun getLanguage(): Language {
        val id = getSavedLanguage()
        // A saved code that matches no Language id, such as one left by an older build, falls back
        // to ENGLISH.
        return Language.values().find { it.id == id } ?: Language.ENGLISH
    }

    fun getSavedLanguage(): String {
        // The supported-language default covers a missing key, and the elvis covers a null return.
        return sharedPreferenceManager.sharedPreferences
            .getString(
                "language",
                SharedPreferenceManager.getSupportedLanguage()
            )
            ?: SharedPreferenceManager.getSupportedLanguage()
    }

    fun saveLanguage(language: String) {
        // edit applies asynchronously by default, but reads in the same process see the new value
        // at once.
        sharedPreferenceManager.sharedPreferences.edit {
            putString("language", language)
        }
    }

    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String) {
        saveLanguage(language)
        val locale = Locale(language)
        val resources = context.resources
        val configuration = resources.configuration

        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
