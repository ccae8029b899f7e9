/*
 * Holds identifiers, locales, screen size and carrier for an event; unlike the sibling payload
 * classes it is not marked serializable, and config may be null.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import android.util.Size
import com.bravirex.sdk_components.common.models.clean.prefetch.Config

class WrappedEvent(
    val config: Config?,
    val merchantId: String,
    val verificationId: String,
    val identityId: String,
    val deviceLocale: String,
    val applicationLocale: String,
    val screenSize: Size,
    val uuid: String,
    val carrierName: String,
)
