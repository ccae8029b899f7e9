package com.obvaza.app.ui.loancontract.smspincodeloan

import retrofit2.Response

/** Success branch of the WhatsApp flow. */
internal class WhatsSuccessHandler(private val fragment: SmsPinCodeLoanFragment) : (Response<*>) -> Unit {
    /**
     * Passes the whole Response to the fragment without inspecting its status.
     */
    override fun invoke(response: Response<*>) {
        fragment.successWhats(response)
    }
}
