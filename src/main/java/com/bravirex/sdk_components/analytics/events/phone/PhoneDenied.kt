/*
 * Defines an upload state for the denied phone case, for subclasses to extend.
 */
package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * The protected constructor allows creation only through subclasses, and null goes to
 * SimpleUploadState.
 */
open class PhoneDenied protected constructor() : SimpleUploadState(null)
