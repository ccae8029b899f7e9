package com.bravirex.sdk_components.analytics.events.uploadState

/**
 * Upload state "started".
 */
class Started : SimpleUploadState("started")
