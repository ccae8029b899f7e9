package com.obvaza.app.utils

import android.content.Context
import zendesk.android.Zendesk

/**
 * Hands the given [Context] to the shared [Zendesk] instance.
 *
 * @param context The [Context] to use
 */
fun initZendesk(context: Context) {
    Zendesk.Companion.a().a.a(context)
}
