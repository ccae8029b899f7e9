/*
 * Builds the analytics pipeline from prefetched verification data. It gathers the SDK config, flow
 * id, verification id, identity id, a persisted device UUID and two language settings into one
 * data mapper. It then installs a single socket tracker in the shared Analytics tracker list.
 * initialize must run only after the prefetch holder has its verification flow and prefetched data
 * set.
 */
package com.bravirex.sdk_components.analytics

import com.bravirex.sdk_components.analytics.events.Analytics
import com.bravirex.sdk_components.analytics.events.DefaultAnalyticsDataMapper
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.shared_pref.SharedPreferenceManager
import java.util.Locale
import java.util.UUID

internal class DefaultAnalyticsRegistry(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val prefetchDataHolder: PrefetchDataHolder
) : AnalyticsRegistry {

    /**
     * Clears the tracker list before adding, so calling it again rebuilds the list instead of
     * stacking duplicate trackers.
     */
    fun initialize() {
        val sdkConfig = prefetchDataHolder.config
        // These !! dereferences throw NullPointerException if prefetch has not yet filled
        // verificationFlow or prefetchedData.
        val flowId = prefetchDataHolder.verificationFlow!!.id
        val verificationId = prefetchDataHolder.prefetchedData!!.verificationId

        val sharedPreferences = sharedPreferenceManager.sharedPreferences
        // Reuse the stored device UUID, or create and persist a new one
        val uuid = if (sharedPreferences.contains("UUID_KEY")) {
            sharedPreferences.getString("UUID_KEY", "UNINITIALIZED") ?: "UNINITIALIZED"
        } else {
            UUID.randomUUID().toString().also {
                sharedPreferences.edit().putString("UUID_KEY", it).apply()
            }
        }

        val identityId = prefetchDataHolder.prefetchedData!!.identityId
        val mapper = DefaultAnalyticsDataMapper(
            sdkConfig = sdkConfig,
            flowId = flowId,
            verificationId = verificationId,
            identityId = identityId,
            deviceLanguage = Locale.getDefault().language,
            uiLanguage = LocaleManager.getSavedLanguage(),
            uuid = uuid
        )

        val trackers = listOf(SocketAnalyticsTracker(mapper))

        Analytics.trackers.clear()
        Analytics.trackers.addAll(trackers)
    }

}
