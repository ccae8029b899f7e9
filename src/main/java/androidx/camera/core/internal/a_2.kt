/*
 * Implements many unrelated callback, factory and operator interfaces in one class with no fields,
 * so each override works alone and no call order or state ties them together. The parts with real
 * logic are the camera surface hand-off in c, the character counter in f, the encoder factory in e
 * and the corner-size conversion in d; most other overrides only read a static member or forward
 * their arguments to HintUtils.
 */
package androidx.camera.core.internal

import android.graphics.SurfaceTexture
import android.text.Editable
import android.view.MenuItem
import android.view.Surface

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.video.internal.encoder.EncoderConfig
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.InvalidConfigException

import coil.EventListener

import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.util.HintUtils
import com.bravirex.sdk_components.feature.videokyc.fragment.VideoKYCRationaleFragment
import com.obvaza.app.ObvazaApplication
import com.obvaza.app.ui.home.HomeActivity

import java.util.concurrent.Executor

import okhttp3.logging.HttpLoggingInterceptor

import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk
import zendesk.logger.Logger

class a_2() : Preview.SurfaceProvider, EventListener.Factory, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, HintUtils.SentryConsumer<Any?>, HintUtils.SentryHintFallback,
    TabLayoutMediator.TabConfigurationStrategy, SuccessCallback<Zendesk>, FailureCallback<Throwable>,
    NavigationBarView.OnItemReselectedListener, EncoderFactory, HttpLoggingInterceptor.Logger {

    override fun onFailure(error: Throwable) {
        ObvazaApplication.initFlag
    }

    override fun a() {
    }

    override fun accept(t: Any?) {
        // Forwards the value unchanged to HintUtils.a.
        HintUtils.a(t);
    }

    override fun log(message: String) {
        val receiver = Logger.a
        val priority = Logger.Priority.VERBOSE
    }

    override fun b(value: Zendesk) {
        ObvazaApplication.initFlag
    }

    /**
     * Supplies a Surface to the camera request, with a buffer sized to the width and height of the
     * request's b.
     */
    override fun c(p0: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(
            p0.b.getWidth(),
            p0.b.getHeight()
        );
        // The new texture is detached from its GL context before being wrapped. The Surface and
        // the texture are then handed to the request along with the executor from
        // CameraXExecutors.a and a b_2 object built from both.
        surfaceTexture.detachFromGLContext();
        val surface = Surface(surfaceTexture);

        p0.a(surface, CameraXExecutors.a(),
            b_2(surface, surfaceTexture));
    }

    override fun g(item: MenuItem) {
        HomeActivity.NO_FLAGS

    }

    override fun accept(t: Any?, u: Class<*>?) {
        // The arguments are passed in reverse order, the class first and then the value.
        HintUtils.c(u, t);
    }

    override fun f(text: Editable?): Int {
        val d = TextInputLayout.B0
        // Counts characters and treats a null Editable as empty: "abc" gives 3 and null gives 0.
        return text?.length ?: 0
    }

    /**
     * Any InvalidConfigException thrown by the EncoderImpl constructor propagates to the caller,
     * as the annotation declares.
     */
    @Throws(InvalidConfigException::class)
    override fun e(executor: Executor, encoderConfig: EncoderConfig): EncoderImpl {
        return EncoderImpl(executor, encoderConfig)
    }

    override fun d(size: CornerSize): CornerSize {
        val d = MaskableFrameLayout.d;
        // Only absolute sizes are rewrapped, as a ClampedCornerSize built from their a value.
        // Every other CornerSize subtype is returned as the same instance.
        return if ((size is AbsoluteCornerSize)) ClampedCornerSize(
            (size as AbsoluteCornerSize).a
        ) else size
    }

    override fun h(tab: TabLayout.Tab) {
        VideoKYCRationaleFragment.Companion
    }
}
