package com.bravirex.sdk_components.core

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.di.ApiModuleImpl
import com.bravirex.sdk_components.di.AppModuleImpl
import com.bravirex.sdk_components.di.RepoModuleImpl
import com.bravirex.sdk_components.di.ToolsModule

/**
 * Holds the modules of the running verification. SdkStartUpProvider fills them when
 * VerificationActivity is created and drops them when it finishes; the prefetch holder lives as
 * long as the process.
 */
internal object DependencyProvider {
    val prefetchDataHolder = PrefetchDataHolder()

    @Volatile
    var toolsModule: ToolsModule? = null

    @Volatile
    var apiModule: ApiModuleImpl? = null

    @Volatile
    var appModule: AppModuleImpl? = null

    @Volatile
    var repoModule: RepoModuleImpl? = null
}
