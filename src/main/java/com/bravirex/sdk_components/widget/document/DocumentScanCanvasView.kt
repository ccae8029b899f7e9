/*
 * Fills and outlines a four-sided shape whose vertices are the positions of four content-free
 * child views. dispatchDraw reads each corner's x and y to stroke the sides and fill the enclosed
 * path. Moving corners and then invalidating redraws the shape. resetCorners collapses the shape
 * to the origin.
 */
package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R

internal class DocumentScanCanvasView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {
        const val defaultValue: Int = 0
    }

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    /**
     * This handler is bound to the main looper, so anything posted here, such as delayedTask, runs
     * on the UI thread where view positions may change.
     */
    val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Each corner is only a movable point, and its x and y, relative to this frame, form one
     * vertex.
     */
    private val corner1 = View(context)
    private val corner2 = View(context)
    private val corner3 = View(context)
    private val corner4 = View(context)

    init {
        fillPaint.color = ContextCompat.getColor(context, R.color.metamap_smart_capture)
        strokePaint.color = ContextCompat.getColor(context, R.color.metamap_smart_capture_border)
        // getDimension returns this value already converted to pixels for the display.
        strokePaint.strokeWidth = context.resources.getDimension(R.dimen._2sdp)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        fillPaint.isAntiAlias = true
        corner1.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        corner2.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        corner3.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        corner4.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // This runs before the corners are attached, so they start at the origin, and no redraw is
        // needed yet.
        resetCorners()
        addView(corner1)
        addView(corner2)
        addView(corner3)
        addView(corner4)
    }

    // Moves all corners back to the origin and redraws
    val delayedTask = Runnable {
        resetCorners()
        invalidate()
    }

    /**
     * This does not redraw by itself. Callers must invalidate afterwards, as delayedTask does.
     */
    fun resetCorners() {
        corner1.x = defaultValue.toFloat()
        corner1.y = defaultValue.toFloat()
        corner2.x = defaultValue.toFloat()
        corner2.y = defaultValue.toFloat()
        corner3.x = defaultValue.toFloat()
        corner3.y = defaultValue.toFloat()
        corner4.x = defaultValue.toFloat()
        corner4.y = defaultValue.toFloat()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the outline and fill always appear above them.
        super.dispatchDraw(canvas)
        // These sides trace the loop 1→2→3→4→1; for example, corners at (0,0), (100,0), (100,50)
        // and (0,50) outline a 100×50 rectangle.
        canvas.drawLine(
            corner1.x,
            corner1.y,
            corner4.x,
            corner4.y,
            strokePaint,
        )
        canvas.drawLine(
            corner1.x,
            corner1.y,
            corner2.x,
            corner2.y,
            strokePaint,
        )
        canvas.drawLine(
            corner3.x,
            corner3.y,
            corner4.x,
            corner4.y,
            strokePaint,
        )
        canvas.drawLine(
            corner2.x,
            corner2.y,
            corner3.x,
            corner3.y,
            strokePaint,
        )
        // The path uses the same vertex order, and close() adds the side from corner4 back to
        // corner1. When every corner sits at the origin, the shape shrinks to a point.
        val shadowPath = Path().apply {
            moveTo(corner1.x, corner1.y)
            lineTo(corner2.x, corner2.y)
            lineTo(corner3.x, corner3.y)
            lineTo(corner4.x, corner4.y)
            close()
        }
        // The fill is drawn after the strokes, so it covers the inner half of each line.
        canvas.drawPath(
            shadowPath,
            fillPaint,
        )
    }
}
