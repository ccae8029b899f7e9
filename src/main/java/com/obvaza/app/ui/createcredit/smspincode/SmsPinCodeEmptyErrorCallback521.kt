/*
 * A do-nothing Function0 that SmsPinCodeErrorHandler52 passes as the last argument to
 * showErrorMessage.
 */
package com.obvaza.app.ui.createcredit.smspincode

internal object SmsPinCodeEmptyErrorCallback521 : Function0<Unit> {
        override fun invoke() {}
    }
