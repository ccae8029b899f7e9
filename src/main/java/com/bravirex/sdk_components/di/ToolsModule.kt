/*
 * Declares the shared helpers that other modules read: the prefetch holder, countries repo, URL
 * manager, JSON parser and device info. Because they are vals, each implementation decides whether
 * to store or compute them.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import kotlinx.serialization.json.Json

internal interface ToolsModule {
    val prefetchDataHolder: PrefetchDataHolder
    val countriesRepo: CountriesRepo
    val urlManager: UrlManager
    val json: Json
    val commonInfo: CommonInfo
}
