/*
 * Both overloads show the toast for Toast.LENGTH_LONG with the caller's context, taking either a
 * literal message or a string resource id.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast.
 */
object ToastHelper {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun show(context: Context, messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
    }
}
