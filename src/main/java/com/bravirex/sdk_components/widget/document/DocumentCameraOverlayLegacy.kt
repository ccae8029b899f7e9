/*
 * Draws a camera overlay made of a translucent black round-rect outline, an optional vector
 * drawable and an optional preview drawable. The preview drawable is inset horizontally by twice
 * the margin and sits below a top offset. Its bounds are set by the setter once the view has a
 * width, and again in onLayout, so a drawable assigned before layout still gets placed.
 */
package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import kotlin.math.roundToInt

internal class DocumentCameraOverlayLegacy(context: Context) : View(context) {
    companion object {
        /**
         * Shared value behind every lazily read dimension, offset and resource id below.
         */
        const val defaultValue: Int = 0
    }

    var documentPreviewImage: Drawable? = null
        set(value) {
            field = value
            // A zero width means layout has not run yet, so placement is left to onLayout.
            if (width != defaultValue) {
                documentPreviewImage?.setBounds(
                    margin * 2,
                    documentPreviewImageMarginTop,
                    width - margin * 2,
                    documentPreviewImageHeight.roundToInt() + documentPreviewImageMarginTop,
                )
                // Redraws so the new drawable appears without waiting for another layout pass.
                invalidate()
            }
        }

    private val rect by lazy { RectF() }
    private val paint by lazy {
        Paint().apply {
            // Alpha 192 of 255 gives roughly 75% opaque black.
            color = Color.argb(192, 0, 0, 0)
            style = Paint.Style.STROKE
            // A stroke this wide reaches about 1000 px on each side of the outline, shading the
            // area around the rect.
            strokeWidth = 2000f
        }
    }

    private val cornerRadius by lazy { defaultValue.toFloat() }

    private val margin by lazy { defaultValue }

    private val documentPreviewImageWidth by lazy { defaultValue }

    private val rectWidth by lazy { defaultValue }

    private val rectHeight by lazy { defaultValue }

    private val marginTop by lazy { defaultValue.toFloat() }

    private val documentPreviewImageMarginTop by lazy { defaultValue }

    private val documentPreviewImageHeight by lazy { defaultValue.toFloat() }

    private val greenCornerVector by lazy {
        // The value is used as a drawable resource id, and an id of zero yields null, so nothing
        // is created or drawn.
        defaultValue.takeIf { it != 0 }?.run {
            VectorDrawableCompat.create(context.resources, this, context.theme)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            rect,
            cornerRadius,
            cornerRadius,
            paint,
        )
        greenCornerVector?.draw(canvas)
        documentPreviewImage?.draw(canvas)
        // Child views draw last, on top of the frame and drawables.
        super.dispatchDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(
            changed,
            left,
            top,
            right,
            bottom,
        )
        // For example, a width of 1080 with a margin of 16 gives a left edge of 32 and a right
        // edge of 1048.
        documentPreviewImage?.setBounds(
            margin * 2,
            documentPreviewImageMarginTop,
            width - margin * 2,
            documentPreviewImageHeight.roundToInt() + documentPreviewImageMarginTop,
        )
    }
}
