/*
 * Counts down to a fixed end time, calling onTick once per second with the remaining time as an
 * mm:ss string and then onFinished. Each step suspends on delay, so cancelling the calling
 * coroutine stops the loop.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun trackCoolDown(
    endTimeMillis: Long,
    onTick: (String) -> Unit,
    onFinished: () -> Unit,
) {
    var millisRemaining = endTimeMillis - System.currentTimeMillis()
    if (millisRemaining > 0) {
        val formatter = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            // UTC keeps the remaining millis from being shifted by the local offset, so 75000 ms
            // formats as "01:15".
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = Date()
        do {
            date.time = millisRemaining
            val formattedTime = formatter.format(date)
            onTick(formattedTime)
            delay(1000)
            millisRemaining = endTimeMillis - System.currentTimeMillis()
            val continueTracking = millisRemaining > 0
            // A missing Job counts as active
            val viewAlive = coroutineContext.isActive
        } while (continueTracking && viewAlive)
    }

    // This is skipped when the coroutine was cancelled. It is reached at once, with no tick, when
    // the end time has already passed.
    if (coroutineContext.isActive) {
        onFinished()
    }
}
