/*
 * Timing starts at the down event, but the hold is checked only when a move event arrives, so a
 * finger held perfectly still fires nothing until it moves; onRelease runs on up or cancel whether
 * or not the long press fired.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Calls onLongPress when a touch is held for the given number of seconds, and onRelease when it
 * ends.
 */
abstract class LongPressTouchListener(private val seconds: Int) : View.OnTouchListener {
    private var downAt = 0L
    private var fired = false

    abstract fun onLongPress()

    abstract fun onRelease()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downAt = System.currentTimeMillis()
                fired = false
            }
            // With seconds = 2, a move 2000 ms after down fires once, and the fired flag skips
            // later moves in the same press.
            MotionEvent.ACTION_MOVE -> if (!fired && System.currentTimeMillis() - downAt >= seconds * 1000L) {
                fired = true
                onLongPress()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onRelease()
        }
        return true
    }
}
