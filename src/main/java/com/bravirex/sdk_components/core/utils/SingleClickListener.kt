/*
 * Forwards a click to onSingleClick only when 1000 ms of elapsed realtime have passed since the
 * last accepted click.
 */
package com.bravirex.sdk_components.core.utils

import android.os.SystemClock
import android.view.View

internal abstract class SingleClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Rejected clicks leave lastClickTime unchanged, so they do not extend the window.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) return
        else lastClickTime = SystemClock.elapsedRealtime()
        onSingleClick()
    }

    abstract fun onSingleClick()

}
