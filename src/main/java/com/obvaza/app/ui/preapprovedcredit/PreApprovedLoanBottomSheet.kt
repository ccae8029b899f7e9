/*
 * Shows pre-approved loan details in a bottom sheet that stays expanded. onCreateDialog builds the
 * themed dialog lazily and forces the expanded state, onCreateView inflates the binding, and
 * onViewCreated copies credit into it and wires the icon and action button to
 * BottomSheetDismissClickListener. The caller must set credit before the view is created, because
 * it is read only once, in onViewCreated.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.BottomSheetPreApprovedLoanBinding
import obvaza.domain.api.response.Credit

class PreApprovedLoanBottomSheet :
    BottomSheetDialogFragment() {

    /**
     * requireContext() needs the fragment to be attached, so the first access must happen no
     * earlier than onCreateDialog.
     */
    val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(
            requireContext(),
            R.style.ThemeOverlay_Obvaza_BottomSheetDialog
        )
    }

    /**
     * Held only in memory and not saved to the arguments bundle, so it is null after the fragment
     * is recreated by the system.
     */
    var credit: Credit? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Both branches assign STATE_EXPANDED, so any state change, including a collapse,
                // snaps the sheet back to expanded.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    bottomSheetDialog.behavior.state =
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            BottomSheetBehavior.STATE_EXPANDED
                        } else BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return bottomSheetDialog
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetPreApprovedLoanBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPreApprovedLoanBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copying here means later changes to credit do not reach the binding until the view is
        // created again.
        binding.credit = credit
        binding.iconView.setOnClickListener(
            BottomSheetDismissClickListener(
                this,
                0
            )
        )
        binding.actionButton.setOnClickListener(
            BottomSheetDismissClickListener(
                this,
                1
            )
        )
    }

    companion object {
    }
}
