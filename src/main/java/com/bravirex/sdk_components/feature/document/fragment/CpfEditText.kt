/*
 * Splits an 11-digit number into four bordered input fields and reports through a StateFlow
 * whether the entry is empty, partial or passes a check-digit test. Each field's text watcher
 * moves focus forward or back and then calls refreshState, which sums the field lengths, runs the
 * checksum when the total is 11 and paints every field's border through applyErrorState. Setting
 * style also calls refreshState, so colours update without any typing. Views are inflated and
 * bound in init before any listener can fire.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapCpfEditTextBinding
import com.bravirex.sdk_components.widget.appearance.BorderedEditText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CpfEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, DEFAULT_INDEX) {
    private val binding: MetamapCpfEditTextBinding
    /**
     * Order matters: refreshState reads digits in this list order, so the fields must stay first
     * to last.
     */
    private val editTexts: ArrayList<EditText>
    private val mutableState = MutableStateFlow<State>(State.Empty)
    val state: StateFlow<State> = mutableState

    /**
     * A new style repaints borders right away; assigning an equal value is ignored.
     */
    var style: Style? = null
        set(value) {
            if (field == value) return
            field = value
            refreshState()
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.metamap_cpf_edit_text, this, true)

        binding = MetamapCpfEditTextBinding.bind(this)

        val et1: BorderedEditText = binding.et1
        val et2: BorderedEditText = binding.et2
        val et3: BorderedEditText = binding.et3
        val et4: BorderedEditText = binding.et4

        editTexts = arrayListOf(et1, et2, et3, et4)

        // Configure jump logic for each field
        et1.configureJumps(et2)
        // A field jumps forward once it holds three characters and back once it is emptied; et1
        // has no previous field and et4 no next.
        et2.configureJumps(et3, et1)
        et3.configureJumps(et4, et2)
        et4.configureJumps(previousField = et3)
    }

    /**
     * Joins the fields as "aaa.bbb.ccc-dd" whatever their lengths, so empty fields still give the
     * separators.
     */
    val text: String
        get() = buildString {
            append(binding.et1.text.toString())
            append('.')
            append(binding.et2.text.toString())
            append('.')
            append(binding.et3.text.toString())
            append('-')
            append(binding.et4.text.toString())
        }

    sealed class State {
        object Empty : State()
        object NotComplete : State()
        object Filled : State()
    }

    data class Style(val borderColor: Int, val errorColor: Int)

    private fun BorderedEditText.configureJumps(
        nextField: BorderedEditText? = null,
        previousField: BorderedEditText? = null,
        triggerLength: Int = 3
    ) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                when {
                    editable?.length == triggerLength -> {
                        nextField?.requestFocus()
                    }

                    editable?.length == 0 -> {
                        previousField?.requestFocus()
                    }
                }

                // Runs after any focus move, so state is recomputed on every edit, including
                // clears.
                refreshState()
            }
        })
    }

    private fun refreshState() {
        val totalLength = editTexts.fold(0) { accumulator, editText ->
            accumulator + editText.text.length
        }

        // Only a total of exactly 11 characters is checked; 0 clears the error look, and any other
        // length is NotComplete with no error shown.
        val newState = when (totalLength) {
            0 -> {
                applyErrorState(isError = false)
                State.Empty
            }

            11 -> run {
                // True when every character is the same, for example 111.111.111-11, which would
                // otherwise pass the checksum; it is flagged as an error.
                val validateUserMockEntry =
                    editTexts.flatMap { editText ->
                        editText.text.toString().mapNotNull { it.toInt() }
                    }.distinct().size == 1

                if (validateUserMockEntry) {
                    applyErrorState(isError = true)
                    return@run State.NotComplete
                }

                val multiplication =
                    editTexts
                        .flatMap { editText ->
                            editText.text.toString().mapNotNull {
                                val number = it.toString().toInt()
                                number
                            }
                        }

                // First check digit: the first nine digits are weighted 10 down to 2. For
                // 529.982.247-25 the sum is 295, 2950 % 11 = 2, and 2 % 10 = 2.
                val firstValue = multiplication
                    .take(9)
                    .foldIndexed(0) { index, acc, i ->
                        val multiplicationIndex = 10 - index
                        acc + multiplicationIndex * i
                    }.let { ((it * 10) % 11) % 10 }

                // Second check digit: the first ten digits are weighted 11 down to 2. For the same
                // example the sum is 347, 3470 % 11 = 5, giving 5.
                val secondValue = multiplication
                    .take(10)
                    .foldIndexed(0) { index, acc, i ->
                        val multiplicationIndex = 11 - index
                        acc + multiplicationIndex * i
                    }.let { ((it * 10) % 11) % 10 }

                // The 10th and 11th digits must equal the two computed values; 529.982.247-25
                // yields 2 and 5, so it is Filled.
                val valid = multiplication[9] == firstValue && multiplication[10] == secondValue

                if (valid) {
                    applyErrorState(isError = false)
                    State.Filled
                } else {
                    applyErrorState(isError = true)
                    State.NotComplete
                }
            }

            else -> {
                applyErrorState(isError = false)
                State.NotComplete
            }
        }
        mutableState.value = newState
    }

    private fun applyErrorState(isError: Boolean) {
        binding.tvTextError.visibility = if (isError) View.VISIBLE else View.INVISIBLE

        // With a style, a mutated copy of the border drawable gets a 1sdp stroke in the error or
        // border colour. mutate keeps the resource's shared state from changing elsewhere. Without
        // a style, fixed normal or error drawables are used.
        val background = style?.let { style ->
            val background = ContextCompat
                .getDrawable(context, R.drawable.metamap_country_pick_border)?.mutate() as GradientDrawable
            val dimen = resources.getDimension(R.dimen._1sdp).toInt()
            background.setStroke(dimen, if (isError) style.errorColor else style.borderColor)
            background
        } ?: if (isError) {
            ContextCompat.getDrawable(context, R.drawable.metamap_bg_et_cpf_error)
        } else {
            ContextCompat.getDrawable(context, R.drawable.metamap_bg_et_cpf_normal)
        }

        // One drawable instance is assigned to all four fields.
        editTexts.forEach {
            it.background = background
        }
    }

    companion object {
        /**
         * Passed to ConstraintLayout as the default style attribute, so no theme style attribute
         * is applied.
         */
        private const val DEFAULT_INDEX = 0
    }
}
