/*
 * Shows and edits the user's personal data form. On view creation it asks the view model to load
 * the data. It then observes the load result to bind the person, show a retryable error or toggle
 * a shimmer placeholder, and watches the profile update result through a separate observer. Each
 * input gets its own text watcher that reports back to this fragment, and the CURP field also
 * mirrors its first ten characters into commentInput. Birth dates arrive from a date picker as UTC
 * epoch milliseconds and are kept only if they pass the 18-year check in validationDate, which
 * records the outcome in dateValid.
 */
package com.obvaza.app.ui.survey.personaldata

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.obvaza.app.databinding.FragmentPersonalDataHomeBinding
import com.obvaza.app.hideKeyboardOnFocusLoss
import com.obvaza.app.utils.showErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Hilt injects this fragment, and the generated base class supplies the typed binding.
 */
@AndroidEntryPoint
class PersonalDataHomeFragment : Hilt_PersonalDataHomeFragment<FragmentPersonalDataHomeBinding>() {

    val viewModel: PersonalDataViewModel by viewModels()

    /**
     * Starts true and is rewritten by each validationDate call that parses both dates; false means
     * the last picked date was too recent.
     */
    var dateValid: Boolean = true
    /**
     * Shared UTC calendar that validationDate resets to the current time on every call, so no
     * earlier value carries over.
     */
    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    /**
     * Built on first use. validationDate sets its time zone to UTC, and that setting stays on this
     * shared instance for later callers.
     */
    private val dateFormatterDelegate = lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
    val dateFormatter: SimpleDateFormat by dateFormatterDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load whose outcome arrives through personalDataResult, which is observed
        // further below.
        viewModel.getPersonalData()

        viewModel.showButton()
        with(binding) {
            setViewModel(viewModel)
            tvLinkText.setMovementMethod(LinkMovementMethod.getInstance())
            tvLinkText.setLinksClickable(true)
            avatarImage.setOnClickListener(PersonalDataHomeClickListener(this@PersonalDataHomeFragment, 0))
            // The callback is tied to viewLifecycleOwner, so it is removed with the view, and
            // while registered it replaces the default back handling with navigateUp.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateUp()
                    }
                }
            )

            tvBirthdate.setOnClickListener(
                PersonalDataHomeClickListener(this@PersonalDataHomeFragment, 1)
            )

            // The RFC field mirrors the first 10 characters of the CURP
            etCurp.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                    char?.let {
                        // Ten or more characters copy the prefix, and fewer clear the field, so
                        // deleting below ten empties commentInput; a null sequence changes
                        // nothing.
                        if (char.length >= 10) {
                            val subCurpString = char.subSequence(0, 10)
                            val rfc = subCurpString.toString()
                            commentInput.setText(rfc)
                        } else if (char.length < 10) {
                            commentInput.text?.clear()
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        // The three handlers cover success, error and loading, and the error path offers a retry
        // that calls getPersonalData again.
        viewModel.personalDataResult.observe(viewLifecycleOwner) { viewModelResult ->
            handleViewModelResult(
                viewModelResult,
                { person ->
                    binding.setPerson(person)
                    // The RFC is derived only when the loaded person has none. A null or short
                    // CURP leaves the field as bound.
                    if (person?.rfc.isNullOrEmpty()) {
                        person?.curp?.takeIf { it.length >= 10 }?.let {
                            val rfc = it.substring(0, 10)
                            binding.commentInput.setText(rfc)
                        }
                    }
                },
                { error, exception ->
                    showErrorMessage(
                        view = requireView(),
                        message = error,
                        exception = exception
                    ) { viewModel.getPersonalData() }
                },
                { showShimmer ->
                    if (showShimmer) {
                        binding.shimmerLayout.startShimmer()
                    } else {
                        // This is where clBody becomes visible once loading ends.
                        stopShimmerAnimation()
                    }
                }
            )
        }

        viewModel.updateProfileHomeResult.observe(
            viewLifecycleOwner,
            PersonalDataObserver(ViewModelResultHandler(this))
        )

        binding.etName.addTextChangedListener(NameTextWatcher(this))
        binding.etLastName.addTextChangedListener(LastNameTextWatcher(this))
        binding.etMotherLastName.addTextChangedListener(SecondSurnameTextWatcher(this))
        binding.etEmail.addTextChangedListener(EmailTextWatcher(this))
        binding.tvBirthdate.addTextChangedListener(BirthdateTextWatcher(this, binding))
        binding.etFace.addTextChangedListener(FourthFieldTextWatcher(this))
        binding.etInsta.addTextChangedListener(FifthFieldTextWatcher(this))
        // This watcher is added after the anonymous CURP watcher above, so the RFC mirroring runs
        // first on each edit.
        binding.etCurp.addTextChangedListener(CurpTextWatcher(this))

        binding.etName.hideKeyboardOnFocusLoss()
        binding.etCurp.hideKeyboardOnFocusLoss()
        binding.etLastName.hideKeyboardOnFocusLoss()
        binding.etMotherLastName.hideKeyboardOnFocusLoss()
        binding.tvBirthdate.hideKeyboardOnFocusLoss()
        binding.etEmail.hideKeyboardOnFocusLoss()
        binding.etInsta.hideKeyboardOnFocusLoss()
        binding.etFace.hideKeyboardOnFocusLoss()
    }

    /**
     * Swaps the placeholder for the form body once loading finishes.
     */
    private fun stopShimmerAnimation() = binding.apply {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
        clBody.visibility = View.VISIBLE
    }

    /**
     * The date picker's positive button hands its selection here, in UTC epoch milliseconds.
     */
    fun onPositiveButtonClick(selection: Any?) = DialogDataPickerListener(this).invoke(selection as Long)

    // Accepts only birth dates at least 18 years in the past (compared by day, in UTC)
    fun validationDate(datePicker: Long) {

        val currentDate = System.currentTimeMillis()
        calendar.timeInMillis = currentDate
        // Moving the current instant back 18 calendar years gives the latest acceptable birth
        // moment.
        calendar.add(Calendar.YEAR, -18)
        val eighteenYearsAgoTimeInMillis = calendar.timeInMillis

        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both values become
        // UTC midnight. A pick at 15:00 UTC and a cutoff at 09:00 UTC on the same day both
        // truncate to the same midnight, so the pick is accepted, whereas comparing raw
        // milliseconds would reject it.
        val selectedDate = dateFormatter.format(Date(datePicker))
        val eighteenYearsAgoDate = dateFormatter.format(Date(eighteenYearsAgoTimeInMillis))

        val selectDateMillis = dateFormatter.parse(selectedDate)?.time
        val eighteenYearsAgoDateMillis = dateFormatter.parse(eighteenYearsAgoDate)?.time

        // If either parse yields null, neither dateValid nor the field changes.
        if (selectDateMillis != null && eighteenYearsAgoDateMillis != null) {
            // Equal days are accepted, so a birth date exactly 18 years before today is
            // accepted.
            if (selectDateMillis > eighteenYearsAgoDateMillis) {
                // A too-recent date blanks the birth date field, and that edit also reaches
                // BirthdateTextWatcher.
                dateValid = false
                binding.tvBirthdate.setText("")
            } else {
                dateValid = true
                // The field shows the normalised yyyy-MM-dd string, not the picker's raw value.
                binding.tvBirthdate.setText(selectedDate)
            }
        }
    }
}
