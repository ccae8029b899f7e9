/*
 * Forwards a successfully loaded credit response, unchanged, to the fragment's
 * creditActiveResponse method.
 */
package com.obvaza.app.ui.home

import obvaza.domain.api.response.CreditResponse

internal class CreditResponseCallback(
    val fragment: HomeFragment
) : (CreditResponse) -> Unit {
    override fun invoke(creditResponse: CreditResponse) {
        fragment.creditActiveResponse(creditResponse)
    }
}
