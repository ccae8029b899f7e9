/*
 * Draws a circular record control: a faint white ring, a white progress arc growing clockwise from
 * the top, and a centered rounded red square. startAnimation changes both values that dispatchDraw
 * reads. A one-second timer sets stopActive, which enlarges the square and makes it opaque. A
 * 20-second animator raises sweepAngle from 0 to 360, and each change calls invalidate to redraw.
 */
package com.bravirex.sdk_components.widget.liveness

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bravirex.metamap_sdk.R

class RecordButton(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Size-based values are read on first draw, after layout, and are then kept.
     */
    private val centerX by lazy { width / 2f }
    private val centerY by lazy { height / 2f }
    private val strokeThickness by lazy { resources.getDimension(R.dimen._4sdp) }
    private val stopRectCornerRadius by lazy { resources.getDimension(R.dimen._3sdp) }
    private val halfThickness by lazy { strokeThickness / 2 }
    /**
     * Example: at a height of 120 px the square is 48 px wide when active and 40 px before that.
     */
    private val stopRectSize by lazy { height / 2.5f }
    private val stopRectInactiveSize by lazy { height / 3f }
    private val stopButtonColor by lazy { ContextCompat.getColor(context, R.color.metamap_color_red) }
    private val stopRect: RectF = RectF()

    private val ringPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = strokeThickness
        color = ColorUtils.setAlphaComponent(Color.WHITE, 100)
    }
    private val stopPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val arcPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = strokeThickness
        color = Color.WHITE
    }
    /**
     * The rect is inset by half the stroke width because a stroke is centered on its path, so the
     * full arc stroke stays inside the view. The ring circle's radius is reduced the same way.
     */
    private val rect: RectF by lazy {
        RectF(
            halfThickness,
            halfThickness,
            width - halfThickness,
            height - halfThickness
        )
    }
    var stopActive = false
    var sweepAngle = 0

    fun startAnimation() {
        // The stop button becomes active one second after recording starts
        object : CountDownTimer(1000, 1000) {
            override fun onFinish() {
                stopActive = true
                invalidate()
            }

            override fun onTick(millisUntilFinished: Long) = Unit
        }.start()

        ValueAnimator.ofInt(0, 360).apply {
            duration = 20000
            addUpdateListener { animation ->
                sweepAngle = animation.animatedValue as Int
                invalidate()
            }
        }.start()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, (height / 2f) - halfThickness, ringPaint)
        // 270 degrees is the top of the circle; a sweep of 90 reaches the right side.
        canvas.drawArc(rect, 270f, sweepAngle.toFloat(), false, arcPaint)

        val stopSize = if (stopActive) stopRectSize else stopRectInactiveSize
        val leftTopRightBottom = stopSize / 2
        stopRect.set(centerX - leftTopRightBottom, centerY - leftTopRightBottom,
            centerX + leftTopRightBottom, centerY + leftTopRightBottom)
        // Before activation, the same red is drawn with an alpha of 100 out of 255.
        val color = if (stopActive) stopButtonColor else ColorUtils.setAlphaComponent(stopButtonColor, 100)
        stopPaint.color = color
        canvas.drawRoundRect(
            stopRect,
            stopRectCornerRadius,
            stopRectCornerRadius,
            stopPaint
        )

        super.dispatchDraw(canvas)
    }
}
