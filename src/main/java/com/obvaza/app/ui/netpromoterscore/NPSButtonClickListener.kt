/*
 * Handles both bottom-sheet buttons in one class, chosen by type. A type of 0 closes the dialog,
 * and any other value sends the sheet's response and the typed comment through its NPSViewModel.
 */
package com.obvaza.app.ui.netpromoterscore

import android.view.View

class NPSButtonClickListener(private val bottomSheet: BottomSheetNPS, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                bottomSheet.bottomSheetDialog.dismiss()
            }
            else -> {
                with(bottomSheet) {
                    // The cast throws if viewModel holds a different type.
                    val vm = viewModel.value as NPSViewModel
                    val comment = binding.etNps.text.toString()
                    vm.sendSurvey(
                        response,
                        comment
                    )
                }
            }
        }

    }
}
