/*
 * Handles taps on the document-signing screen, with behaviour fixed by the mode given at
 * construction. Mode 0 opens the fragment's current downloaded PDF in an external viewer. Any
 * other mode stores a signature entry for the current document in the fragment's ESignVM and emits
 * the next document index. Both paths read docIndex and eSignVM from the same fragment, so they
 * act on whichever document that fragment shows.
 */
package com.bravirex.sdk_components.feature.esign

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.eSign.ESignVerificationEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Uploaded
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.core.utils.Util
import java.io.File

internal class SignDocClickListener(
    val fragment: SignDocFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // getOrNull makes the tap do nothing when no downloaded path exists yet for this
                // index or the index is past the end of the list.
                val pdfFilePath = fragment.eSignVM.downloadedPdfPaths.getOrNull(fragment.docIndex)
                if (pdfFilePath != null) {
                    val context = fragment.requireContext()
                    // The path is wrapped in a content URI under the app's FileProvider authority
                    // so a viewer in another app can read it. getUriForFile throws if the file is
                    // outside the directories the provider exposes.
                    val uri = FileProvider.getUriForFile(
                        context,
                        Util.getFileProviderAuthority(context),
                        File(pdfFilePath)
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    // Assigning flags replaces any existing ones, so this must come before the
                    // addFlags calls below.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Without this read grant the receiving viewer cannot open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // A toast is shown instead of a crash when no installed app handles PDFs.
                        Toast.makeText(context, "Download an App to open PDF", Toast.LENGTH_LONG).show()
                    }
                }
            }

            else -> {
                dispatchEvent(UserActionEvent(Clicked(), fragment.analyticsScreenName, "nextButton"))
                val eSignVM = fragment.eSignVM
                val docIndex = fragment.docIndex
                // The download state is reset to None before advancing to the next document.
                eSignVM.downloadState.value = ESignVM.State.None
                // This is direct indexing, so an out-of-range docIndex throws here, unlike the
                // getOrNull lookup in mode 0.
                val docToSign: DocToSign = eSignVM.verificationStep.docsToSign[docIndex]
                val signedDoc = eSignVM.repo.pairWithTimestamp(docToSign)
                // The pair's first value is the key, so saving the same document again overwrites
                // its earlier entry.
                eSignVM.signatureFields[signedDoc.first] = signedDoc.second
                // tryEmit does not suspend. For example, after document 0 it emits 1.
                eSignVM.events.tryEmit(docIndex + 1)
                dispatchEvent(ESignVerificationEvent(Uploaded(), eSignVM.stepCount, null))
            }
        }
    }
}
