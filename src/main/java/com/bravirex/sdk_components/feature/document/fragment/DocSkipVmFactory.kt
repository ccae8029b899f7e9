/*
 * Supplies the factory that builds DocSkipVm from the doc hint repository and the shared
 * prefetched data holder taken from DependencyProvider.
 */
package com.bravirex.sdk_components.feature.document.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm

internal val DocSkipVmFactory: () -> ViewModelProvider.Factory = {
    viewModelFactory {
        initializer {
            // Both modules must be set before the ViewModel is first created, or the !! calls
            // throw.
            DocSkipVm(
                DependencyProvider.repoModule!!.docHintRepository.value,
                DependencyProvider.toolsModule!!.prefetchDataHolder
            )
        }
    }
}
