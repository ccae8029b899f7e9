/*
 * Lets one object serve as several callbacks, with target and payload cast to whatever the called
 * method needs. onChange picks by kind among four code-entry screens and enables the screen's
 * backButton only when the typed code reaches the input's maxCharLength, submitting the code at
 * that moment. The Sentry scope callbacks and the camera option and CameraX initialization
 * callbacks ignore kind and hand the cast values to helpers.
 */
package camera.control

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ITransaction
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.Scope
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ScopeCallback
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.gestures.SentryGestureListener
import com.obvaza.app.databinding.FragmentSmsCodeBinding
import com.obvaza.app.databinding.FragmentSmsPinCodeBinding
import com.obvaza.app.databinding.FragmentSmsPinCodeFirmaContratoBinding
import com.obvaza.app.databinding.FragmentUpdatePhoneBinding
import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeFragment
import com.obvaza.app.ui.loancontract.smspincodeloan.SmsPinCodeLoanFragment
import com.obvaza.app.ui.smscode.SmsCodeFragment
import com.obvaza.app.ui.updatephone.UpdatePhoneFragment
import com.obvaza.app.utils.OnChangeListener

// Shared callback object; [kind] selects which code-input screen onChange serves.
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Config.OptionMatcher, CallbackToFutureAdapter.Resolver<String>, Scope.IWithTransaction,
    ScopeCallback, OnChangeListener {

    override fun onChange(text: String?){
        // Kinds 4, 5 and 6 have their own screens; every other kind, 0 included, is handled as the
        // phone update screen, and a target of another binding type throws ClassCastException.
        when (this.kind) {
            4 -> {
                val binding = this.target as FragmentSmsPinCodeBinding

                val fragment = this.payload as SmsPinCodeFragment

                // A null text skips the branch and leaves the button state as it was.
                text?.let {

                    val currentLength = it.length

                    val maxLength = binding.codeInput.maxCharLength

                    val confirmButton = binding.backButton

                    // Example with maxCharLength 6: "12345" disables the button, and "123456"
                    // submits first and then enables it; since the check is equality, a longer
                    // text also disables it.
                    if (currentLength == maxLength) {

                        fragment.submitOtp()

                        confirmButton.isEnabled = true

                    } else {

                        confirmButton.isEnabled = false
                    }
                }
            }

            5 -> {
                val binding = this.target as FragmentSmsPinCodeFirmaContratoBinding

                val fragment = this.payload as SmsPinCodeLoanFragment

                text?.let {

                    val currentLength = it.length

                    val maxLength = binding.codeInput.maxCharLength

                    val confirmButton = binding.backButton

                    if (currentLength == maxLength) {

                        fragment.submitOtp()

                        confirmButton.isEnabled = true

                    } else {

                        confirmButton.isEnabled = false
                    }
                }
            }

            6 -> {
                val binding = this.target as FragmentSmsCodeBinding

                val fragment = this.payload as SmsCodeFragment

                text?.let {

                    val currentLength = it.length

                    val maxLength = binding.codeInput.maxCharLength

                    val confirmButton = binding.backButton

                    if (currentLength == maxLength) {

                        fragment.submitSmsCode()

                        confirmButton.isEnabled = true

                    } else {

                        confirmButton.isEnabled = false
                    }
                }
            }

            else -> {
                val binding = this.target as FragmentUpdatePhoneBinding

                val fragment = this.payload as UpdatePhoneFragment

                text?.let {

                    val currentLength = it.length

                    val maxLength = binding.codeInput.maxCharLength

                    val confirmButton = binding.backButton

                    if (currentLength == maxLength) {

                        // Here a full-length code calls confirmUpdate instead of a submit method.
                        fragment.confirmUpdate()

                        confirmButton.isEnabled = true

                    } else {

                        confirmButton.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Called with the scope's transaction, which may be null; passes it, the scope in payload and
     * the listener in target to the static d.
     */
    override fun accept(transaction: ITransaction?) {
        val listener = this.target as SentryGestureListener

        val transactionScope = this.payload as Scope

        SentryGestureListener.d(transaction, transactionScope, listener)
    }
    /**
     * For each option given, reads two values for it from the payload config with r and d and
     * writes them, together with the option, into the builder's a through G.
     */
    override fun b(option: Config.Option<*>) {
        val builder = this.target as CaptureRequestOptions.Builder
        val payloadConfig = this.payload as Config

        builder.a.G(
            option,
            payloadConfig.r(option),
            payloadConfig.d(option)
        )
    }

    /**
     * Starts CameraX setup through the static a, which receives the completer; the fixed string
     * returned is the debug tag CallbackToFutureAdapter attaches to the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<String>): String {
        val cameraProvider = this.target as ProcessCameraProvider
        val cameraX = this.payload as CameraX

        ProcessCameraProvider.a(cameraX, cameraProvider, completer)
        return "ProcessCameraProvider-initializeCameraX"
    }

    /**
     * Unlike accept, the transaction here comes from payload rather than from an argument, and the
     * helper called is c.
     */
    override fun run(scope: Scope) {
        val sentryScope = scope
        val transaction = this.payload as ITransaction?
        val gestureListener = this.target as SentryGestureListener

        SentryGestureListener.c(
            transaction,
            sentryScope,
            gestureListener
        )
    }
}
