/*
 * Counts down futureTime milliseconds, rewriting the fragment's countdown text each second as
 * minutes and zero-padded seconds; when it ends, it hides the countdown hint and text and shows
 * the submit button, buttons container and title.
 */
package com.obvaza.app.ui.smscode

import android.os.CountDownTimer
import android.view.View

/**
 * Ticks come every 1000 ms, so the displayed seconds change about once per tick.
 */
class SmsCodeFragmentOnViewCreated2Timer(
    futureTime: Long,
    private val fragment: SmsCodeFragment
) : CountDownTimer(futureTime, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For 125000 ms left, minutes is 2 and seconds 5; the seconds are zero-padded, so "2:05"
        // appears.
        val minutes = millisUntilFinished / (60 * 1000)
        val seconds = (millisUntilFinished % (60 * 1000)) / 1000
        fragment.binding.countdownText.text = String.format("en: %d:%02d s", minutes, seconds)
    }

    override fun onFinish() {
        fragment.binding.countdownHint.visibility = View.GONE
        fragment.binding.countdownText.visibility = View.GONE
        fragment.binding.submitButton.visibility = View.VISIBLE
        fragment.binding.buttonsContainer.visibility = View.VISIBLE
        fragment.binding.titleText.visibility = View.VISIBLE
    }

}
