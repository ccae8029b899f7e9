package com.obvaza.app.permissions

import android.content.Context

/**
 * Holds the supplied Context as a public property; it defines no permission logic.
 */
class ObvazaPermissions(
    val context: Context
) {

    companion object {
    }
}
