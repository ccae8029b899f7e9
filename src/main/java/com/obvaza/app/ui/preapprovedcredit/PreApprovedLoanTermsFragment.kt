/*
 * Shows the terms of a pre-approved credit received in the fragment arguments, lists its payments,
 * and lets the user accept or reject it. onCreate reads the credit before onViewCreated binds it
 * to the layout. Taps on the underlined link and the icon call the view model's approve and
 * reject. The acceptResult and rejectResult observers then pass each result to
 * handleViewModelResult, navigating to signing or home on success.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentPreapprovedLoanTermsBinding
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.Credit

@AndroidEntryPoint
class PreApprovedLoanTermsFragment :
    Hilt_PreApprovedLoanTermsFragment<FragmentPreapprovedLoanTermsBinding>() {

    companion object {
        /**
         * Passed to viewModel.approve when the underlined link is tapped.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    val viewModel: PreApprovedLoanViewModel by viewModels()
    var credit: Credit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed getParcelable. Older versions use the deprecated
            // untyped call, and the safe cast leaves credit null if the stored value is not a
            // Credit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                credit = it.getParcelable("credit", Credit::class.java)
            } else {
                @Suppress("DEPRECATION")
                credit = it.getParcelable<Parcelable>("credit") as? Credit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateCurrentProcess("pre-aproved-information")
        // Starts a timer for this event name; the track call with the same name after a successful
        // accept records the elapsed time.
        viewModel.mixPanel.timeEvent(getString(R.string.preApproved))

        binding.apply {
            this.credit = this@PreApprovedLoanTermsFragment.credit

            // With a null credit the payment list gets no adapter and shows nothing.
            credit?.let {
                paymentList.adapter = PreApprovedPaymentAdapter(it.payments)
            }

            button.setOnClickListener {
                viewModel.mixPanel.track("SC - Entrada terminos Adelantame un capitalito")
                Navigation.findNavController(
                    requireView()
                )
                    .navigate(R.id.startAddPreApprovedCredit)
            }

            titleView.setOnClickListener {
                viewModel.mixPanel.track("SC - Entrada terminos Adelantame un capitalito")
            }

            // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed,
            // not when the fragment is.
            viewModel.acceptResult.observe(viewLifecycleOwner) {
                this@PreApprovedLoanTermsFragment.handleViewModelResult(
                    it,
                    {
                        viewModel.mixPanel.track(getString(R.string.preApproved))
                        Navigation.findNavController(
                            requireView()
                        )
                            .navigate(R.id.navToPreapprovedSign)
                    },
                    this@PreApprovedLoanTermsFragment::showErrorMessage,
                    loader::handleLoaderDialog
                )
            }
            // Or-ing keeps the existing paint flags and only adds underlining.
            detalleDel.paintFlags = detalleDel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            detalleDel.setOnClickListener {
                viewModel.approve(DEFAULT_VALUE)
            }

            // A successful reject returns to the home destination.
            viewModel.rejectResult.observe(viewLifecycleOwner) {
                this@PreApprovedLoanTermsFragment.handleViewModelResult(
                    it,
                    {
                        Navigation.findNavController(
                            requireView()
                        )
                            .navigate(R.id.navigation_home)
                    },
                    this@PreApprovedLoanTermsFragment::showErrorMessage,
                    loader::handleLoaderDialog
                )
            }

            icon.setOnClickListener {
                viewModel.reject()
            }
        }
    }
}
