package com.obvaza.app.ui.loancontract.smspincodeloan

import retrofit2.Response

/** Success branch of the email flow. */
internal class EmailSuccessHandler(private val fragment: SmsPinCodeLoanFragment) : (Response<*>) -> Unit {
    /**
     * Passes the whole Response to the fragment without inspecting its status.
     */
    override fun invoke(response: Response<*>) {
        fragment.successEmail(response)
    }
}
