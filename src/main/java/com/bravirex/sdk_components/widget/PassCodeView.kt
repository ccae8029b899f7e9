/*
 * Shows a fixed-length numeric code as a row of SymbolView cells separated by Space views, with
 * focus on the next cell to fill. Digits arrive as key events, either from a hardware keyboard or
 * from the soft keyboard through the basic input connection, and the key listener edits
 * enteredCode. Each change to enteredCode, showError or style ends in updateState. It rebuilds the
 * cells when their count no longer matches the code length, then copies the code's characters into
 * them. The style comes from XML attributes when any are given, and from the defaults otherwise.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children
import com.bravirex.metamap_sdk.R

class PassCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * Setting a value longer than passCodeLength throws IllegalArgumentException. The listener is
     * told before the cells are redrawn, and isComplete is true only when every cell is filled.
     */
    var enteredCode: String = ""
        set(value) {
            require(value.length <= passCodeLength) { "enteredCode=$value is longer than $passCodeLength" }
            field = value
            onChangeListener?.onEnteredCodeChanged(value, value.length == passCodeLength)
            updateState()
        }
    var showError: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            // Clearing the children forces updateState to build fresh cells, because a child count
            // of zero no longer matches the code length; this is how the new error flag reaches
            // each SymbolView.
            removeAllViews()
            updateState()
        }
    var style = PassCodeViewStyleUtils.getDefaultStyle(context)
        set(value) {
            if (value == field) return
            field = value
            // Clearing the children forces the same full rebuild, so the new cell style, length
            // and spacing are applied.
            removeAllViews()
            updateState()
        }
    var onChangeListener: OnChangeListener? = null

    val passCodeLength: Int
        get() = style.codeLength

    /**
     * Skips the Space views, so indices here are cell positions, not child positions.
     */
    private val symbolSubviews: Sequence<SymbolView>
        get() = children.filterIsInstance<SymbolView>()

    init {
        orientation = HORIZONTAL
        isFocusable = true
        isFocusableInTouchMode = true
        // Assigning style runs its setter, so a parsed style that differs from the default
        // rebuilds the cells before the explicit updateState below.
        style = if (attrs == null) PassCodeViewStyleUtils.getDefaultStyle(context) else getParsedStyle(context, attrs)
        updateState()
        // In the layout editor every cell is filled with "0" to preview a complete code; each
        // append goes through the enteredCode setter.
        if (isInEditMode) {
            repeat(passCodeLength) {
                enteredCode += "0"
            }
        }
    }

    // Reads the XML attributes, falling back to the default style for each missing one
    private fun getParsedStyle(context: Context, attrs: AttributeSet): Style {
        val defaultStyle = PassCodeViewStyleUtils.getDefaultStyle(context)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PassCodeView, 0, 0)
        val defaultSymbolStyle = defaultStyle.symbolViewStyle
        val width = typedArray.getDimensionPixelSize(R.styleable.PassCodeView_symbol_width, defaultSymbolStyle.width)
        val height = typedArray.getDimensionPixelSize(R.styleable.PassCodeView_symbol_height, defaultSymbolStyle.height)
        val backgroundColor = typedArray.getColor(
            R.styleable.PassCodeView_symbol_background_color, defaultSymbolStyle.backgroundColor
        )
        val borderColor = typedArray.getColor(R.styleable.PassCodeView_symbol_border_color, defaultSymbolStyle.borderColor)
        val inFocusBorderColor = typedArray.getColor(
            R.styleable.PassCodeView_symbol_focus_border_color, defaultSymbolStyle.inFocusBorderColor
        )
        val borderWidth = typedArray.getDimensionPixelSize(
            R.styleable.PassCodeView_symbol_border_width, defaultSymbolStyle.borderWidth
        )
        val textColor = typedArray.getColor(R.styleable.PassCodeView_symbol_text_color, defaultSymbolStyle.textColor)
        val errorColor = typedArray.getColor(R.styleable.PassCodeView_symbol_error_color, defaultSymbolStyle.errorColor)
        val textSize = typedArray.getDimensionPixelSize(R.styleable.PassCodeView_symbol_text_size, defaultSymbolStyle.textSize)
        val fontFamily = typedArray.getResourceId(R.styleable.PassCodeView_symbol_font_family, defaultSymbolStyle.fontFamily)
        val borderCornerRadius = typedArray.getDimension(
            R.styleable.PassCodeView_symbol_border_corner_radius, defaultSymbolStyle.borderCornerRadius
        )
        val codeLength = typedArray.getInt(R.styleable.PassCodeView_pass_code_length, defaultStyle.codeLength)
        val symbolsSpacing = typedArray.getDimensionPixelSize(
            R.styleable.PassCodeView_symbols_spacing, defaultStyle.symbolsSpacing
        )
        typedArray.recycle()
        return Style(
            codeLength,
            symbolsSpacing,
            SymbolView.Style(
                width,
                height,
                backgroundColor,
                borderColor,
                inFocusBorderColor,
                borderWidth,
                borderCornerRadius,
                textColor,
                errorColor,
                textSize,
                fontFamily
            )
        )
    }

    private fun updateState() {
        // For a length of 4 this builds seven children: cell, space, cell, space, cell, space,
        // cell, with no Space after the last cell.
        if (passCodeLength != symbolSubviews.count()) {
            removeAllViews()
            repeat(passCodeLength) {
                addView(SymbolView(context, style.symbolViewStyle, showError))
                if (it < passCodeLength - 1) addView(Space(context).apply {
                    layoutParams = ViewGroup.LayoutParams(style.symbolsSpacing, 0)
                })
            }
        }
        val joinedSymbols = symbolSubviews.map { it.symbol }.filterNotNull().joinToString("")
        // Focus goes to the cell at index enteredCode.length, which is the first empty one. For
        // "12" with length 4, cells 0 and 1 show 1 and 2, cell 2 is focused and cell 3 is blank. A
        // full code leaves no cell focused.
        if (enteredCode != joinedSymbols) {
            symbolSubviews.forEachIndexed { index, symbolView ->
                symbolView.run {
                    setInFocus(index == enteredCode.length)
                    symbol = if (index in enteredCode.indices) {
                        enteredCode[index]
                    } else {
                        null
                    }
                }
            }
        } else {
            // Cells that already match an empty code, such as freshly built ones, still need the
            // first cell focused and redrawn.
            if (enteredCode.isEmpty()) {
                symbolSubviews.first().run {
                    setInFocus(true)
                    invalidate()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new listener is installed on each attach and replaces any earlier one.
        setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Digit and delete key events are consumed, on key down only; other keys pass
                // through. Delete removes the last digit and does nothing on an empty code; digits
                // past the full length are dropped.
                val isDigit = KeyEvent.KEYCODE_0 <= event.keyCode && event.keyCode <= KeyEvent.KEYCODE_9
                if (event.keyCode != KeyEvent.KEYCODE_DEL && !isDigit) return false
                if (event.action != KeyEvent.ACTION_DOWN) return true
                if (event.keyCode == KeyEvent.KEYCODE_DEL && enteredCode.isNotEmpty()) {
                    enteredCode = enteredCode.substring(0, enteredCode.lastIndex)
                } else if (KeyEvent.KEYCODE_0 <= event.keyCode && event.keyCode <= KeyEvent.KEYCODE_9 && enteredCode.length < passCodeLength) {
                    // The keycode's offset from KEYCODE_0 is the digit as an Int, and string
                    // concatenation appends it as its decimal text.
                    enteredCode += (event.keyCode - KeyEvent.KEYCODE_0)
                }
                return true
            }
        })
        // About 500 ms after attaching, the view takes focus and calls showKeyboard on itself
        // without any touch from the user.
        postDelayed({
            requestFocus()
            showKeyboard(this)
        }, 500)
    }

    /**
     * TYPE_CLASS_NUMBER asks for a numeric soft keyboard with a Done action. With fullEditor
     * false, BaseInputConnection sends committed text as key events, which is how soft-keyboard
     * digits reach the key listener.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.run {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        return BaseInputConnection(this, false)
    }

    /**
     * Returning true lets the input method attach to this LinearLayout as if it were a text field.
     */
    override fun onCheckIsTextEditor() = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a touch-down triggers this, and the keyboard is shown only if the view actually
        // gains focus. The event is still passed to the superclass.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (requestFocus()) {
                showKeyboard(this)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * codeLength sets both the number of cells and the maximum length of enteredCode.
     * symbolsSpacing is the width of each Space between cells.
     */
    data class Style(
        val codeLength: Int,
        val symbolsSpacing: Int,
        val symbolViewStyle: SymbolView.Style
    )

    /**
     * Called on every assignment to enteredCode, including one that repeats the current value.
     */
    interface OnChangeListener {
        fun onEnteredCodeChanged(value: String, isComplete: Boolean)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
