package com.obvaza.app.utils

import android.content.Context
import zendesk.android.Zendesk

/**
 * Opens the conversation screen of the shared [Zendesk] instance's messaging from [context].
 *
 * @param context The [Context] to use
 */
fun initZendesk(context: Context) {
    Zendesk.instance.messaging.showMessaging(context)
}
