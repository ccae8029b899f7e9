/*
 * Countdown timer built with zero duration and zero tick interval; its tick callback does nothing.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.smart_capture

import android.os.CountDownTimer

internal class AutoCaptureTimer  : CountDownTimer(0,0){
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        throw NullPointerException()
    }

}
