package com.bravirex.sdk_components.di

import android.app.Application
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import kotlinx.serialization.json.Json

/**
 * The prefetch holder comes from outside, so getPrefetchDataHolder always returns that one
 * instance. Everything else is built lazily on first use.
 */
class ToolsModuleImpl(
    private val application: Application,
    private val prefetchDataHolder: PrefetchDataHolder
) : ToolsModule {
    private val parser: Lazy<Json> = lazy {
        // Lenient mode accepts unquoted keys and values. Ignoring unknown keys lets decoding
        // succeed when responses carry extra fields.
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    private val urlManager: Lazy<UrlManager> = lazy { UrlManager(prefetchDataHolder) }

    private val commonInfo: Lazy<CommonInfo> = lazy { CommonInfo(application) }

    private val countriesRepo: Lazy<CountriesRepo> = lazy { CountriesRepo(application) }

    override fun getPrefetchDataHolder() = prefetchDataHolder
    override fun getCountriesRepo(): CountriesRepo {
        return countriesRepo.value
    }

    override fun getUrlManager(): UrlManager = urlManager.value

    override fun getJson(): Json = parser.value

    override fun getCommonInfo(): CommonInfo = commonInfo.value
}
