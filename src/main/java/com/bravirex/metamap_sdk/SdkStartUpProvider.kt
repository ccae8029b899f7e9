/*
 * Sets up the SDK when the app starts and manages the shared dependency graph for each
 * verification. Initialization records the SDK version, registers one lifecycle listener on the
 * application, and, on Android P and newer, gives WebView a data directory tied to the process.
 * The listener builds the DependencyProvider modules when a verification is created and releases
 * them when it finishes. Both steps hold a lock on DependencyProvider, so a build and a teardown
 * never overlap.
 */
package com.bravirex.metamap_sdk

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.core.DefaultContentProvider
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.di.ApiModuleImpl
import com.bravirex.sdk_components.di.AppModuleImpl
import com.bravirex.sdk_components.di.RepoModuleImpl
import com.bravirex.sdk_components.di.ToolsModuleImpl
import com.bravirex.sdk_components.featue_common.ui.verification.DefaultVerificationActivityLifeCycleListener

internal class SdkStartUpProvider : DefaultContentProvider() {

    override fun initialize(application: Application) {
        Constants.appVersion = "3.37.1"
        application.apply {
            // Unregistering first means that if this runs again, the same listener is never
            // registered twice and its callbacks fire only once.
            unregisterActivityLifecycleCallbacks(listener)
            registerActivityLifecycleCallbacks(listener)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                // From Android P, processes may not share a WebView data directory, so each
                // process gets a suffix based on its name.
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private val listener = object : DefaultVerificationActivityLifeCycleListener() {
        override fun onVerificationCreated() {
            val application = context as Application
            synchronized(DependencyProvider) {
                // The order matters because each module takes the ones built before it. The `!!`
                // calls are safe only because those fields were just assigned under this same
                // lock.
                DependencyProvider.toolsModule = ToolsModuleImpl(application, DependencyProvider.prefetchDataHolder)
                DependencyProvider.apiModule = ApiModuleImpl(application, DependencyProvider.toolsModule!!)
                DependencyProvider.appModule = AppModuleImpl(application, DependencyProvider.toolsModule!!, DependencyProvider.apiModule!!)
                DependencyProvider.repoModule = RepoModuleImpl(application, DependencyProvider.toolsModule!!, DependencyProvider.appModule!!, DependencyProvider.apiModule!!)
            }
        }

        override fun onVerificationFinishing() {
            synchronized(DependencyProvider) {
                // Close the HTTP client and disconnect the socket before dropping the references,
                // or the connections stay open with nothing left to reach them.
                DependencyProvider.apiModule?.getHttpClient()?.close()
                DependencyProvider.appModule?.socketManager?.value?.disconnect()
                DependencyProvider.prefetchDataHolder.clear()
                DependencyProvider.toolsModule = null
                DependencyProvider.apiModule = null
                DependencyProvider.appModule = null
                DependencyProvider.repoModule = null
            }
        }
    }
}
