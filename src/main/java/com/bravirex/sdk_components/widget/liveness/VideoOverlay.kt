/*
 * Dims the whole view except an oval outline around the center, and strokes that outline as a
 * translucent white ring. Each draw rebuilds two paths: a rectangle covering the view, and a
 * closed outline made of three cubic curves. The outline is added to the rectangle, so one fill
 * covers everything except the outline's interior.
 */
package com.bravirex.sdk_components.widget.liveness

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bravirex.metamap_sdk.R

class VideoOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val centerX by lazy { width / 2f }
    private val centerY by lazy { height / 2f }

    private val strokeThickness by lazy { resources.getDimension(R.dimen._2sdp) }
    private val overlayPaint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        // FILL_AND_STROKE also paints a 2sdp stroke along the path edges, so the dimming reaches
        // 1sdp inside the outline's edge.
        strokeWidth = resources.getDimension(R.dimen._2sdp)
        color = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.metamap_primary_text), 200)
    }
    private val ringPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = strokeThickness
        color = ColorUtils.setAlphaComponent(Color.WHITE, 130)
    }

    private val overlayPath: Path = Path()
    private val ringPath: Path = Path()

    override fun dispatchDraw(canvas: Canvas) {
        // The rectangle is traced down, right, then up, which is counterclockwise on screen. The
        // outline runs left, top, right and back, which is clockwise. Under the default winding
        // fill rule, the opposite directions cancel inside the outline and leave it unfilled.
        overlayPath.apply {
            reset()
            moveTo(0f, 0f)
            lineTo(0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0f)
            lineTo(0f, 0f)
        }

        // The outline is 95sdp to each side of the center at its widest and rises to 155sdp above
        // it. The last curve's lowest point, at t = 0.5, is 0.75 × 165 ≈ 124sdp below the center,
        // so the shape extends further above the center than below.
        val startX = centerX - resources.getDimension(R.dimen._95sdp)
        val startY = centerY

        val topCtrlX = centerX - resources.getDimension(R.dimen._110sdp)
        val topCtrlY = centerY - resources.getDimension(R.dimen._110sdp)
        val topInnerCtrlX = centerX - resources.getDimension(R.dimen._60sdp)
        val topInnerCtrlY = centerY - resources.getDimension(R.dimen._155sdp)
        val topX = centerX
        val topY = centerY - resources.getDimension(R.dimen._155sdp)

        val topInnerCtrlX2 = centerX + resources.getDimension(R.dimen._60sdp)
        val topInnerCtrlY2 = topInnerCtrlY
        val topCtrlX2 = centerX + resources.getDimension(R.dimen._110sdp)
        val topCtrlY2 = topCtrlY

        val nextX = centerX + resources.getDimension(R.dimen._95sdp)
        val nextY = startY

        val bottomCtrlX = centerX + resources.getDimension(R.dimen._70sdp)
        val bottomCtrlY = centerY + resources.getDimension(R.dimen._165sdp)
        val bottomInnerCtrlX = centerX - resources.getDimension(R.dimen._70sdp)
        val bottomInnerCtrlY = centerY + resources.getDimension(R.dimen._165sdp)
        val bottomX = startX
        val bottomY = startY

        ringPath.apply {
            reset()
            moveTo(startX, startY)
            cubicTo(topCtrlX, topCtrlY, topInnerCtrlX, topInnerCtrlY, topX, topY)
            cubicTo(topInnerCtrlX2, topInnerCtrlY2, topCtrlX2, topCtrlY2, nextX, nextY)
            cubicTo(bottomCtrlX, bottomCtrlY, bottomInnerCtrlX, bottomInnerCtrlY, bottomX, bottomY)
            close()
        }

        // This is added after both paths are rebuilt, so the fill uses the current outline; the
        // ring is then stroked on top with its own paint.
        overlayPath.addPath(ringPath)

        canvas.drawPath(overlayPath, overlayPaint)
        canvas.drawPath(ringPath, ringPaint)

        super.dispatchDraw(canvas)
    }
}
