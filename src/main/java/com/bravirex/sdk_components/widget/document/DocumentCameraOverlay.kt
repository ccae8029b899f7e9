/*
 * Draws a camera guide: the whole view is dimmed except a rounded portrait rectangle, which gets a
 * white outline, and an optional drawable is drawn inset inside it. The rectangle's edges are lazy
 * values taken from the view's size, so they are fixed when first read. Image bounds are set after
 * each layout, or on assignment once the view has a width.
 */
package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bravirex.metamap_sdk.R

class DocumentCameraOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val margin by lazy {
        resources.getDimension(R.dimen._20sdp).toInt()
    }

    private val strokeThickness by lazy {
        resources.getDimension(R.dimen._2sdp)
    }

    private val cornerRadius by lazy {
        resources.getDimension(R.dimen._5sdp)
    }

    /**
     * Computed once on first read; for a 1000 x 2000 view left is 200 and right is 800.
     */
    private val leftEdge by lazy {
        width / 5f
    }

    private val topEdge by lazy {
        bottomEdge - rectHeight
    }

    private val rightEdge by lazy {
        width / 5f * 4
    }

    private val bottomEdge by lazy {
        height * 0.77f
    }

    /**
     * Height is 1.6 times the width, measured up from bottomEdge: width 600 gives 960, so the
     * rectangle spans 580 to 1540 in a 2000-high view.
     */
    private val rectHeight by lazy {
        (rightEdge - leftEdge) * 1.6f
    }

    private val documentRect = RectF()

    private val dimPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        strokeWidth = resources.getDimension(R.dimen._2sdp)
        color = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, R.color.metamap_primary_text),
            200
        )
    }

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = strokeThickness
        color = Color.WHITE
    }

    private val outerPath = Path()
    private val innerPath = Path()

    var documentPreviewImage: Drawable? = null
        set(value) {
            field = value

            // Before the first layout the width is zero, so bounds are left to onLayout instead of
            // fixing the lazy edges at zero.
            if (width != 0) {
                setDocumentPreviewImageBounds(field)
                invalidate()
            }
        }

    var showOnlyPreviewImage = false

    /**
     * Insets the image by margin on each side; a 20 px margin turns the example rectangle into
     * bounds 220, 600, 780, 1520.
     */
    private fun setDocumentPreviewImageBounds(drawable: Drawable?) {
        drawable?.setBounds(
            leftEdge.toInt() + margin,
            topEdge.toInt() + margin,
            rightEdge.toInt() - margin,
            bottomEdge.toInt() - margin
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Only the image is drawn here, with no dimming or outline.
        if (showOnlyPreviewImage) {
            documentPreviewImage?.draw(canvas)
            return super.dispatchDraw(canvas)
        }

        // Adds an outer Path equals to the current view size
        outerPath.apply {
            reset()
            moveTo(0F, 0F)
            lineTo(0F, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0F)
            lineTo(0F, 0F)
        }

        // Adds an inner Path as a "mask" to the rectangular view with rectangular cut
        innerPath.apply {
            reset()
            moveTo(leftEdge, topEdge)
            documentRect.set(
                leftEdge,
                topEdge,
                rightEdge,
                bottomEdge
            )
            // The outer outline runs counterclockwise on screen and this rectangle clockwise, so
            // under the default winding fill the rectangle stays an undimmed hole.
            addRoundRect(documentRect, cornerRadius, cornerRadius, Path.Direction.CW)
            close()
        }

        // Adds the innerPath the outerPath which results in an outerPath
        // with a rectangular cut in it equals to the view size
        outerPath.addPath(innerPath)

        // Dims all the background around the cut
        canvas.drawPath(outerPath, dimPaint)

        // Adds a rectangle stroke to the cutout area of the canvas
        canvas.drawPath(innerPath, strokePaint)

        // Adds a preview image to the document rectangle
        documentPreviewImage?.draw(canvas)

        return super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Placed after super.onLayout so the lazy edges first read here see the laid-out size.
        setDocumentPreviewImageBounds(documentPreviewImage)
    }
}
