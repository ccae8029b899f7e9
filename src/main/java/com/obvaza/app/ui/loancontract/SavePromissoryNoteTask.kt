/*
 * Streams the downloaded body into savePdfAndOpen under a ".pdf" name built from a string
 * resource, and returns nothing.
 */
package com.obvaza.app.ui.loancontract

import com.obvaza.app.R
import com.obvaza.app.savePdfAndOpen
import okhttp3.ResponseBody

internal class SavePromissoryNoteTask(
    private val fragment: LoanContractFragment,
    private val body: ResponseBody
) : () -> Unit {
    override fun invoke() {
        try {
            savePdfAndOpen(
                fragment.requireContext(),
                body.byteStream(),
                "${fragment.getString(R.string.promissory_note_label)}.pdf"
            )
        } catch (exception: Exception) {
            // Failures, including a detached fragment, are only printed and are not rethrown.
            exception.printStackTrace()
        } finally {
            // The body is closed whether or not saving succeeded.
            body.close()
        }
    }
}
