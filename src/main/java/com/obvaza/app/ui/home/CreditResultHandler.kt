/*
 * Unpacks a credit result: a success value reaches the fragment through CreditResponseCallback,
 * and an error goes through CreditErrorCallback, which shows it without a retry action.
 */
package com.obvaza.app.ui.home

import com.obvaza.app.state.ViewModelResult
import obvaza.domain.api.response.CreditResponse

internal class CreditResultHandler(
    val fragment: HomeFragment
) : (ViewModelResult<CreditResponse>) -> Unit {
    override fun invoke(result: ViewModelResult<CreditResponse>) {
        fragment.handleViewModelResult(
            result = result,
            onSuccess = CreditResponseCallback(fragment),
            onError = CreditErrorCallback(fragment)
        )
    }
}
