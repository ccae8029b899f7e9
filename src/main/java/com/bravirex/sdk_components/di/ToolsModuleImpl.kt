/*
 * Supplies the shared tools. It takes the prefetch holder from its caller and builds the other
 * tools lazily on first read, once per module instance.
 */
package com.bravirex.sdk_components.di

import android.app.Application
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import kotlinx.serialization.json.Json

internal class ToolsModuleImpl(
    private val application: Application,
    override val prefetchDataHolder: PrefetchDataHolder
) : ToolsModule {
    /**
     * Lenient mode accepts input that is not strict JSON, such as unquoted strings.
     * ignoreUnknownKeys skips fields that the target class lacks instead of throwing.
     */
    private val parser: Lazy<Json> = lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    /**
     * Wraps the same holder that was passed to this module, so the URL manager and every other
     * user of prefetchDataHolder share one object.
     */
    private val urlManagerLazy: Lazy<UrlManager> = lazy { UrlManager(prefetchDataHolder) }

    private val commonInfoLazy: Lazy<CommonInfo> = lazy { CommonInfo(application) }

    private val countriesRepoLazy: Lazy<CountriesRepo> = lazy { CountriesRepo(application) }

    override val countriesRepo: CountriesRepo
        get() = countriesRepoLazy.value

    override val urlManager: UrlManager get() = urlManagerLazy.value

    override val json: Json get() = parser.value

    override val commonInfo: CommonInfo get() = commonInfoLazy.value
}
