/*
 * Acts on whether a SIM is present: with one it calls simStatus, countNotify and currentProcess;
 * without one it reloads data.
 */
package com.obvaza.app.ui.home

internal class SimStatusCallback(
    val fragment: HomeFragment,
    private val viewModel: HomeViewModel
) : (Boolean) -> Unit {
    override fun invoke(hasSim: Boolean) {
        if (hasSim) {
            fragment.simStatus()
            fragment.viewModel.countNotify()
            fragment.viewModel.currentProcess()
        } else {
            // This branch uses the injected viewModel, while the other branch uses
            // fragment.viewModel.
            viewModel.getData()
        }
    }
}
