/*
 * Handles the promissory note download response. Only a successful response that carries a body
 * reaches executeAsyncTask on the fragment's lifecycle scope, which is given a
 * SavePromissoryNoteTask for that body.
 */
package com.obvaza.app.ui.loancontract

import androidx.lifecycle.lifecycleScope
import com.obvaza.app.utils.executeAsyncTask
import okhttp3.ResponseBody
import retrofit2.Response

internal class PromissoryNoteDownloadHandler(
    private val fragment: LoanContractFragment
) : (Response<ResponseBody>) -> Unit {
    override fun invoke(result: Response<ResponseBody>) {
        // Failed responses and null bodies are dropped silently, with no error shown.
        if (result.isSuccessful) {
            result.body()?.let { body ->
                fragment.lifecycleScope.executeAsyncTask(
                    PromissoryNoteNoOpTask,
                    SavePromissoryNoteTask(fragment, body),
                    PromissoryNoteIgnoreResult
                )
            }
        }
    }
}
