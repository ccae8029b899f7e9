/*
 * Shows a bank account on an error screen and draws a four-step progress indicator with every step
 * left unfilled. On view creation it restyles the step circles and connecting lines, makes the
 * footer text navigate back to card entry, and observes the view model's bank info. Successful
 * results go to bankInfo, while errors and loading go to the shared result handler.
 */
package com.obvaza.app.ui.addcard

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.databinding.ErrorCardFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.BankAccountInfo

@AndroidEntryPoint
class ErrorCardFragment : Hilt_ErrorCardFragment<ErrorCardFragmentBinding>() {

    /**
     * Scoped to this fragment's own ViewModelStore, so its LiveData lives as long as this fragment
     * does.
     */
    private val viewModel by viewModels<AddCardViewModel>()
    /**
     * Always sets the title. Only the "clabe" and "card" types fill the detail and subtitle, so
     * any other type leaves those two views as they were.
     */
    private fun bankInfo(info: BankAccountInfo) = binding.apply {
        titleText.text = info.bankName
        when (info.type) {
            "clabe" -> {
                detailText.text = "CLABE"
                subtitleText.text = info.clabe
            }
            "card" -> {
                detailText.text = "Tarjeta"
                subtitleText.text = info.cardNumber
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            continuationSteps.apply {
                // Only the first circle keeps its text and tint and swaps just its background. The
                // later circles are also cleared below.
                stepOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_border)

                // A color resource is loaded as a drawable, so each connecting line becomes a
                // solid gray bar.
                lineOne.background =
                    ContextCompat.getDrawable(requireContext(), R.color.carbonGray)
                stepTwo.apply {
                    text = ""
                    // Clearing the tint lets the border drawable show in its own colors instead of
                    // a tinted fill.
                    backgroundTintList = null
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_border)
                }
                lineTwo.background =
                    ContextCompat.getDrawable(requireContext(), R.color.carbonGray)

                lineThree.background =
                    ContextCompat.getDrawable(requireContext(), R.color.carbonGray)
                stepThree.apply {
                    text = ""
                    backgroundTintList = null
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_border)
                }
                lineFour.background =
                    ContextCompat.getDrawable(requireContext(), R.color.carbonGray)
                lineFive.background =
                    ContextCompat.getDrawable(requireContext(), R.color.carbonGray)
                stepFour.apply {
                    text = ""
                    backgroundTintList = null
                    // The last step uses a different border drawable from the three circles.
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.payment_box_border)
                }
            }
            footerText.setOnClickListener {
                // Popping up to cardAddFragment inclusively removes any existing card-add entry
                // and everything above it. The stack then ends with one fresh card-add screen, and
                // this error screen is no longer on it.
                findNavController().navigate(
                    R.id.cardAddFragment,
                    args = null,
                    NavOptions.Builder().setPopUpTo(
                        R.id.cardAddFragment, inclusive = true
                    ).build()
                )
            }
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. When
        // the view is recreated, it receives the latest value again.
        viewModel.bankInfoLiveData.observe(viewLifecycleOwner) { response ->
            handleViewModelResult(
                result = response,
                onSuccess = { data -> bankInfo(data) },
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
