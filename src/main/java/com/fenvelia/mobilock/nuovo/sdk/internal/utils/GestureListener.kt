package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Counts taps; after the given number of taps in a row (each within a second of the last) it calls
 * onGesture and starts counting again.
 */
abstract class GestureListener(private val taps: Int) : View.OnTouchListener {
    private var count = 0
    private var lastTap = 0L

    abstract fun onGesture()

    abstract fun onReset()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val now = System.currentTimeMillis()
        if (now - lastTap > 1000L) {
            count = 0
            onReset()
        }
        lastTap = now
        if (++count >= taps) {
            count = 0
            onGesture()
        }
        return true
    }
}
