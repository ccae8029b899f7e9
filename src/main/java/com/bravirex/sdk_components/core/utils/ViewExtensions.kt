package com.bravirex.sdk_components.core.utils

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Runs [listener] on a click unless the previous accepted click was less than [intervalMillis] ago.
 */
fun View.setDebouncedClickListener(intervalMillis: Long = 1000L, listener: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(intervalMillis, Ref.LongRef(), listener))
}
