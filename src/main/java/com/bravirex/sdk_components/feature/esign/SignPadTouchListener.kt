/*
 * Watches touches on the signing pad and updates the fragment's buttons when a stroke ends. It
 * consumes only ACTION_UP and leaves every other touch event to the pad itself.
 */
package com.bravirex.sdk_components.feature.esign

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

internal class SignPadTouchListener(val fragment: ESignatureTouchSignFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                //enable sign button once a stroke is finished
                fragment.binding.btnSign.isEnabled = true
                //swap reset button and hint
                fragment.binding.clearSignatureBTN.visibility = View.VISIBLE
                fragment.binding.signRationaleIV.visibility = View.GONE
                // Returning true means the pad's own onTouchEvent does not receive this ACTION_UP.
                return true
            }
        }
        // Down and move events return false, so the pad view still gets them.
        return false
    }
}
