/*
 * Shows a personal-data form in one of two modes, chosen by the isCreditRequestProcess navigation
 * argument. Credit mode loads the existing data and shows the full form with a back arrow and
 * progress bar. Register mode instead shows the email and social fields, and hides birthdate,
 * CURP, civil status, religion, social network and dependents. Dropdown and text listeners write
 * picks into binding.person and clear field errors, while the birthdate goes through a date picker
 * and validationDate. View-model results arrive on LiveData observed for the view's lifetime, and
 * completion ends in nextView, which swaps the host activity for HomeActivity.
 */
package com.obvaza.app.ui.survey.personaldata

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.MaterialDatePicker
import com.obvaza.app.R
import com.obvaza.app.createSpinnerAdapter
import com.obvaza.app.databinding.FragmentPersonalDataBinding
import com.obvaza.app.hideKeyboardOnFocusLoss
import com.obvaza.app.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import obvaza.domain.api.response.Person
import obvaza.domain.exceptions.EmailEmptyException
import obvaza.domain.exceptions.FaceBookException
import obvaza.domain.exceptions.LastNameEmptyException
import obvaza.domain.exceptions.MothersLastNameEmptyException
import obvaza.domain.exceptions.NameEmptyException

/**
 * Hilt injects this fragment, which the viewModels() delegate needs in order to build
 * PersonalDataViewModel; the generated base class Hilt_PersonalDataFragment carries the binding
 * type.
 */
@AndroidEntryPoint
class PersonalDataFragment : Hilt_PersonalDataFragment<FragmentPersonalDataBinding>() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment stays on the back stack.
     */
    val viewModel: PersonalDataViewModel by viewModels()
    private val navArgs: PersonalDataFragmentArgs by navArgs()
    /**
     * Set to true by registerSuccess.
     */
    var registered = false
    var pendingText = ""
    /**
     * Derived from the civil-status dropdown text; null whenever that text matches none of the
     * three known labels.
     */
    private var civilStatus: CivilStatus? = null
    /**
     * Lazy because resources needs the fragment to be attached; reading these arrays before
     * attachment would throw.
     */
    val listSpinner by lazy { resources.getStringArray(R.array.CivilStatusOptions) }
    val listSpinnerReligion by lazy { resources.getStringArray(R.array.religionOptions) }
    val listSpinnerRedSocial by lazy { resources.getStringArray(R.array.socialNetworkOptions) }
    /**
     * Starts true and turns false only when validationDate rejects a picked date.
     */
    private var isAdult = true
    /**
     * Shared scratch calendar in UTC; validationDate resets it to the current time on every call,
     * so earlier calls leave no trace.
     */
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val dateFormatter by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Credit mode loads existing data and tags the step as "credit"; register mode rearranges
        // the header and tags it as "register".
        if (navArgs.isCreditRequestProcess) {
            // The loaded data is delivered to the personalDataResult observer registered further
            // down; LiveData hands the latest value to an observer once it becomes active.
            viewModel.getPersonalData()
            binding.subtitleText.setText(R.string.Start_Credit_Personal_Data_Hero_Subtitle)
            binding.ivGoBack.visibility = View.VISIBLE
            viewModel.updateCurrentProcess("personal-information", "credit")
            binding.progress.clParent.visibility = View.VISIBLE
            viewModel.mixPanel.track(getString(R.string.form_1))
        } else {
            binding.progress.clParent.visibility = View.GONE
            binding.ivGoFinish.visibility = View.VISIBLE
            binding.subtitleText.setText(R.string.Start_Register_Personal_Data_Hero_Subtitle)
            binding.subtitleText.setTextAppearance(R.style.HeroTitleUiKit)
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.black
                )
            )
            binding.subtitleText.apply {
                textSize = 35f
                gravity = Gravity.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }
            (binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = binding.iconView.id
                topToTop = binding.iconView.id
            }
            binding.subtitleText.requestLayout()
            ConstraintSet().apply {
                clone(binding.rootLayout)
                connect(
                    binding.subtitleText.id, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.END, 0
                )
            }
            binding.tilEmail.visibility = View.VISIBLE
            binding.tilFace.visibility = View.VISIBLE
            binding.tilInsta.visibility = View.VISIBLE
            binding.submitButton.setText(R.string.generic_next_Text)
            binding.tilBirthdate.visibility = View.GONE
            binding.tilCurp.visibility = View.GONE
            binding.txtLinkCURP.visibility = View.GONE
            binding.tilCivil.visibility = View.GONE
            binding.tilReligion.visibility = View.GONE
            binding.tilRedSocial.visibility = View.GONE
            binding.tilDep.visibility = View.GONE
            viewModel.updateCurrentProcess("personal-information", "register")
            // Prefills the email from userToken when it is non-empty; otherwise the form binds to
            // an empty Person. The listeners below write into whichever object ends up in
            // binding.person.
            if (viewModel.userToken.isNotEmpty()) {
                val person = Person(email = viewModel.userToken)
                binding.person = person
            } else {
                binding.person = Person()
            }
            viewModel.mixPanel.track(getString(R.string.register))
        }
        // Drives the layout's checked state from the mode flag.
        binding.isChecked = navArgs.isCreditRequestProcess
        binding.viewModel = viewModel
        binding.actCivil.setAdapter(
            requireContext().createSpinnerAdapter(
                listSpinner
            )
        )
        binding.actCivil.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, picking "Soltero(a)" stores S in civilStatus and "S" in
                // person.civilStatus, while any unknown text stores null. The safe call makes this
                // a no-op while binding.person is null.
                text?.let { it ->
                    civilStatus = when (it.toString()) {
                        "Casado(a)" -> CivilStatus.M
                        "Soltero(a)" -> CivilStatus.S
                        "Uni\u00f3n libre" -> CivilStatus.U
                        else -> null
                    }
                    binding.person?.civilStatus = civilStatus?.name
                    binding.tilCivil.error = null
                }
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.actReligion.setAdapter(
            requireContext().createSpinnerAdapter(
                listSpinnerReligion
            )
        )
        binding.actReligion.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    // Empty text stores null rather than an empty string; the field error is
                    // cleared only for non-empty text.
                    if (text.toString() == "") {
                        binding.person?.religion = null
                    } else {
                        binding.person?.religion = text.toString()
                        binding.tilReligion.error = null
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.actRedSocial.setAdapter(
            requireContext().createSpinnerAdapter(
                listSpinnerRedSocial
            )
        )
        binding.actRedSocial.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    // Handles the same way as religion: empty text stores null, and only a real
                    // pick clears the error.
                    if (text.toString() == "") {
                        binding.person?.socialMedia = null
                    } else {
                        binding.person?.socialMedia = text.toString()
                        binding.tilRedSocial.error = null
                    }
                }
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.txtLinkCURP.movementMethod = LinkMovementMethod.getInstance()
        binding.txtLinkCURP.linksClickable = true

        // Builds a new picker on each tap, with no selection or date constraints, so any day can
        // be picked and validationDate decides.
        binding.tvBirthdate.setOnClickListener {
            val datePicker = MaterialDatePicker.Builder.datePicker().build()
            datePicker.addOnPositiveButtonClickListener { selection ->
                validationDate(selection)
            }
            datePicker.show(childFragmentManager, null)
        }

        // For example, a 12-character entry of ABCDEFGHIJKL fills noteInput with ABCDEFGHIJ, and
        // deleting back to 9 characters empties it.
        binding.etCurp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

                if (text != null) {
                    // The first 10 characters of the CURP are copied into the second field
                    if (text.length >= 10) {
                        val existingText = text.subSequence(0, 10)
                        binding.noteInput.setText(existingText.toString())
                    } else if (text.length < 10) {
                        binding.noteInput.text!!.clear()
                    }
                }

            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        // Back pops only this destination; the activity stays open.
        binding.ivGoBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ivGoFinish.setOnClickListener {
            nextView()
        }
        // Each result stream is observed with viewLifecycleOwner, so its observer is removed when
        // the view is destroyed and re-added when it is recreated.
        viewModel.addPersonalDataResult.observe(viewLifecycleOwner, PersonalDataObserver(RegisterResultObserver(this)))
        viewModel.personRegisterResult.observe(viewLifecycleOwner, PersonalDataObserver(PersonResultObserver(this)))
        viewModel.updateCurrentProcessResult.observe(viewLifecycleOwner, PersonalDataObserver(ProcessResultObserver(this, viewModel)))
        // A successful update of existing data moves on to the address step of the credit flow.
        viewModel.updatePersonalDataResult.observe(viewLifecycleOwner, PersonalDataObserver(ProfileResultObserver(this)))
        // On success, only non-null data reaches PersonLoadedObserver; a null payload is silently
        // skipped.
        viewModel.personalDataResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result, { it?.let(PersonLoadedObserver(this)) },
                { message, e -> showErrorMessage(message, e) })
        }
        // Clearing the current process counts as completion and leaves for HomeActivity.
        viewModel.deleteCurrentProcessResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result, { nextView() },
                { message, e -> showErrorMessage(message, e) })
        }

        // Each field drops its error as soon as the user types, so an error shown after a submit
        // stays only until the next edit.
        binding.etName.doOnTextChanged { _, _, _, _ -> binding.tilName.error = null }
        binding.etLastName.doOnTextChanged { _, _, _, _ -> binding.tilLastName.error = null }
        binding.etMotherLastName.doOnTextChanged { _, _, _, _ -> binding.tilMotherLastName.error = null }
        binding.etCurp.doOnTextChanged { _, _, _, _ -> binding.tilCurp.error = null }
        binding.tvBirthdate.doOnTextChanged { _, _, _, _ -> binding.tilBirthdate.error = null }
        binding.etEmail.doOnTextChanged { _, _, _, _ -> binding.tilEmail.error = null }
        binding.etFace.doOnTextChanged { _, _, _, _ -> binding.tilFace.error = null }
        binding.etInsta.doOnTextChanged { _, _, _, _ -> binding.tilInsta.error = null }
        binding.etDep.doOnTextChanged { _, _, _, _ -> binding.tilDep.error = null }

        // Applied to every input, including the birthdate field, which is filled by the picker.
        binding.etName.apply { hideKeyboardOnFocusLoss() }
        binding.etCurp.apply { hideKeyboardOnFocusLoss() }
        binding.etLastName.apply { hideKeyboardOnFocusLoss() }
        binding.etMotherLastName.apply { hideKeyboardOnFocusLoss() }
        binding.etDep.apply { hideKeyboardOnFocusLoss() }
        binding.tvBirthdate.apply { hideKeyboardOnFocusLoss() }
        binding.etEmail.apply { hideKeyboardOnFocusLoss() }
        binding.etInsta.apply { hideKeyboardOnFocusLoss() }
        binding.etFace.apply { hideKeyboardOnFocusLoss() }
    }

    /**
     * Finishing the host activity after launching HomeActivity keeps Back from returning to this
     * form.
     */
    private fun nextView() {
        requireActivity().startActivity(Intent(requireActivity(), HomeActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Advances the process to "mobile-configuration"; that result arrives at the
     * updateCurrentProcessResult observer.
     */
    fun registerSuccess() {
        viewModel.trackEvent(getString(R.string.register))
        registered = true
        viewModel.updateCurrentProcess("mobile-configuration", "register")
    }

    /**
     * The exact message text is checked first, and a match fetches the existing registration
     * instead of showing an error. Otherwise the first matching exception type marks its field as
     * required and focuses it. Anything else falls through to the generic error display.
     */
    fun showErrorMessagePerson(message: String, exception: Exception?) {
        if (message == "Persona ya registrada.") {
            viewModel.getPersonRegister()
        } else if (exception is NameEmptyException) {
            binding.tilName.error = getString(R.string.required_field)
            binding.etName.requestFocus()
        } else if (exception is LastNameEmptyException) {
            binding.tilLastName.error = getString(R.string.required_field)
            binding.etLastName.requestFocus()
        } else if (exception is MothersLastNameEmptyException) {
            binding.tilMotherLastName.error = getString(R.string.required_field)
            binding.etMotherLastName.requestFocus()
        } else if (exception is EmailEmptyException) {
            binding.tilEmail.error = getString(R.string.required_field)
            binding.etEmail.requestFocus()
        } else if (exception is FaceBookException) {
            binding.tilFace.error = getString(R.string.required_field)
            binding.etFace.requestFocus()
        } else {
            showErrorMessage(message, exception)
        }
    }

    // Accepts the selected date only if it lies before the date 18 years ago
    fun validationDate(selection: Long) {
        // Both instants are formatted to yyyy-MM-dd in UTC and parsed back, which cuts them to
        // midnight UTC, so the comparison is by calendar day. A pick on exactly the day 18 years
        // ago formats to the same string as the limit, gives equal times and is rejected, while
        // the day before is accepted.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.YEAR, -18)
        val limitMillis = calendar.timeInMillis
        // Set on every call, so the shared formatter is always in UTC here, whatever its previous
        // setting.
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val selectedText = dateFormatter.format(Date(selection))
        val limitText = dateFormatter.format(Date(limitMillis))
        val selectedTime = dateFormatter.parse(selectedText)?.time
        val limitTime = dateFormatter.parse(limitText)?.time
        // If either parse yields null, neither isAdult nor the field changes.
        if (selectedTime != null && limitTime != null) {
            if (selectedTime >= limitTime) {
                isAdult = false
                // Clearing the text also clears the birthdate error through its doOnTextChanged
                // listener.
                binding.tvBirthdate.setText("")
            } else {
                isAdult = true
                binding.tvBirthdate.setText(selectedText)
            }
        }
    }

    /**
     * The date picker's positive button hands its selection here, in UTC epoch milliseconds.
     */
    fun onPositiveButtonClick(selection: Any?) = validationDate(selection as Long)

    /**
     * The constant's name is what gets stored in person.civilStatus, so renaming a constant
     * changes the stored value.
     */
    enum class CivilStatus {
        S,
        M,
        U
    }
}
