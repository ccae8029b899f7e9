/*
 * Receives MetaMapCountDownTimer's ticks and its finish, which stop() prevents.
 */
package com.bravirex.sdk_components.core.utils.metamaptimer

interface TimerCallback {
    fun onTimerTick()
    fun onTimerFinish()
}
