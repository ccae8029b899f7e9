/*
 * Draws a camera guide: a dark mask with a rounded cutout, a border vector over the cutout, and an
 * optional preview drawable centred inside it. The cutout's width follows the view's width, and
 * its height is that width times a fixed ratio. All geometry is lazy and cached on first read, so
 * it must be read only after layout has set the width and height; later size changes do not update
 * it.
 */
package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.utils.Util
import kotlin.math.max
import kotlin.math.roundToInt

private const val US_PASSPORT_RATIO = 1.2570533f

/**
 * A [View] that draws an overlay showing the place for the Brazilian driving licence.
 */
class DocumentCameraOverlayBrazilianDL(
    context: Context?,
    attrs: AttributeSet?
) : View(context!!, attrs) {

    public override fun dispatchDraw(canvas: Canvas) {
        // The mask is a 2000 px stroke centred on a rect outset by 999 px, so its inner edge lies
        // 1 px inside the cutout and its inner corner radius is rectWidth * 4 / 401, about 8.4 px
        // for a rectWidth of 840.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        brDrivingLicenceCornerVector?.draw(canvas)
        documentPreviewImage?.draw(canvas)

        super.dispatchDraw(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bounds depend on width, so they are set here for an image assigned before layout.
        documentPreviewImage?.setBounds(
            margin * 2, documentPreviewImageMarginTop,
            width - margin * 2, documentPreviewImageHeight.roundToInt() + documentPreviewImageMarginTop
        )
    }

    private val aspectRatio = US_PASSPORT_RATIO
    private val rectOutset = 999f
    private val margin by lazy { Util.dpToPx(this.context, 32f) }
    private val rectWidth by lazy { width - margin * 2 }
    private val cornerRadius by lazy { rectWidth * 4f / 401 + 1000f }
    /**
     * For example, width 1000 and margin 80 give rectWidth 840 and rectHeight round(1055.93) =
     * 1056.
     */
    private val rectHeight by lazy { (rectWidth * aspectRatio).roundToInt() }
    /**
     * Centres the cutout, shifted up by half a margin, but never closer than half a margin to the
     * top.
     */
    private val marginTop by lazy { max((height.toFloat() - rectHeight) / 2f - margin / 2, margin / 2f) }

    private val rect by lazy {
        RectF(
            margin - rectOutset,
            marginTop - rectOutset,
            margin + rectWidth + rectOutset,
            marginTop + rectHeight + rectOutset
        )
    }

    private val documentPreviewAspectRatio = 1.2570533f
    private val documentPreviewImageWidth by lazy { rectWidth - margin * 2 }
    private val documentPreviewImageHeight by lazy { documentPreviewImageWidth * documentPreviewAspectRatio }
    /**
     * Centres the preview vertically within the cutout; it is also inset one more margin on each
     * side.
     */
    private val documentPreviewImageMarginTop by lazy {
        ((rectHeight - documentPreviewImageHeight) / 2f + marginTop).roundToInt()
    }

    private val brDrivingLicenceCornerVector by lazy {
        VectorDrawableCompat.create(this.context.resources, R.drawable.metamap_ic_bg_br_dl_borders, null)?.apply {
            setBounds(
                margin,
                marginTop.roundToInt(),
                rectWidth + margin,
                rectHeight + marginTop.roundToInt(),
            )
        }
    }
    private val paint by lazy {
        Paint().apply {
            // 75% opaque black
            color = Color.argb(192, 0, 0, 0)
            style = Paint.Style.STROKE
            strokeWidth = 2000f
        }
    }

    var documentPreviewImage: Drawable? = null
        set(value) {
            field = value
            // A zero width means no layout yet; skipping here keeps the lazy sizes from being
            // fixed at zero, and onLayout sets the bounds later.
            if (width != 0) {
                field?.setBounds(
                    margin * 2,
                    documentPreviewImageMarginTop,
                    width - margin * 2,
                    documentPreviewImageHeight.roundToInt() + documentPreviewImageMarginTop
                )
                invalidate()
            }
        }
}
