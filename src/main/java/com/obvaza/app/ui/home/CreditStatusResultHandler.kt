/*
 * Passes a successful verification status to VerificationStatusCallback; no onError is given, so
 * failures are left to handleViewModelResult's default handling.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.VerificationStatus

internal class CreditStatusResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult<VerificationStatus>) -> Unit {
    override fun invoke(result: ViewModelResult<VerificationStatus>) {
        fragment.handleViewModelResult(
            result = result,
            onSuccess = VerificationStatusCallback(fragment)
        )
    }
}
