package com.bravirex.sdk_components.feature.esign

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.PdfPageShadow
import com.bravirex.sdk_components.PdfRendererShadow
import com.bravirex.sdk_components.VerificationKit
import com.bravirex.sdk_components.VerificationKit.Companion.flow
import com.bravirex.sdk_components.VerificationKit.Companion.patterns
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * E-sign step: the loan terms the flow names are downloaded and shown page by page; read to the
 * end and signed with the full name typed, the service accepts them and the flow's end (success)
 * follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererShadow::class, PdfPageShadow::class])
class ESignStepTest {
    private val kit = VerificationKit(
        flow(patterns("electronic-signature-document-validation" to true), ""","electronicSignature":{"templates":{
            "order":["loan-terms"],"list":[{"id":"loan-terms",
            "originalDocument":{"publicUrl":"https://api.getmati.com/file/?location=documents/loan-terms.pdf"}}]}}""")
    )

    @After
    fun tearDown() = kit.close()

    @Test
    fun documentReadToTheEndIsSignedWithTheTypedName() {
        kit.start().begin()
        kit.await(R.id.eSignHostFragment)
        assertTrue(kit.settle { kit.view<RecyclerView>(R.id.rvPdf).adapter?.itemCount == 1 })

        val pages = kit.view<RecyclerView>(R.id.rvPdf)
        pages.smoothScrollBy(0, pages.computeVerticalScrollRange())
        kit.view<EditText>(R.id.etName).setText("Maria Lopez")
        assertTrue(kit.settle { kit.view<View>(R.id.btnSign).isEnabled })
        kit.click(R.id.btnSign)
        kit.await(R.id.verifiedFragment)
    }
}
