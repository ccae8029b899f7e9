/*
 * Builds the factory that creates CountryPickViewModel from the prefetched data holder and
 * countries repository held by DependencyProvider's tools module.
 */
package com.bravirex.sdk_components.feature.document.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel

internal val CountryPickVmFactory: () -> ViewModelProvider.Factory = {
    viewModelFactory {
        initializer {
            // The !! calls throw if the tools module is still null when the ViewModel is first
            // created.
            CountryPickViewModel(
                DependencyProvider.toolsModule!!.prefetchDataHolder,
                DependencyProvider.toolsModule!!.countriesRepo
            )
        }
    }
}
