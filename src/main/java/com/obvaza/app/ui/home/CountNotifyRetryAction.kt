/*
 * Retry action that requests data again through the fragment's view model.
 */
package com.obvaza.app.ui.home

internal class CountNotifyRetryAction(
    val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getData()
    }
}
