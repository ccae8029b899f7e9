/*
 * When invoked, calls getActiveCredit on the given fragment's view model.
 */
package com.obvaza.app.ui.home

internal class AttachViewModelAction3(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getActiveCredit()
    }
}
