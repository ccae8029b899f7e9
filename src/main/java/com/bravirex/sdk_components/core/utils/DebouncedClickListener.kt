/*
 * Forwards a click to the listener only when more than intervalMillis have passed since the time
 * in the shared LongRef, then stores the new time, so listeners sharing one ref are debounced
 * together.
 */
package com.bravirex.sdk_components.core.utils

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener(
    private val intervalMillis: Long,
    private val lastClickTime: Ref.LongRef,
    private val listener: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime.element > intervalMillis) {
            lastClickTime.element = SystemClock.elapsedRealtime()
            listener(view)
        }
    }
}
