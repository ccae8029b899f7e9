/*
 * Draws a circular countdown ring in which an indicator arc grows clockwise from the top, the rest
 * of the circle is drawn in the track color, and the center is cleared to leave a ring.
 * onSizeChanged creates an offscreen bitmap and the circle bounds, and onDraw paints into that
 * bitmap and copies it onto the view. Callers set sweepAngle and can drive it through the public
 * animator. stopAnimation cancels that animator and redraws.
 */
package com.bravirex.sdk_components.feature.videokyc

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.bravirex.metamap_sdk.R

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val indicatorPaint: Paint
    private val clearPaint: Paint
    private val trackPaint: Paint

    /**
     * The CLEAR xfermode is applied on this bitmap, so the ring's center becomes transparent only
     * within it.
     */
    private var overlayBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null

    /**
     * Degrees of the indicator arc, measured clockwise from the top. For example, 90 fills a
     * quarter of the ring.
     */
    var sweepAngle = 0f

    private lateinit var mCircleOuterBounds: RectF
    private lateinit var mCircleInnerBounds: RectF

    var animator: ValueAnimator? = null

    fun stopAnimation() {
        // It acts only while the animator is running, so an animator that has finished or was
        // never set leaves sweepAngle unchanged.
        if (animator?.isRunning == true) {
            animator?.cancel()
            animator = null
            // The expression evaluates to zero, so onDraw shows only the full track ring.
            sweepAngle = 0f / 60 * 360
            invalidate()
        }
    }

    init {
        var indicatorColor = Color.RED
        var trackColor = Color.GRAY

        // Without attrs, the colors stay red for the indicator and gray for the track.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TimerView)
            indicatorColor = typedArray.getColor(R.styleable.TimerView_indicatorColor, Color.RED)
            trackColor = typedArray.getColor(R.styleable.TimerView_trackColor, Color.GRAY)
            typedArray.recycle()
        }

        indicatorPaint = Paint().apply {
            isAntiAlias = true
            color = indicatorColor
        }

        clearPaint = Paint().apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        trackPaint = Paint().apply {
            isAntiAlias = true
            color = trackColor
        }
    }

    override fun onDraw(argCanvas: Canvas) {
        // The canvas stays null until the view has a positive size, so nothing is drawn before
        // that.
        bitmapCanvas?.let { c ->
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            if (sweepAngle > 0) {
                c.drawArc(
                    mCircleOuterBounds,
                    270f,
                    sweepAngle,
                    true,
                    indicatorPaint
                )
                // A negative sweep runs counterclockwise from the top. At 90 degrees it sweeps
                // -270 and covers the remaining three quarters.
                c.drawArc(
                    mCircleOuterBounds,
                    270f,
                    sweepAngle - 360,
                    true,
                    trackPaint
                )
                c.drawOval(mCircleInnerBounds, clearPaint)
            } else {
                c.drawArc(
                    mCircleOuterBounds,
                    270f,
                    sweepAngle - 360,
                    true,
                    trackPaint
                )
                c.drawOval(mCircleInnerBounds, clearPaint)
            }

            overlayBitmap?.let {
                argCanvas.drawBitmap(
                    it,
                    0f,
                    0f,
                    null
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so the view is measured square to fit the
        // circle.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            // A zero width or height leaves the bitmap null, and onDraw then skips drawing.
            overlayBitmap = if (w > 0 && h > 0) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) else null
            overlayBitmap?.eraseColor(Color.TRANSPARENT)
            bitmapCanvas = overlayBitmap?.let { Canvas(it) }
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // The ring thickness is 10% of the width. At a width of 200 px the inset is 20 px, so the
        // inner oval is 160 px across.
        val k = width * 0.1f
        mCircleOuterBounds = RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )
        mCircleInnerBounds = RectF(
            mCircleOuterBounds.left + k,
            mCircleOuterBounds.top + k,
            mCircleOuterBounds.right - k,
            mCircleOuterBounds.bottom - k
        )
        invalidate()
    }

    companion object {
        const val UNSET = 0
    }
}
