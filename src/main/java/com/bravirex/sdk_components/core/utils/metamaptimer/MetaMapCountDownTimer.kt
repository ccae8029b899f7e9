package com.bravirex.sdk_components.core.utils.metamaptimer

import android.os.CountDownTimer

/**
 * A CountDownTimer (times in milliseconds) that reports to [callback]; stop() cancels it.
 */
class MetaMapCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val callback: TimerCallback
) {
    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) = callback.onTimerTick()
        override fun onFinish() = callback.onTimerFinish()
    }

    fun start() {
        timer.start()
    }

    fun stop() {
        timer.cancel()
    }
}
