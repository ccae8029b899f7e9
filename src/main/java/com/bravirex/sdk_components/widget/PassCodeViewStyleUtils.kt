/*
 * Builds the PassCodeView default style from the theme and app resources on the first call, then
 * returns that same object from every later call, whatever context is passed. Colors and sizes
 * therefore come from the first caller's theme and configuration. Because the same instance comes
 * back each time, PassCodeView can tell by equality that its style has not changed.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R

/**
 * Default style of [PassCodeView], built from resources once and cached.
 */
object PassCodeViewStyleUtils {
    /**
     * Set on the first call and never cleared.
     */
    private var cachedStyle: PassCodeView.Style? = null

    fun getDefaultStyle(context: Context): PassCodeView.Style {
        if (cachedStyle == null) {
            // Window background of the theme, black if the theme doesn't define it
            val typedValue = TypedValue()
            val backgroundColor = if (context.theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
                typedValue.data
            } else {
                Color.BLACK
            }
            // codeLength 4 is set here in code, not read from resources; XML can override it
            // through pass_code_length.
            cachedStyle = PassCodeView.Style(
                codeLength = 4,
                symbolViewStyle = SymbolView.Style(
                    width = context.resources.getDimensionPixelSize(R.dimen.mm_symbol_view_width),
                    height = context.resources.getDimensionPixelSize(R.dimen.mm_symbol_view_height),
                    backgroundColor = backgroundColor,
                    borderColor = ContextCompat.getColor(
                        context, R.color.metamap_view_element
                    ),
                    inFocusBorderColor = ContextCompat.getColor(
                        context, R.color.metamap_blue
                    ),
                    borderWidth = context.resources.getDimensionPixelSize(R.dimen.mm_symbol_view_stroke_width),
                    borderCornerRadius = context.resources.getDimension(
                        R.dimen.mm_symbol_view_corner_radius
                    ),
                    textColor = ContextCompat.getColor(context, R.color.metamap_primary_text),
                    errorColor = ContextCompat.getColor(
                        context, R.color.metamap_appearance_error_color
                    ),
                    textSize = context.resources.getDimensionPixelSize(R.dimen.mm_symbol_view_text_size),
                    fontFamily = R.font.lato_regular,
                ),
                symbolsSpacing = context.resources.getDimensionPixelSize(R.dimen.mm_symbols_spacing),
            )
        }
        // Non-null here, because the branch above assigns it whenever it was null.
        return cachedStyle!!
    }
}
