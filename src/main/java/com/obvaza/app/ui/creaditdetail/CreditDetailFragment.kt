/*
 * Shows the detail screen for one credit: it asks the view model to load the credit whose id comes
 * from the navigation arguments, observes the result and fills the bound layout when data arrives.
 * While loading, a shimmer placeholder runs; when loading ends it is hidden and the body revealed.
 * Which fields are filled depends on the credit's status, paid or active. Other controls navigate
 * up, open the payment ticket screen, place a phone call or open help.
 */
package com.obvaza.app.ui.creaditdetail

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvaza.app.R
import com.obvaza.app.callPhoneNumber
import com.obvaza.app.databinding.FragmentCreditDetailBinding
import com.obvaza.app.formatDate
import com.obvaza.app.state.ViewModelResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import obvaza.domain.api.response.Credit
import obvaza.domain.api.response.CreditHistory

@AndroidEntryPoint
class CreditDetailFragment : Hilt_CreditDetailFragment<FragmentCreditDetailBinding>() {
    private val viewModel: CreditDetailViewModel by viewModels()
    private val navArgs: CreditDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch { viewModel.getCredit(navArgs.creditId) }

        binding.image.setOnClickListener {
            requireContext().callPhoneNumber()
        }

        // Tied to the view lifecycle owner, so the callback is removed with the view and back
        // always navigates up.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })

        binding.button.setOnClickListener {
            findNavController().navigate(R.id.paymentTicketFragment)
        }

        // The loading callback starts the shimmer on true; on false it stops it and shows the
        // body.
        viewModel.creditLiveData.observe(viewLifecycleOwner) { response ->
            handleViewModelResult(
                response as ViewModelResult<Credit>,
                { creditResponse(it) },
                { message, error -> showErrorMessage(message, error) },
                { isLoading ->
                    if (isLoading) binding.shimmerLayout.startShimmer()
                    else binding.stopShimmerAnimation()
                }
            )
        }

        binding.textChat.apply {
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }

        binding.textChat.setOnClickListener(CreditDetailClickListener(this, OPEN_HELP_ACTION))

    }

    private fun creditResponse(credit: Credit) = binding.apply {
        setCredit(credit)
        // Without a payment count the bar keeps its existing maximum.
        credit.numberOfPayments?.let { progressBar.max = it.toInt() }
        progressBar.progress = credit.pay
        // For example, 3 paid of 12 reads "3 / 12"; with no count it reads "3 / ".
        fourthText.text = "%s / %s".format("${credit.pay}", "${credit.numberOfPayments ?: ""}")
        // Strips a leading dollar sign and all commas before parsing, so "$1,250.00" becomes
        // 1250.0.
        val total =
            credit.total.removePrefix("$").filter { it != ',' }.toFloat()
        val paid =
            credit.amountPaid?.removePrefix("$")?.filter { it != ',' }?.toFloat()
        // Remaining amount; stays null when nothing has been paid yet
        val difference = paid?.let { total - it }
        // Shows the remaining amount, or the full total when nothing is paid; for example, total
        // 1250 and paid 500 gives "$750.00".
        secondText.text =
            "$%s".format("%,.2f".format(difference ?: total))

        val paidStatus = credit.status.name

        // Statuses are matched by enum name against CreditHistory.Status; a status that is neither
        // PAID nor ACTIVE leaves these fields as the layout defines them.
        if (paidStatus == CreditHistory.Status.PAID.name) {

            clPaymentMethod.visibility = View.GONE
            tvTitle.visibility = View.GONE
            // Replaces the amount written above with a label, since nothing remains to pay.
            secondText.text =
                getString(R.string.total_paid).uppercase()

            eleventhText.text = getString(R.string.payment_date)
            fifthText.text = credit.createdAt
            tenthText.text = getString(R.string.due_date)
            thirdText.text = credit.dueDate

            thirdText.setTextColor(ContextCompat.getColor(requireContext(), R.color.lime))
        } else if (paidStatus == CreditHistory.Status.ACTIVE.name) {

            fifthText.text = credit.nextPayment?.amount ?: ""
            thirdText.text = credit.nextPayment?.date ?: ""
            // Only the first nextPay entry is shown. An empty list is treated like an absent
            // one.
            sixthText.text = "%s ${credit.nextPay?.getOrNull(DEFAULT_INDEX)
                ?.payNumber}: %s".format(
                getString(R.string.next_payment),
                getString(
                    R.string.payment_log
                )
            )
            seventhText.text = credit.nextPay?.getOrNull(DEFAULT_INDEX)
                ?.amount

            eighthText.text = credit.nextPay?.getOrNull(DEFAULT_INDEX)
                ?.let { formatDate(it.date) }

        }

        // With no payments, the placeholder holder is shown and no adapter is set.
        if (credit.payments.isNotEmpty()) {
            recyclerView.adapter = PaymentDateAdapter(credit.payments.toMutableList())
        } else {
            clHolderPayment.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the same binding, so it can be chained.
     */
    private fun FragmentCreditDetailBinding.stopShimmerAnimation() = apply {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
        clBody.visibility = View.VISIBLE
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
