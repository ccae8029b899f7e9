/*
 * Handles both buttons of the touch-sign screen, with the behaviour picked by the action passed
 * in. For an upload, the sign button is disabled first and the fragment's upload handling runs off
 * the main thread.
 */
package com.bravirex.sdk_components.feature.esign

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// action 0 resets the signature, any other value uploads it
internal class SignButtonClickListener(val fragment: ESignatureTouchSignFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.resetSignature()
            }
            else -> {
                // The button stays disabled until the pad listener re-enables it on the next
                // finished stroke, which blocks repeated uploads.
                fragment.binding.btnSign.isEnabled = false
                // Tied to the view lifecycle, so the upload is cancelled if the fragment's view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    fragment.touchSignUploadButtonHandling()
                }

            }
        }
    }
}
