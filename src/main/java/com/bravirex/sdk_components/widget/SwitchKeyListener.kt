/*
 * Routes key events to one of two targets picked by the type given at construction. With PASSCODE
 * the target is cast to PassCodeView: digit keys append to its enteredCode, delete removes the
 * last character and enter calls callOnClick. Any other type casts the target to a
 * terms-and-conditions binding and sends back presses into its webView history. The cast runs on
 * every key event, so a target that does not match the type throws ClassCastException at the first
 * key, not at construction.
 */
package com.bravirex.sdk_components.widget

import android.view.KeyEvent
import android.view.View
import com.obvaza.app.databinding.FragmentTermsAndConditionsBinding

class SwitchKeyListener constructor(private val type: Int, val target: Any) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        when (type) {
            PASSCODE -> {
                val target: PassCodeView = target as PassCodeView
                with(target) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (event.keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
                            val digit = event.keyCharacterMap.getNumber(keyCode)
                            // Digits beyond passCodeLength are consumed but dropped, so the code
                            // never grows past that length; e.g. with length 4 and "1234" entered,
                            // a fifth digit returns true and changes nothing.
                            if (enteredCode.length == passCodeLength) return true
                            enteredCode += digit
                            return true
                        }
                        if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                            // Delete on an empty code is consumed with no effect.
                            if (enteredCode.isEmpty()) return true
                            enteredCode = enteredCode.substring(0, enteredCode.length - 1)
                            return true
                        }
                        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                            callOnClick()
                            return true
                        }
                    }
                }
                // Key-up events and unhandled keys end up here and go on to default handling.
                return false
            }
            else -> {
                val target: FragmentTermsAndConditionsBinding = target as FragmentTermsAndConditionsBinding
                with(target) {
                    // Back with no page history returns false, so the press falls through to the
                    // normal back handling.
                    if (event.keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) return false
                    // Only the ACTION_UP half of a back press goes back a page; the ACTION_DOWN
                    // half is still consumed below, so one press steps back once.
                    if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        webView.goBack()
                    }
                }
                // Every other key reaching this branch is consumed, including keys other than
                // back.
                return true
            }
        }
    }

    companion object {
        internal const val PASSCODE = 0
    }
}
