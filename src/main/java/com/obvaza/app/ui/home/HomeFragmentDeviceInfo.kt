/*
 * Suspend block that requests data through the fragment's view model, ignoring the coroutine scope
 * it receives.
 */
package com.obvaza.app.ui.home

import kotlinx.coroutines.CoroutineScope

internal class DeviceInfoRequest(
    val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.getData()
    }
}
