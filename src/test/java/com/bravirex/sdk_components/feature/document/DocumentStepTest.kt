package com.bravirex.sdk_components.feature.document

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.FaceFoundShadow
import com.bravirex.sdk_components.FileImageDecoderShadow
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Document step: the country and the type are picked, then each side of the national ID is
 * captured (the stand-in camera), previewed (the phone finds the ID's face) and sent to the
 * service's media host; once both sides are processed the flow ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class, FaceFoundShadow::class])
class DocumentStepTest {
    private val kit = VerificationKit(
        flow(patterns(), ""","verificationSteps":[["national-id","passport"]],"supportedCountries":["MX","CO"]""")
    )

    @After
    fun tearDown() = kit.close()

    /** The row of [list] that shows [text], once the list is laid out. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        kit.settle {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                (row as? TextView ?: row.findViewById(R.id.tvTitle))?.text?.contains(text) == true
            }
            found != null
        }
        return found ?: throw AssertionError("no row '$text'")
    }

    @Test
    fun bothSidesOfTheIdAreCapturedAndSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        kit.start().begin()
        kit.await(R.id.selectDocumentFragment)

        kit.click(R.id.tvSelectedCountry)
        kit.await(R.id.countryPickFragment)
        row(kit.view(R.id.rvCountries), "Mexico").performClick()
        kit.await(R.id.selectDocumentFragment)
        row(kit.view(R.id.rvDocuments), kit.activity.getString(R.string.metamap_label_national_id)).performClick()
        kit.click(R.id.btnActionPrimary)

        repeat(2) { side ->
            kit.await(R.id.documentHintFragment)
            kit.click(R.id.btnActionPrimary)
            kit.await(R.id.documentCameraFragment)
            kit.click(R.id.ivActionCaptureImage)
            kit.await(R.id.documentPreviewFragment)
            kit.click(R.id.ivUploadCTA)
        }
        kit.await(R.id.verifiedFragment)
    }
}
