/*
 * Routes many unrelated callback interfaces through one object. Each interface method casts target
 * to the type that method expects and passes it, with the callback's arguments, to that object's
 * own handler. Where one interface serves several targets, kind picks the handler, and any value
 * not matched falls to the last branch. The two constructor fields are the only state. An instance
 * therefore works only for the interfaces whose branch matches its kind, and any other method
 * fails at the cast of target. The resolver path hands the completer to the target and returns a
 * label, while the activity-result path turns permission and capture results into fragment calls.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.Context
import android.graphics.Canvas
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.e_2
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.ActivityCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFe1kSDK
import com.appsflyer.internal.AFe1lSDK
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.common.util.concurrent.ListenableFuture
import com.bravirex.sdk_components.common.mappers.a
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.LocationExtensions
import com.bravirex.sdk_components.core.utils.a
import com.bravirex.sdk_components.core.utils.b
import com.bravirex.sdk_components.core.utils.c
import com.bravirex.sdk_components.core.utils.d
import com.bravirex.sdk_components.core.utils.g
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ILogger
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.Scope
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ScopeCallback
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.gestures.SentryGestureListener
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.fragment.SentryFragmentLifecycleCallbacks
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.util.HintUtils
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector
import com.bravirex.sdk_components.featue_common.ui.camera.smart_capture.DocumentSmartProcessor
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.fragment.ProofOfResidenceHintFragment
import com.bravirex.sdk_components.feature.email.email_validation.EmailVerificationFragment
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.SmsInputFragment
import com.bravirex.sdk_components.feature.selfie.SelfieCameraFragment
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.b
import com.obvaza.app.ui.home.HomeFragment
import com.obvaza.app.ui.mati.MatiFragment
import com.obvaza.app.ui.mobileconfiguration.NuovoDownloadFragment
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.EventListener

/**
 * Shared callback adapter: [kind] selects which handler runs for the wrapped [target].
 */
class a_2(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any?, Any?>,
    InputConnectionCompat.OnCommitContentListener,
    AFe1lSDK,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    ScopeCallback,
    HintUtils.SentryHintFallback,
    ActivityResultCallback<Any?>,
    ImageAnalysis.Analyzer,
    PassCodeView.OnChangeListener,
    EventListener.Factory
{

    // The completer is written while holding the monitor of processor.b, so the write is ordered
    // with any other code that synchronizes on that same object.
    @Suppress("UNCHECKED_CAST")
    private fun setCloseCompleter(completer: CallbackToFutureAdapter.Completer<*>) {
        val processor = target as YuvToJpegProcessor
        synchronized(processor.b) {
            processor.i = completer as CallbackToFutureAdapter.Completer<Void>
        }
    }

    // The body is empty: this callback is accepted and ignored for every kind.
    override fun a() {}

    // Kind 12 passes the hint to a nullable consumer held in target. Every other kind treats
    // target as an ILogger, so the cast fails if target does not match kind.
    @Suppress("UNCHECKED_CAST")
    override fun accept(hint: Any?, clazz: Class<*>) {
        if (kind == 12) {
            HintUtils.d(target as HintUtils.SentryNullableConsumer<Any?>, hint, clazz)
        } else {
            HintUtils.b(target as ILogger, hint, clazz)
        }
    }

    // input is cast to CameraX and stored in field e of the shared instance f. That same instance
    // is returned, not a new one, and ContextUtil.a is called with the context only after the
    // assignment.
    override fun apply(input: Any?): Any? {
        val ctx = target as Context
        val cameraX = input as CameraX
        val provider = ProcessCameraProvider.f
        provider.e = cameraX
        ContextUtil.a(ctx)
        return provider
    }

    // When f is false, the behavior is left untouched and false is returned, so the caller sees
    // the command as not handled.
    override fun b(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.f) {
            return false
        }
        val behavior = handleView.d
        // canHalfExpand is the negation of behavior.b and decides whether a tap passes through
        // state 6.
        val canHalfExpand = !behavior.b
        // Bottom sheet states: 3 expanded, 4 collapsed, 6 half expanded.
        val nextState = when (behavior.L) {
            // Example: from 4 with canHalfExpand true the next state is 6, and with it false the
            // next state is 3. From 3 the next state is 6 or 4. Any other current state, such as
            // 6, goes to 3 or 4 depending on g.
            4 -> if (canHalfExpand) 6 else 3
            3 -> if (canHalfExpand) 6 else 4
            else -> if (handleView.g) 3 else 4
        }
        // The chosen state is applied and the command is reported as handled.
        behavior.a(nextState)
        return true
    }

    // The result type depends on kind. It is a Boolean for 14, 23 and the fallback, a permission
    // map for 15 and 24, a Uri for 18 and 19, and an ActivityResult for 25. Kind 21 never reads
    // result. Every kind not listed, not just one value, reaches NuovoDownloadFragment.
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            14 -> {
                val fragment = target as PhotoCameraFragment
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.z()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.CAMERA")) {
                    fragment.onPermissionDenied()
                } else {
                    fragment.onPermissionPermanentlyDenied("android.permission.CAMERA")
                }
            }
            15 -> {
                val fragment = target as VideoCameraFragment
                val results = result as Map<String, Boolean>
                // Every denied permission is collected. An empty map yields an empty list and goes
                // straight to the checks after the grant.
                val missingPermissions = ArrayList<String>()
                for ((permission, granted) in results) {
                    if (!granted) {
                        missingPermissions.add(permission)
                    }
                }
                if (missingPermissions.isNotEmpty()) {
                    // The first missing permission without a rationale is reported as permanent
                    // and ends the handler. onPermissionDenied therefore runs only when every
                    // missing permission still allows a rationale. Example: with CAMERA and
                    // RECORD_AUDIO both denied and a rationale only for CAMERA, RECORD_AUDIO is
                    // reported as permanent.
                    for (i in 0 until missingPermissions.size) {
                        val permission = missingPermissions[i]
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)) {
                            fragment.onPermissionPermanentlyDenied(permission)
                            return
                        }
                    }
                    fragment.onPermissionDenied(*missingPermissions.toTypedArray())
                    return
                }
                val ctx = fragment.requireContext()
                // q runs when d() is true and r() is false. Otherwise q runs only if c() is true,
                // and if not the handler returns without doing anything.
                if (!ctx.d() || fragment.r()) {
                    if (!fragment.requireContext().c()) {
                        return
                    }
                }
                fragment.q()
            }
            18 -> DocumentHintFragment.q(target as DocumentHintFragment, result as Uri?)
            19 -> ProofOfResidenceHintFragment.q(target as ProofOfResidenceHintFragment, result as Uri?)
            21 -> {
                val fragment = target as VerifyLocationFragment
                // t runs only when a LocationManager is present and LocationExtensions.e accepts
                // it. result itself is not used.
                val locationManager = fragment.o0.value as LocationManager?
                if (locationManager != null && LocationExtensions.e(locationManager)) {
                    fragment.t()
                }
            }
            23 -> {
                val fragment = target as SelfieCameraFragment
                val isSuccess = result as Boolean
                // Nothing happens when the capture failed, when latestTmpUri is null, or when the
                // fragment has no context, as after detaching.
                if (isSuccess && fragment.latestTmpUri != null) {
                    val ctx = fragment.context
                    if (ctx != null) {
                        val tempPath = b(ctx, "temp")
                        // The value from b for the context and "temp" goes to g along with 600.
                        // Only a Success result produces a stored image. Any other result opens
                        // the error screen built from MediaVerificationError.OTHER.
                        val transformation = g(600, tempPath)
                        if (transformation is BitmapTransformation.Success) {
                            val imagePath = c(ctx)
                            // C receives the new path from c, not tempPath, tagged with
                            // MediaSource.NATIVE_CAMERA.
                            a(transformation.a, tempPath, imagePath)
                            fragment.C(imagePath, MediaSource.NATIVE_CAMERA)
                        } else {
                            val error = MediaVerificationError.OTHER
                            val navigation = fragment.n()
                            val data = error.a(fragment.requireContext())
                            navigation.h(BaseErrorFragment.Companion.a(data))
                        }
                    }
                }
            }
            24 -> HomeFragment.handlePermissionsResult(target as HomeFragment, result as Map<String, Boolean>)
            25 -> {
                val fragment = target as MatiFragment
                val activityResult = result as ActivityResult
                // Only a value of -1 in field a, which equals Activity.RESULT_OK, calls
                // onResultOk. Any other value shows a toast, and 0 is Toast.LENGTH_SHORT.
                if (activityResult.a != -1) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(2132017368), 0).show()
                } else {
                    fragment.onResultOk()
                }
            }
            else -> NuovoDownloadFragment.handlePermissionResult(target as NuovoDownloadFragment, result as Boolean)
        }
    }

    // The call is ignored and the same listener held in target is returned each time, so every
    // call shares one EventListener instance.
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    // Each branch hands the completer to something that can complete the future later. The
    // returned string is the label CallbackToFutureAdapter uses when describing the future.
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (kind) {
            0 -> {
                val manager = target as WaitForRepeatingRequestStart
                manager.d = completer as CallbackToFutureAdapter.Completer<Void>
                return "WaitForRepeatingRequestStart[" + manager + "]"
            }
            1 -> {
                val surface = target as DeferrableSurface
                // The completer is written while holding the monitor of surface.a.
                synchronized(surface.a) { surface.d = completer as CallbackToFutureAdapter.Completer<Void> }
                return "DeferrableSurface-termination(" + surface + ")"
            }
            2 -> {
                val observable = target as LiveDataObservable<*>
                // The completer is not stored here. It goes with the observable into an e_2 task
                // run on executor d. The label records uptimeMillis at attach time, for example
                // "[fetch@123456]".
                CameraXExecutors.d().execute(e_2(observable, 4, completer))
                return observable.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            3 -> {
                val future = target as ListenableFuture<Any?>
                // Futures.i receives false, the source future, the completer and executor a, which
                // links the source's outcome to the completer.
                Futures.i(false, future, completer, CameraXExecutors.a())
                return "nonCancellationPropagating[" + future + "]"
            }
            else -> {
                // Every kind outside 0 to 3 takes this branch, so any other kind casts target to
                // YuvToJpegProcessor.
                setCloseCompleter(completer)
                return "YuvToJpegProcessor-close"
            }
        }
    }

    // The canvas is passed, together with the layout, to the static helper MaskableFrameLayout.a.
    override fun run(canvas: Canvas) { MaskableFrameLayout.a(target as MaskableFrameLayout, canvas) }

    // Kind 20 forwards to the email fragment, and any other kind treats target as
    // SmsInputFragment.
    override fun g(code: String, isComplete: Boolean) {
        if (kind == 20) {
            EmailVerificationFragment.q(target as EmailVerificationFragment, code, isComplete)
        } else {
            val fragment = target as SmsInputFragment
            // View e from q() is hidden on every change, whether or not the code is complete.
            fragment.q().e.visibility = View.INVISIBLE
            if (isComplete) {
                // Once the code is complete, b is called on the pass code view d. The view model
                // from s then receives the code with the values of l0 and m0.
                val passCodeView = fragment.q().d
                passCodeView.b()
                val vm = fragment.s()
                val phoneDigits = fragment.l0.value
                vm.i(code, phoneDigits, fragment.m0.value)
            }
        }
    }

    // Delegates to InputConnectionCompat.a with target as the view and returns its result
    // unchanged.
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    // Kind 16 sends frames to the face detector, and any other kind sends them to the document
    // processor. ImageAnalysis delivers no further frames until the ImageProxy is closed.
    override fun analyze(imageProxy: ImageProxy) {
        if (kind == 16) {
            CameraFaceDetector.a(target as CameraFaceDetector, imageProxy)
        } else {
            DocumentSmartProcessor.a(target as DocumentSmartProcessor, imageProxy)
        }
    }

    // The update data is passed to AFa1cSDK.g together with the target instance.
    override fun onRemoteConfigUpdateFinished(dataMap: AFe1kSDK) {
        AFa1cSDK.g(target as AFa1cSDK, dataMap)
    }

    // Kind 10 goes to the gesture listener. Any other kind treats target as a Ref.ObjectRef and
    // passes the holder itself, not its element.
    override fun run(scope: Scope) {
        if (kind == 10) {
            SentryGestureListener.b(target as SentryGestureListener, scope)
        } else {
            SentryFragmentLifecycleCallbacks.c(target as Ref.ObjectRef<*>, scope)
        }
    }
}
