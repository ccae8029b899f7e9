/*
 * Draws one character inside a fixed-size, rounded, bordered box described by a Style. Setting
 * symbol measures its glyph bounds and redraws the view. onLayout insets the box by half the
 * stroke width, and onDraw paints the fill, then the border, then the centered character. The
 * border color uses the error color when showError is set and otherwise depends on focus.
 */
package com.bravirex.sdk_components.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

@SuppressLint("ViewConstructor")
class SymbolView(context: Context, private val style: Style, val showError: Boolean) : View(context) {

    /**
     * Each assignment refreshes the cached glyph size used for vertical centering and schedules a
     * redraw; null shows an empty box.
     */
    var symbol: Char? = null
        set(value) {
            field = value
            symbolSize = measureSymbol(value)
            invalidate()
        }

    private val width = style.width
    private val height = style.height
    private val cornerRadius = style.borderCornerRadius
    private val bounds = RectF()
    /**
     * This runs before textPaint is initialized. That only works because symbol is still null here
     * and measureSymbol returns 0x0 without touching textPaint.
     */
    private var symbolSize = measureSymbol(symbol)

    private val backgroundPaint = Paint().also {
        it.color = style.backgroundColor
        it.style = Paint.Style.FILL
    }
    private val borderPaint = Paint().also {
        it.isAntiAlias = true
        it.color = if (showError) style.errorColor else style.borderColor
        it.style = Paint.Style.STROKE
        it.strokeWidth = style.borderWidth.toFloat()
    }

    private val textPaint = Paint().also {
        it.isAntiAlias = true
        it.color = style.textColor
        it.textSize = style.textSize.toFloat()
        it.textAlign = Paint.Align.CENTER
        it.typeface = ResourcesCompat.getFont(context, style.fontFamily)
    }

    private fun measureSymbol(character: Char?): Size {
        if (character == null)
            return Size(0, 0)

        val rect = Rect()
        // Uses the tight bounds of the visible glyph rather than the font line height, so
        // centering follows the drawn shape.
        textPaint.getTextBounds(character.toString(), 0, 1, rect)
        return Size(rect.width(), rect.height())
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
        // Horizontal centering comes from Paint.Align.CENTER. The baseline sits half the glyph
        // height below the middle, plus the inset. E.g. a 100px-tall view with a 2px stroke has
        // bounds height 98, so a 20px-tall glyph gets a baseline at 49 + 10 + 1 = 60.
        canvas.drawText(symbol?.toString() ?: "",
                bounds.width() / 2 + borderPaint.strokeWidth / 2,
                bounds.height() / 2 + symbolSize.height / 2 + borderPaint.strokeWidth / 2,
                textPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Strokes are drawn centered on the path, so this inset keeps the whole border inside the
        // view; e.g. a 4px stroke on a 48px view gives bounds 2..46.
        val inset = borderPaint.strokeWidth / 2
        bounds.left = inset
        bounds.top = inset
        bounds.right = measuredWidth - inset
        bounds.bottom = measuredHeight - inset
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for the Style's width and height, limited by the parent's measure specs.
        setMeasuredDimension(
                resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0))
    }

    fun setInFocus(inFocus: Boolean) {
        // An error state keeps the error color whatever the focus.
        borderPaint.color = if (showError) style.errorColor else if (inFocus) style.inFocusBorderColor else style.borderColor
    }

    /**
     * width, height, borderWidth and textSize are used directly as pixel values; fontFamily is a
     * font resource loaded through ResourcesCompat.
     */
    data class Style(
            val width: Int,
            val height: Int,
            @ColorInt val backgroundColor: Int,
            @ColorInt val borderColor: Int,
            @ColorInt val inFocusBorderColor: Int,
            val borderWidth: Int,
            val borderCornerRadius: Float,
            @ColorInt val textColor: Int,
            @ColorInt val errorColor: Int,
            val textSize: Int,
            @FontRes val fontFamily: Int
    )

}
