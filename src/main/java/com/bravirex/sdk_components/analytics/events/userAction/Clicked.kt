package com.bravirex.sdk_components.analytics.events.userAction

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * User action "clicked".
 */
class Clicked : SimpleUploadState("clicked")
