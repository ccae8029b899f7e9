/*
 * Renders a survey received in the fragment arguments as a form built at runtime, collects the
 * user's answers and submits them through the activity-scoped MainViewModel. onCreate reads the
 * Survey, then onViewCreated subscribes to the two submit results and shows a shimmer placeholder.
 * It then colours the step indicator by survey code, adds one input view per question chosen by
 * its style, and wires the back and continue buttons. Every input path writes into shared state:
 * putAnswer fills the single-answer map and updateMultipleAnswers fills the multiple-answer map.
 * Continue submits one of the two maps depending on isMultipleAnswer, and the outcome is routed to
 * sendSuccess or surveyNotCompleteError.
 */
package com.obvaza.app.ui.survey

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.createCheckedColorStateList
import com.obvaza.app.databinding.FragmentSurveyFormsBinding
import com.obvaza.app.hideKeyboardOnFocusLoss
import com.obvaza.app.setMaxLength
import com.obvaza.app.ui.main.MainViewModel
import com.obvaza.app.utils.EventObserver
import obvaza.domain.api.request.Answer
import obvaza.domain.api.request.AnswerMultiple
import obvaza.domain.api.response.MixPanelFin
import obvaza.domain.api.response.Question
import obvaza.domain.api.response.Survey

/**
 * Also implements the grid, radio-button and checkbox listener interfaces, so answer views can
 * report a selection back to this fragment, which records it with putAnswer.
 */
class SurveyFormFragment : BaseFragment<FragmentSurveyFormsBinding>(R.layout.fragment_survey_forms), AnswerGridListener,
    RadioButtonAnswerListener, CheckboxAnswerListener {
    /**
     * Filled in onCreate from the "survey" argument; it stays null when there are no arguments or
     * the parcelable is not a Survey, and then no step styling, analytics or questions are
     * produced.
     */
    var survey: Survey? = null
    /**
     * Optional; when it is unset, the back arrow click does nothing.
     */
    var backButtonListener: BackButtonListener? = null
    /**
     * Must be assigned before a successful submit reaches the finish branch of sendSuccess,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var finishNextSurveyListener: FinishNextSurveyListener
    /**
     * Rewritten for each question while the form is built, so after the loop it reflects the type
     * of the last question in the survey. It decides which map the continue button submits.
     */
    var isMultipleAnswer: Boolean = false
    /**
     * Scoped to the activity, so the same instance is shared with the host activity and any other
     * fragment that asks for it the same way.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * One single-choice or text answer per question id; a later putAnswer for the same question
     * replaces the earlier entry.
     */
    val answers = mutableMapOf<Int, Answer>()
    /**
     * One AnswerMultiple per question id, replaced wholesale by updateMultipleAnswers each time
     * the selection is rebuilt.
     */
    val multipleAnswers = mutableMapOf<Int, AnswerMultiple>()
    /**
     * Compared against form codes in onViewCreated to start a timed analytics event; it starts as
     * an empty string, which matches none of the cases.
     */
    var currentFormId: String = ""

    /**
     * Runs before the view exists, so survey is already available when onViewCreated builds the
     * form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // call plus a safe cast, which yields null instead of throwing on a type mismatch.
            survey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("survey", Survey::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("survey") as? Survey
            }
        }
    }

    /**
     * Called by AnswerGridAdapter for grid-style questions; the adapter supplies the question id
     * because it was created with question.id.
     */
    override fun onAnswerSelected(answer: obvaza.domain.api.response.Answer, questionId: Int) {
        putAnswer(answer, questionId)
    }

    /**
     * Relies on answer.questionId having been filled in, as the RADIO branch does before building
     * its buttons.
     */
    override fun onRadioButtonAnswerSelected(answer: obvaza.domain.api.response.Answer) {
        putAnswer(answer, answer.questionId)
    }

    /**
     * Rebuilds the whole form on every view creation. Before anything runs here, answer defaults
     * are copied into isSelected, and putAnswer and updateMultipleAnswers add default selections
     * to the maps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both results use the same handlers, so a single-answer and a multiple-answer submit end
        // in the same success and error paths.
        getMainViewModel().run {
            sendSurveyOneResult.observe(viewLifecycleOwner, EventObserver { result ->
                handleViewModelResult(
                    result,
                    this@SurveyFormFragment::sendSuccess,
                    this@SurveyFormFragment::surveyNotCompleteError
                )
            })

            sendSurveyMultipleResult.observe(viewLifecycleOwner, EventObserver { result ->
                handleViewModelResult(
                    result,
                    this@SurveyFormFragment::sendSuccess,
                    this@SurveyFormFragment::surveyNotCompleteError
                )
            })
        }

        // Keeps the question list and the continue button hidden until a question's branch calls
        // hideShimmer.
        showShimmer()

        // Styles the step indicator per survey code. form-3 fills the first two steps and lines
        // and puts the scan drawable on the third step. form-4 and form-5 fill the first step and
        // show scan on the second. form-6 fills three steps and shows scan on the fourth. Any
        // other code keeps the layout's default look.
        when (survey?.code) {
            "form-3" -> {
                binding.creditSteps.firstStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_cyan)
                binding.creditSteps.firstLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                // Clearing the text and the tint lets the circle or scan drawable show as the
                // whole step marker instead of a tinted numbered circle.
                binding.creditSteps.secondStep.text = ""
                binding.creditSteps.secondStep.backgroundTintList = null
                binding.creditSteps.secondStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_cyan)
                binding.creditSteps.secondLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.thirdLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.thirdStep.text = ""
                binding.creditSteps.thirdStep.backgroundTintList = null
                binding.creditSteps.thirdStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.scan)
            }

            "form-4" -> {
                binding.creditSteps.firstStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_cyan)
                binding.creditSteps.firstLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.secondStep.text = ""
                binding.creditSteps.secondStep.backgroundTintList = null
                binding.creditSteps.secondStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.scan)
            }

            "form-5" -> {
                binding.creditSteps.firstStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_cyan)
                binding.creditSteps.firstLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.secondStep.text = ""
                binding.creditSteps.secondStep.backgroundTintList = null
                binding.creditSteps.secondStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.scan)
            }

            "form-6" -> {
                binding.creditSteps.firstStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_cyan)
                binding.creditSteps.firstLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.secondStep.text = ""
                binding.creditSteps.secondStep.backgroundTintList = null
                binding.creditSteps.secondStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_cyan)
                binding.creditSteps.secondLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.thirdLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.thirdStep.text = ""
                binding.creditSteps.thirdStep.backgroundTintList = null
                binding.creditSteps.thirdStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_cyan)
                binding.creditSteps.fourthLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.fifthLine.background =
                    ContextCompat.getDrawable(requireContext(), R.color.cyan)
                binding.creditSteps.fourthStep.text = ""
                binding.creditSteps.fourthStep.backgroundTintList = null
                binding.creditSteps.fourthStep.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.scan)
            }
        }

        // Hands the survey to the data-binding layout so its bound views can read survey fields.
        binding.survey = survey

        // Starts a timed analytics event for the form; sendSuccess tracks the matching event name
        // after a successful submit.
        when (currentFormId) {
            "form-3" -> {
                getMainViewModel().analytics.timeEvent(getString(R.string.form_3))
            }

            "form-4" -> {
                getMainViewModel().analytics.timeEvent(getString(R.string.form_4))
            }

            "form-5" -> {
                getMainViewModel().analytics.timeEvent(getString(R.string.form_5))
            }

            "form-6" -> {
                getMainViewModel().analytics.timeEvent(getString(R.string.form_6))
            }
        }

        // Questions are added in list order into llSurveyFormQuestions, each as one view built
        // according to its style.
        survey?.questions?.forEach { question ->
            isMultipleAnswer = question.type == Question.Type.MULTIPLE_ANSWER
            // Resets each answer's selection flag to its server-provided default, so a rebuilt
            // view starts from the defaults.
            question.answers?.forEach { answer ->
                answer.isSelected = answer.default
            }
            // Only form-5 gets a separate title text above each question. It uses 10 px top
            // padding when a description follows, otherwise 60 px above and below.
            if (survey?.code == "form-5") {
                val titleTextView = TextView(binding.root.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    text = question.value
                    setTextAppearance(R.style.B1)
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))

                    if (question.description != null) {
                        setPadding(0, 10, 0, 0)
                    } else {
                        setPadding(0, 60, 0, 60)
                    }
                }
                binding.llSurveyFormQuestions.addView(titleTextView)
            }

            // Each style branch calls hideShimmer. If the survey has no questions, the shimmer
            // keeps running and the continue button stays hidden.
            val inputLayout: View = when (question.style) {
                Question.Style.FIELD, Question.Style.TEXT_AREA -> {
                    createEditText(question)
                }

                // Builds a read-only dropdown: an outlined TextInputLayout holding an
                // AutoCompleteTextView whose suggestions are the question's answers.
                Question.Style.LIST -> {
                    hideShimmer()
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 40, 0, 0)

                    val context: Context = binding.root.context
                    val layer = TextInputLayout(
                        ContextThemeWrapper(
                            context,
                            R.style.LabelTextInputMaterialD_MutedOutlineBox
                        ),
                        null,
                        R.attr.textInputStyle
                    ).apply {
                        typeface = ResourcesCompat.getFont(
                            this.context,
                            R.font.montserrat_light
                        )
                        hint = question.value
                        hintTextColor = ContextCompat.getColorStateList(this.context, R.color.slate)
                        boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
                        boxStrokeWidth = 2
                        boxStrokeColor =
                            ContextCompat.getColor(this.context, R.color.black)
                        defaultHintTextColor =
                            ContextCompat.getColorStateList(this.context, R.color.slate)
                        // The outline colour comes from a checked/unchecked state list built by
                        // createCheckedColorStateList from purple_500 and black.
                        setBoxStrokeColorStateList(
                            createCheckedColorStateList(
                                this.context,
                                R.color.purple_500,
                                R.color.black
                            )
                        )
                        setLayoutParams(params)
                    }

                    val autoCompleteParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val autoCompleteTextView = AutoCompleteTextView(binding.root.context).apply {
                        // The view id is the question id, so the later putAnswer calls that pass
                        // autoCompleteTextView.id key the answer by question id.
                        id = question.id
                        // TYPE_NULL stops the keyboard from typing into the field, so a value can
                        // only come from the dropdown list or the default.
                        inputType = InputType.TYPE_NULL
                        background = null
                        textSize = 18f
                        typeface = ResourcesCompat.getFont(
                            context,
                            R.font.montserrat_light
                        )
                        setPadding(10, 10, 10, 10)
                        layoutParams = autoCompleteParams
                    }

                    // ArrayAdapter shows each item through its toString. When several answers are
                    // default, the text ends up as the last default's value.
                    val arrayList = ArrayList<obvaza.domain.api.response.Answer>()
                    question.answers?.onEach { answer ->
                        arrayList.add(answer)
                        if (answer.default) {
                            autoCompleteTextView.setText(answer.value)
                        }
                    }

                    autoCompleteTextView.setAdapter(
                        ArrayAdapter(
                            binding.root.context,
                            R.layout.dropdown_item,
                            arrayList
                        )
                    )

                    layer.addView(autoCompleteTextView)

                    // Records every default answer. All of them write the same key, so only the
                    // last default remains in answers.
                    question.answers?.forEach { answer ->
                        if (answer.default) {
                            putAnswer(answer, autoCompleteTextView.id)
                        }
                    }

                    // The clicked item is cast back to the response Answer type, which matches the
                    // list given to the adapter.
                    autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
                        val answer = parent.getItemAtPosition(position) as obvaza.domain.api.response.Answer
                        putAnswer(answer, autoCompleteTextView.id)
                    }

                    layer
                }

                Question.Style.RADIO -> {
                    hideShimmer()
                    val radioGroup = RadioGroup(binding.root.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // The condition is evaluated inside the RADIO branch, so the group is laid
                        // out vertically here.
                        orientation =
                            if (question.style == Question.Style.RADIO) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                    }

                    question.answers?.forEach { answer ->
                        answer.questionId = question.id
                        val radioButton = RadioButton(binding.root.context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Button ids are answer ids, which the group's checkedId is compared
                            // against.
                            id = answer.id
                            text = answer.value
                            gravity = Gravity.START
                            layoutDirection = View.LAYOUT_DIRECTION_RTL
                            textSize = 14f
                            setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.purple_200
                                )
                            )
                        }

                        // Set again for every answer, so the group keeps only the listener from
                        // the last iteration. Clicks on every button are still recorded by the
                        // per-button click listener below.
                        radioGroup.setOnCheckedChangeListener { _, checkedId ->
                            if (checkedId == answer.id) {
                                putAnswer(answer, question.id)
                            }
                        }
                        radioButton.setOnClickListener {
                            putAnswer(answer, question.id)
                        }
                        radioButton.isChecked = answer.default
                        radioGroup.addView(radioButton)
                    }
                    radioGroup
                }

                // Builds a multi-select ChipGroup with one checkable chip per answer. The chip id
                // is the answer id, and the chip colours switch between their checked and
                // unchecked states.
                Question.Style.CHECKBOX -> {
                    hideShimmer()
                    val chipGroup = ChipGroup(binding.root.context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        isSingleSelection = false
                        isSingleLine = false
                    }

                    question.answers?.forEach { answer ->
                        val chip =
                            Chip(binding.root.context, null, R.style.Widget_AppTheme_Chip).apply {
                                id = answer.id
                                text = answer.value
                                setTextColor(
                                    createCheckedColorStateList(
                                        context,
                                        R.color.white,
                                        R.color.purple_500
                                    )
                                )
                                isCloseIconVisible = false
                                isChipIconVisible = true
                                isCheckable = true
                                isClickable = true
                                isChecked = answer.default
                                tag = answer.value
                                chipBackgroundColor = createCheckedColorStateList(
                                    context,
                                    R.color.black,
                                    R.color.slate200
                                )
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        chipGroup.addView(chip)
                    }

                    // questionId ends up equal to question.id when there is at least one answer
                    // and stays 0 otherwise. noneId holds the id of the answer whose value is
                    // "Ninguno", and answersList holds every other answer id.
                    var questionId = 0
                    val selectedAnswers = ArrayList<Int>()
                    val answersList = ArrayList<Int>()
                    var noneId = 0
                    val orgQuestionId = question.id
                    val answers = question.answers
                    if (answers != null) {
                        answers.forEach { answer ->
                            answer.questionId = question.id
                            questionId = answer.questionId
                            if (answer.value == "Ninguno") {
                                noneId = answer.id
                            } else {
                                answersList.add(answer.id)
                            }
                        }
                    }
                    // Question id 4100 gets the exclusive "Ninguno" behaviour; every other
                    // checkbox question uses the plain toggle listener in the else branch.
                    if (orgQuestionId == 4100) {
                        // The first pass records chips that start checked from their default. An
                        // unchecked chip only triggers a no-op remove plus a map rewrite.
                        repeat(chipGroup.childCount) { i ->
                            val chip = chipGroup.getChildAt(i) as Chip

                            if (chip.isChecked) {
                                if (question.type == Question.Type.MULTIPLE_ANSWER) {
                                    selectedAnswers.add(chip.id)
                                    updateMultipleAnswers(selectedAnswers, questionId)
                                }
                            } else {
                                if (question.type == Question.Type.MULTIPLE_ANSWER) {
                                    selectedAnswers.remove(chip.id)
                                    updateMultipleAnswers(selectedAnswers, questionId)
                                }
                            }

                            // The "Ninguno" chip and the other chips exclude each other
                            chip.setOnCheckedChangeListener { button, isChecked ->
                                if (isChecked) {
                                    selectedAnswers.add(button.id)
                                    if (button.id == noneId) {
                                        answersList.forEach { answerId ->
                                            chipGroup.findViewById<Chip>(answerId)?.isChecked = false
                                        }
                                    } else {
                                        chipGroup.findViewById<Chip>(noneId)?.isChecked = false
                                    }
                                } else {
                                    selectedAnswers.remove(button.id)
                                }
                            }
                        }
                    } else {
                        repeat(chipGroup.childCount) { i ->
                            val chip = chipGroup.getChildAt(i) as Chip

                            if (chip.isChecked) {
                                if (question.type == Question.Type.MULTIPLE_ANSWER) {
                                    selectedAnswers.add(chip.id)
                                    updateMultipleAnswers(selectedAnswers, questionId)
                                }
                            } else {
                                if (question.type == Question.Type.MULTIPLE_ANSWER) {
                                    selectedAnswers.remove(chip.id)
                                    updateMultipleAnswers(selectedAnswers, questionId)
                                }
                            }
                            // Each toggle adds or removes the chip id and then rewrites the
                            // multipleAnswers entry for the question. Example: checking 7 then 9,
                            // then unchecking 7, leaves [9].
                            chip.setOnCheckedChangeListener { button, isChecked ->
                                if (isChecked) {
                                    selectedAnswers.add(button.id)
                                } else {
                                    selectedAnswers.remove(button.id)
                                }
                                updateMultipleAnswers(selectedAnswers, questionId)
                            }
                        }
                    }

                    chipGroup
                }

                // Grid questions use a RecyclerView with GridLayoutManager: small and medium grids
                // get 3 columns, large grids get 2. Selections come back through onAnswerSelected.
                Question.Style.SMALL_GRID, Question.Style.MEDIUM_GRID, Question.Style.LARGE_GRID -> {
                    hideShimmer()
                    val span = if (
                        question.style == Question.Style.SMALL_GRID ||
                        question.style == Question.Style.MEDIUM_GRID
                    )
                        3
                    else
                        2

                    // The grid adapter receives this fragment as its listener and question.id as
                    // the key to report with.
                    RecyclerView(requireContext()).apply {
                        layoutManager = GridLayoutManager(requireContext(), span)
                        setHasFixedSize(true)
                        isFocusableInTouchMode = true
                        isClickable = true
                        adapter = AnswerGridAdapter(
                            question.style,
                            question.id,
                            question.answers ?: emptyList(),
                            this@SurveyFormFragment
                        )
                    }
                }
            }

            binding.llSurveyFormQuestions.addView(inputLayout)
        }

        binding.imageView.setOnClickListener {
            // Passes the previous survey reference, which may be null, to the host listener.
            backButtonListener?.onClickBackListener(survey?.prevSurvey)
        }

        binding.btnContinue.setOnClickListener {
            // isMultipleAnswer was fixed by the last question while building, so a survey mixing
            // question types submits only one of the two maps.
            if (isMultipleAnswer) {
                viewModel.sendSurveyMultipleResult(multipleAnswers)
            } else {
                // Only the map's values are sent; question ids travel inside each Answer.
                viewModel.sendSurveyOneResult(answers.values.toList())
            }
        }
    }

    /**
     * Handles a successful submit. It first tracks the analytics event named by finEvenName,
     * ending the timed event started in onViewCreated. When nextSurvey?.nextSurvey is null or
     * empty it tells the host the flow is finished; otherwise it asks the view model for the next
     * survey.
     */
    private fun sendSuccess(mixPanelFin: MixPanelFin) {
        when (mixPanelFin.finEvenName) {
            "form-3" -> {
                getMainViewModel().analytics.track(getString(R.string.form_3))
            }

            "form-4" -> {
                getMainViewModel().analytics.track(getString(R.string.form_4))
            }

            "form-5" -> {
                getMainViewModel().analytics.track(getString(R.string.form_5))
            }

            "form-6" -> {
                getMainViewModel().analytics.track(getString(R.string.form_6))
            }
        }
        if (mixPanelFin.nextSurvey?.nextSurvey.isNullOrEmpty()) {
            finishNextSurveyListener.finishSurvey()
        } else {
            getMainViewModel().getSurvey()
        }
    }

    /**
     * On a failed or incomplete submit, it reloads the survey from the view model before showing
     * the error message and exception to the user.
     */
    private fun surveyNotCompleteError(message: String, exception: Exception?) {
        getMainViewModel().getSurvey()
        showErrorMessage(message, exception)
    }

    /**
     * Called when a text field becomes empty, so a cleared field is not sent as an answer.
     */
    private fun deleteAnswer(questionId: Int) {
        if (answers[questionId] != null) {
            answers.remove(questionId)
        }
    }

    /**
     * Builds an outlined text field for FIELD and TEXT_AREA questions and hides the shimmer as a
     * side effect. Any prefilled answer from question.answer is shown and recorded immediately.
     * Every later edit updates answers through the TextWatcher.
     */
    private fun createEditText(question: Question): TextInputLayout {
        hideShimmer()
        val root = binding.root
        val context: Context = root.context
        val wrapper = ContextThemeWrapper(context, R.style.LabelTextInputMaterialD_OutlineBox)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Focused and default states both map to black, so the hint colour stays the same whether
        // or not the field has focus.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )

        val colors = intArrayOf(
            ContextCompat.getColor(root.context, R.color.black),
            ContextCompat.getColor(root.context, R.color.black)
        )

        val colorStateList = ColorStateList(states, colors)

        return TextInputLayout(
            wrapper,
            null
        ).apply layout@{
            typeface = ResourcesCompat.getFont(
                root.context,
                R.font.montserrat_light
            )
            this.layoutParams = layoutParams
            hint = question.value
            hintTextColor = colorStateList
            setHintTextAppearance(R.style.L2)
            defaultHintTextColor = colorStateList
            setBoxBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    android.R.color.transparent
                )
            )
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            boxStrokeWidth = 2
            boxStrokeColor = ContextCompat.getColor(root.context, R.color.black)
            // The outline is purple_500 when the layout is disabled and black when it is enabled.
            setBoxStrokeColorStateList(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                        ContextCompat.getColor(root.context, R.color.purple_500),
                        ContextCompat.getColor(root.context, R.color.black)
                    )
                )
            )
            setPadding(0, 20, 0, 20)

            // Created with the same themed wrapper as the layout, so the input picks up the
            // outline-box style.
            TextInputEditText(wrapper, null).apply {
                maxLines = 2
                // setMaxLength is a project extension called with no argument here; the limit it
                // applies is set there.
                setMaxLength()
                imeOptions = EditorInfo.IME_ACTION_DONE
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                // setRawInputType changes the input type without forcing a single-line
                // transformation, so the field keeps multi-line behaviour alongside the Done
                // action.
                setRawInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                textSize = 18f
                typeface = ResourcesCompat.getFont(
                    root.context,
                    R.font.montserrat_light
                )
                this.layoutParams = layoutParams
                // Done clears focus, and the focus listener then deactivates the layout. Returning
                // false still lets the default editor action handling run.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        clearFocus()
                    }
                    false
                }
                setOnFocusChangeListener { _, hasFocus ->
                    this@layout.isActivated = hasFocus
                }
                // addView is resolved on the enclosing TextInputLayout (labelled layout), which
                // adopts this edit text as its input.
                addView(this)

                // Prefilled text is recorded before the TextWatcher is attached, so setText here
                // does not also pass through afterTextChanged.
                if (!question.answer.isNullOrEmpty()) {
                    setText(question.answer)
                    putAnswer(null, question.id, question.answer)
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        start: Int,
                        count: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        // The emptiness check uses the untrimmed text while the stored value is
                        // trimmed, so a field holding only spaces stores an empty string.
                        if (p0.toString().isNotEmpty()) {
                            putAnswer(null, question.id, p0.toString().trim())
                        } else {
                            deleteAnswer(question.id)
                        }
                    }
                })
                hideKeyboardOnFocusLoss()
            }
        }
    }

    /**
     * Exposes the same activity-scoped instance used internally, for callers outside this class.
     */
    fun getMainViewModel(): MainViewModel {
        return viewModel
    }

    /**
     * Hides the question list and the continue button and runs the shimmer until a question branch
     * calls hideShimmer.
     */
    fun showShimmer() {
        binding.apply {
            llSurveyFormQuestions.visibility = View.GONE
            btnContinue.visibility = View.GONE
            facebookShimmerLayout.visibility = View.VISIBLE
            facebookShimmerLayout.startShimmer()
        }
    }

    /**
     * Reverses showShimmer. It is called once per question while building, and repeated calls
     * leave the same visible state.
     */
    private fun hideShimmer() {
        binding.apply {
            facebookShimmerLayout.stopShimmer()
            facebookShimmerLayout.visibility = View.GONE
            llSurveyFormQuestions.visibility = View.VISIBLE
            btnContinue.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the question's entry with a new AnswerMultiple built from the current selection
     * list and the question id.
     */
    fun updateMultipleAnswers(selectedAnswers: ArrayList<Int>, questionId: Int) {
        multipleAnswers[questionId] = AnswerMultiple(selectedAnswers, questionId)
    }

    override fun onCheckboxAnswerSelected(answer: obvaza.domain.api.response.Answer, isChecked: Boolean) {
    }

    /**
     * Choice answers store the answer id with a null value, while text fields pass a null answer
     * and put the typed text in value; both are keyed by question id.
     */
    fun putAnswer(answer: obvaza.domain.api.response.Answer?, questionId: Int, value: String? = null) {
        answers[questionId] = Answer(questionId, answer?.id, value)
    }

    companion object
}
