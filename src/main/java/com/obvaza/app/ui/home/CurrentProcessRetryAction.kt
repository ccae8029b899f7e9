/*
 * Retry action that asks the view model for the current process again.
 */
package com.obvaza.app.ui.home

internal class CurrentProcessRetryAction(
    val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.currentProcess()
    }
}
