package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

class LocaleInfo(val application: Application) {
    /** Language code of the current locale, e.g. "es". */
    val currentLocale: String
        get() = application.resources.configuration.locales[0]?.language ?: Locale.getDefault().language

    /** Upper-case ISO country of the mobile network, or null without one. */
    val networkCountry: String?
        get() = (application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkCountryIso
            ?.takeIf { it.isNotEmpty() }
            ?.uppercase(Locale.ROOT)
}
