/*
 * Relays every loading flag unchanged to handleLoaderDialog on the given dialog.
 */
package com.obvaza.app.ui.smscode

import com.obvaza.app.LoaderDialog

class SmsCodeFragmentOnViewCreated9Loader(private val dialog: LoaderDialog) : Function1<@ParameterName(name = "loading") Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        dialog.handleLoaderDialog(loading)
    }
}
