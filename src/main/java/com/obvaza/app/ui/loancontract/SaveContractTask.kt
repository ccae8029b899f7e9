/*
 * Streams the downloaded response body into savePdfAndOpen using the fragment's context and a file
 * name made from a string resource plus ".pdf".
 */
package com.obvaza.app.ui.loancontract

import com.obvaza.app.R
import com.obvaza.app.savePdfAndOpen
import okhttp3.ResponseBody

internal class SaveContractTask(
    private val fragment: LoanContractFragment,
    private val body: ResponseBody
) : () -> Any {
    // Yields Unit on success, or the failure's stack trace
    override fun invoke(): Any {
        return try {
            savePdfAndOpen(
                fragment.requireContext(),
                body.byteStream(),
                "${fragment.getString(R.string.promissory_note_label)}.pdf"
            )
        } catch (exception: Exception) {
            exception.stackTrace
        } finally {
            // The finally block releases the response body on both the success and the failure
            // path.
            body.close()
        }
    }
}
