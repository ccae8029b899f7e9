/*
 * Shows payment reference bank details in a list, observing the view model's result to run a
 * shimmer placeholder while loading, fill the list on success and show an error otherwise. Tapping
 * an account, CIE or reference copies that text to the clipboard. Both the toolbar image and the
 * system back button navigate up.
 */
package com.obvaza.app.ui.paymentticket

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.obvaza.app.BaseFragment
import com.obvaza.app.copyToClipboard
import com.obvaza.app.databinding.FragmentPaymentTicketBinding
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.PaymentReference

@AndroidEntryPoint
class PaymentTicketFragment : Hilt_PaymentTicketFragment<FragmentPaymentTicketBinding>(),
    PaymentTicketAdapter.OnclickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: PaymentTicketViewModel by viewModels()
    /**
     * Builds a new adapter from data.banks on each successful result, with this fragment as click
     * listener; executePendingBindings applies the binding changes immediately rather than on the
     * next frame.
     */
    private fun bankInfo(data: PaymentReference): FragmentPaymentTicketBinding {
        with(binding) {
            val adapter = PaymentTicketAdapter(data.banks, this@PaymentTicketFragment)
            recyclerView.adapter = adapter
            executePendingBindings()
            return binding
        }
    }

    /**
     * Runs when loading ends, stopping the animation and removing the placeholder from layout with
     * GONE.
     */
    private fun stopShimmerAnimation(): FragmentPaymentTicketBinding {
        with(binding) {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
            return binding
        }
    }

    override fun onClickAccount(account: String) {
        copyToClipboard(account)
    }

    override fun onClickCie(cie: String) {
        copyToClipboard(cie)
    }

    override fun onClickRef(ref: String) {
        copyToClipboard(ref)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imageView.setOnClickListener { navigateUp() }

            // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // back presses reach navigateUp only while this view exists.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateUp()
                    }
                })
        }
        // The trailing lambda gets the loading flag: true starts the shimmer, false stops and
        // hides it.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(
                result = result,
                ::bankInfo,
                ::showErrorMessage
            ) { isLoading ->
                if (isLoading) {
                    binding.shimmerLayout.startShimmer()
                } else {
                    stopShimmerAnimation()
                }
            }
        }
    }
}
