/*
 * Runs one of many small deferred tasks: the field a picks the case, and run casts b and c to the
 * types that case needs. A b or c of the wrong type fails with ClassCastException when run
 * executes. Values 2, 8 and 11, and any value outside 0 to 20, have no branch of their own and
 * fall into the else branch, which expects an ImageView and a MessageReceiptView. The cases are
 * independent, and none reads state left by another.
 */
package androidx.camera.video.internal

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfRenderer
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.LensFacingCameraFilter
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.WindowMetricsCalculator

import com.datadog.android.core.internal.persistence.file.advanced.ScheduledWriter
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.datadog.android.rum.internal.ndk.DatadogNdkCrashHandler
import com.datadog.android.sessionreplay.recorder.Debouncer
import com.datadog.android.v2.api.SdkCore
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.ListenableFuture
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.featue_common.ui.camera.CameraExtensionsKt
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.feature.esign.PdfAdapter
import com.bravirex.sdk_components.feature.esign.SignDocFragment
import com.obvaza.app.R

import java.util.concurrent.Future

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition
import zendesk.ui.android.conversation.receipt.MessageReceiptView

// Runnable whose action is selected by [a], acting on [b] with the argument [c].
class a_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        when (a) {
            // Case 0 passes c, as a Throwable, to the j of the audio source.
            0 -> {
                (b as AudioSource).j.onError(c as Throwable)
            }

            // Case 1 swaps in the new buffer provider only while the source is CONFIGURED or
            // STARTED. RELEASED throws, and every other state ignores the request.
            1 -> {
                val audioSource = b as AudioSource
                val audioSourceBufferProvider = c as BufferProvider
                AudioSource.n
                when (audioSource.f) {
                    AudioSource.State.CONFIGURED, AudioSource.State.STARTED -> {
                        // This is an identity check, so passing the provider already held is a
                        // no-op, while an equal but distinct instance still calls c.
                        if (audioSource.k !== audioSourceBufferProvider) {
                            audioSource.c(audioSourceBufferProvider)
                        }
                    }

                    AudioSource.State.RELEASED -> throw IllegalStateException("AudioRecorder is released")
                    else -> {}
                }
            }

            3 -> (b as ResourcesCompat.FontCallback).d(c as Typeface)

            4 -> {
                val policy = b as FragmentStrictMode.Policy
                // Case 4 only checks the type of the violation and never passes it on, so the
                // policy's b.a() is called without it.
                c as Violation
                FragmentStrictMode.a
                policy.b.a()
            }

            5 -> {
                val violation = c as Violation
                val violationPolicyName = b as String
                FragmentStrictMode.a

                // Case 5 logs the violation and then throws it on whichever thread runs this
                // Runnable, so the error is not confined to the caller that posted it.
                android.util.Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $violationPolicyName",
                    violation
                )
                throw violation
            }

            6 -> {
                val dispatchQueue = b as DispatchQueue
                val runnable = c as Runnable
                // offer returns false when the queue has no room. The task then fails loudly
                // instead of being dropped, and a() is called only after a successful enqueue.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                } else {
                    dispatchQueue.a()
                }
            }

            7 -> ProfileInstallerInitializer.c(
                b as ProfileInstallerInitializer,
                c as Context
            )

            9 -> (b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper).c.accept(
                c as WindowLayoutInfo
            )

            // Case 10 forwards c unchanged to the a of the writer's a.
            10 -> (b as ScheduledWriter).a.a(c)

            12 -> {
                val monitor = b as DatadogRumMonitor
                val event = c as RumRawEvent
                DatadogRumMonitor.h
                // The event is handled while holding the lock on monitor.e. The delayed repost of
                // monitor.f happens after the lock is released.
                synchronized(monitor.e) {
                    monitor.e.c(event, monitor.a)
                }
                monitor.b.postDelayed(monitor.f, DatadogRumMonitor.g)
            }

            13 -> DatadogNdkCrashHandler.b(
                b as DatadogNdkCrashHandler,
                c as SdkCore
            )

            14 -> {
                val debouncer = b as Debouncer
                val runnable = c as Runnable
                Debouncer.g
                runnable.run()
                // The timestamp is recorded only after the runnable finishes, so if the runnable
                // throws, c keeps its previous value.
                debouncer.c = System.nanoTime()
            }

            15 -> {
                val supplier = b as Supplier<String>
                val r = c as Runnable
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                // The current thread takes the name from the supplier for the length of r. The old
                // name is restored only if Callables.a reported true, and the finally block
                // restores it even when r throws.
                val restore =
                    Callables.a(supplier.get() as String, currentThread)
                try {
                    r.run()
                } finally {
                    if (restore) {
                        Callables.a(oldName, currentThread)
                    }
                }
            }

            16 -> {
                val recyclerView = (b as RecyclerView)
                val manager = c as AppearanceManager
                val layoutManager = recyclerView.layoutManager
                // With no layout manager the count is 0, so the loop body and its !! never run.
                val count =
                    layoutManager?.y() ?: 0
                for (i in 0 until count) {
                    // Each index is looked up through the manager's x, and indices that give null
                    // are skipped instead of being passed to the AppearanceManager.
                    layoutManager!!.x(i)
                        ?.let { manager.b(it) }
                }

            }

            17 -> {

                val cameraFragment = (b as PhotoCameraFragment)
                val listenableFuture: Future<*> = c as ListenableFuture<*>
                PhotoCameraFragment.Companion

                // get() blocks until the provider future completes. A failed future throws out of
                // run before any fragment state is touched.
                val provider = listenableFuture.get() as ProcessCameraProvider?
                cameraFragment.l0 = provider

                val resolvedLensFacing =
                    if (provider != null) CameraExtensionsKt.a(provider, cameraFragment.r()) else null
                // Ensure we have a valid lens facing
                if (resolvedLensFacing == null || resolvedLensFacing == -1) {
                    // When no lens can be resolved, t() and then e() on the stored provider are
                    // called, and binding is skipped.
                    cameraFragment.t()
                    cameraFragment.l0?.e()
                    return
                }
                cameraFragment.y(resolvedLensFacing);
                // Make sure fragment is still valid
                if (cameraFragment.activity == null || cameraFragment.view == null) return
                // Get screen metrics used to setup camera for full screen resolution
                val metrics: Rect = WindowMetricsCalculator.Companion.a()
                    .a(cameraFragment.requireActivity()).a()
                android.util.Log.d(
                    "PhotoCameraFragment",
                    "Screen metrics: ${metrics.width()} x ${metrics.height()}"
                )

                // Pick whichever of 4:3 (0) and 16:9 (1) is closer to the screen's ratio
                val width = metrics.width()
                val height = metrics.height()
                // Dividing the larger side by the smaller makes the ratio independent of
                // orientation. For example, 1080x2400 gives 2.222. That is 0.889 from 4:3 and
                // 0.444 from 16:9, so the result is 1. An exact tie picks 0 because the comparison
                // is <=.
                val previewRatio = Math.max(width, height).toDouble() / Math.min(width, height)
                val screenAspectRatio =
                    if (Math.abs(previewRatio - 1.3333333333333333) <= Math.abs(previewRatio - 1.7777777777777777)) 0 else 1
                android.util.Log.d(
                    "PhotoCameraFragment",
                    "Preview aspect ratio: $screenAspectRatio".toString()
                )

                val rotation = cameraFragment.s().display.rotation

                // The field is read again here and binding is aborted with an exception if it is
                // null.
                val cameraProvider = cameraFragment.l0
                    ?: throw IllegalStateException("Camera initialization failed.")

                val selectorBuilder = CameraSelector.Builder()
                // The selector keeps only cameras whose lens facing equals r().
                selectorBuilder.a.add(LensFacingCameraFilter(cameraFragment.r()))
                val cameraSelector = CameraSelector(selectorBuilder.a)

                // Preview
                val previewBuilder = Preview.Builder()
                val previewExtender = (previewBuilder).run
                {
                    // Target aspect ratio
                    a.l(ImageOutputConfig.f, screenAspectRatio)
                    // Target rotation
                    a.l(ImageOutputConfig.g, rotation)
                    // Rotation is written to two option keys, g and h, on the preview, but only to
                    // g on the image capture below.
                    a.l(ImageOutputConfig.h, rotation)
                    previewBuilder
                }



                val preview = previewExtender.e()

                // use case to take photos
                val imageCaptureBuilder = ImageCapture.Builder()
                imageCaptureBuilder.run {
                    a.l(ImageCaptureConfig.y, 1)
                    // Target aspect ratio
                    a.l(ImageOutputConfig.f, screenAspectRatio)
                    // Set initial rotation of the use case
                    a.l(ImageOutputConfig.g, rotation)
                }
                // The capture use case is stored on the fragment before binding, so the same
                // instance is passed to the provider's b.
                cameraFragment.m0 = imageCaptureBuilder.e()

                // e() runs on the provider before every bind attempt, the same call made on the
                // early-exit path.
                cameraProvider.e()
                // Binding errors are caught, reported to w and logged, so run returns normally. In
                // that case x is not called.
                try {
                    // Bind use cases to camera
                    cameraFragment.k0 = cameraProvider.b(
                        cameraFragment, cameraSelector, null, preview, cameraFragment.m0
                    )
                    // Attach the preview to our view finder
                    preview.D(cameraFragment.s().surfaceProvider)
                    // x receives the selector only after the use cases are bound and the preview
                    // has its surface provider.
                    cameraFragment.x(cameraSelector)
                } catch (exc: Exception) {
                   cameraFragment.w(exc)
                    android.util.Log.e(
                        "PhotoCameraFragment",
                        "Use case binding failed",
                        exc
                    )
                }


            }

            18 -> {
                (b as PdfRenderer).let {
                    val signDocFragment = (c as SignDocFragment)
                    SignDocFragment.Companion

                    // The width is read when this runs. If the list has not been laid out yet, it
                    // is 0, and the adapter is built with that value.
                    val width = signDocFragment.n().i.width
                    val adapter = PdfAdapter(
                        it, width
                    )
                    signDocFragment.n().i
                        .adapter = adapter
                }


            }

            19 -> {
                (b as MessageLogView).let {
                    val theirMessage = c as MessageLogEntry.MessageContainer
                    MessageLogView.A

                    it.run {
                        // Announces the localized string formatted with the message entry's j.b.c,
                        // through the q view of the log.
                        q.announceForAccessibility(q.context.getString(R.string.zuia_send_aria_label, theirMessage.j.b.c))
                    }

                }
            }

            20 -> {
                (b as ConnectionBannerView).let {
                    val str = c as String
                    ConnectionBannerView.h
                    // Case 20 announces the text in c through the banner's c view.
                    it.c.announceForAccessibility(str)
                }

            }

            else -> {
                // This branch handles every a value with no case above.
                val view = b as ImageView
                val receiptView = c as MessageReceiptView
                MessageReceiptView.e
                // 0 is View.VISIBLE, so the icon is shown before the label starts fading in.
                view.visibility = 0
                // Fade the receipt label in
                val textView: TextView = receiptView.b
                // Any running animation is cancelled before alpha is reset, so a repeated call
                // restarts the fade from 0. The label is INVISIBLE (4) during the fade, so it
                // keeps its layout space. The fade to alpha 1 takes 300 ms, and then the prefetch
                // a_2 runs with the label and 1.
                textView.animate().cancel()
                textView.alpha = 0.0f
                textView.visibility = 4
                textView.animate().alpha(1.0f).setDuration(300L)
                    .withEndAction(com.bravirex.sdk_components.feature.prefetch.a_2(textView, 1)).start()
                // For OUTBOUND_SENDING the receipt view's a() is called. Any other position makes
                // the label visible at once.
                if (receiptView.d.a.b == MessageReceiptPosition.OUTBOUND_SENDING) {


                    receiptView.a()
                } else {
                    receiptView.b.visibility = 0
                }
            }
        }
    }
}
