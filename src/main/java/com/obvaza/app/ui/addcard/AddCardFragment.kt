/*
 * Screen for entering a CLABE or a 16-digit card number, checking its length, looking up the bank
 * that owns it and submitting it. onViewCreated styles the step indicator, observes the view
 * model's saved-bank-info, bank-name and submit results, then calls setupViews, which attaches the
 * adapter, text watchers and click listeners once per view. The type selector's watcher sets
 * cardType and the number's length limit. The number's watcher validates the number against
 * cardType and, when the length is complete, asks the view model for the bank name, whose answer
 * responseBank shows. cardType, isApplyingBankInfo and viewsSetUp are shared by these callbacks.
 */
package com.obvaza.app.ui.addcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.obvaza.app.R
import com.obvaza.app.createSpinnerAdapter
import com.obvaza.app.databinding.FragmentAddCardBinding
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.BankName
import retrofit2.HttpException

@AndroidEntryPoint
class AddCardFragment : BaseProcessContainerFragment<FragmentAddCardBinding>() {

    val viewModel: AddCardViewModel by viewModels()

    // Set while saved bank info is written into the fields, so the type watcher keeps them.
    private var isApplyingBankInfo = false

    /**
     * Starts as CLABE and is rewritten by the type selector's watcher; the number watcher and
     * responseBank read it to pick the required length and helper text. Internal visibility lets
     * other code in the module read or set it.
     */
    internal var cardType = CardType.CLABE

    // Set once setupViews has run for the current view, so watchers are added only once per view.
    private var viewsSetUp = false

    override fun onResume() {
        super.onResume()
        // setupViews returns early when it has already run for the current view, so no further
        // text watchers are added and the tracking event is not fired again.
        setupViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset because a recreated view has a new binding with no listeners; without this,
        // setupViews would return early and leave the new view unwired.
        viewsSetUp = false
        viewModel.updateCurrentProcess("bank-account-information")

        // Steps one to three are drawn as done and step four as current; the text and tint are
        // cleared on steps two to four so only the drawable shows.
        binding.stepsContinuation.stepOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_indigo)
        binding.stepsContinuation.lineOne.background = ContextCompat.getDrawable(requireContext(), R.color.indigo_900)

        binding.stepsContinuation.stepTwo.text = ""
        binding.stepsContinuation.stepTwo.backgroundTintList = null
        binding.stepsContinuation.stepTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_indigo)
        binding.stepsContinuation.lineTwo.background = ContextCompat.getDrawable(requireContext(), R.color.indigo_900)
        binding.stepsContinuation.lineThree.background = ContextCompat.getDrawable(requireContext(), R.color.indigo_900)

        binding.stepsContinuation.stepThree.text = ""
        binding.stepsContinuation.stepThree.backgroundTintList = null
        binding.stepsContinuation.stepThree.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_indigo)
        binding.stepsContinuation.lineFour.background = ContextCompat.getDrawable(requireContext(), R.color.indigo_900)
        binding.stepsContinuation.lineFive.background = ContextCompat.getDrawable(requireContext(), R.color.indigo_900)

        binding.stepsContinuation.stepFour.text = ""
        binding.stepsContinuation.stepFour.backgroundTintList = null
        binding.stepsContinuation.stepFour.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_current)

        // Prefills the fields from saved bank info. Writing the selector fires its watcher
        // synchronously, so isApplyingBankInfo stays true across both setText calls to stop that
        // watcher from clearing the number being filled in.
        viewModel.bankInfoLiveData.observe(viewLifecycleOwner) { result ->
            result.handleViewModelResult(
                onSuccess = { bankInfo ->
                    isApplyingBankInfo = true
                    binding.submitButton.isEnabled = true

                    binding.titleText.text = bankInfo.bankName

                    if (bankInfo.type == "card") {
                        // Passing false writes the text without filtering the adapter, so no
                        // dropdown opens. The length limit is set again before the number is
                        // written so it matches the chosen type.
                        binding.autoCompleteTextView.setText(binding.autoCompleteTextView.adapter.getItem(0).toString(), false)
                        binding.txtPaymentNumber.filters = arrayOf(InputFilter.LengthFilter(16))
                        // This fires the number watcher, which requests the bank name again once
                        // the number has its full length.
                        binding.txtPaymentNumber.setText(bankInfo.cardNumber)
                    } else {
                        binding.autoCompleteTextView.setText(binding.autoCompleteTextView.adapter.getItem(1).toString(), false)
                        binding.txtPaymentNumber.filters = arrayOf(InputFilter.LengthFilter(18))
                        binding.txtPaymentNumber.setText(bankInfo.clabe)
                    }

                    isApplyingBankInfo = false
                },
                onError = { msg, throwable ->
                    if (throwable is HttpException && throwable.code() != 404) {
                        showErrorMessage(msg, throwable)
                    }
                },
                toggleLoading = loader::handleLoaderDialog
            )
        }
        viewModel.bankNameLiveData.observe(viewLifecycleOwner) { result ->
            result.handleViewModelResult(
                onSuccess = { bank -> responseBank(bank) },
                onError = { msg, exception -> showErrorMessage(msg, exception) },
                toggleLoading = loader::handleLoaderDialog
            )
        }

        // Submit results are handled by ResultObserver, which is given this fragment.
        viewModel.sendAccountLiveData.observe(viewLifecycleOwner, ResultObserver(this))

        setupViews()
    }

    private fun setupViews() {
        // onResume also calls this, so without the guard each resume would stack duplicate
        // watchers and track the event again.
        if (viewsSetUp) return
        viewsSetUp = true
        val items = resources.getStringArray(R.array.type_account)
        val adapter = requireContext().createSpinnerAdapter(items)

        binding.autoCompleteTextView.setAdapter(adapter)

        viewModel.mixpanelApi.track(getString(R.string.bankAccount))

        binding.autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    // Only text exactly equal to "CLABE" selects CLABE; any other text counts as a
                    // card number. Both branches clear the expiry error.
                    if (it.toString() == "CLABE") {
                        cardType = CardType.CLABE
                        binding.txtPaymentNumber.filters = arrayOf(InputFilter.LengthFilter(18))

                        if (!isApplyingBankInfo) {
                            // Clearing the number fires the number watcher with an empty value,
                            // which shows the empty-field error, clears the title and disables
                            // submit.
                            binding.txtPaymentNumber.text?.clear()

                            binding.cvLoanInfo.visibility = View.GONE
                            binding.tvNewCard.visibility = View.GONE
                        }
                        binding.expiryLayout.error = null
                    } else {
                        cardType = CardType.CARD_NUMBER
                        binding.txtPaymentNumber.filters = arrayOf(InputFilter.LengthFilter(16))

                        if (!isApplyingBankInfo) {
                            binding.txtPaymentNumber.text?.clear()

                            binding.cvLoanInfo.visibility = View.GONE
                            binding.tvNewCard.visibility = View.GONE
                        }

                        binding.expiryLayout.error = null
                    }


                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.submitButton.setOnClickListener(AddCardOnSaveCardClickListener(this, binding))
        // Validates on every change. For a CLABE, 17 digits set the length error and leave submit
        // disabled, while 18 digits show the success icon and start a lookup; a card needs exactly
        // 16.
        binding.txtPaymentNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { value ->
                    val layout = binding.inputPaymentNumber
                    val type = cardType
                    // The error and icon are set only while the fragment has a context, but the
                    // lookup below runs either way.
                    context?.let {
                        when {
                            value.isEmpty() -> {
                                layout.error = getString(R.string.field_cant_be_empty)
                                layout.endIconDrawable = null
                            }

                            type == CardType.CLABE -> {
                                if (value.length != 18) {
                                    layout.error = getString(R.string.error_card_16_18)
                                    layout.endIconDrawable = null
                                } else {
                                    layout.error = null
                                    layout.endIconDrawable = AppCompatResources.getDrawable(it, R.drawable.ic_success)
                                }
                            }

                            else -> {
                                if (value.length != 16) {
                                    layout.error = getString(R.string.error_card_16_18)
                                    layout.endIconDrawable = null
                                } else {
                                    layout.error = null
                                    layout.endIconDrawable = AppCompatResources.getDrawable(it, R.drawable.ic_success)
                                }
                            }
                        }
                    }
                    // A lookup starts only when the length matches the current type; every other
                    // state disables submit and hides the confirmation card until a new bank name
                    // arrives.
                    if (cardType == CardType.CLABE && value.length == 18) {
                        viewModel.getBankName("clabe", value)
                    } else if (cardType == CardType.CARD_NUMBER && value.length == 16) {
                        viewModel.getBankName("card", value)
                    } else {
                        binding.titleText.text = ""
                        binding.submitButton.isEnabled = false

                        binding.cvLoanInfo.visibility = View.GONE
                        binding.tvNewCard.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        binding.tvNewCard.setOnClickListener(AddCardOnGotItClickListener(this, binding))
    }

    /**
     * Handles the lookup answer; a null bank counts as an unknown number.
     */
    private fun responseBank(bank: BankName) {
        if (bank.bank != null) {
            binding.submitButton.isEnabled = true
            binding.titleText.text = bank.bank
            binding.helperText.text = getString(
                if (cardType == CardType.CLABE) {
                    R.string.confirm_clabe_text
                } else {
                    R.string.confirm_card_text
                }
            )
            // Copies the typed number into errorText so the confirmation card shows the number
            // being confirmed.
            binding.errorText.text = binding.txtPaymentNumber.text.toString()

            binding.cvLoanInfo.visibility = View.VISIBLE
            binding.tvNewCard.visibility = View.VISIBLE
        } else {
            // Shows the unknown-number error on the input and disables submit, so nothing can be
            // saved until the number changes and a lookup finds a bank.
            binding.inputPaymentNumber.error = getString(R.string.error_credit_card)
            binding.inputPaymentNumber.endIconDrawable = null
            binding.submitButton.isEnabled = false

            binding.cvLoanInfo.visibility = View.GONE
            binding.tvNewCard.visibility = View.GONE
        }
    }

    /**
     * CLABE numbers are limited to 18 digits and CARD_NUMBER to 16, through both the input filters
     * and the watcher's length checks.
     */
    enum class CardType {
        CLABE,
        CARD_NUMBER
    }
}
